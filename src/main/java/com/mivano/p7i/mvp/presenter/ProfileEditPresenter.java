/*
 * Presenter for editing a profile: it loads the user's info, saves updates, and turns a picked
 * image into an uploaded avatar. On the avatar path, compressImage compresses the file with Luban
 * off the main thread. onFilesCompressed then calls uploadFiles with type 1, which starts one
 * upyun form upload per file and zips the results so that onUploadFinished can hand the first one
 * to the view. The upload type selects a save path: 1 for avatar, 2 for wall image, 3 for wall
 * video.
 */
package com.mivano.p7i.mvp.presenter;

import io.reactivex.rxjava3.functions.Function;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.databinding.R;
import com.mivano.p7i.common.constant.UpyunConfig;
import com.mivano.p7i.common.dataobject.form.set.SetUserInfoUpdateForm;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.mine.mvp.model.api.subject.SingleUserInfoEntity;
import com.mivano.p7i.utils.NonGifImageFilter;

import app.contract2.UserInfoContract;
import app.error.DefaultErrorObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import k1.b_2;
import io.reactivex.rxjava3.core.ObservableEmitter;
import okhttp3.Response;
import io.reactivex.rxjava3.core.Flowable;
import top.zibin.luban.Luban;

public class ProfileEditPresenter extends BasePresenter<UserInfoContract.UserInfoModel, UserInfoContract.UserInfoView> {

    /**
     * Save-key templates. The brace placeholders are expanded by the upyun service, not by this
     * code.
     */
    private String avatarSavePath = "/uploads/avatar/{year}{mon}{day}/{hour}{min}{sec}_{random32}{.suffix}";
    private String wallImageSavePath = "/uploads/wall/image/{year}{mon}{day}/{hour}{min}{sec}_{random32}{.suffix}";
    private String wallVideoSavePath = "/uploads/wall/video/{year}{mon}{day}/{hour}{min}{sec}_{random32}{.suffix}";

    @Inject
    public ProfileEditPresenter(UserInfoContract.UserInfoModel model) {
        super(model);
    }

    private void onUserInfoLoaded(SingleUserInfoEntity data) throws Throwable {
        rootView.showUserInfo(data);
    }

    /**
     * Any failure while loading user info makes the view show its updating state instead of user
     * data.
     */
    private void onUserInfoError(Throwable throwable) throws Throwable {
        rootView.showUserInfoUpdating();
    }

    // 压缩图片后开始上传
    private void onFilesCompressed(List<File> value) throws Throwable {
        this.uploadFiles(value, 1);
    }

    /**
     * A compression failure shows the localized avatar_upload_exception text through showAvatarUrl
     * and starts no upload.
     */
    private void onCompressError(Throwable throwable) throws Throwable {
        rootView.showAvatarUrl(context.getText(R.string.avatar_upload_exception).toString());
    }

    private void dismissLoading() throws Throwable {
        rootView.hideLoading();
    }

    /**
     * An uploadType other than 1, 2 or 3 leaves save-key unset; the remaining parameters are still
     * sent.
     */
    private void uploadFile(int uploadType, File file, ObservableEmitter<UploadRespInfo> emitter) throws Throwable {
        // 参数设置
        Map<String, Object> paramsMap = new HashMap<>();
        // 空间名
        paramsMap.put("bucket", UpyunConfig.BUCKET_NAME);
        // 保存路径设置
        if (uploadType == 1) {
            paramsMap.put("save-key", avatarSavePath);
        } else if (uploadType == 2) {
            paramsMap.put("save-key", wallImageSavePath);
        } else if (uploadType == 3) {
            paramsMap.put("save-key", wallVideoSavePath);
        }
        // 原图文件的大小
        paramsMap.put("content-length", file.length());
        // 文件的 MD5 校验
        paramsMap.put("content-md5", com.upyun.library.utils.c_2.j(file));
        // 业务的异步处理地址
        paramsMap.put("notify-url", "https://upload.example/rest/api/up/notify");

        b_2 completeListener = new b_2() {
            @Override
            public void a(boolean result, Response data, Exception e) {
                // Each completion emits an UploadRespInfo rather than an error. If building the
                // result from the body throws, including when data is null, a false result
                // wrapping data is emitted instead. The emitter is never completed.
                try {
                    UploadRespInfo resultInfo = new UploadRespInfo(result, data.body().string());
                    emitter.onNext(resultInfo);
                } catch (Exception ex) {
                    UploadRespInfo resultInfo = new UploadRespInfo(false, data);
                    emitter.onNext(resultInfo);
                }
            }
        };

        com.upyun.library.common.l_2.c().b(
                file,      // 待上传的文件
                paramsMap,              // 参数集合
                UpyunConfig.OPERATOR_NAME,  // 操作员账号
                com.upyun.library.utils.c_2.h(UpyunConfig.SECRET_KEY),   // 操作员密码
                completeListener,       // Callback
                null);                  // 进度监听
    }

    /**
     * zip passes results in the order of its source list, so index i here holds the result for
     * files.get(i).
     */
    private static List<UploadRespInfo> toUploadResults(Object[] trimmedResults) throws Throwable {
        List<UploadRespInfo> uploadRespInfos = new ArrayList<>();
        for (Object o : trimmedResults) {
            uploadRespInfos.add((UploadRespInfo) o);
        }
        return uploadRespInfos;
    }

    /**
     * Only the first result reaches the view, together with the upload type.
     */
    private void onUploadFinished(int uploadType, List<UploadRespInfo> respInfos) throws Throwable {
        rootView.showAvatarUploaded(respInfos.get(0), uploadType);
    }

    private static void logError(Throwable error) throws Throwable {
        error.printStackTrace();
    }

    /**
     * Each upload is its own Observable subscribed on the IO scheduler, so uploads run in
     * parallel, and zip emits once every source has emitted one result. With an empty file list,
     * zip completes without emitting. There is no observeOn, so onUploadFinished runs on whichever
     * thread delivered the last result. Because no source completes, the zipped stream stays open
     * until it is disposed through addDispose.
     */
    private void uploadFiles(List<File> files, int uploadType) {
        List<Observable<UploadRespInfo>> respFiles = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            final File file = files.get(i);
            Observable<UploadRespInfo> observable = Observable.<UploadRespInfo>create(e -> uploadFile(uploadType, file, e))
                    .subscribeOn(Schedulers.io());
            respFiles.add(observable);
        }
        addDispose(Observable.zip(respFiles, ProfileEditPresenter::toUploadResults)
                .subscribe(uploadRespInfos -> onUploadFinished(uploadType, uploadRespInfos), ProfileEditPresenter::logError));
    }

    /**
     * No schedulers are applied here, so threading follows whatever fetchUserInfo's Observable
     * already uses; the null argument goes straight to the model.
     */
    public void loadUserInfo() {
        addDispose(model.fetchUserInfo(null)
                .subscribe(data -> onUserInfoLoaded(data), throwable -> onUserInfoError(throwable)));
    }

    /**
     * The single path is wrapped in a list so that the list-based compression and upload steps can
     * handle one file.
     */
    public void compressImage(String filePath) {
        List list = Lists.newArrayList(new String[]{filePath});
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            fileList.add(new File((String) list.get(i)));
        }
        // observeOn(io) before map puts compression on an IO thread; the second observeOn switches
        // back to the main thread before onFilesCompressed starts the upload.
        addDispose(Flowable.just(fileList).observeOn(Schedulers.io())
                .map(new Function<List<File>, List<File>>() {
                    @Override
                    public List<File> apply(List<File> files) throws Exception {
                        return Luban.with(context)
                                .i(new NonGifImageFilter())
                                .q(files)
                                .k();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> onFilesCompressed(value), throwable -> onCompressError(throwable)));
    }

    /**
     * Here compose comes before doFinally, so hideLoading sits downstream of the lifecycle
     * binding. On success the response is logged as JSON, and the submitted form, not server data,
     * is passed back to the view.
     */
    public void saveUserInfo(final SetUserInfoUpdateForm form) {
        model.updateUserInfo(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(rootView))
                .doFinally(() -> dismissLoading())
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject subject) {
                        Logger.i(JSON.toJSONString(subject));
                        rootView.onUserInfoUpdateRequested(form);
                    }
                });
    }
}
