/*
 * Shows one album item, a photo or a video, as a page of the host PhotoPagerActivity's pager, with
 * bottom actions for comments, likes, forwarding and a "more" menu. onActivityCreated reads the
 * beans that newInstance packed into the arguments. It then decides ownership, builds the menu,
 * picks image or video display from ext_type, and embeds a PhotoCommentFragment. Images load
 * through ObjectLoader. Videos play from a cached local file, or are downloaded and copied into
 * the cache directory first. A progress dialog is shown only for the page that is visible when its
 * view becomes ready (needProgress), and the display paths close it when they finish or fail.
 * Results from the edit, move and like screens return through onActivityResult, and delete edits
 * the host's adapter list and pager directly.
 */
package com.talnetro.workapps.ui.album;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.PermissionUtils;
import com.talnetro.utilsmanager.photoview.OnPhotoTapListener;
import com.talnetro.utilsmanager.photoview.PhotoView;
import com.talnetro.utilsmanager.photoview.PhotoViewAttacher;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.TopicOperateEntity;
import com.talnetro.workapps.bean.album.AlbumInfoBean;
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.bean.file.FileIdBean;
import com.talnetro.workapps.cache.ObjectLoader;
import com.talnetro.workapps.enumerate.team.FileOwnerTypeEnum;
import com.talnetro.workapps.helper.team.AlbumRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.file.FilePathManagerUtils;
import com.talnetro.workapps.ui.file.FileUplaodAndDownloadDialog;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.ui.team.dialog.TopicOperateDialog;
import com.talnetro.workapps.ui.xchat.ShowXChatDialog;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.view.MyJzvdStd;
import com.zhihu.matisse.jzvd.Jzvd;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Pager page for a single PhotoBean; it needs its host to be a PhotoPagerActivity, because
 * onAttach casts getActivity() to it and deleteFiles reaches into that activity's adapter and
 * pager.
 */
public class PhotoFragment extends Fragment {

    /**
     * Slide-in and slide-out animations for the comment panel, loaded in initAnim with a 500 ms
     * duration that hindCommentFragment's 500 ms delay matches.
     */
    private Animation enterAnimation;
    private Animation outAnimation;
    /**
     * Container hosting the comment fragment; its visibility is the open/closed state that
     * showCommentFragment and hindCommentFragment test.
     */
    private FrameLayout commentFragment;
    /**
     * Overlay around the comment panel; shown before the panel slides in and hidden only after it
     * has slid out.
     */
    private RelativeLayout rlComment;
    /**
     * Child comment fragment, created in initCommentFragment once the beans are known.
     */
    private PhotoCommentFragment photoFragment;
    /*
    * title
    * */
    private ImageView imageBack;
    /*
    * content && 图片
    * */
    private RelativeLayout relativeError;
    private PhotoView imageBigPic;
    private MyJzvdStd videoView;
    /*
    * bottom
    * */
    private TextView textComment;
    private TextView textThumbs;
    private TextView textTransfer;
    private ImageView imageMore;

    /**
     * Adds zoom and tap handling to imageBigPic; a single tap on the photo finishes the host
     * activity.
     */
    private PhotoViewAttacher mAttacher;

    /**
     * Package-private; replaced by the edited bean on request 33 and has its like flag rewritten
     * on request 36.
     */
    PhotoBean photoBean;
    private AlbumInfoBean albumInfoBean;
    /**
     * Host activity cast in onAttach; getContext falls back to the application object while this
     * is null.
     */
    private PhotoPagerActivity activity;
    /**
     * Cache directory for this item; the file name is appended wherever the file itself is read or
     * written.
     */
    public String filePath;
    /**
     * Index of this item in the host adapter's list, used by deleteFiles to remove it and pick the
     * next page.
     */
    private int position;
    /**
     * Three flags that gate loadData: visible to the user, view and arguments ready, and first
     * load already done.
     */
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;
    protected boolean isViewInitiated;
    /**
     * Menu items for the more dialog, filled in setMorelInfo.
     */
    private List<TopicOperateEntity> operateList = new ArrayList<>();
    private TopicOperateDialog albumMoreDialog;
    /**
     * Folder-like path built from the album name and handed to PhotoInfoActivity.
     */
    private String location;
    /**
     * True when the current user's eid equals the album's eid; only then does the menu get the
     * cover option.
     */
    private boolean isOwner;
    /**
     * Set only by loadData; every show and close of the progress dialog in this page checks it, so
     * off-screen pages never touch the dialog.
     */
    private boolean needProgress = false;

    /**
     * Packs the item, its album and its pager index into the arguments so they survive fragment
     * recreation; the keys are read back in onActivityCreated.
     */
    public static PhotoFragment newInstance(PhotoBean content, AlbumInfoBean albumInfoBean, int position) {
        PhotoFragment albumFragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("photoBean", content);
        bundle.putSerializable("albumInfoBean", albumInfoBean);
        bundle.putInt("position", position);
        albumFragment.setArguments(bundle);
        return albumFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_photo_preview, container, false);
        imageBigPic = view.findViewById(R.id.imageBigPic);
        videoView = view.findViewById(R.id.videoView);
        imageBack = (ImageView) view.findViewById(R.id.imageBack);
        relativeError = (RelativeLayout) view.findViewById(R.id.relativeError);
        textComment = view.findViewById(R.id.textComment);
        textThumbs = view.findViewById(R.id.textThumbs);
        textTransfer = view.findViewById(R.id.textTransfer);
        imageMore = view.findViewById(R.id.imageMore);
        commentFragment = view.findViewById(R.id.photo_comment_fragment);
        rlComment = view.findViewById(R.id.rl_comment);

        // The back button and the error area both finish the host and let the Jzvd player handle
        // its back press, so a playing video is left too.
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
                Jzvd.backPress();
            }
        });

        relativeError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
                Jzvd.backPress();
            }
        });

        imageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMore();
            }
        });

        textComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCommentFragment();
            }
        });

        textThumbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setThumbs();
            }
        });

        textTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTransfer();
            }
        });

        // PhotoViewAttacher wraps the big image; its tap listener replaces a plain click listener
        // on the image.
        mAttacher = new PhotoViewAttacher(imageBigPic);
        mAttacher.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                activity.finish();
            }
        });
        //拦截评论区域的点击,避免穿透到下层
        rlComment.setOnClickListener(view1 -> {
        });
        return view;
    }

    /*
     * 页面加载可见 set
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager calls this when the page becomes or stops being current; it records the state
        // and retries loadData, which acts only once the view is ready.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        loadData(false);
    }

    /**
     * Marks the first load, or a forced refresh, only when the page is both visible and
     * initialised. For example, if the pager reports visible before onActivityCreated,
     * isViewInitiated is still false and nothing happens; the call in onActivityCreated then sets
     * needProgress. A neighbour page preloaded off-screen keeps needProgress false.
     */
    private void loadData(boolean isRefresh) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || isRefresh)) {
            isDataInitiated = true;
            needProgress = true;
        }
    }

    @Override
    public Context getContext() {
        // Returns the held host activity, or the application object when none is held yet, so
        // dialog and Glide calls get a context before onAttach and after detachment.
        return activity == null ? BaseApplication.application : activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of any other type throws ClassCastException here.
        activity = (PhotoPagerActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loaded first because showCommentFragment uses these animations and they need the
        // activity set in onAttach.
        initAnim();

        photoBean = getArguments() != null ? (PhotoBean) getArguments().getSerializable("photoBean") : null;
        albumInfoBean = getArguments() != null ? (AlbumInfoBean) getArguments().getSerializable("albumInfoBean") : null;
        position = getArguments() != null ? getArguments().getInt("position", 0) : 0;
        // Without both beans the page stays empty; it still closes a progress dialog that may
        // already be open, and skips every step below.
        if (null == photoBean || null == albumInfoBean) {
            DialogUtils.closeProgressDialog();
            return;
        }

        // Set only after the beans are valid, so the following loadData can mark this page as
        // needing the progress dialog.
        isViewInitiated = true;
        loadData(false);

        if (needProgress) {
            DialogUtils.showSampleProgressDialog(activity);
        }

        // The owner check has to run before setMorelInfo, which reads isOwner to decide whether to
        // add the cover item.
        if (TextUtils.equals(XChatUtils.getInstance().getEid(), albumInfoBean.eid)) {
            isOwner = true;
        }

        if (!TextUtils.isEmpty(albumInfoBean.name)) {
            location = "相册" + "/" + albumInfoBean.name;
        } else {
            location = "相册";
        }

        setMorelInfo();

        // The filled thumb icon marks a liked photo and the white one an unliked photo;
        // onActivityResult repeats this choice after the like screen returns.
        if (photoBean.like) {
            textThumbs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo_des_thumb, 0, 0, 0);
        } else {
            textThumbs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo_des_thumb_white, 0, 0, 0);
        }

        // Display is chosen from ext_type; a type that is neither image nor video only closes the
        // dialog and leaves the layout's default views.
        if (FileUtils.isImageByType(photoBean.ext_type)) {
            setImageShow();
        } else if (FileUtils.isVideoByType(photoBean.ext_type)) {
            setVideoShow();
        } else if (needProgress) {
            DialogUtils.closeProgressDialog();
        }

        // The comment fragment is embedded for every valid item, but it stays hidden until the
        // comment button is tapped.
        initCommentFragment();
    }

    /*
     * 视频详情展示
     * */
    private void setVideoShow() {
        // Cache directory derived from the owner type, the item id and url_id; the video lives at
        // filePath plus its name.
        filePath = FilePathManagerUtils.getPath(FileOwnerTypeEnum.FILE_TYPE_PTOTO.name(), photoBean.id, photoBean.url_id);
        imageBigPic.setVisibility(View.GONE);
        // A cached file plays at once and supplies its own thumbnail, with no network call.
        if ((new File(filePath + photoBean.name)).exists()) {
            setVideoPlay(filePath + photoBean.name);
            if (needProgress) {
                DialogUtils.closeProgressDialog();
            }
            Glide.with(this).load(filePath + photoBean.name).into(videoView.thumbImageView);
        } else {
            // Not cached: the real URL is resolved first and the download starts from it. The
            // thumbnail URL appends GlideUtils.getThumb of create_time times 1000L; the long
            // multiply matters, since 1,700,000,000 seconds becomes 1,700,000,000,000 ms, past the
            // int range.
            FileUploadOrDownloadUtils.getInstance().getRealPath(activity, photoBean.url_id, 4, photoBean.id, new FileUploadOrDownloadUtils.RealPathCallBack() {
                @Override
                public void getPath(String realPath) {
                    String videoUrl = realPath + GlideUtils.getThumb(photoBean.create_time * 1000L);
                    FileUploadOrDownloadUtils.getInstance().downloadFileWithRealPath(activity, realPath, photoBean.name, filePath, new RetrofitHelper.DownLoadCallBack() {
                        @Override
                        public void onSuccess(File downFile, long currentLength, long totalLength) {
                            // The callback may report partial progress; only the call where
                            // currentLength equals totalLength copies and plays the file, and it
                            // runs on the UI thread because setVideoPlay touches views.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (currentLength == totalLength) {
                                        String downloadPath = downFile.getAbsolutePath();
                                        // Copies the temp download into the cache directory under
                                        // the item name, then deletes the temp file, so the next
                                        // open takes the cached branch above.
                                        FileUploadOrDownloadUtils.fileCopy(downFile.getPath(), filePath, photoBean.name);
                                        FileUploadOrDownloadUtils.getInstance().deleteTempDownloadFile(downFile.getPath());
                                        setVideoPlay(filePath + photoBean.name);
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
                    // The thumbnail loads right after the download starts, whether or not the
                    // download later succeeds.
                    Glide.with(activity).load(videoUrl).into(videoView.thumbImageView);
                }
            });
        }
    }

    /*
     * 图片详情展示
     * */
    private void setImageShow() {
        // Shows the image view and hides the video player and the error area before loading.
        imageBigPic.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        relativeError.setVisibility(View.GONE);

        // With an album, ObjectLoader handles the album-scoped cache and GIF detection; the dialog
        // is closed right after the load is requested, not when the image arrives.
        if (albumInfoBean != null) {
            ObjectLoader.with(imageBigPic).asAlbumModule(String.valueOf(albumInfoBean.id)).filename(photoBean.getFilename())
                    .load(photoBean.getAvailableUri()).asImage().asGifByGuess().into(imageBigPic);
            if (needProgress) {
                DialogUtils.closeProgressDialog();
            }
            return;
        }

        // Without an album, this falls back to the same cache-directory lookup and download as
        // videos, downloading straight from urlDownload.
        filePath = FilePathManagerUtils.getPath(FileOwnerTypeEnum.FILE_TYPE_PTOTO.name(), photoBean.id, photoBean.url_id);

        if (FilePathManagerUtils.isFileExit(photoBean.url_id, photoBean.name, FileOwnerTypeEnum.FILE_TYPE_PTOTO.name(), photoBean.id)) {
            setShowImage(photoBean);
        } else {
            FileUploadOrDownloadUtils.getInstance().downloadFileWithRealPath(activity, photoBean.urlDownload, photoBean.name, filePath, new RetrofitHelper.DownLoadCallBack() {
                @Override
                public void onSuccess(File file, long currentLength, long totalLength) {
                    // Copy and temp cleanup run on the callback's thread; only the display step is
                    // posted to the UI thread.
                    if (currentLength == totalLength) {
                        FileUploadOrDownloadUtils.fileCopy(file.getPath(), filePath, photoBean.name);
                        FileUploadOrDownloadUtils.getInstance().deleteTempDownloadFile(file.getPath());
                        activity.runOnUiThread(() -> {
                            setShowImage(photoBean);
                        });
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    activity.runOnUiThread(() -> {
                        MLog.e("PhotoFragment", "onFailure e = " + e);
                        if (needProgress) {
                            DialogUtils.closeProgressDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * Playback starts only when both storage permissions are held; otherwise a toast asks for
     * them, and the player stays visible but is never set up.
     */
    private void setVideoPlay(String filePath) {
        videoView.setVisibility(View.VISIBLE);
        if (PermissionUtils.havePermission(activity, 0,
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The empty string is the player title; startVideo begins playback at once.
            videoView.setUp(filePath, "", 0);
            videoView.startVideo();
        } else {
            DialogUtils.showShortToast(activity, "请同意读取存储权限,便于视频播放");
        }
    }

    /**
     * Loads the cached file at filePath plus name through GlideUtils into a SimpleTarget, so the
     * drawable is set by hand and the dialog closes on either outcome.
     */
    private void setShowImage(PhotoBean content) {
        if (getContext() == null) {
            return;
        }
        GlideUtils.loadImageWithWHAndCallback(getContext(), filePath + content.name, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                imageBigPic.setImageDrawable(resource);
                if (needProgress) {
                    DialogUtils.closeProgressDialog();
                }
                // Must follow setImageDrawable so the attacher recomputes its zoom bounds for the
                // new drawable.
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
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player, so a video stops when the page is swiped away or the
        // activity pauses.
        Jzvd.releaseAllVideos();
    }

    private void initAnim() {
        enterAnimation = AnimationUtils.loadAnimation(activity, R.anim.enter_from_bottom);
        enterAnimation.setDuration(500);
        outAnimation = AnimationUtils.loadAnimation(activity, R.anim.out_from_bottom);
        outAnimation.setDuration(500);
    }

    /**
     * Gives the comment container a 520 dp height pinned to the bottom and adds the comment
     * fragment through the child fragment manager, which ties it to this page's lifecycle.
     */
    private void initCommentFragment() {
        if (null == activity) {
            return;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(activity, 520));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        commentFragment.setLayoutParams(params);
        photoFragment = PhotoCommentFragment.newInstance(photoBean.id);
        // lid is set to 0 before the transaction commits.
        photoFragment.lid = 0;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.photo_comment_fragment, photoFragment);
        transaction.show(photoFragment);
        transaction.commit();
    }

    /**
     * Opens the panel only from GONE, so repeated taps don't restart the animation; comments are
     * refetched on every open, and the overlay is shown before the panel slides in.
     */
    public void showCommentFragment() {
        if (commentFragment.getVisibility() == View.GONE) {
            photoFragment.getData();
            rlComment.setVisibility(View.VISIBLE);

            commentFragment.startAnimation(enterAnimation);
            commentFragment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The overlay is hidden 500 ms later, matching the out animation, so it keeps swallowing taps
     * until the panel has slid away.
     */
    public void hindCommentFragment() {
        if (commentFragment.getVisibility() == View.VISIBLE) {
            commentFragment.startAnimation(outAnimation);
            commentFragment.setVisibility(View.GONE);
            rlComment.postDelayed(() -> rlComment.setVisibility(View.GONE), 500);
        }
    }

    /**
     * Opens the like screen with request 36; its result updates photoBean.like and the thumb icon.
     */
    private void setThumbs() {
        startActivityForResult(new Intent(activity, PhotoLikeActivity.class).putExtra("photoBean", photoBean), 36);
    }

    /**
     * Forwards this photo as an image message, with isMerge false, through the shared forward
     * screen.
     */
    private void setTransfer() {
        ShowXChatDialog.getInstance().goToTransferActivity(activity, getTransferEntity(false), null);
    }

    /**
     * Builds a forward entity holding one ImageMsg made from the photo's name, url_id, size and
     * dimensions; the same message is also added to msgs. from is set to the file name and isMerge
     * maps onto isChannelChat.
     */
    private ForwardMsgEntity getTransferEntity(boolean isMerge) {
        ForwardMsgEntity forwardMsgEntity = new ForwardMsgEntity();
        forwardMsgEntity.type = "image";
        forwardMsgEntity.isChannelChat = isMerge;
        forwardMsgEntity.from = photoBean.name;
        forwardMsgEntity.msg = ImageMsg.of(photoBean.name, photoBean.url_id, photoBean.size, photoBean.width, photoBean.height, "");
        forwardMsgEntity.msgs.add(forwardMsgEntity.msg);
        return forwardMsgEntity;
    }

    /**
     * Shows the dialog built in setMorelInfo; it does nothing while no host activity is held.
     */
    private void setMore() {
        if (activity == null) {
            return;
        }
        albumMoreDialog.show();
    }

    /**
     * Builds the more dialog. Its callback maps the tapped label back to an index and dispatches
     * on that index, so the labels in the switch must match the ones added below exactly; an
     * unknown label leaves the index at -1 and does nothing.
     */
    private void setMorelInfo() {

        albumMoreDialog = new TopicOperateDialog(activity);
        albumMoreDialog.setCallback(action -> {
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // This local position is the menu index and hides the field holding the pager index
            // inside the callback.
            int position = -1;
            switch (action) {
                case "编辑":
                    position = 0;
                    break;
                case "移动":
                    position = 1;
                    break;
                case "删除":
                    position = 2;
                    break;
                case "保存到本地":
                    position = 3;
                    break;
                case "查看详细信息":
                    position = 4;
                    break;
                case "设为封面":
                    position = 5;
                    break;
                default:
                    break;
            }

            switch (position) {
                // 编辑 : 跳转到照片编辑界面
                case 0:
                    // Edit passes the photo, the album id and the album scopes; request 33 brings
                    // back the edited bean.
                    startActivityForResult(new Intent(activity, UpdatePhotoInfoActivity.class).putExtra("photoBean", photoBean).putExtra("parent_id", albumInfoBean.id).putExtra("scopes", (Serializable) albumInfoBean.scopes), 33);
                    break;
                // 移动 : 跳转到ChooseAlbumActivity
                case 1:
                    List<PhotoBean> list = new ArrayList<>();
                    list.add(photoBean);
                    // Move wraps the single photo in a list, the form ChooseAlbumActivity takes;
                    // on request 35 success the host activity finishes.
                    startActivityForResult(new Intent(activity, ChooseAlbumActivity.class).putExtra("chooseList", (Serializable) list), 35);
                    break;
                // 删除 : 确认后调删除接口
                case 2:
                    // Deletion runs only after the confirm button; either button closes the
                    // message dialog first.
                    DialogUtils.showMessageDialog(getContext(), "", getContext().getResources().getString(R.string.ensure_delete_photo),
                            getContext().getResources().getString(R.string.delete), getContext().getResources().getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.closeMessageDialog();
                                    List<FileIdBean> fileList = new ArrayList<>();
                                    FileIdBean fileId = new FileIdBean(photoBean.id);
                                    fileList.add(fileId);
                                    deleteFiles(fileList);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.closeMessageDialog();
                                }
                            });
                    break;
                // Saves the photo into the device's camera folder.
                case 3:
                    saveToCamera(photoBean);
                    break;
                //查看详细信息
                case 4:
                    startActivity(new Intent(activity, PhotoInfoActivity.class).putExtra("entity", photoBean).putExtra("location", location));
                    break;
                //设为封面
                case 5:
                    setCover();
                    break;
                default:
                    break;
            }
        });

        // Item order fixes the menu order; the cover item is appended only for the album owner.
        operateList.add(new TopicOperateEntity("编辑", R.drawable.operate_edit));
        operateList.add(new TopicOperateEntity("移动", R.drawable.operate_move));
        operateList.add(new TopicOperateEntity("删除", R.drawable.operate_delete));
        operateList.add(new TopicOperateEntity("保存到本地", R.drawable.operate_down_local));
        operateList.add(new TopicOperateEntity("查看详细信息", R.drawable.operate_detail_info));
        if (isOwner) {
            operateList.add(new TopicOperateEntity("设为封面", R.drawable.ic_update_cover));
        }
        albumMoreDialog.setItems(operateList);
    }

    private void setCover() {
        // Passes the album id, empty strings for the two text arguments and this photo's id; on
        // success only the album list is flagged for refresh.
        AlbumRequestHelper.getInstance().updateAlbumInfo(albumInfoBean.id, "", "", photoBean.id, null, new AbstractRetrofitCallBack(activity) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                AlbumListActivity.needRefresh = true;
            }
        });
    }

    /**
     * 刪除文件
     */
    final void deleteFiles(List<FileIdBean> photoBeans) {
        // The progress dialog stays up until the server call returns, and either result closes it.
        FileUplaodAndDownloadDialog.showProgressDialog(activity, "正在删除中...");
        FileRequestHelper.getInstance().operationFile(4, albumInfoBean.id, 3, photoBeans, new AbstractRetrofitCallBack(activity) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                FileUplaodAndDownloadDialog.closeDialog();
                DialogUtils.showShortToast(activity, "删除成功");
                AlbumListActivity.needRefresh = true;
                AlbumActivity.needRefresh = true;
                // With one item left the viewer just closes. Otherwise first and last are computed
                // before the removal changes the size. With 3 items, deleting index 2 selects
                // index 1; deleting index 0 or 1 keeps that index, which now holds the following
                // item.
                if (activity.mAdapter.mDatas.size() == 1) {
                    activity.finish();
                } else {
                    boolean last = position == activity.mAdapter.mDatas.size() - 1;
                    boolean first = position == 0;
                    activity.mAdapter.mDatas.remove(position);
                    activity.mAdapter.notifyDataSetChanged();
                    if (first) {
                        activity.mPager.setCurrentItem(position);
                    } else if (last) {
                        activity.mPager.setCurrentItem(position - 1);
                    } else {
                        activity.mPager.setCurrentItem(position);
                    }
                }
            }

            @Override
            public void onFailureResult(NormalResult normalResult) {
                super.onFailureResult(normalResult);
                FileUplaodAndDownloadDialog.closeDialog();
            }
        });
    }

    /**
     * Only for album items: ObjectLoader fetches the album-cached file, and savePicToCamera copies
     * it, with a success or failure toast.
     */
    private void saveToCamera(PhotoBean photoBean) {
        if (albumInfoBean != null) {
            ObjectLoader.with(this).asAlbumModule(String.valueOf(albumInfoBean.id))
                    .filename(photoBean.getFilename())
                    .load(photoBean.getAvailableUri())
                    .fetch(new ObjectLoader.FetchListener<File>() {
                        @Override
                        public void onSuccess(@NonNull File result) {
                            Context context = getContext();
                            if (savePicToCamera(context, result.getAbsolutePath())) {
                                DialogUtils.showShortToast(context, "已保存到相册");
                            } else {
                                DialogUtils.showShortToast(context, "保存失败");
                            }
                        }

                        @Override
                        public void onFailure() {
                            DialogUtils.showShortToast(getContext(), "保存失败");
                        }
                    });
        }
    }

    /**
     * 保存图片至相机目录
     */
    public static boolean savePicToCamera(Context context, String filePath) {
        // Decodes the file, inserts a MediaStore row with its name, an empty description and the
        // JPEG MIME type, writes a quality-80 JPEG to DCIM/Camera under the same name, then asks
        // for a gallery scan. It returns false for an empty path, a missing file or any exception;
        // a file BitmapFactory can't decode yields null, and the resulting exception is caught and
        // logged.
        try {
            if (TextUtils.isEmpty(filePath)) return false;
            File file = new File(filePath);
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, file.getName());
                values.put(MediaStore.Images.Media.DESCRIPTION, "");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                String path = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DCIM
                        + File.separator + "Camera" + File.separator + file.getName();
                File downloadFile = new File(path);
                // mkdir creates only the last directory level, so DCIM must already exist.
                if (!downloadFile.getParentFile().exists()) {
                    downloadFile.getParentFile().mkdir();
                }
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(
                        downloadFile));
                // The finally closes the stream even when compress or flush throws; the outer
                // catch then turns that failure into false.
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    bitmap.recycle();
                    bos.flush();
                } finally {
                    bos.close();
                }
                refreshGallery(context, filePath);
                return true;
            }
        } catch (Exception e) {
            MLog.e("Downloader", "savePic" + e.toString());
        }
        return false;
    }

    /**
     * 同步系统图库
     */
    private static void refreshGallery(Context context, String path) {
        // Triggers a scan only if the source path exists. On KitKat and later it scans the
        // DCIM/Camera copy with the same file name; on older versions it broadcasts media-mounted
        // for all external storage. Failures are logged and swallowed.
        try {
            File file = new File(path);
            if (file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    String downloadPath = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DCIM
                            + File.separator + "Camera" + File.separator + file.getName();
                    File destFile = new File(downloadPath);
                    Uri contentUri = Uri.fromFile(destFile);
                    mediaScanIntent.setData(contentUri);
                    context.sendBroadcast(mediaScanIntent);
                } else {
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
            }
        } catch (Exception e) {
            MLog.e("Downloader", "syncAlbum" + e.toString());
        }
    }

    /**
     * Ignores everything but RESULT_OK. Request 33 swaps in the edited bean if one came back, 35
     * closes the viewer after a move, and 36 copies the like flag and updates the thumb icon; a
     * missing like extra counts as not liked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //编辑照片信息
            case 33:
                if (data != null) {
                    PhotoBean photoBean = (PhotoBean) data.getSerializableExtra("photoBean");
                    if (photoBean != null) {
                        this.photoBean = photoBean;
                    }
                }
                break;
            case 35:
                activity.finish();
                break;
            case 36:
                if (data != null) {
                    boolean like = data.getBooleanExtra("like", false);
                    photoBean.like = like;
                    if (photoBean.like) {
                        textThumbs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo_des_thumb, 0, 0, 0);
                    } else {
                        textThumbs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo_des_thumb_white, 0, 0, 0);
                    }
                }
                break;
            default:
                break;
        }
    }
}
