/*
 * Drives the answer-editing screen. It loads an answer, saves drafts and edits through the model,
 * and turns picked images or a picked video into upload results for the view. Model calls run on
 * the io scheduler and report on the main thread. They are bound to the view's lifecycle and leave
 * errors to DefaultErrorObserver. Images are compressed, get their GPS tags copied, and are
 * uploaded one per file; the uploads are zipped so the view gets the whole list or nothing. A
 * video is checked for size and length, gets a cover frame saved locally, and is uploaded alone.
 */
package com.mivano.p7i.publish.mvp.presenter;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.upyun.library.common.l_2;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.constant.UpyunConfig;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.form.set.SetDraftForm;
import com.mivano.p7i.common.dataobject.form.set.SetModifyAnswerForm;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.ExifUtils;

import app.publish.contract.AnswerEditContract;
import app.error.DefaultErrorObserver;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

import upload.UploadCompleteListener;
import io.reactivex.rxjava3.core.Flowable;
import com.blankj.utilcode.util.ImageUtils;

public class PublishPresenter2 extends BasePresenter<AnswerEditContract.AnswerEditPresenter, AnswerEditContract.AnswerEditView> {

    /**
     * Sent unchanged as the save-key parameter of image uploads (type 1 in
     * uploadMediaWithLocation). The braced tokens are not filled in by this class.
     */
    protected String imageSaveKeyTemplate = "/uploads/image/{year}{mon}{day}/{hour}{min}{sec}_{random32}{.suffix}";

    /**
     * Save-key used by uploadVideoFile, and by uploadMediaWithLocation for any type other than 1.
     */
    protected String videoSaveKeyTemplate = "/uploads/video/{year}{mon}{day}/{hour}{min}{sec}_{random32}{.suffix}";

    @Inject
    public PublishPresenter2(AnswerEditContract.AnswerEditPresenter model) {
        super(model);
    }


    /**
     * Fetches the answer on the io scheduler and passes it to view.showAnswer on the main thread.
     * The stream is dropped with the view's lifecycle.
     */
    public void loadAnswer(Long answerId) {
        model.getAnswerForUpdate(answerId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<AnswerEntity>(context) {
                    @Override
                    public void onNext(AnswerEntity answerEntity) {
                        view.showAnswer(answerEntity);
                    }
                });
    }

    /**
     * Wraps one video upload as a cold Observable, so the upload starts only on subscribe. It
     * emits one UploadRespInfo and then completes when the upload callback fires. No subscribeOn
     * is applied here, so the upload call starts on the subscribing thread.
     */
    protected Observable<UploadRespInfo> createUploadObservable(File targetFile, String resourceKey) {
        return Observable.create(emitter -> uploadVideoFile(targetFile, emitter));
    }

    /**
     * 上传视频文件到Upyun
     */
    private void uploadVideoFile(File targetFile, ObservableEmitter emitter) throws Throwable {
        // Form parameters for a single upload: bucket, the video save-key, the file size in bytes
        // and the value stored under content-md5.
        Map<String, Object> paramters = new HashMap<String, Object>();
        paramters.put("bucket", UpyunConfig.BUCKET_NAME);
        paramters.put("save-key", videoSaveKeyTemplate);
        paramters.put("content-length", targetFile.length());
        paramters.put("content-md5", com.upyun.library.utils.c_2.j(targetFile));
        UploadCompleteListener successCallback = new UploadCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, Response response, Exception error) {
                // If reading the body throws, a failed UploadRespInfo built from the raw response
                // is emitted instead. The stream therefore still ends with onComplete rather than
                // an error.
                try {
                    emitter.onNext(new UploadRespInfo(isSuccess, response.body().string()));
                } catch (Exception ex) {
                    emitter.onNext(new UploadRespInfo(false, response));
                }
                emitter.onComplete();
            }
        };
        l_2.c().b(targetFile, paramters, UpyunConfig.OPERATOR_NAME, com.upyun.library.utils.c_2.h(UpyunConfig.SECRET_KEY), successCallback, null);
    }

    /**
     * doFinally hides loading on success, error or disposal. Only a successful reply also calls
     * view.hideSaving.
     */
    public void modifyAnswer(SetModifyAnswerForm form) {
        model.modifyAnswer(form)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingAfterModify)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject commonSubject) {
                        view.hideSaving();
                    }
                });
    }

    private void hideLoadingAfterModify() throws Throwable {
        view.hideLoading();
    }

    /**
     * Compresses the picked images away from the main thread, copies their GPS tags onto the
     * compressed copies, then uploads them as type 1. A compression error is printed and shown,
     * and ends the loading state.
     */
    public void compressImages(List<String> paths) {
        view.showLoading();
        List<File> files = new ArrayList<>();
        // Files keep the order of the paths, which the index-based GPS copy below depends on.
        for (int i = 0; i < paths.size(); i++) {
            files.add(new File(paths.get(i)));
        }
        // The list is emitted once, compressed on the io scheduler, then moved back to the main
        // thread for the upload call and error handling.
        addDisposable(Flowable.just(files).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(new Function<List<File>, List<File>>() {
                    @Override
                    public List<File> apply(List<File> files) throws Exception {
                        List<File> compressedFiles = Luban.with(context)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // Empty paths and paths ending in .gif, in any letter
                                        // case, are kept out of compression.
                                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                                    }
                                })
                                .load(files)
                                .get();//压缩并返回结果
                        //压缩后GPS信息会丢失，此处需要拷贝GPS信息
                        for (int i = 0; i < compressedFiles.size(); i++) {
                            // Pairs inputs and outputs by index, so this relies on the compressed
                            // list keeping the input order.
                            ExifUtils.copyExifGps(files.get(i), compressedFiles.get(i));
                        }
                        return compressedFiles;
                    }
                })//转换图片质量
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(files1 -> uploadCompressedImages(files1), e -> {
                    printCompressError(e);
                    view.hideLoading();
                    view.showMessage(e.getMessage());
                }));
    }

    private void uploadCompressedImages(List files1) throws Throwable {
        // Type 1 selects the image save-key in uploadMediaWithLocation.
        uploadFiles(files1, 1);
    }

    private static void printCompressError(Throwable e) throws Throwable {
        e.printStackTrace();
    }

    /**
     * Only the first path is used, so an empty list throws right after showLoading. The size and
     * duration checks stop early with a message; otherwise a cover frame is saved and the file is
     * uploaded.
     */
    public void captureVideoInfo(List<String> paths) {
        view.showLoading();
        String videoPath = paths.get(0);
        File videoFile = new File(videoPath);
        // 50L * 1024 * 1024 is 52,428,800 bytes, computed in long arithmetic. A file that size or
        // larger is rejected and loading is hidden.
        if (videoFile.length() >= 50L * 1024 * 1024) {
            view.showMessage("上传视频过大");
            view.hideLoading();
            return;
        }
        //相关媒体信息抽取
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoPath);
        // getFrameAtTime takes microseconds, so 10,000,000 asks for the sync frame nearest the
        // 10-second mark as the cover image.
        Bitmap videoBitmap = mediaMetadataRetriever.getFrameAtTime(10000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        String videoCapPhotoLocalPath = PathUtils.getExternalAppPicturesPath() + "/p7i_video_cap/" + System.currentTimeMillis() + ".jpg";
        ImageUtils.save(videoBitmap, videoCapPhotoLocalPath, Bitmap.CompressFormat.JPEG);
        String videoWidthSource = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String videoHeightSource = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String videoDurationSource = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // The three metadata strings are read before release, so they stay usable afterwards. A
        // release failure is only printed.
        try {
            mediaMetadataRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Duration is in milliseconds, so 4999 is rejected and 5000 goes on to upload.
        // Long.parseLong throws if the duration string is null.
        long videoDuration = Long.parseLong(videoDurationSource);
        if (videoDuration < 5000L) {
            view.showMessage("上传视频必须超过5秒以上");
            view.hideLoading();
            return;
        }
        // doFinally hides loading once the single result arrives, on error, or on disposal.
        addDisposable(createUploadObservable(videoFile, null).doFinally(this::hideLoadingAfterVideo).
                subscribe(new Consumer<UploadRespInfo>() {
                    @Override
                    public void accept(UploadRespInfo uploadRespInfo) {
                        // Width and height were captured before release and are parsed only here,
                        // inside the result handler.
                        uploadRespInfo.setWidth(Integer.parseInt(videoWidthSource));
                        uploadRespInfo.setHeight(Integer.parseInt(videoHeightSource));
                        uploadRespInfo.setVideoCapFile(videoCapPhotoLocalPath);
                        // If the position JSON is missing or malformed, the exception is printed
                        // and the result still reaches the view with whatever position fields were
                        // set before the failure.
                        try {
                            JSONObject json = JSON.parseObject(ExifUtils.popTmpVideoPosInfo());
                            uploadRespInfo.setPosInfo(json.getString("posInfo"));
                            uploadRespInfo.setLat(json.getDouble("lat"));
                            uploadRespInfo.setLng(json.getDouble("lng"));
                            uploadRespInfo.setShootTime(json.getLong("shootTime"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Video results go to onImageUploaded one at a time, whereas images arrive
                        // as a list through showImages.
                        view.onImageUploaded(uploadRespInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        view.showMessage(throwable.getMessage());
                    }
                }));
    }

    private void hideLoadingAfterVideo() throws Throwable {
        view.hideLoading();
    }

    /**
     * Each file gets its own Observable on the io scheduler, and zip waits until every one has
     * emitted before checking them together. A failure, including the one thrown by
     * checkUploadResults, is only printed. doFinally hides loading in every case. With an empty
     * list, zip completes at once, so showImages is not called.
     */
    private void uploadFiles(List<File> files, int type) {
        List<Observable<UploadRespInfo>> observableArrayList = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File targetFile = files.get(i);
            observableArrayList.add(Observable.<UploadRespInfo>create(emitter -> uploadMediaWithLocation(type, targetFile, emitter)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()));
        }
        addDisposable(Observable.zip(observableArrayList, objArray -> checkUploadResults(objArray)).
                doFinally(this::hideLoadingAfterUpload).
                subscribe(uploadRespInfos -> onUploadSuccess(uploadRespInfos),
                        e -> printUploadError(e)));
    }

    private static void printUploadError(Throwable e) throws Throwable {
        e.printStackTrace();
    }

    /**
     * Uploads one file with the save-key chosen by type and emits a single UploadRespInfo before
     * completing.
     */
    private void uploadMediaWithLocation(int type, File targetFile, ObservableEmitter emitter) throws Throwable {
        Map<String, Object> paramters = new HashMap<String, Object>();
        paramters.put("bucket", UpyunConfig.BUCKET_NAME);
        paramters.put("save-key", type == 1 ? imageSaveKeyTemplate : videoSaveKeyTemplate);
        paramters.put("content-length", targetFile.length());
        paramters.put("content-md5", com.upyun.library.utils.c_2.j(targetFile));
        UploadCompleteListener successCallback = new UploadCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, Response response, Exception error) {
                try {
                    UploadRespInfo uploadRespInfo = new UploadRespInfo(isSuccess, response.body().string());
                    // Shoot time comes from the file's last-modified time in milliseconds, not
                    // from EXIF.
                    uploadRespInfo.setShootTime(targetFile.lastModified());
                    // The area text is Base64-decoded as UTF-8. Any failure in this block is
                    // logged, and the result is still emitted, so location problems never fail an
                    // upload.
                    try {
                        ExifInterface exif = new ExifInterface(targetFile.getPath());
                        String longitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
                        String latitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                        String posInfo = exif.getAttribute(ExifInterface.TAG_GPS_AREA_INFORMATION);
                        byte[] posInfoBuffer = EncodeUtils.base64Decode(posInfo);
                        posInfo = new String(posInfoBuffer, "UTF-8");
                        uploadRespInfo.setLat(Double.valueOf(latitude));
                        uploadRespInfo.setLng(Double.valueOf(longitude));
                        uploadRespInfo.setPosInfo(posInfo);
                    } catch (Exception ex) {
                        AppLogger.logError(ex.getMessage());
                    }
                    emitter.onNext(uploadRespInfo);
                } catch (Exception ex) {
                    emitter.onNext(new UploadRespInfo(false, response));
                }
                emitter.onComplete();
            }
        };
        l_2.c().b(targetFile, paramters, UpyunConfig.OPERATOR_NAME, com.upyun.library.utils.c_2.h(UpyunConfig.SECRET_KEY), successCallback, null);
    }

    /**
     * Receives one result per file, in file-list order. It collects successes until the first
     * failure, then throws with that failure's result text, so the view gets all results or none.
     * For example, with ok, failed, ok, the loop stops at the second result and throws.
     */
    private static List checkUploadResults(Object[] objArray) throws Throwable {
        List<UploadRespInfo> results = new ArrayList<>();
        UploadRespInfo failedUploadResp = null;
        for (Object obj : objArray) {
            UploadRespInfo uploadRespInfo = (UploadRespInfo) obj;
            if (!uploadRespInfo.isSuccess()) {
                failedUploadResp = uploadRespInfo;
                break;
            }
            results.add(uploadRespInfo);
        }
        if (failedUploadResp != null) {
            throw new RuntimeException("上传图片出错:" + failedUploadResp.getResult());
        }
        return results;
    }

    private void hideLoadingAfterUpload() throws Throwable {
        view.hideLoading();
    }

    private void onUploadSuccess(List uploadRespInfos) throws Throwable {
        view.showImages(uploadRespInfos);
    }

    /**
     * Only a successful reply applies submitEnabled to the view; doFinally hides loading in every
     * outcome.
     */
    public void saveDraft(SetDraftForm form, boolean submitEnabled) {
        model.saveDraft(form)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingAfterDraft)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject commonSubject) {
                        view.setSubmitEnabled(submitEnabled);
                    }
                });
    }

    private void hideLoadingAfterDraft() throws Throwable {
        view.hideLoading();
    }
}
