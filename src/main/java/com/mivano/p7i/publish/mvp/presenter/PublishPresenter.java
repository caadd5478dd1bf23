/*
 * Drives the question and answer publishing screens. It compresses and uploads images, checks and
 * uploads a video, loads questions, drafts and balance info, and sends publish, answer and plate
 * forms to the model. Uploads are built as Observables whose emitters are fed by the upload
 * client's completion callback, and image uploads are zipped so the view gets every result at
 * once, in file order. Most model requests run on the IO scheduler and report on the Android main
 * thread, and they are either bound to the view's lifecycle or tracked through addDisposable.
 */
package com.mivano.p7i.publish.mvp.presenter;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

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
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.dataobject.form.set.SetDraftForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishAnswerForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishForm;
import com.mivano.p7i.common.dataobject.form.set.SetPublishPlateForm;
import com.mivano.p7i.common.dataobject.upyun.UploadRespInfo;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.utils.ExifUtils;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.publish.mvp.model.api.subject.DraftEntity;

import app.publish.contract.QuestionPublishContract;
import app.error.ApiException;
import app.error.DefaultErrorObserver;
import upload.UploadCompleteListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Response;
import io.reactivex.rxjava3.core.Flowable;
import com.blankj.utilcode.util.ImageUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import top.zibin.luban.Luban;

public class PublishPresenter extends BasePresenter<QuestionPublishContract.QuestionPublishPresenter, QuestionPublishContract.QuestionPublishView> {

    /**
     * Both templates are sent unchanged as the save-key upload parameter, and nothing in this
     * class fills the brace placeholders.
     */
    protected String imagePathTemplate = "/uploads/image/{year}{mon}{day}/{hour}{min}{sec}_{random32}{.suffix}";
    protected String videoPathTemplate = "/uploads/video/{year}{mon}{day}/{hour}{min}{sec}_{random32}{.suffix}";

    @Inject
    public PublishPresenter(QuestionPublishContract.QuestionPublishPresenter model) {
        super(model);
    }

    /**
     * Starts one upload per file through uploadImageWithExif and gathers them with
     * collectUploadResults into one list for view.showImages. fileType 1 selects the image path
     * template, and any other value selects the video one. A failure is printed, loading is
     * cleared and the view shows an error.
     */
    private void uploadFiles(List<File> files, int fileType) {

        List<Observable<Object>> flowableList = new ArrayList<>();

        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // Observable.create defers each upload until zip subscribes, and subscribeOn starts
            // every request setup on an IO thread.
            Observable flowable = Observable.create(emitter -> uploadImageWithExif(fileType, file, emitter)).subscribeOn(Schedulers.io());

            flowableList.add(flowable);
        }

        // zip waits for one result from every upload and passes them as an array in the order of
        // files, so list index i matches files.get(i). A failed upload arrives as a result marked
        // unsuccessful, not as an error. With an empty file list, zip completes without emitting,
        // and showImages is not called.
        addDisposable(Observable.zip(flowableList, PublishPresenter::collectUploadResults).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onUploadsFinished, throwable -> {
            logUploadError(throwable);
            hideLoadingOnError();
            view.showErrorMessage("上传错误");
        }));
    }

    private void showDraft(DraftEntity draftEntity) throws Throwable {
        view.showDraft(draftEntity);
    }

    /**
     * Prints the stack trace and then calls view.onPublishSuccess for every error, whatever its
     * type.
     */
    private void handleDraftError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        if (throwable instanceof ApiException) {
            ApiException ex = (ApiException) throwable;
        }
        view.onPublishSuccess();
    }

    /**
     * Used by loadEditDraft's doFinally. It calls view.showPreview however the draft chain ends.
     */
    private void hideLoadingAfterDraft() throws Throwable {
        view.showPreview();
    }

    /**
     * Same request as uploadImageWithExif, but always with the video path template and no EXIF
     * reading. The callback only ever calls onNext on the emitter, one UploadRespInfo per
     * completion.
     */
    private void uploadFileToUpyun(File file, ObservableEmitter emitter) throws Throwable {
        Map<String, Object> paramsMap = new HashMap();

        paramsMap.put("bucket", UpyunConfig.BUCKET_NAME);
        paramsMap.put("save-key", videoPathTemplate);
        paramsMap.put("content-length", file.length());
        paramsMap.put("content-md5", com.upyun.library.utils.c_2.j(file));

        UploadCompleteListener completeListener = new UploadCompleteListener() {

            @Override
            public void onComplete(boolean isSuccess, Response response, Exception error) {
                UploadRespInfo result;
                try {
                    result = new UploadRespInfo(isSuccess, response.body().string());
                    emitter.onNext(result);
                } catch (Exception ex) {
                    // Reached when reading the body throws, including when response is null. A
                    // result marked unsuccessful that wraps the response is emitted, so the
                    // subscriber still gets an item.
                    result = new UploadRespInfo(false, response);
                    emitter.onNext(result);
                }
            }
        };

        l_2 upYun = l_2.c();
        upYun.b(file, paramsMap, UpyunConfig.OPERATOR_NAME, com.upyun.library.utils.c_2.h(UpyunConfig.SECRET_KEY),
                completeListener,
                null);
    }

    private void hideLoadingAfterYe() throws Throwable {
        view.showPreview();
    }

    /**
     * onPublishFinished, onAnswerPublishFinished and onPlatePublishFinished each only hide the
     * publishing indicator. They are the doFinally actions of publishArticle, publishQuestion and
     * publishPlate.
     */
    private void onPublishFinished() throws Throwable {
        view.hidePublishing();
    }

    private void onAnswerPublishFinished() throws Throwable {
        view.hidePublishing();
    }

    /**
     * Calls view.showPreview. Besides the upload and compression error paths, it is also the
     * doFinally action of publishAnswer, so it runs after a successful answer too.
     */
    private void hideLoadingOnError() throws Throwable {
        view.showPreview();
    }

    private void uploadCompressedImages(List<File> files) throws Throwable {
        uploadFiles(files, 1);
    }

    private static void logCompressError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
    }

    private void onPlatePublishFinished() throws Throwable {
        view.hidePublishing();
    }

    /**
     * Only the isSubmitLabelEnabled flag captured when saveDraft was called reaches the view.
     */
    private void handleDraftSaved(boolean isSubmitLabelEnabled, CommonSubject commonSubject) throws Throwable {
        view.setSubmitEnabled(isSubmitLabelEnabled);
    }

    private void handleDraftSaveError(Throwable th) throws Throwable {
        if (th instanceof ApiException) {
            ApiException ex = (ApiException) th;
        }
        view.showUploadProgress();
    }

    /**
     * Starts one upload of file with the bucket, save-key, file length and content-md5 parameters,
     * and turns the completion callback into one emitted UploadRespInfo. An exception thrown in
     * this method before the callback propagates out of Observable.create as an error, which
     * reaches the zip error handler.
     */
    private void uploadImageWithExif(int fileType, File file, ObservableEmitter emitter) throws Throwable {
        Map<String, Object> paramsMap = new HashMap();

        paramsMap.put("bucket", UpyunConfig.BUCKET_NAME);
        paramsMap.put("save-key", fileType == 1 ? imagePathTemplate : videoPathTemplate);
        paramsMap.put("content-length", file.length());
        paramsMap.put("content-md5", com.upyun.library.utils.c_2.j(file));

        UploadCompleteListener completeListener = new UploadCompleteListener() {

            @Override
            public void onComplete(boolean isSuccess, Response response, Exception error) {
                UploadRespInfo result;
                try {
                    result = new UploadRespInfo(isSuccess, response.body().string());
                    // Shoot time comes from the file's last-modified time and is set before the
                    // position block, so it is kept even when reading position data fails.
                    result.setShootTime(file.lastModified());
                    // 位置信息可选，读取失败只记录日志
                    try {
                        ExifInterface inter = new ExifInterface(file.getPath());
                        String longitude = inter.getAttribute("GPSLongitudeRef");
                        String latitude = inter.getAttribute("GPSLatitudeRef");
                        String gpsAreaInformation = inter.getAttribute("GPSAreaInformation");
                        String posInfo = new String(EncodeUtils.base64Decode(gpsAreaInformation), "UTF-8");
                        result.setLat(Double.valueOf(latitude));
                        result.setLng(Double.valueOf(longitude));
                        result.setPosInfo(posInfo);
                    } catch (Exception e) {
                        AppLogger.logError(e.getMessage());
                    }
                    // Emitted whether or not position data was read. A failure inside the nested
                    // try leaves unset every position field whose setter comes after the failing
                    // step.
                    emitter.onNext(result);
                } catch (Exception ex) {
                    result = new UploadRespInfo(false, response);
                    emitter.onNext(result);
                }
            }
        };

        l_2 upYun = l_2.c();
        upYun.b(file, paramsMap, UpyunConfig.OPERATOR_NAME, com.upyun.library.utils.c_2.h(UpyunConfig.SECRET_KEY),
                completeListener,
                null);
    }

    /**
     * zip's combiner casts each array element to UploadRespInfo in order, so three uploads give a
     * three-item list matching the file order. Any other element type throws ClassCastException.
     */
    private static List collectUploadResults(Object[] objArray) throws Throwable {
        List<UploadRespInfo> files = new ArrayList<>();
        for (Object obj : objArray) {
            files.add((UploadRespInfo) obj);
        }
        return files;
    }

    private void onUploadsFinished(List files) throws Throwable {
        view.showImages(files);
    }

    private static void logUploadError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
    }

    /**
     * Sends the answer form. doFinally runs hideLoadingOnError after success, error or disposal,
     * and a successful response hides the upload progress.
     */
    public void publishAnswer(SetPublishAnswerForm setPublishAnswerForm) {
        model.publishAnswer(setPublishAnswerForm).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            hideLoadingOnError();
        }).compose(LifecycleUtils.bindToLifecycle(view)).subscribe(new DefaultErrorObserver<CommonSubject>(context) {
            // Overrides DefaultErrorObserver's showMessage, so the text passed to it goes to
            // view.showImageUrl.
            @Override
            public void showMessage(String message) {
                view.showImageUrl(message);
            }

            @Override
            public void onNext(CommonSubject t) {
                view.hideUploadProgress();
            }
        });
    }

    /**
     * Shows loading, compresses the files, copies GPS EXIF data onto the results, then uploads
     * them as images (fileType 1). A compression error is printed, the loading indicator is
     * cleared and an error is shown.
     */
    public void compressImages(List<String> paths) {
        view.showLoading();
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            fileList.add(new File(paths.get(i)));
        }
        // The file list is emitted once, and the map runs on an IO thread, which keeps compression
        // and EXIF copying off the main thread. The results come back on the main thread for
        // uploading.
        addDisposable(Flowable.just(fileList).observeOn(Schedulers.io()).map(new Function<List<File>, List<File>>() {
            @Override
            public List<File> apply(List<File> t) throws Exception {

                // gif 不压缩
                List<File> photos = Luban.with(context).i(new top.zibin.luban.c_2() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                }).q(t).k();

                // GPS data is copied by index from each source file to the output file at the same
                // position. This relies on the output list following the input order. An output
                // longer than the input makes t.get(i) throw, which sends the chain to the error
                // handler.
                for (int i = 0; i < photos.size(); i++) {
                    ExifUtils.copyExifGps(t.get(i),
                            photos.get(i));
                }
                return photos;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(files -> uploadCompressedImages(files), throwable -> {
            logCompressError(throwable);
            hideLoadingOnError();
            view.showErrorMessage("上传错误");
        }));
    }

    /**
     * The answer screen's name for compressImages.
     */
    public void uploadImages(List<String> paths) {
        compressImages(paths);
    }

    /**
     * The answer screen's name for publishVideo.
     */
    public void uploadVideos(List<String> paths) {
        publishVideo(paths);
    }

    /**
     * Sends the plate form. The publishing indicator is hidden in doFinally whatever the outcome,
     * and a successful response also hides the upload progress.
     */
    public void publishPlate(SetPublishPlateForm setPublishPlateForm) {
        model.publishPlate(setPublishPlateForm).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            onPlatePublishFinished();
        }).compose(LifecycleUtils.bindToLifecycle(view)).subscribe(new DefaultErrorObserver<CommonSubject>(context) {
            @Override
            public void onNext(CommonSubject t) {
                view.hideUploadProgress();
            }
        });
    }

    /**
     * Only the first path is used. The video is rejected if it is too large or too short.
     * Otherwise a frame is saved as a JPEG cover, the file is uploaded, and the result is filled
     * with size, cover path and position data before view.onImageUploaded.
     */
    public void publishVideo(List<String> paths) {
        view.showLoading();

        String vPath = paths.get(0);
        File videoFile = new File(vPath);
        // 50 * 1024 * 1024 = 52,428,800 bytes. Because the test is >=, a file of exactly that size
        // is rejected.
        if (videoFile.length() >= 50 * 1024 * 1024L) {
            view.showErrorMessage("上传视频过大");
            return;
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String width;
        String height;

        retriever.setDataSource(vPath);
        // getFrameAtTime takes microseconds, so 10 * 1000000 asks for the sync frame closest to
        // the 10-second mark.
        Bitmap bitmap = retriever.getFrameAtTime(10 * 1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        String capFilePath = PathUtils.getExternalAppPicturesPath() + "/p7i_video_cap/" + System.currentTimeMillis() + ".jpg";
        ImageUtils.save(bitmap, capFilePath, Bitmap.CompressFormat.JPEG);

        width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // 毫秒
        long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // duration is in milliseconds, so 4999 is rejected and 5000 passes.
        if (duration < 5 * 1000) {
            view.showErrorMessage("上传视频必须超过5秒以上");
            return;
        }

        File capFile = new File(capFilePath);
        // The subscription below has no subscribeOn, so uploadFileToUpyun is started on the
        // calling thread at subscribe time.
        Observable flowable = createFileUpload(videoFile, null);
        String finalWidth = width;
        String finalHeight = height;
        addDisposable(flowable.subscribe(new Consumer<UploadRespInfo>() {
            @Override
            public void accept(UploadRespInfo fileRespInfo) {
                // Missing width or height metadata makes parseInt throw here. RxJava then routes
                // the exception to the error consumer, which shows the upload error message.
                fileRespInfo.setWidth(Integer.parseInt(finalWidth));
                fileRespInfo.setHeight(Integer.parseInt(finalHeight));
                fileRespInfo.setVideoCapFile(capFilePath);
                // Position and shoot time sit in one try. If the position record is missing or
                // a key fails, the later setters are skipped, and the view still receives the
                // result.
                try {
                    JSONObject posInfo = JSON.parseObject(ExifUtils.popTmpVideoPosInfo());
                    fileRespInfo.setPosInfo(posInfo.getString("posInfo"));
                    fileRespInfo.setLat(posInfo.getDouble("lat"));
                    fileRespInfo.setLng(posInfo.getDouble("lng"));
                    fileRespInfo.setShootTime(posInfo.getLong("shootTime"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.onImageUploaded(fileRespInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                view.showErrorMessage("上传错误");
            }
        }));
    }

    /**
     * This draft request is neither moved to another scheduler nor bound to the lifecycle.
     * addDisposable tracks it, and success applies isSubmitLabelEnabled through handleDraftSaved.
     */
    public void saveDraft(SetDraftForm setDraftForm, boolean isSubmitLabelEnabled) {
        addDisposable(model.saveQuestionDraft(setDraftForm).subscribe(commonSubject -> handleDraftSaved(isSubmitLabelEnabled,
                commonSubject), throwable -> handleDraftSaveError(throwable)));
    }

    @Deprecated
    public void loadDraft(Long id) {
        addDisposable(model.getDraftById(id).subscribe(draft -> showDraft(draft), throwable -> handleDraftError(throwable)));
    }

    public void loadQuestion(Long id) {
        model.getQuestionById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(LifecycleUtils.bindToLifecycle(view)).subscribe(new DefaultErrorObserver<QuestionEntity>(context) {
            @Override
            public void onNext(QuestionEntity question) {
                view.showQuestion(question);
            }

            // Replaces DefaultErrorObserver's error handling: any load failure calls
            // view.onPublishSuccess.
            @Override
            public void onError(Throwable t) {
                view.onPublishSuccess();
            }
        });
    }

    /**
     * Runs two chained requests with the same id. The question for editing is shown on the main
     * thread, then the chain switches to IO to fetch the draft and back to the main thread to show
     * it. A failure in the first request skips the draft fetch. doFinally calls
     * hideLoadingAfterDraft on every outcome.
     */
    public void loadEditDraft(Long id) {
        model.getQuestionForEdit(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(LifecycleUtils.bindToLifecycle(view)).doOnNext(new Consumer<QuestionEntity>() {
            @Override
            public void accept(QuestionEntity question) {
                view.showQuestion(question);
            }
        }).observeOn(Schedulers.io()).flatMap(new Function<QuestionEntity, ObservableSource<DraftEntity>>() {
            @Override
            public ObservableSource<DraftEntity> apply(QuestionEntity questionEntity) throws Exception {
                return model.getDraftById(id);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            hideLoadingAfterDraft();
        }).subscribe(new Consumer<DraftEntity>() {
            @Override
            public void accept(DraftEntity draft) {
                view.showDraft(draft);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Errors from either request end here and switch the view to its publishing state.
                throwable.printStackTrace();
                view.showPublishing();
            }
        });
    }

    /**
     * Wraps uploadFileToUpyun in an Observable that starts the upload only on subscription and
     * emits one UploadRespInfo per completion callback.
     */
    protected Observable createFileUpload(File file, String url) {
        return Observable.create(emitter -> uploadFileToUpyun(file, emitter));
    }

    /**
     * Loads balance info for view.showYeInfo. doFinally calls view.showPreview after any outcome,
     * and an error calls view.clearDraft in place of DefaultErrorObserver's handling.
     */
    public void loadBalance() {
        model.getYeInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            hideLoadingAfterYe();
        }).compose(LifecycleUtils.bindToLifecycle(view)).subscribe(new DefaultErrorObserver<YEEntity>(context) {
            @Override
            public void onNext(YEEntity yeEntity) {
                view.showYeInfo(yeEntity);
            }

            @Override
            public void onError(Throwable t) {
                view.clearDraft();
            }
        });
    }

    /**
     * Sends the form through model.modifyQuestion. doFinally hides the publishing indicator, and
     * success hides the upload progress.
     */
    public void publishArticle(SetPublishForm setPublishForm) {
        model.modifyQuestion(setPublishForm).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            onPublishFinished();
        }).compose(LifecycleUtils.bindToLifecycle(view)).subscribe(new DefaultErrorObserver<CommonSubject>(context) {
            @Override
            public void onNext(CommonSubject t) {
                view.hideUploadProgress();
            }
        });
    }

    /**
     * Same flow as publishArticle, but through model.publishQuestion.
     */
    public void publishQuestion(SetPublishForm setPublishForm) {
        model.publishQuestion(setPublishForm).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            onAnswerPublishFinished();
        }).compose(LifecycleUtils.bindToLifecycle(view)).subscribe(new DefaultErrorObserver<CommonSubject>(context) {
            @Override
            public void onNext(CommonSubject t) {
                view.hideUploadProgress();
            }
        });
    }
}
