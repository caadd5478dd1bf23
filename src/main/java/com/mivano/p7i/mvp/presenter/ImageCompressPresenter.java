/*
 * A generic base presenter that wraps a Luban compression call in an Observable for subclasses to
 * subscribe to. Each input file passes through a NonGifImageFilter, and only the first resulting
 * file is emitted before the stream completes.
 */
package com.mivano.p7i.mvp.presenter;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.utils.NonGifImageFilter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import top.zibin.luban.Luban;

/**
 * <p>图片压缩功能Presenter</p>
 */
@Deprecated
public class ImageCompressPresenter<M extends BaseModel, V extends BaseView> extends BasePresenter<M, V> {


    public ImageCompressPresenter(M m) {
        super(m);
    }


    /**
     * Runs on whichever thread subscribes, since no scheduler is applied. Any exception, including
     * one from get(0) on an empty result, reaches the subscriber's onError through
     * Observable.create.
     */
    private void compressAndEmit(File file, ObservableEmitter emitter) throws Throwable {
        File outFile = Luban.with(context)
                .i(new NonGifImageFilter())
                .o(file)
                .k()
                .get(0);

        emitter.onNext(outFile);
        emitter.onComplete();
    }


    protected Observable compressImage(File file) {
        return Observable.create(emitter -> compressAndEmit(file, emitter));
    }


}
