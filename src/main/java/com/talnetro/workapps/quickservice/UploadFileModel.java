/*
 * Runs a three-step upload chain and publishes one outcome per upload on a live data. First the
 * quick service issues an upload id for the station and the file metadata. Then the file bytes are
 * sent through UploadServiceHelper with that id, sign and org id. Finally postOrderDoc attaches
 * the uploaded document to the order. An error or missing data at any step posts a synthetic
 * failure result instead; only the last step's data is posted as success.
 */
package com.talnetro.workapps.quickservice;

import android.content.Context;
import android.net.Uri;

import com.talnetro.workapps.network.ServiceFactoryProviders;
import com.talnetro.workapps.utils.SimpleObserver;
import com.talnetro.workapps.utils.lifecycle.FreeLiveData;
import com.talnetro.workapps.utils.lifecycle.FreeMutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UploadFileModel {
    private QuickService mService = ServiceFactoryProviders.of(QuickService.BASE_URL).create(QuickService.class);
    /**
     * Written with postValue, so steps that finish on a background thread can still publish.
     */
    private FreeMutableLiveData<PostOrderDocResult> mUploadResult = new FreeMutableLiveData<>();

    public FreeLiveData<PostOrderDocResult> getUploadResult() {
        return mUploadResult;
    }

    public void upload(final Context ctx, final Uri uri, final File file, final long stationId, final long orderId, final FileInfo fileInfo) {
        requestUploadUrlId(ctx, uri, file, stationId, orderId, fileInfo);
    }

    private void requestUploadUrlId(final Context ctx, final Uri uri, final File file, final long stationId, final long orderId, final FileInfo fileInfo) {
        // This subscriber has no observeOn, so it runs on the io scheduler, and realUpload is
        // started from that background thread.
        mService.requestUploadUrlId(stationId, fileInfo.filename.toString(), fileInfo.fileSize, fileInfo.description, fileInfo.filename.type)
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<ApiResult<UploadInfo>>() {
                    @Override
                    public void onNext(ApiResult<UploadInfo> result) {
                        if (result.getData() != null) {
                            realUpload(ctx, uri, file, stationId, orderId, fileInfo, result.getData());
                        } else {
                            postFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        postFailure();
                    }
                });
    }

    private void realUpload(final Context ctx, final Uri uri, final File file, final long stationId, final long orderId, final FileInfo fileInfo, final UploadInfo uploadInfo) {
        // Here the org id comes from the issued UploadInfo, together with the url id and sign.
        UploadServiceHelper.upload(uploadInfo.getUrlId(), fileInfo.fileSize, uploadInfo.getOrgId(), uploadInfo.getSign(), file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult2<Object>>() {
                    @Override
                    public void onNext(ApiResult2<Object> result) {
                        // The upload response body is not inspected; any emitted item moves on to
                        // registering the document.
                        postOrderDoc(stationId, orderId, fileInfo, uploadInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        postFailure();
                    }
                });
    }

    private void postOrderDoc(long stationId, long orderId, FileInfo fileInfo, final UploadInfo uploadInfo) {
        mService.postOrderDoc(stationId, orderId, uploadInfo.getUrlId(), fileInfo.fileSize, fileInfo.filename.toString(), fileInfo.description)
                .compose(ServiceFactoryProviders.<ApiResult<PostOrderDocResult>>transformer())
                .subscribe(new SimpleObserver<ApiResult<PostOrderDocResult>>() {
                    @Override
                    public void onNext(ApiResult<PostOrderDocResult> result) {
                        if (result.getData() != null) {
                            postSuccess(result.getData());
                        } else {
                            postFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        postFailure();
                    }
                });
    }

    /**
     * Failure is a result whose message is "error" and whose code is -1, with no ids set by this
     * code; the handler's observer relies on the missing ids to detect it.
     */
    private void postFailure() {
        PostOrderDocResult result = new PostOrderDocResult();
        result.setMsg("error");
        result.setResult(-1);
        mUploadResult.postValue(result);
    }

    public void postSuccess(PostOrderDocResult result) {
        mUploadResult.postValue(result);
    }

}
