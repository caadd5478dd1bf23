/*
 * Uploads profile media and saves profile edits. compressAndUploadImages and uploadVideo wrap one
 * path in a file list, the image first going through Luban on an IO thread, then hand it to
 * uploadFiles with type 2 for wall images or 3 for wall videos. uploadFiles starts one upload per
 * file on the IO scheduler, zips the results into a list and passes the first to
 * view.onAvatarUploaded with the type, and failures show a generic error text through
 * onSignatureUpdated. updateUserInfo saves a form through the model and hands it back to the view
 * on success.
 */
package com.mivano.p7i.mine.mvp.presenter;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.constant.UpyunConfig;
import com.mivano.p7i.common.dataobject.form.set.SetUserInfoUpdateForm;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.mine.MineResources;

import app.mvp.contract.UserInfoContract;
import app.error.DefaultErrorObserver;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import upload.UploadCompleteListener;
import io.reactivex.rxjava3.core.ObservableEmitter;
import okhttp3.Response;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import top.zibin.luban.Luban;

public class UserInfoUploadPresenter extends BasePresenter<UserInfoContract.UserInfoModel, UserInfoContract.UserInfoView> {

    /**
     * Sent unchanged as the save-key parameter; type 1 uses the avatar path, 2 the wall image path
     * and 3 the wall video path, and nothing on the client fills in the braces.
     */
    private String avatarPathTemplate = "/uploads/avatar/{year}{mon}{day}/{hour}{min}{sec}_{random32}{.suffix}";
    private String wallImagePathTemplate = "/uploads/wall/image/{year}{mon}{day}/{hour}{min}{sec}_{random32}{.suffix}";
    private String wallVideoPathTemplate = "/uploads/wall/video/{year}{mon}{day}/{hour}{min}{sec}_{random32}{.suffix}";

    @Inject
    public UserInfoUploadPresenter(UserInfoContract.UserInfoModel model) {
        super(model);
    }

    private void uploadWallImages(List<File> files) throws Throwable {
        uploadFiles(files, 2);
    }

    /**
     * Compression or hand-off failures show the generic error text, and the throwable is dropped.
     */
    private void onUploadImagesFailed(Throwable throwable) throws Throwable {
        view.onSignatureUpdated(context.getText(MineResources.string.haoxiangchuledianwenti).toString());
    }

    private void uploadWallVideos(List<File> files) throws Throwable {
        uploadFiles(files, 3);
    }

    private void onUploadVideoFailed(Throwable throwable) throws Throwable {
        view.onSignatureUpdated(context.getText(MineResources.string.haoxiangchuledianwenti).toString());
    }

    /**
     * Called from doFinally in updateUserInfo, so view.showUserInfoLoading runs after success,
     * error or dispose.
     */
    private void dismissLoading() throws Throwable {
        view.showUserInfoLoading();
    }

    /**
     * Builds the upload parameters for one file and starts its upload; the result comes back only
     * through the listener, which pushes an UploadRespInfo into emitter.
     */
    private void uploadFile(int type, File file, ObservableEmitter<UploadRespInfo> emitter) throws Throwable {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bucket", UpyunConfig.BUCKET_NAME);
        // Types 1, 2 and 3 pick the avatar, wall image and wall video template; any other type
        // leaves save-key out of the map.
        if (type == 1) {
            paramsMap.put("save-key", avatarPathTemplate);
        } else if (type == 2) {
            paramsMap.put("save-key", wallImagePathTemplate);
        } else if (type == 3) {
            paramsMap.put("save-key", wallVideoPathTemplate);
        }
        // Byte size read now; File.length returns 0 for a file that does not exist.
        paramsMap.put("content-length", file.length());
        paramsMap.put("content-md5", com.upyun.library.utils.c_2.j(file));
        paramsMap.put("notify-url", "https://upload.example/rest/api/up/notify");

        UploadCompleteListener uploadCompleteHandler = new UploadCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, Response response, Exception exception) {
                try {
                    // The listener emits without completing the source, and zip still fires once
                    // each source has emitted its first item; string reads the whole body, which
                    // can be read only once.
                    emitter.onNext(new UploadRespInfo(isSuccess, response.body().string()));
                } catch (Exception e) {
                    // If response is null or its body cannot be read, the catch emits a failed
                    // result wrapping the raw response instead of erroring the stream.
                    emitter.onNext(new UploadRespInfo(false, response));
                }
            }
        };

        com.upyun.library.common.l_2.c().b(file, paramsMap, UpyunConfig.OPERATOR_NAME, com.upyun.library.utils.c_2.h(UpyunConfig.SECRET_KEY), uploadCompleteHandler, null);
    }

    /**
     * zip passes its items as Object[] in source order, so after this cast index 0 is the first
     * file's result.
     */
    private static List toUploadResults(Object[] objects) throws Throwable {
        List<UploadRespInfo> results = new ArrayList<>();
        for (Object object : objects) {
            results.add((UploadRespInfo) object);
        }
        return results;
    }

    private void onUploadSuccess(int type, List<UploadRespInfo> results) throws Throwable {
        // Only the first result reaches the view, through onAvatarUploaded for every type; the
        // type argument lets the view tell the three kinds apart.
        view.onAvatarUploaded(results.get(0), type);
    }

    private void onUploadError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        view.onSignatureUpdated(context.getText(MineResources.string.haoxiangchuledianwenti).toString());
    }


    private void uploadFiles(final List<File> files, final int type) {
        List<Observable<UploadRespInfo>> jobs = new ArrayList<>();
        // One Observable per file, each subscribed on Schedulers.io, so the uploads run side by
        // side once zip subscribes.
        for (int index = 0; index < files.size(); index++) {
            final File file = files.get(index);
            jobs.add(Observable.<UploadRespInfo>create(emitter -> uploadFile(type, file, emitter)).subscribeOn(Schedulers.io()));
        }
        // zip waits for an item from every job, so the view hears nothing until all uploads have
        // called back; results are observed on the main thread.
        addDispose(Observable.zip(jobs, objects -> toUploadResults(objects)).observeOn(AndroidSchedulers.mainThread()).subscribe(results -> onUploadSuccess(type, results), throwable -> onUploadError(throwable)));
    }

    public void compressAndUploadImages(String path) {
        List<String> pathList = Lists.newArrayList(new String[]{path});
        List<File> fileList = new ArrayList<>();
        for (int index = 0; index < pathList.size(); index++) {
            fileList.add(new File(pathList.get(index)));
        }

        // observeOn(Schedulers.io) moves the compression step off the caller's thread, and the
        // list that step returns goes to uploadWallImages (type 2) on the main thread.
        addDispose(Flowable.just(fileList)
                .observeOn(Schedulers.io())
                .map(new Function<List<File>, List<File>>() {
                @Override
                public List<File> apply(List<File> files) throws Exception {
                    // compress everything except gifs
                    return Luban.with(UserInfoUploadPresenter.this.context)
                            .i(new top.zibin.luban.c_2() {
                                @Override
                                public boolean apply(String s) {
                                    // Gets each path string: false for an empty path or a name
                                    // ending in .gif in any letter case, true otherwise.
                                    return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                                }
                            })
                            .q(files).k();
                }
            })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(files -> uploadWallImages(files), throwable -> onUploadImagesFailed(throwable)));

    }

    public void uploadVideo(String path) {
        List<String> pathList = Lists.newArrayList(new String[]{path});
        List<File> fileList = new ArrayList<>();
        for (int index = 0; index < pathList.size(); index++) {
            fileList.add(new File(pathList.get(index)));
        }

        File file = fileList.get(0);
        // 50 * 1024 * 1024 = 52,428,800 bytes, so a file of exactly 50 MiB is refused with a fixed
        // message and never uploaded.
        if (file.length() >= 50 * 1024 * 1024) {
            view.onSignatureUpdated("上传视频过大");
        } else {

            // No work runs between the two observeOn calls, so the list reaches uploadWallVideos
            // (type 3) on the main thread.
            addDispose(Flowable.just(fileList)
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(files -> uploadWallVideos(files), throwable -> onUploadVideoFailed(throwable)));
        }
    }

    /**
     * On success the same form object goes back to view.onUserInfoSaved; errors go to
     * DefaultErrorObserver, and the chain is bound to the view's lifecycle rather than addDispose.
     */
    public void updateUserInfo(SetUserInfoUpdateForm setUserInfoUpdateForm) {
        ((UserInfoContract.UserInfoModel) model)
                .saveUserInfo(setUserInfoUpdateForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissLoading())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
            @Override
            public void onNext(CommonSubject subject) {
                UserInfoUploadPresenter.this.view.onUserInfoSaved(setUserInfoUpdateForm);
            }
        });
    }


}
