/*
 * Shows one chat image or video as a page of the preview pager, using the message string, type,
 * chat id and mute flag passed in through its arguments. When the activity is created it asks for
 * the real path of the message URL, then shows the file from a local path, from the per-chat cache
 * under filePath, or after downloading it there. setUserVisibleHint and onActivityCreated both
 * call loadData, which sets needProgress only once the page is both visible and created; that flag
 * guards every show and close of the shared progress dialog. A long press on an image saves it to
 * the gallery under DCIM/Camera as a JPEG and then requests a media scan.
 */
package com.talnetro.workapps.ui.xchat;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.PermissionUtils;
import com.talnetro.utilsmanager.photoview.OnPhotoTapListener;
import com.talnetro.utilsmanager.photoview.PhotoView;
import com.talnetro.utilsmanager.photoview.PhotoViewAttacher;
import com.talnetro.workapps.R;
import com.talnetro.workapps.enumerate.team.FileOwnerTypeEnum;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.chat_msg.VideoMsg;
import com.talnetro.workapps.ui.file.FilePathManagerUtils;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.view.MyJzvdStd;
import com.zhihu.matisse.jzvd.JZMediaSystemAssertFolder;
import com.zhihu.matisse.jzvd.Jzvd;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Description：聊天页面图片预览Fragment
 */

public class ImageFragment extends Fragment {

    private PhotoView imageBigPic;
    private MyJzvdStd videoView;
    private RelativeLayout relativeError;
    private ImageView imageBack;

    /**
     * Raw message string, parsed by ImageMsg.getMsg or VideoMsg.getMsg depending on msgType.
     */
    private String msg;
    private String msgType;

    /**
     * Set by the getRealPath callback. A value starting with "/" is treated as a local file; any
     * other value is passed on as the download source.
     */
    private String realPath;
    /**
     * Cache directory for this chat's files. A file name is appended directly, so filePath + name
     * is the full path. It is set before the async calls start, so callbacks and later saves can
     * read it.
     */
    public String filePath;
    /**
     * The cast requires the host to be ImagePagerActivity. The download callbacks use it to get
     * back onto the UI thread.
     */
    private ImagePagerActivity activity;
    private int chatId;
    private PhotoViewAttacher mAttacher;

    /**
     * The next three flags drive loadData: the view was created, the page is shown in the pager,
     * and loading has already run once.
     */
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;

    /**
     * Mute flag for the first playback only: setVideoPlay uses it once and then clears it, so any
     * later play of this page has sound.
     */
    private boolean isSilence = false;
    /**
     * True only after loadData has passed its checks. Pages that never became visible therefore
     * never close the progress dialog that another page opened.
     */
    private boolean needProgress = false;

    /**
     * The values go into the arguments bundle so they survive recreation of the fragment;
     * onActivityCreated reads them back.
     */
    public static ImageFragment newInstance(String msg, String msgType, int chatId, int msgId, boolean silence) {
        final ImageFragment f = new ImageFragment();
        final Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putString("msgType", msgType);
        args.putInt("chatId", chatId);
        args.putInt("msgId", msgId);
        args.putBoolean("isSilence", silence);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager attaches the page view itself.
        final View v = inflater.inflate(R.layout.fragment_img_preview, container, false);

        imageBigPic = (PhotoView) (v.findViewById(R.id.imageBigPic));
        videoView = (MyJzvdStd) (v.findViewById(R.id.videoView));
        imageBack = v.findViewById(R.id.imageBack);
        relativeError = v.findViewById(R.id.relativeError);

        // The back icon and the error area both finish the activity and then hand a back press to
        // the video player library.
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                Jzvd.backPress();
            }
        });

        relativeError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                Jzvd.backPress();
            }
        });

        // The attacher adds zoom and tap handling to the PhotoView. setShowImage calls update() on
        // it after each new drawable and sets its long-click menu.
        mAttacher = new PhotoViewAttacher(imageBigPic);
        mAttacher.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                getActivity().finish();
            }
        });

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        loadData(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments these fall back to null, 0 and false. A null msgType matches neither
        // branch below, so the page stays empty.
        msg = getArguments() != null ? getArguments().getString("msg") : null;
        msgType = getArguments() != null ? getArguments().getString("msgType") : null;
        final int msgId = getArguments() != null ? getArguments().getInt("msgId") : 0;
        chatId = getArguments() != null ? getArguments().getInt("chatId") : 0;
        isSilence = getArguments() != null && getArguments().getBoolean("isSilence");
        activity = (ImagePagerActivity) getActivity();
        isViewInitiated = true;

        // Must run before the needProgress check below, because it is the call that may set the
        // flag.
        loadData(false);
        if (needProgress) {
            DialogUtils.showSampleProgressDialog(getContext());
        }
        if (TextUtils.equals(msgType, "image")) {
            imageBigPic.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            relativeError.setVisibility(View.GONE);
            final ImageMsg imageMsg = ImageMsg.getMsg(msg);
            // Strips any directory part from the message name, so the file is cached directly
            // under filePath.
            final String imageName = fileNameOf(imageMsg.name);

            // Computed before the async call so that the callback, the download and setShowImage
            // all see the same directory.
            filePath = FilePathManagerUtils.getPath(FileOwnerTypeEnum.FILE_TYPE_ENTERPRISE.name(), NumberUtils.formatIntToLong(chatId), imageMsg.url);
            FileUploadOrDownloadUtils.getInstance().getRealPath(activity, imageMsg.url, 1, NumberUtils.formatIntToLong(chatId), new FileUploadOrDownloadUtils.RealPathCallBack() {
                @Override
                public void getPath(String path) {
                    realPath = path;
                    // Local source: display at once without checking the cache or downloading.
                    if (!TextUtils.isEmpty(realPath) && realPath.startsWith("/")) {
                        setShowImage(imageMsg);
                        return;
                    }

                    // Checks the cache using the URL and the bare file name.
                    final boolean imageExit = FilePathManagerUtils.isFileExit(imageMsg.url, imageName, FileOwnerTypeEnum.FILE_TYPE_ENTERPRISE.name(), chatId);
                    if (imageExit) {
                        setShowImage(imageMsg);
                    } else {
                        // Downloads from realPath. The callback reports the file that was received
                        // and both the downloaded and total sizes.
                        FileUploadOrDownloadUtils.getInstance().downloadFileWithRealPath(getActivity(), realPath, imageName, filePath, new RetrofitHelper.DownLoadCallBack() {
                            @Override
                            public void onSuccess(final File downFile, final long downSize, final long totalSize) {
                                // Callbacks may arrive on a background thread; views and dialogs
                                // must be touched on the UI thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Acts only on a complete download: the file is copied
                                        // into filePath under imageName and the temporary file is
                                        // deleted, so setShowImage finds it at filePath +
                                        // imageName. A call with downSize below totalSize does
                                        // nothing. An exception here is only logged.
                                        if (downSize == totalSize) {
                                            try {
                                                FileUploadOrDownloadUtils.fileCopy(downFile.getPath(), filePath, imageName);
                                                FileUploadOrDownloadUtils.getInstance().deleteTempDownloadFile(downFile.getPath());
                                                setShowImage(imageMsg);
                                            } catch (Exception e) {
                                                MLog.e("ImageFragment", "onSuccess" + e.toString());
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(final Exception e) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On failure the error is logged and the dialog is closed
                                        // if this page opened it. The image view stays empty.
                                        MLog.i("ImageFragment", "onFailure e = " + e);
                                        if (needProgress) {
                                            DialogUtils.closeProgressDialog();
                                        }
                                    }
                                });

                            }
                        });
                    }

                }
            });
        } else if (TextUtils.equals(msgType, "video")) {
            // If the message cannot be parsed into a VideoMsg, nothing is shown.
            final VideoMsg videoMsg = VideoMsg.getMsg(msg);
            if (videoMsg != null) {
                final String videoName = fileNameOf(videoMsg.name);
                filePath = FilePathManagerUtils.getPath(FileOwnerTypeEnum.FILE_TYPE_ENTERPRISE.name(), NumberUtils.formatIntToLong(chatId), videoMsg.url);
                // The photo view is hidden here; the video view becomes visible only inside
                // setVideoPlay.
                imageBigPic.setVisibility(View.GONE);
                FileUploadOrDownloadUtils.getInstance().getRealPath(activity, videoMsg.url, 1, NumberUtils.formatIntToLong(chatId), new FileUploadOrDownloadUtils.RealPathCallBack() {
                    @Override
                    public void getPath(String path) {
                        realPath = path;
                        // The thumbnail URL is realPath followed by the suffix from
                        // GlideUtils.getThumb. It is used both on the local path and after the
                        // cache or download step.
                        final String thumbUrl = realPath + GlideUtils.getThumb(0L);
                        // This local test uses the message URL, not realPath, and plays that URL
                        // directly.
                        if (!TextUtils.isEmpty(videoMsg.url) && videoMsg.url.startsWith("/")) {
                            setVideoPlay(videoMsg.url);
                            if (needProgress) {
                                DialogUtils.closeProgressDialog();
                            }
                            GlideUtils.loadImage(videoView.thumbImageView, thumbUrl, videoMsg.w, videoMsg.h, 0, 0, true);
                            return;
                        }
                        final boolean fileExit = FilePathManagerUtils.isFileExit(videoMsg.url, videoName, FileOwnerTypeEnum.FILE_TYPE_ENTERPRISE.name(), chatId);
                        if (fileExit) {
                            // Same layout as the download target: cache directory followed by the
                            // bare file name.
                            final String videoPath = filePath + videoName;
                            setVideoPlay(videoPath);
                            if (needProgress) {
                                DialogUtils.closeProgressDialog();
                            }
                        } else {
                            FileUploadOrDownloadUtils.getInstance().downloadFileWithRealPath(getActivity(), realPath, videoName, filePath, new RetrofitHelper.DownLoadCallBack() {
                                @Override
                                public void onSuccess(final File downFile, final long downSize, final long totalSize) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Same rule as for images: only a complete download is
                                            // copied, cleaned up and played.
                                            if (downSize == totalSize) {
                                                FileUploadOrDownloadUtils.fileCopy(downFile.getPath(), filePath, videoName);
                                                FileUploadOrDownloadUtils.getInstance().deleteTempDownloadFile(downFile.getPath());
                                                setVideoPlay(filePath + videoName);
                                                if (needProgress) {
                                                    DialogUtils.closeProgressDialog();
                                                }
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (needProgress) {
                                                DialogUtils.closeProgressDialog();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                        // Reached for both the cached case and the download case. The download has
                        // only started at this point, so the thumbnail loads while it is still
                        // running.
                        GlideUtils.loadImage(videoView.thumbImageView, thumbUrl, videoMsg.w, videoMsg.h, 0, 0, true);
                    }
                });
            }
        }
    }

    /**
     * Runs at most once unless isRefresh is true. Example: pager calls setUserVisibleHint(true)
     * first → returns because isViewInitiated is false; then onActivityCreated sets
     * isViewInitiated and calls again → isDataInitiated and needProgress become true; any later
     * visibility change returns early.
     */
    private void loadData(boolean isRefresh) {
        if (!isVisibleToUser || !isViewInitiated || (isDataInitiated && !isRefresh)) {
            return;
        }
        isDataInitiated = true;
        needProgress = true;
    }

    private void setVideoPlay(final String url) {
        // Pages that are not visible never start playback, so off-screen neighbours kept by the
        // pager stay silent.
        if (!isVisibleToUser) {
            return;
        }
        MLog.i("ImageFragment", "setVideoPlay url = " + url);
        videoView.setVisibility(View.VISIBLE);
        if (PermissionUtils.havePermission(activity, 0,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // mediaInterface is checked after startVideo, because the player only offers it once
            // playback has started.
            videoView.setUp(url, "", 0, JZMediaSystemAssertFolder.class);
            videoView.startVideo();

            if (videoView.mediaInterface != null) {
                if (isSilence) {
                    videoView.mediaInterface.setVolume(0, 0);
                    // Cleared after the first muted start, so muting applies once per fragment.
                    isSilence = false;
                } else {
                    videoView.mediaInterface.setVolume(1, 1);
                }
            }
        } else {
            DialogUtils.showShortToast(getActivity(), "请同意读取存储权限,便于视频播放");
        }
    }

    private static String fileNameOf(String name) {
        // Example: "dir/a.jpg" gives "a.jpg"; null stays null.
        return name == null ? null : new File(name).getName();
    }

    private void setShowImage(final ImageMsg imageMsg) {
        final String imageName = fileNameOf(imageMsg.name);
        // Example: filePath "/cache/7/" and name "x/p.png" give "/cache/7/p.png".
        final String url = filePath + imageName;
        String showPath = imageMsg.url;
        // A local message URL is shown as it is; otherwise the cached copy at filePath + imageName
        // is shown.
        if (!TextUtils.isEmpty(imageMsg.url) && imageMsg.url.startsWith("/")) {
            showPath = imageMsg.url;
        } else {
            showPath = url;
        }
        // The drawable is set by hand in the callback. update() then recomputes the zoom matrix
        // for the new size, and both outcomes close the dialog when this page opened it.
        GlideUtils.loadImageWithWHAndCallback(getContext(), showPath, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                imageBigPic.setImageDrawable(resource);
                if (needProgress) {
                    DialogUtils.closeProgressDialog();
                }
                mAttacher.update();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);

                if (needProgress) {
                    DialogUtils.closeProgressDialog();
                }
            }
        });

        // Installed on each setShowImage call. Returning false leaves the long-press event
        // unconsumed.
        mAttacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                DialogUtils.showItemDialog(getContext(), "", new String[]{"保存图片到相册"}, R.color.text_color, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DialogUtils.closeItemDialog();
                        // Passes the message URL as the local-source test and the cache path as
                        // the copy source.
                        saveToCamera(getActivity(), imageMsg.url, filePath + imageName, imageName);
                    }
                });
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // releaseAllVideos is static and stops the players on every page, not just this one.
        Jzvd.releaseAllVideos();
    }

    void saveToCamera(final Activity activity, String url, String srcPath, final String name) {
        // Saves only when write permission is already granted; otherwise nothing more happens
        // here.
        if (PermissionUtils.havePermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 0)) {
            final boolean saved = savePicByNetOrLocal(activity, url, srcPath, name);
            // For an "http" source, savePicByNetOrLocal returns true once a download has started,
            // so this toast can appear before the file is saved.
            if (saved) {
                DialogUtils.showShortToast(activity, "已保存到相册");
            } else {
                DialogUtils.showShortToast(activity, "保存失败");
            }
        }
    }

    /**
     * Chooses one of three routes: a msg starting with "/" is saved directly; a srcPath starting
     * with "http" is saved from the cache or downloaded first; any other srcPath goes through
     * FileUtils.savePic before saving. Empty srcPath or any exception gives false.
     */
    public boolean savePicByNetOrLocal(final Activity context, String msg, final String srcPath, final String name) {
        try {
            if (TextUtils.isEmpty(srcPath)) {
                return false;
            }
            final String srcFilename = new File(srcPath).getName();
            String suffix = "";
            if (!TextUtils.isEmpty(name)) {
                if (name.contains(".")) {
                    suffix = name.substring(name.lastIndexOf("."), name.length());
                }
            }
            String fileName = srcFilename;
            if (!fileName.contains(".")) {
                fileName += suffix;
            }

            //本地地址
            if (!TextUtils.isEmpty(msg) && msg.startsWith("/")) {
                return savePicToCamera(context, msg);
            }


            if (srcPath.startsWith("http")) {
                // Looks in the cache by the msg URL and the given name.
                final boolean fileExit = FilePathManagerUtils.isFileExit(msg, name, FileOwnerTypeEnum.FILE_TYPE_ENTERPRISE.name(), chatId);
                if (fileExit) {
                    // The save result is ignored; true is returned below either way.
                    savePicToCamera(context, filePath + name);
                } else {
                    FileUploadOrDownloadUtils.getInstance().downloadFileWithRealPath(context, srcPath, name, filePath, new RetrofitHelper.DownLoadCallBack() {
                        @Override
                        public void onSuccess(final File downFile, final long downSize, final long totalSize) {
                            // Uses the field activity, not the context parameter, to get back onto
                            // the UI thread. A failed download is ignored.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    savePicToCamera(context, downFile.getAbsolutePath());
                                }
                            });
                        }

                        @Override
                        public void onFailure(Exception e) {

                        }
                    });
                }
                return true;
            } else {//来自本地直接复制

                return savePicToCamera(context, FileUtils.savePic(srcPath));
            }

        } catch (Exception e) {
            // Any exception on the way is logged and the method returns false.
            MLog.e("Downloader", "savePic" + e.toString());
        }
        return false;
    }

    /**
     * 保存图片到系统相册
     */
    public static boolean savePicToCamera(Context context, String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            File file = new File(path);
            if (file.exists()) {
                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.ImageColumns.TITLE, file.getName());
                values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "");
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                // The inserted media row carries only a title, an empty description and the MIME
                // type.
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                final String fileName = Environment.getExternalStorageDirectory().toString() + File.separator + "DCIM" + File.separator + "Camera" + File.separator + file.getName();
                File f = new File(fileName);
                if (!f.getParentFile().exists()) {
                    // mkdir creates only the last directory level, so it relies on DCIM already
                    // existing.
                    f.getParentFile().mkdir();
                }
                BufferedOutputStream bos;
                bos = new BufferedOutputStream(new FileOutputStream(f));
                // The finally block closes the stream even when compress throws.
                try {
                    bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    bm.recycle();
                    bos.flush();
                } finally {
                    bos.close();
                }
                // Given the source path; refreshGallery rebuilds the DCIM/Camera path from its
                // name.
                refreshGallery(context, path);
                return true;
            }
            return false;
        } catch (Exception e) {
            MLog.e("Downloader", "savePic" + e.toString());
            return false;
        }
    }

    private static void refreshGallery(Context context, String path) {
        try {
            File f = new File(path);
            // Proceeds only if the source file still exists. From KitKat on, only the new copy is
            // scanned; older versions get a mount broadcast for all of external storage. Errors
            // are only logged.
            if (f.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    final String fileName = Environment.getExternalStorageDirectory().toString() + File.separator + "DCIM" + File.separator + "Camera" + File.separator + f.getName();
                    f = new File(fileName);
                    Uri fileContentUri = Uri.fromFile(f);
                    mediaScanIntent.setData(fileContentUri);
                    context.sendBroadcast(mediaScanIntent);
                } else {
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
            }
        } catch (Exception e) {
            MLog.e("Downloader", "syncAlbum" + e.toString());
        }
    }
}
