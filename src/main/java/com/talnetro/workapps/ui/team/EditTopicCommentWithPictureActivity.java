/*
 * Runs the screen for writing a comment on a team topic, with text, emoji and up to nine pictures.
 * Topic, team, prefilled text and any saved draft come in through the launching intent. Sending
 * disables the send button, checks each picture, asks for an upload certificate per file and
 * uploads it. Once the count of uploaded pictures equals the count of paths, the text and picture
 * list go out as one JSON message. Any failed step cancels the progress dialog and enables sending
 * again. Leaving with content offers to keep it as a draft keyed by topic id.
 */
package com.talnetro.workapps.ui.team;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.file.FileSizeWidthUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.PermissionUtils;
import com.talnetro.utilsmanager.photoviewer.PhotoViewer;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.adapter.team.TopicPictureCommentAdapter;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.EmojiBean;
import com.talnetro.workapps.bean.organization.EmojiListBean;
import com.talnetro.workapps.bean.team.CommentMsgBean;
import com.talnetro.workapps.bean.team.CommentPictureBean;
import com.talnetro.workapps.bean.team.TopicCommentEditEntity;
import com.talnetro.workapps.bean.team.UploadCertificateBean;
import com.talnetro.workapps.databinding.ActivityEditTopicCommentWithPicBinding;
import com.talnetro.workapps.handledao.EmojiDaoHelper;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.handledao.TopicCommentEditContentDaoHelper;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.helper.JavaFileRequestHelper;
import com.talnetro.workapps.helper.team.CommentRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.xchat.MyGlideEngine;
import com.talnetro.workapps.utils.EmotionUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Actions reach this activity as events on the view model's uc holder: cancel, pick picture, send
 * and toggle the emoji panel. The activity reacts to them in initViewObservable.
 */
public class EditTopicCommentWithPictureActivity extends BaseMVActivity<ActivityEditTopicCommentWithPicBinding, EditTopicCommentWithPictureVM> {

    /**
     * Backs the full emoji grid. It is filled from the local "chat" emoji store, or from the
     * network when that store is empty.
     */
    private List<EmojiBean> mAllEmotionList;
    /**
     * Backs the recently used emoji row. It is read from the "chat_history" store.
     */
    private List<EmojiBean> mHistoryEmotionList;

    private SimpleDataAdapter<EmojiBean> mAllEmotionAdapter;
    private SimpleDataAdapter<EmojiBean> mHistoryAdapter;

    /**
     * Local paths of the chosen pictures. The same list instance is given to the picture adapter
     * and to the photo viewer. It is cut back to nine after each pick, and its size is the number
     * of uploads sendComment waits for.
     */
    private ArrayList<String> mImagePaths;
    private TopicPictureCommentAdapter mPicAdapter;

    /**
     * Scratch values for the file currently being prepared. Each getUploadCertificate call
     * overwrites them, so their values are copied into a per-file bean before the async request.
     */
    private int fileWidth;
    private int fileHeight;
    private String fileName;
    private String fileType;
    private long fileSize;

    /**
     * Defaults to 0 when the extra is absent. It is also the key under which drafts are saved and
     * deleted.
     */
    private long topicId;
    private long teamId;
    private String commentStr;
    /**
     * A draft passed in by the caller. When it is non-null, its text and pictures are loaded after
     * the prefilled comment text.
     */
    private TopicCommentEditEntity historyEntity;
    /**
     * Picture beans for files whose upload has succeeded. Each send attempt starts it empty, and
     * entries follow the order in which uploads finish.
     */
    private List<CommentPictureBean> imageList;

    private LinearLayout recentEmotionList;
    private RecyclerView rvHistoryEmotion;
    private RecyclerView rvAllEmotion;
    private ImageView ivDeleteContent;

    /**
     * Stays shown from the start of a send until the comment succeeds or any request in the chain
     * fails.
     */
    private Dialog uploadDialog;

    /**
     * Set when the emoji panel was asked for while the keyboard was open. keyBoardHide consumes it
     * to open the panel once the keyboard is gone.
     */
    private boolean showEmotion;
    private boolean keyboardIsShowing;

    @Override
    public void initData() {
        super.initData();

        subTag = "带添加图片的主题评论页面";

        // Missing long extras fall back to 0L, and missing string or serializable extras stay
        // null.
        if (this.getIntent() != null) {
            topicId = this.getIntent().getLongExtra("topicId", 0L);
            teamId = this.getIntent().getLongExtra("teamId", 0L);
            commentStr = this.getIntent().getStringExtra("commentStr");
            historyEntity = (TopicCommentEditEntity) this.getIntent().getSerializableExtra("entity");
        }

        // The emoji panel views sit inside the included llEmotion layout, so they are looked up
        // there rather than through the binding.
        recentEmotionList = binding.llEmotion.findViewById(R.id.ll_use_resent_emotion);
        rvHistoryEmotion = binding.llEmotion.findViewById(R.id.rv_use_resent_emotion);
        rvAllEmotion = binding.llEmotion.findViewById(R.id.rv_all_emotion);
        ivDeleteContent = binding.llEmotion.findViewById(R.id.iv_delete_emotion);

        // Emoji grids use six columns and the picture grid uses three.
        rvAllEmotion.setLayoutManager(new GridLayoutManager(this, 6));
        rvHistoryEmotion.setLayoutManager(new GridLayoutManager(this, 6));
        binding.rvCommentImg.setLayoutManager(new GridLayoutManager(this, 3));

        mAllEmotionList = new ArrayList<>();
        mHistoryEmotionList = new ArrayList<>();
        mImagePaths = new ArrayList<>();
        imageList = new ArrayList<>();

        uploadDialog = DialogUtils.newProgressDialog(this);

        EmotionUtils.setScrollListener(context, rvAllEmotion);

        ivDeleteContent.setOnClickListener(view -> EmotionUtils.deleteContent(binding.etComment));

        // Must run before getEmotionList and setContent, because both call notifyDataSetChanged on
        // adapters created here.
        initAdapter();

        getEmotionList();

        // Prefilled text is set first, so a draft loaded by setContent below replaces it.
        if (!TextUtils.isEmpty(commentStr)) {
            binding.etComment.setText(commentStr);
        }

        getKeyBoardStatueChange();

        // Restoring a draft also opens the soft keyboard on the comment field, so editing can
        // continue at once.
        if (historyEntity != null) {
            KeyBoardUtils.showInput(this, binding.etComment);
            setContent();
        }
    }

    private void getKeyBoardStatueChange() {
        KeyBoardUtils.setListener(this, new KeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyboardIsShowing = true;
                hindEmotion();
            }

            @Override
            public void keyBoardHide(int height) {
                keyboardIsShowing = false;
                if (showEmotion) {
                    showEmotion = false;
                    showEmotion();
                }
            }
        });
    }

    private void setContent(){
        // Picture paths are appended to mImagePaths, which is still empty when this runs from
        // initData. The cursor is then moved to the end of the restored text.
        binding.etComment.setText(historyEntity.commentStr);
        mImagePaths.addAll(historyEntity.commentPicList);

        binding.etComment.setSelection(binding.etComment.length());
        mHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uc.cancelEdit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The check uses untrimmed text, so a comment of only spaces still triggers the
                // keep-or-discard prompt. saveEditContent stores the trimmed text.
                if (TextUtils.isEmpty(binding.etComment.getText().toString()) && ListUtils.isEmpty(mImagePaths)) {
                    finish();
                } else {
                    // Choosing to keep saves the draft before finishing. Choosing not to keep
                    // deletes any stored draft for this topic, then finishes.
                    MaterialDialogUtils.showTipDialog(context, "", "将此编辑保留", "保留", "不保留", -1, -1, (dialog, which) -> {
                        saveEditContent();
                        finish();
                    }, (dialog, which) -> {
                        TopicCommentEditContentDaoHelper.getInstance().deleteHistoryComment(topicId);
                        finish();
                    });
                }
            }
        });

        viewModel.uc.selectPic.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                addPic();
            }
        });

        viewModel.uc.sendComment.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Disabled so repeated taps cannot start a second round of uploads and sends. It
                // is enabled again after a successful send, or when a request on the way fails.
                binding.tvSend.setEnabled(false);

                KeyBoardUtils.hindKeyBoard(EditTopicCommentWithPictureActivity.this, binding.etComment);

                getImageUrlIds();
            }
        });

        viewModel.uc.showOrHindEmotion.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // With no keyboard up, the panel toggles directly. Otherwise the request is
                // deferred through showEmotion and the keyboard is hidden, and keyBoardHide then
                // shows the panel.
                if (!keyboardIsShowing) {
                    showOrHindEmotion();
                } else {
                    showEmotion = true;
                    KeyBoardUtils.hindKeyBoard(EditTopicCommentWithPictureActivity.this, binding.etComment);
                }
            }
        });
    }

    private void showOrHindEmotion() {
        if (getEmotionVisible()) {
            hindEmotion();
        } else {
            showEmotion();
        }
    }

    //获取上传照片的地址==========================================================================================
    private void getImageUrlIds() {
        // The dialog is shown before any async work starts, and it is cancelled by the callbacks
        // further down the chain.
        uploadDialog.show();

        // Beans left from a previous failed attempt would break the equal-count check in
        // uploadFile, so the list is emptied first.
        imageList.clear();

        // Pictures no longer on disk are dropped so the completion count can be reached.
        for (int i = mImagePaths.size() - 1; i >= 0; i--) {
            // Walking from the end lets remove(i) run without shifting the indexes that are still
            // to be visited.
            if (!new File(mImagePaths.get(i)).exists()) {
                mImagePaths.remove(i);
            }
        }
        mPicAdapter.notifyDataSetChanged();

        // Every picture starts its own certificate request right away, so the requests overlap.
        // With three paths, sendComment runs when the third successful upload makes imageList
        // reach 3.
        if (!ListUtils.isEmpty(mImagePaths)) {
            for (int i = 0; i < mImagePaths.size(); i++) {
                getUploadCertificate(mImagePaths.get(i));
            }
        } else {
            // With no pictures left, the text is sent at once with an empty picture list.
            sendComment();
        }
    }

    public boolean getEmotionVisible() {
        return binding.llEmotion.getVisibility() == View.VISIBLE;
    }

    public void showEmotion() {
        binding.llEmotion.setVisibility(View.VISIBLE);
    }

    public void hindEmotion() {
        binding.llEmotion.setVisibility(View.GONE);
    }

    //获取图片上传的凭证=====================================================================================
    private void getUploadCertificate(String filePath) {
        File file = new File(filePath);

        // A path that vanished after the earlier check starts no request here.
        if (file.exists()) {
            try {
                fileName = file.getName();
                fileType = FileUtils.getFileType(filePath);
                fileSize = FileUtils.getFileSize(file);

                String imageName = "";

                // Only image or video types get a name and measured dimensions for the request.
                // For any other type, imageName stays empty.
                if (FileUtils.isImageByType(fileType) || FileUtils.isVideoByType(fileType)) {
                    imageName = file.getName();
                    fileWidth = FileSizeWidthUtils.getWidth(filePath);
                    fileHeight = FileSizeWidthUtils.getHeight(filePath);
                }

                //每个文件保留自己的信息，字段会被下一个文件覆盖
                CommentPictureBean pictureBean = new CommentPictureBean();
                pictureBean.name = fileName;
                pictureBean.size = fileSize;
                pictureBean.w = fileWidth;
                pictureBean.h = fileHeight;
                // Copied into a local because the fileType field may already hold the next file's
                // type by the time the callback runs.
                String uploadType = fileType;

                // The certificate is requested with this file's name, type, size and dimensions.
                // Success with data leads to the actual upload, and null data is passed to the
                // failure handler.
                FileRequestHelper.getInstance().getUploadCertificate(UploadCertificateBean.class, fileName,
                        5, teamId, -1, fileType, fileSize, imageName, fileWidth, fileHeight, -1, new AbstractRetrofitCallBack<UploadCertificateBean>(context) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                if (result.data != null) {
                                    UploadCertificateBean certificate = (UploadCertificateBean) result.data;
                                    uploadFile(filePath, certificate, pictureBean, uploadType);
                                } else {
                                    onFailureResult(result);
                                }
                            }

                            @Override
                            public void onFailureResult(NormalResult result) {
                                // On failure the progress dialog closes and the send button works
                                // again, so the user can retry the whole send.
                                super.onFailureResult(result);
                                uploadDialog.cancel();
                                binding.tvSend.setEnabled(true);
                            }
                        });
            } catch (Exception e) {
                MLog.e("带添加图片的主题评论页面", e.toString());
            }
        }
    }

    //上传图片=======================================================================================
    private void uploadFile(String filePath, UploadCertificateBean bean, CommentPictureBean pictureBean, String uploadType) {
        File file = new File(filePath);
        // The file is checked again because the upload starts only after the certificate round
        // trip.
        if (file.exists()) {

            // The upload uses the certificate's domain, url_id and sign, plus the organization id
            // read from the local store. The size is read from the file again.
            JavaFileRequestHelper.getInstance().uploadFile(bean.domain, bean.url_id, OrganizationDaoHelper.getInstance().queryOrganizationId(),
                    bean.sign, FileUtils.getFileSize(file),
                    uploadType, file, new AbstractRetrofitCallBack(context) {
                        @Override
                        public void onSuccessResult(NormalResult result) {
                            MLog.i("UpLoadFile", "上传图片成功");

                            // The picture's url is taken from the certificate's url_id, not from
                            // the upload response.
                            pictureBean.url = bean.url_id;

                            // Each success adds one bean, and the comment is sent only when the
                            // counts match. With 2 of 3 uploads done, it keeps waiting for the
                            // third.
                            imageList.add(pictureBean);
                            if (imageList.size() == mImagePaths.size()) {
                                sendComment();
                            }
                        }

                        @Override
                        public void onFailureResult(NormalResult result) {
                            super.onFailureResult(result);
                            uploadDialog.cancel();
                            binding.tvSend.setEnabled(true);
                        }
                    });
        }
    }

    //发送评论
    private void sendComment() {
        // The text is sent untrimmed, unlike the draft text saved in saveEditContent.
        String text = binding.etComment.getText().toString();

        CommentMsgBean commentMsgBean = new CommentMsgBean();
        commentMsgBean.images = imageList;
        commentMsgBean.text = text;

        Gson gson = new Gson();
        // Gson turns the bean into the JSON message body that carries both the text and the
        // uploaded picture list.
        String msg = gson.toJson(commentMsgBean);

        CommentRequestHelper.getInstance().sendCommentV2(teamId, topicId, msg, 0, "news", "",
                new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        uploadDialog.cancel();

                        MLog.i("UpLoadFile", imageList.toString());

                        // Once the comment is posted, the stored draft for this topic is dropped
                        // so it is not offered again.
                        TopicCommentEditContentDaoHelper.getInstance().deleteHistoryComment(topicId);

                        binding.tvSend.setEnabled(true);
                        ToastUtils.showShort("评论成功");

                        finish();
                    }

                    @Override
                    public void onFailureResult(NormalResult result) {
                        super.onFailureResult(result);
                        uploadDialog.cancel();
                        binding.tvSend.setEnabled(true);
                    }
                });
    }

    private void saveEditContent() {
        TopicCommentEditEntity entity = new TopicCommentEditEntity();

        entity.topicId = topicId;
        entity.commentStr = binding.etComment.getText().toString().trim();
        // The paths are copied into a new list, so later edits to mImagePaths do not change the
        // saved entity.
        entity.commentPicList = new ArrayList<>(mImagePaths);

        TopicCommentEditContentDaoHelper.getInstance().saveEditContent(entity);
    }

    private void initAdapter() {
        // The adapter gets the same list instance, so additions and removals in mImagePaths appear
        // after notifyDataSetChanged.
        mPicAdapter = new TopicPictureCommentAdapter(this, mImagePaths);
        mPicAdapter.setCallback(new TopicPictureCommentAdapter.Callback() {
            @Override
            public void addPicture() {
                addPic();
            }

            @Override
            public void imageClick(int position) {
                // The viewer pages through all picked paths, starting at the tapped one, and loads
                // each image through Glide.
                PhotoViewer.INSTANCE.setData(mImagePaths)
                        .setImgContainer(binding.rvCommentImg)
                        .setCurrentPage(position)
                        .setShowImageViewInterface((view, url) -> GlideUtils.loadImage(view, url, 0, -1, false))
                        .start(EditTopicCommentWithPictureActivity.this);
            }
        });

        binding.rvCommentImg.setAdapter(mPicAdapter);

        mAllEmotionAdapter = new SimpleDataAdapter<EmojiBean>(context, R.layout.item_emoji) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, EmojiBean bean, int postion) {
                holder.setText(R.id.textEmoji, bean.emoji_chars);
                // Tapping an emoji in the full grid first records it in the history store, then
                // inserts it into the text.
                holder.itemView.setOnClickListener(view -> {
                    saveUsedEmotion(bean);
                    inputEmotion(bean);
                });
            }
        };

        mHistoryAdapter = new SimpleDataAdapter<EmojiBean>(context, R.layout.item_emoji) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, EmojiBean bean, int postion) {
                holder.setText(R.id.textEmoji, bean.emoji_chars);
                // Tapping a recent emoji only inserts it; it is not recorded in the history again.
                holder.itemView.setOnClickListener(view -> {
                    inputEmotion(bean);
                });
            }
        };

        rvAllEmotion.setAdapter(mAllEmotionAdapter);
        rvHistoryEmotion.setAdapter(mHistoryAdapter);
    }

    private void getEmotionList() {
        // The local "chat" list is used when it has entries. The network is asked only when it is
        // empty.
        List<EmojiBean> emojiList = EmojiDaoHelper.getInstance().queryEmojiList("chat");

        if (ListUtils.isEmpty(emojiList)) {
            getEmotionFromNet();
        } else {
            mAllEmotionList.clear();
            mAllEmotionList.addAll(emojiList);
            mAllEmotionAdapter.setmDatas(mAllEmotionList);
            mAllEmotionAdapter.notifyDataSetChanged();
        }

        List<EmojiBean> historyList = EmojiDaoHelper.getInstance().queryEmojiList("chat_history");
        // The stored history order is reversed before display.
        Collections.reverse(historyList);

        // The recent row is hidden entirely when there is no history.
        if (!ListUtils.isEmpty(historyList)) {
            recentEmotionList.setVisibility(View.VISIBLE);

            mHistoryEmotionList.clear();
            mHistoryEmotionList.addAll(historyList);
            mHistoryAdapter.setmDatas(mHistoryEmotionList);
            mHistoryAdapter.notifyDataSetChanged();
        } else {
            recentEmotionList.setVisibility(View.GONE);
        }
    }

    private void getEmotionFromNet() {
        // The network result replaces the grid only when it holds a non-empty list, and it is not
        // written to the local store here.
        CompanyManagerRequestHelper.getInstance().getEmojiList(EmojiListBean.class, "chat", new AbstractRetrofitCallBack<EmojiListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null) {
                    EmojiListBean emojiListBean = (EmojiListBean) result.data;

                    if (emojiListBean != null && !ListUtils.isEmpty(emojiListBean.list)) {
                        mAllEmotionList.clear();
                        mAllEmotionList.addAll(emojiListBean.list);
                        mAllEmotionAdapter.setmDatas(mAllEmotionList);
                        mAllEmotionAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void inputEmotion(EmojiBean bean) {
        String input = binding.etComment.getText().toString();
        // The emoji goes in at the selection end. For text "abcd" with the cursor at 2 and emoji
        // X, the result is "abXcd".
        int curPosition = binding.etComment.getSelectionEnd();
        String start = input.substring(0, curPosition);
        String end = input.substring(curPosition);
        String result = start + bean.emoji_chars + end;

        binding.etComment.setText(result);

        // After insertion the cursor moves to the end of the whole text, 5 in the example above,
        // not to just after the emoji.
        curPosition = binding.etComment.getText().toString().length();
        binding.etComment.setSelection(curPosition);
    }

    private void saveUsedEmotion(EmojiBean data) {
        EmojiDaoHelper.getInstance().saveHistoryEmoji(data);
    }

    private void addPic() {
        // Request code 0 ties any permission prompt to onRequestPermissionsResult, which calls
        // addPic again once access is granted.
        if (PermissionUtils.havePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, 0)) {
            // The picker allows JPEG and PNG only, at most nine per pick, with the camera off.
            // Request code 1 is matched in onActivityResult.
            Matisse.from(EditTopicCommentWithPictureActivity.this)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                    .countable(true)
                    .maxSelectable(9)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_pic_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .theme(R.style.Matisse_Zhihu)
                    .imageEngine(new MyGlideEngine())
                    .capture(false)
                    .captureStrategy(new CaptureStrategy(true, "com.talnetro.workapps.fileprovider"))
                    .forResult(1, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            // New picks are appended, and anything past nine is cut off. For example, 7 existing
            // plus 5 picked gives 12, and clearing indexes 9 to 11 keeps the old 7 and the first 2
            // new.
            List<String> paths = Matisse.obtainPathResult(data);
            mImagePaths.addAll(paths);

            if (mImagePaths.size() > 9) {
                mImagePaths.subList(9, mImagePaths.size()).clear();
            }

            mPicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage request from addPic is handled. An empty result array is ignored,
        // denial shows a toast, and a grant reopens the picker.
        if (requestCode == 0) {
            if (grantResults.length != 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请您打开文件读取权限");
                } else {
                    addPic();
                }
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Supplies the layout that the base class inflates into the binding.
        return R.layout.activity_edit_topic_comment_with_pic;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the base class sets the view model.
        return BR.viewModel;
    }
}
