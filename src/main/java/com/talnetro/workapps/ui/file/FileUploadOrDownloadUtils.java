/*
 * Uploads local files to the server and fetches files back by id or path, through one shared
 * instance. An upload copies the chosen file into an upload temp directory and reads image or
 * video dimensions from the copy. It then asks the server for an upload certificate and sends the
 * copy to the certificate's domain, reporting progress through UploadProgressCallBack, and deletes
 * the copy once the server confirms. A download first turns a urlId into a stored path, asking the
 * server and caching the answer when none is stored, then clears any same-named file and downloads
 * into the download temp directory. The static fileCopy helpers and chooseFileAndCheckRight, which
 * checks a picked file's size, type and video length, serve the upload side.
 */
package com.talnetro.workapps.ui.file;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileSizeWidthUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.system.GetFileFromMobileUtils;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.file.UploadCertificateBean;
import com.talnetro.workapps.bean.team.GetFileDownUrlBean;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.handledao.UrlRealPathDaoHelper;
import com.talnetro.workapps.helper.GeneralRequestHelper;
import com.talnetro.workapps.helper.JavaFileRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.network.UploadCallbacks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUploadOrDownloadUtils {

    private static FileUploadOrDownloadUtils instance;

    /**
     * Builds the single instance lazily with a double check. The outer test skips locking once the
     * instance exists; the inner test stops two threads that both saw null from each creating one.
     */
    public static FileUploadOrDownloadUtils getInstance() {
        if (instance == null) {
            synchronized (FileUploadOrDownloadUtils.class) {
                if (instance == null) {
                    instance = new FileUploadOrDownloadUtils();
                }
            }
        }
        return instance;
    }

    //普通上传新文件（带进度）
    public void UploadFileWithProgress(Context context, String path, int resourceType, long resourceId, long resourceFolder, UploadProgressCallBack uploadProgressCallBack) {
        // Uploads a new file in two server steps. A directory or missing path stops here with a
        // toast and no callback, and a failed copy returns with no callback at all. Otherwise the
        // callback sees fistStepComplete once the certificate arrives, then progress updates, then
        // either complete or failure.
        String org_id = OrganizationDaoHelper.getInstance().queryOrganizationId();
        File file = new File(path);
        if (!file.isFile()) {
            //选择到文件夹
            DialogUtils.showShortToast(context, "该文件不支持上传");
            return;
        }

        String extension = FileUtils.getFileType(path);

        // The file name is appended directly to the temp path, so two uploads of files with the
        // same name write to the same copy. Every later step reads the copy, not the chosen file.
        String temp_file = FilePathManagerUtils.getUplaodTempPath() + file.getName();
        File temp = new File(temp_file);
        boolean isCopySuccess = fileCopy(path, temp_file);
        if (!isCopySuccess) return;

        // Images and videos send the copy's name and pixel size to the server; any other type
        // sends an empty mediumId and a size of 0 by 0.
        String mediumId = "";
        int videoWidth = 0;
        int videoHeight = 0;
        if (FileUtils.isImageByType(extension)) {
            //是图片时
            mediumId = temp.getName();
            videoWidth = FileSizeWidthUtils.getWidth(temp_file);
            videoHeight = FileSizeWidthUtils.getHeight(temp_file);
        } else if (FileUtils.isVideoByType(extension)) {
            //是视频时
            mediumId = temp.getName();
            videoWidth = FileSizeWidthUtils.getVideoWidth(temp_file);
            videoHeight = FileSizeWidthUtils.getVideoHeight(temp_file);
        }

        // The trimmed copy name and the copy's length go to the certificate request. The -1 here
        // is the only argument that differs from replaceFileWithProgress, which passes
        // replaceFileId in its place.
        FileRequestHelper.getInstance().getUploadCertificate(UploadCertificateBean.class
                , temp.getName().trim()
                , resourceType
                , resourceId
                , resourceFolder
                , extension
                , temp.length()
                , mediumId
                , videoWidth
                , videoHeight
                , -1
                , new AbstractRetrofitCallBack<UploadCertificateBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        // A success with a null result does nothing further, so the caller then
                        // gets no more callbacks for this upload.
                        if (normalResult != null) {
                            // The certificate supplies domain, url_id and sign for the transfer,
                            // and id for complete; every later callback reports its url_id.
                            UploadCertificateBean uploadCertificateBean = (UploadCertificateBean) normalResult.data;
                            uploadProgressCallBack.fistStepComplete();
                            JavaFileRequestHelper.getInstance().uploadFile(uploadCertificateBean.domain, uploadCertificateBean.url_id,
                                    org_id, uploadCertificateBean.sign, temp.length(), temp,
                                    new UploadCallbacks() {
                                        @Override
                                        public void onProgressUpdate(int percentage) {
                                            // A 100 from the transfer is never forwarded. For
                                            // example, updates 40, 99 and 100 reach the caller as
                                            // 40 and 99, and the 100 follows in onSuccessResult.
                                            if (percentage != 100) {
                                                uploadProgressCallBack.progress(percentage, uploadCertificateBean.url_id);
                                            }
                                        }
                                    },
                                    new AbstractRetrofitCallBack(context) {
                                        @Override
                                        public void onSuccessResult(NormalResult normalResult) {
                                            //进度100%在服务器回复后再设置
                                            uploadProgressCallBack.progress(100, uploadCertificateBean.url_id);
                                            uploadProgressCallBack.complete(uploadCertificateBean.url_id, uploadCertificateBean.id);
                                            // The temporary copy is removed only here, after
                                            // complete has been called; the failure paths leave it
                                            // in the temp directory.
                                            temp.delete();
                                        }

                                        @Override
                                        public void onFailureResult(NormalResult normalResult) {
                                            uploadProgressCallBack.failure(uploadCertificateBean.url_id);
                                            super.onFailureResult(normalResult);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailureResult(NormalResult normalResult) {
                        // A failure before any certificate exists has no url_id yet, so an empty
                        // string is passed, unlike the transfer failure above, which passes the
                        // certificate's url_id.
                        uploadProgressCallBack.failure("");
                        super.onFailureResult(normalResult);
                    }
                });
    }

    /**
     * Receives upload events for one file. Both upload methods call fistStepComplete before any
     * progress, report progress 100 just before complete, and report failure with an empty urlId
     * when the certificate step fails.
     */
    public abstract static class UploadProgressCallBack {
        public abstract void progress(int percentage, String urlId);

        public abstract void complete(String urlId, long certificateId);

        public abstract void failure(String urlId);

        public abstract void fistStepComplete();
    }

    //替换已有文件（带进度）
    public void replaceFileWithProgress(Context context, String path, int resourceType, long resourceId,
                                        long resourceFolder, final long replaceFileId, UploadProgressCallBack uploadProgressCallBack) {
        // Follows UploadFileWithProgress step for step, except that replaceFileId is sent with the
        // certificate request in place of -1. Keep the two methods matching when changing either
        // one.
        String org_id = OrganizationDaoHelper.getInstance().queryOrganizationId();
        File file = new File(path);
        if (!file.isFile()) {
            //选择到文件夹
            DialogUtils.showShortToast(context, "该文件不支持上传");
            return;
        }

        String extension = FileUtils.getFileType(path);

        String temp_file = FilePathManagerUtils.getUplaodTempPath() + file.getName();
        File temp = new File(temp_file);
        boolean isCopySuccess = fileCopy(path, temp_file);
        if (!isCopySuccess) return;

        String mediumId = "";
        int videoWidth = 0;
        int videoHeight = 0;
        if (FileUtils.isImageByType(extension)) {
            //是图片时
            mediumId = temp.getName();
            videoWidth = FileSizeWidthUtils.getWidth(temp_file);
            videoHeight = FileSizeWidthUtils.getHeight(temp_file);
        } else if (FileUtils.isVideoByType(extension)) {
            //是视频时
            mediumId = temp.getName();
            videoWidth = FileSizeWidthUtils.getVideoWidth(temp_file);
            videoHeight = FileSizeWidthUtils.getVideoHeight(temp_file);
        }

        FileRequestHelper.getInstance().getUploadCertificate(UploadCertificateBean.class
                , temp.getName().trim()
                , resourceType
                , resourceId
                , resourceFolder
                , extension
                , temp.length()
                , mediumId
                , videoWidth
                , videoHeight
                , replaceFileId
                , new AbstractRetrofitCallBack<UploadCertificateBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        if (normalResult != null) {
                            UploadCertificateBean uploadCertificateBean = (UploadCertificateBean) normalResult.data;
                            uploadProgressCallBack.fistStepComplete();
                            JavaFileRequestHelper.getInstance().uploadFile(uploadCertificateBean.domain, uploadCertificateBean.url_id,
                                    org_id, uploadCertificateBean.sign, temp.length(), temp,
                                    new UploadCallbacks() {
                                        @Override
                                        public void onProgressUpdate(int percentage) {
                                            if (percentage != 100) {
                                                uploadProgressCallBack.progress(percentage, uploadCertificateBean.url_id);
                                            }
                                        }
                                    },
                                    new AbstractRetrofitCallBack(context) {
                                        @Override
                                        public void onSuccessResult(NormalResult normalResult) {
                                            //进度100%在服务器回复后再设置
                                            uploadProgressCallBack.progress(100, uploadCertificateBean.url_id);
                                            uploadProgressCallBack.complete(uploadCertificateBean.url_id, uploadCertificateBean.id);
                                            temp.delete();
                                        }

                                        @Override
                                        public void onFailureResult(NormalResult normalResult) {
                                            uploadProgressCallBack.failure(uploadCertificateBean.url_id);
                                            super.onFailureResult(normalResult);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailureResult(NormalResult normalResult) {
                        uploadProgressCallBack.failure("");
                        super.onFailureResult(normalResult);
                    }
                });
    }

    //根据urlId获取相对路径
    public void getRealPath(Context context, String urlId, int resource_type, long folderId, RealPathCallBack callBack) {
        // A urlId that is empty or already contains a slash is returned as is, with no lookup. For
        // example, "docs/a.pdf" comes straight back, while "abc" goes on to the stored-path
        // lookup.
        if (TextUtils.isEmpty(urlId) || urlId.contains("/")) {
            //如果urlId为空，或者已经是包含‘/’的路径，直接回调urlId
            callBack.getPath(urlId);
            return;
        }
        // Paths are cached by urlId. On a miss, the server is asked about this one id, and every
        // item it returns is saved before the cache is read again.
        String filePath = UrlRealPathDaoHelper.getInstance().queryRealPath(urlId);
        if (TextUtils.isEmpty(filePath)) {
            List<String> ids = new ArrayList<>();
            ids.add(urlId);
            FileRequestHelper.getInstance().getFileUrl(GetFileDownUrlBean.class,
                    ids,
                    resource_type, folderId,
                    new AbstractRetrofitCallBack<GetFileDownUrlBean>(context) {
                        @Override
                        public void onSuccessResult(NormalResult normalResult) {
                            // getPath is called only when the reply has data and a non-empty
                            // itemList. In any other case no getPath call is made here, so callers
                            // must not depend on always getting one.
                            if (normalResult.data != null) {
                                GetFileDownUrlBean getFileDownUrlBean = (GetFileDownUrlBean) normalResult.data;
                                if (!ListUtils.isEmpty(getFileDownUrlBean.itemList)) {
                                    //保存urlId和filePath
                                    UrlRealPathDaoHelper.getInstance().saveUrlIdAndPath(getFileDownUrlBean.itemList);
                                    //再次查询新的值
                                    callBack.getPath(UrlRealPathDaoHelper.getInstance().queryRealPath(urlId));
                                }
                            }
                        }
                    });
        } else {
            callBack.getPath(UrlRealPathDaoHelper.getInstance().queryRealPath(urlId));
        }
    }

    //根据urlId获取相对路径回调接口
    public abstract static class RealPathCallBack {
        public abstract void getPath(String path);
    }

    //根据相对路径下载文件
    public void downloadFileWithRealPath(Activity activity, String realPath, String filename, String downloadUrlPath, RetrofitHelper.DownLoadCallBack back) {
        //下载前删除已经存在的同名文件
        File checkFile = new File(downloadUrlPath + filename);
        // downloadUrlPath must end with a separator, since filename is appended to it directly.
        // The folder is created if missing, and any same-named file in it is removed.
        File checkDir = new File(downloadUrlPath);
        if (!checkDir.exists()) {
            checkDir.mkdirs();
        }
        if (checkFile.exists()) {
            checkFile.delete();
        }
        String dirPath = FilePathManagerUtils.getDownloadTempPath();
        //下载前删除临时目录文件
        File checkTempFile = new File(dirPath + filename);
        File checkTempDir = new File(dirPath);
        if (!checkTempDir.exists()) {
            checkTempDir.mkdirs();
        }
        if (checkTempFile.exists()) {
            checkTempFile.delete();
        }

        // The file is written into the temp folder under filename, not into downloadUrlPath; back
        // receives the outcome of the download.
        GeneralRequestHelper.getInstance().downloadFile(activity, realPath, filename, dirPath, 0, back);
    }

    //直接根据urlId下载文件
    public void downloadFileById(Activity activity, String urlId, final String filename, int resourceType, long resourceId, RetrofitHelper.DownLoadCallBack back) {
        // Resolves urlId through getRealPath, passing resourceId as its folderId, then downloads
        // the resolved path into the temp folder. Nothing is downloaded if getRealPath never calls
        // back. Unlike downloadFileWithRealPath, this method does not create the temp folder.
        getRealPath(activity, urlId, resourceType, resourceId, new RealPathCallBack() {
            @Override
            public void getPath(String path) {
                String dirPath = FilePathManagerUtils.getDownloadTempPath();
                //下载前删除临时目录中已经存在的同名文件
                File checkTempFile = new File(dirPath + filename);
                if (checkTempFile.exists()) {
                    checkTempFile.delete();
                }
                GeneralRequestHelper.getInstance().downloadFile(activity, path, filename, dirPath, 0, back);
            }
        });
    }

    //删除下载的临时文件
    public void deleteTempDownloadFile(String filename) {
        // Removes a file that either download method wrote to the temp folder; a missing file is
        // ignored.
        File checkFile = new File(FilePathManagerUtils.getDownloadTempPath() + filename);
        if (checkFile.exists()) {
            checkFile.delete();
        }
    }

    /**
     * 文件拷贝
     *
     * @param fileS 要复制的文件路径
     * @param fileP 要粘贴的文件目录（以/结尾）
     * @param name  文件的名字
     * @return boolean
     */
    public static boolean fileCopy(String fileS, String fileP
            , String name) {
        // Creates the target folder, including any nested parents, before copying. fileP must end
        // with a separator because name is appended directly: "/a/b/" and "c.txt" give
        // "/a/b/c.txt".
        File paste = new File(fileP);
        if (!paste.exists()) {
            // 目录不存在 自动创建文件夹
            try {
                paste.mkdirs();
            } catch (Exception e) {
                MLog.i("FileUploadOrDownloadUtils", "fileCopy e = " + e);
            }
        }
        return fileCopy(fileS, fileP + name);
    }

    /**
     * 文件拷贝
     *
     * @param fileS 要复制的文件路径（绝对路径）
     * @param fileP 要粘贴的文件路径（绝对路径）
     * @return boolean
     */
    public static boolean fileCopy(String fileS, String fileP) {
        // Copies byte for byte through a 1 KB buffer and overwrites any existing target. A
        // 2500-byte source is read as 1024, 1024 and 452 bytes before read returns -1. Any
        // exception, such as a missing source, is logged and gives false; the target may then
        // exist but be empty or partial.
        try {
            File paste = new File(fileP);
            if (!paste.exists()) {
                try {
                    // If creating the empty target fails, the error is only logged, and opening
                    // the output stream below decides whether the copy succeeds.
                    paste.createNewFile();
                } catch (IOException e) {
                    MLog.i("FileUploadOrDownloadUtils", "fileCopy e = " + e);
                }
            }
            try (FileInputStream fis = new FileInputStream(new File(
                    fileS));
                 FileOutputStream fos = new FileOutputStream(paste)) {
                byte[] buff = new byte[1024];
                int bytesRead = 0;
                while ((bytesRead = fis.read(buff)) != -1) {
                    fos.write(buff, 0, bytesRead);
                }
            }
        } catch (Exception e) {
            //拷贝出错
            MLog.e("FileUploadOrDownloadUtils", "fileCopy" + e.toString());
            return false;
        }
        return true;
    }

    /**
     * 选择本地上传的文件后检测文件是否合规（文件大小是否超标、文件格式是否正确、视频时长是否足够）
     *
     * @return true 表示验证通过
     */
    public boolean chooseFileAndCheckRight(Context context, GetFileFromMobileUtils getFileFromMobileUtils, String filePath) {
        // The checks run in order and stop at the first failure, each showing its own message:
        // empty path, size, allowed type, then length for videos only. The method returns true
        // only when every check that applies passes.
        if (TextUtils.isEmpty(filePath)) {
            //获取上边选择的文件的路径有误
            DialogUtils.showShortToast(context, "文件读取错误，请稍后重试");
            return false;
        }
        // The path is URL-decoded before every check, so a path containing %20 is checked as the
        // file name with a space.
        filePath = Uri.decode(filePath);
        //判断文件大小是否符合要求
        boolean isFitSize = getFileFromMobileUtils.checkFileSize3(filePath);
        if (!isFitSize) {
            //文件大小超出100M
            DialogUtils.showShortToast(context, "文件大小不得超出100M，请重新选择");
            return false;
        }
        //判断文件格式是否在允许的范围内
        boolean isAllowType = FileUtils.checkFileClass(filePath);
        if (!isAllowType) {
            // An unsupported type gets a dialog whose only button just closes it, rather than a
            // toast.
            DialogUtils.showMessageDialog(context, "提示", "不支持的上传格式", "知道了", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.closeMessageDialog();
                }
            }, null);
            return false;
        }
        boolean isVideo = FileUtils.isVideoByType(FileUtils.getFileType(filePath));
        if (isVideo) {
            boolean fitTime = FileSizeWidthUtils.isVideoTimeEnough(filePath);
            if (!fitTime) {
                DialogUtils.showShortToast(context, "视频文件时间太短");
                return false;
            }
        }
        return true;
    }
}
