/*
 * Runs the screen where a user writes a team topic: a title, a rich-text body with inline images,
 * chosen tags, attached files and an optional citation card passed in the launching intent. Setup
 * reads the team id and citation, shows the citation card and loads the team's topic tags. Camera,
 * gallery, file-picker and tag-screen results come back through onActivityResult and update shared
 * state: imageUrlIdMap for images, fileIds for attachments, tagIdList for tags. Tapping complete
 * fills createTopicEntity and uploads each inserted image. When pendingImageCount reaches zero,
 * local image paths in the content are swapped for uploaded references and the topic is created,
 * then its detail screen opens.
 */
package com.talnetro.workapps.ui.team;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.SDCardUtils;
import com.talnetro.utilsmanager.TextViewUndoRedo;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.file.FileSizeWidthUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.utilsmanager.image.ImageUtils;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.CameraUtil;
import com.talnetro.utilsmanager.permission.PermissionUtils;
import com.talnetro.utilsmanager.system.GetFileFromMobileUtils;
import com.talnetro.utilsmanager.view.RichTextEditor;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.CiteCreateTopicEntity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.bean.team.CreateTopicEntity;
import com.talnetro.workapps.bean.team.TagListBean;
import com.talnetro.workapps.bean.team.TopicFileEntity;
import com.talnetro.workapps.bean.team.UploadCertificateBean;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.helper.JavaFileRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.helper.team.TagRequestHelper;
import com.talnetro.workapps.helper.team.TopicRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.ui.file.SelectFileActivity;
import com.talnetro.workapps.ui.team.dialog.DeletePop;
import com.talnetro.workapps.ui.xchat.MyGlideEngine;
import com.talnetro.workapps.view.CustomEditText;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class CreateTopicActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.et_title)
    CustomEditText etTitle;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.ll_cite)
    LinearLayout llCite;
    @BindView(R.id.et_content)
    RichTextEditor etContent;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_advance)
    ImageView ivAdvance;
    @BindView(R.id.iv_close_key_board)
    ImageView ivCloseKeyBoard;

    /**
     * Owner id used for the tag query, the file picker, image upload certificates and the topic
     * itself; it is 0 when the intent lacks the extra.
     */
    private long teamId;
    private int screenWidth;
    private int screenHeight;
    /**
     * Rebuilt from scratch by each getEditData call; upload callbacks also append to it.
     */
    private StringBuilder topicContent;
    /**
     * Key is the local path of an image inserted into the editor. The value is empty until that
     * image uploads, then becomes a markdown image token such as "![](u1)".
     */
    private Map<String, String> imageUrlIdMap;
    private CreateTopicEntity createTopicEntity;
    /**
     * The same list object is handed to SetTagActivity, shown by tagAdapter and assigned to
     * createTopicEntity.tags, so it is cleared and refilled in place rather than replaced.
     */
    private List<Long> tagIdList;//选中标签id列表
    /**
     * Each entry backs one file row in llCite; the row's view tag holds the same object so a
     * delete can remove it from this list.
     */
    private List<TopicFileEntity> fileIds;//添加的文件id列表
    private List<TagListBean> allTagList;//本群的所有标签

    private SimpleDataAdapter<Long> tagAdapter;
    private GetFileFromMobileUtils getFileFromMobileUtils;
    /**
     * Replaced on every addView call, so the value set in initView is only a default.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Written by getView and read right afterwards by addView to pick the row height, so the two
     * calls must stay in that order.
     */
    private boolean isFileView;//区分正常布局和文件布局
    private CiteCreateTopicEntity citeEntity;
    private DeletePop deletePop;
    private TextViewUndoRedo helperTitle;
    private boolean showKeyBoard;
    /**
     * Set to the number of inserted images before any upload starts and decremented once per image
     * handled; the decrement that reaches zero triggers replaceImageUrl.
     */
    private int pendingImageCount;//待完成的图片数
    /**
     * Built just before the camera opens, and read again when the camera result (request 0) or the
     * camera permission result arrives.
     */
    String cameraSavePath;
    /**
     * Index 0 opens the camera and index 1 the gallery, matching the position check in the item
     * dialog.
     */
    private String[] addImageArray = {"相机", "相册"};
    private String[] selectFileArray = {"组织文件", "本机文件"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to follow setContentView, because the bound views only exist once
        // the layout is inflated.
        setContentView(R.layout.activity_create_topic);
        ButterKnife.bind(this);
        subTag = "创建主题页";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        // Undo and redo history for the title's inner text field, driven by the iv_cancel and
        // iv_advance buttons.
        helperTitle = new TextViewUndoRedo(etTitle.getContent());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(linearLayoutManager);

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(this, 10);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        deletePop = new DeletePop(this);

        // The complete button starts greyed and disabled; the title watcher below enables it once
        // the title has any text.
        tvComplete.setTextColor(ContextCompat.getColor(this, R.color.text_fourth_color));
        tvComplete.setEnabled(false);

        etTitle.getContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checks the untrimmed text, so a title of only spaces enables the button;
                // readyCreateTopic trims it and rejects it with a toast.
                if (!TextUtils.isEmpty(etTitle.getContent().getText())) {
                    tvComplete.setTextColor(ContextCompat.getColor(CreateTopicActivity.this, R.color.text_color));
                    tvComplete.setEnabled(true);
                } else {
                    tvComplete.setTextColor(ContextCompat.getColor(CreateTopicActivity.this, R.color.text_fourth_color));
                    tvComplete.setEnabled(false);
                }
            }
        });
        //设置监听
        KeyBoardUtils.setListener(this, new KeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                showKeyBoard = true;
                ivCloseKeyBoard.setImageResource(R.drawable.icon_topic_close_key);
            }

            @Override
            public void keyBoardHide(int height) {
                showKeyBoard = false;
                ivCloseKeyBoard.setImageResource(R.drawable.icon_topic_show_key);
            }
        });

    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Defaults to 0 when the extra is missing.
            teamId = getIntent().getLongExtra("teamId", 0);
            citeEntity = (CiteCreateTopicEntity) getIntent().getSerializableExtra("citeEntity");
        }
        screenWidth = DensityUtils.getScreenW(this);
        screenHeight = DensityUtils.getScreenH(this);
        imageUrlIdMap = new ArrayMap<>();
        createTopicEntity = new CreateTopicEntity();
        tagIdList = new ArrayList<>();
        fileIds = new ArrayList<>();
        allTagList = new ArrayList<>();
        getFileFromMobileUtils = new GetFileFromMobileUtils(this);

        //添加初始显示的引用数据
        if (citeEntity != null) {
            // A file citation (type 7) is added both as a row and as a TopicFileEntity, so it is
            // sent in fileIds rather than as a reference.
            if (citeEntity.citeType == 7) {//文件显示
                // fileIds was created a few lines above and is still empty here, so this check
                // finds no duplicate on first load.
                if (!addedFile(Long.valueOf(citeEntity.citeIds))) {
                    TopicFileEntity topicFileEntity = new TopicFileEntity();
                    topicFileEntity.file_id = Long.valueOf(citeEntity.citeIds);
                    fileIds.add(topicFileEntity);
                    addView(citeEntity, topicFileEntity);
                }
            } else {
                // Other citation types get a card with no file entity; their reference fields are
                // copied into the entity in readyCreateTopic.
                addView(citeEntity, null);
            }
        }
        // The adapter exists before the tag request returns; names are looked up at bind time, so
        // a tag bound before allTagList fills shows an empty name.
        initTagAdapter();
        loadTopicTagData();
    }

    private void initTagAdapter() {
        // Each item is a tag id; the row shows the tag name and hides the "add tag" cell that the
        // shared item layout also contains.
        tagAdapter = new SimpleDataAdapter<Long>(this, R.layout.adapter_topic_detail_tag_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, Long bean, int position) {
                TextView tvTagName = holder.getView(R.id.tv_tag_name);
                TextView tvAddTag = holder.getView(R.id.tv_add_tag);
                tvTagName.setVisibility(View.VISIBLE);
                tvAddTag.setVisibility(View.GONE);

                tvTagName.setText(getTagName(bean));
            }
        };
        rvTag.setAdapter(tagAdapter);
    }

    //动态添加布局
    private void addView(CiteCreateTopicEntity citeEntity, TopicFileEntity topicFileEntity) {
        View view = getView(citeEntity, topicFileEntity);
        // getView returns null for citation types outside 1–7, and then nothing is added and
        // llCite stays as it was.
        if (view != null) {//文件引用除外,根据具体文件类型创建视图
            // The citation container is hidden until its first child is added.
            if (llCite.getVisibility() == View.GONE) {
                llCite.setVisibility(View.VISIBLE);
            }
            // File rows get a fixed 60dp height and other cards wrap their content; every row gets
            // a 10dp top margin and vertical centring.
            if (isFileView) {//文件显示
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 60));
            } else {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.topMargin = DensityUtils.dp2px(this, 10);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            view.setLayoutParams(layoutParams);

            llCite.addView(view);
        }
    }


    private View getView(CiteCreateTopicEntity citeEntity, TopicFileEntity topicFileEntity) {
        View view = null;
        // Types 1–3 use the chat card, 4–5 the topic card and 6–7 the file row; each branch also
        // sets isFileView for addView.
        switch (citeEntity.citeType) {
            case 1://聊天引用
            case 2://群提醒
            case 3:    //群公告
                isFileView = false;
                view = createChatView(citeEntity);
                break;
            case 4://群审批
            case 5://画板
                isFileView = false;
                view = createTopicView(citeEntity);
                break;
            case 6://文档
            case 7://文件
                isFileView = true;
                view = createFileView(citeEntity, topicFileEntity);
                break;
        }
        return view;
    }

    @NotNull
    private View createChatView(CiteCreateTopicEntity citeEntity) {
        View view;
        view = LayoutInflater.from(this).inflate(R.layout.layout_topic_chat, null);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        title.setText(citeEntity.title);
        content.setText(citeEntity.content);
        return view;
    }

    @NotNull
    private View createFileView(CiteCreateTopicEntity citeEntity, TopicFileEntity topicFileEntity) {

        View view = LayoutInflater.from(this).inflate(R.layout.adapter_topic_detail_file_item, null);
        view.setBackgroundResource(R.color.activity_background);
        // Stores the entity so the delete callback can find which fileIds entry this row stands
        // for.
        view.setTag(topicFileEntity);//保存当前id
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_file);

        // A long press on a file row opens the delete popup anchored to the row's inner layout;
        // returning true consumes the press.
        view.setOnLongClickListener(view1 -> {
            showPop(view, relativeLayout);
            return true;
        });

        TextView fileName = view.findViewById(R.id.tv_file_name);
        TextView fileSize = view.findViewById(R.id.tv_file_size);
        ImageView fileIcon = view.findViewById(R.id.iv_file_type);
        fileName.setText(citeEntity.title);
        fileSize.setText(citeEntity.fileSize);
        FileTypeManger.setImgBackground(citeEntity.fileType, fileIcon, 24);
        return view;
    }

    private void showPop(View finalView, RelativeLayout relativeLayout) {
        MLog.i(subTag, fileIds.toString());
        deletePop.showPopupWindow(relativeLayout);
        // On confirm, the row leaves the layout and its entity leaves fileIds, so the file is no
        // longer sent with the topic.
        deletePop.setCallBack(() -> {
            //移除引用
            TopicFileEntity entity = (TopicFileEntity) finalView.getTag();
            llCite.removeView(finalView);
            fileIds.remove(entity);
            MLog.i(subTag, fileIds.toString());
        });
    }

    @NotNull
    private View createTopicView(CiteCreateTopicEntity citeEntity) {
        View view;
        view = LayoutInflater.from(this).inflate(R.layout.layout_topic_topic, null);
        LinearLayout llChat = view.findViewById(R.id.ll_chat);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        ImageView iconUrl = view.findViewById(R.id.iv_photo);

        TextView topicContent = view.findViewById(R.id.tv_topic_content);
        String citeTitle = citeEntity.title;
        // An empty title marks a drawing-board citation: the chat header is hidden and only the
        // topic text shows. A non-empty title marks an approval card, which gets the header,
        // content and a rounded avatar with a default placeholder.
        if (TextUtils.isEmpty(citeTitle)) {//说明 是画板布局
            llChat.setVisibility(View.GONE);
        } else {//群审批
            llChat.setVisibility(View.VISIBLE);
            title.setText(citeTitle + "聊天记录");
            content.setText(citeEntity.content);
            GlideUtils.loadRoundImage(iconUrl, citeEntity.iconUrl, 4, R.drawable.default_member_photo_36, 0, false);
        }
        topicContent.setText(citeEntity.topicContent);
        return view;
    }

    //加载主题标签数据
    private void loadTopicTagData() {
        // Asks for topic-type tags owned by this team channel. On success they are appended to
        // allTagList, which SetTagActivity and getTagName both read; if nothing arrives the list
        // stays empty.
        TagRequestHelper.getInstance().getTagList(TagListBean.class, "TAG_OWNER_TYPE_CHANNEL", teamId, "TAG_TYPE_TOPIC",
                new AbstractRetrofitCallBack<TagListBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult normalResult) {
                        if (normalResult.data != null) {
                            List<TagListBean> tagList = (List<TagListBean>) normalResult.data;
                            if (!ListUtils.isEmpty(tagList)) {
                                allTagList.addAll(tagList);
                            }
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.iv_back, R.id.tv_complete, R.id.iv_chose_photo, R.id.iv_chose_file, R.id.iv_tag,
            R.id.ll_content, R.id.iv_cancel, R.id.iv_advance, R.id.iv_close_key_board})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://头部 - 返回
                // Goes through onBackPressed so a draft gets the discard confirmation.
                onBackPressed();
                break;
            case R.id.iv_close_key_board://关闭键盘
                // Hides the keyboard from the content editor when it is showing; otherwise shows
                // it on the title field.
                if (showKeyBoard) {
                    KeyBoardUtils.hindKeyBoard(this, etContent);
                } else {
                    KeyBoardUtils.showInput(this, etTitle.getContent());
                }
                break;
            case R.id.iv_cancel:
                helperTitle.undo();//撤销
                break;
            case R.id.iv_advance:
                helperTitle.redo();
                break;
            case R.id.tv_complete: //头部 - 完成
                // The button is disabled as soon as submission starts so a second tap cannot start
                // a second upload; only the success path of createTopic re-enables it.
                readyCreateTopic();
                tvComplete.setEnabled(false);
                break;
            case R.id.iv_chose_photo: //标签栏 - 添加图片
                DialogUtils.showItemDialog(this, "选择照片", addImageArray, -1,
                        (parent, view1, position, id) -> {
                            if (position == 0) {
                                // The photo path is the external storage root plus the current
                                // millisecond count, for example ".../12345.jpg", so each shot
                                // gets a new name; request code 0 links it to the camera branches
                                // of the result handlers.
                                cameraSavePath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                                CameraUtil.openCamera(this, cameraSavePath, 0);
                            } else {
                                // Request code 1 matches the gallery branch of
                                // onRequestPermissionsResult, which opens the gallery once access
                                // is granted.
                                if (PermissionUtils.havePermission(this, 1, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    callGallery();
                                }
                            }
                            DialogUtils.closeItemDialog();
                        });
                break;
            case R.id.ll_content:
                // Tapping anywhere in the content area focuses the editor's last focused text
                // segment and shows the keyboard.
                KeyBoardUtils.showInput(this, etContent.lastFocusEdit);
                break;
            case R.id.iv_chose_file://添加文件
                // Request code 3; the ids of files already attached are passed along to the
                // picker, and the result is deduplicated again in onActivityResult.
                startActivityForResult(new Intent(this, SelectFileActivity.class)
                        .putExtra("owner_id", teamId)
                        .putExtra("isSelectFile", true)
                        .putExtra("owner_type", 2)
                        .putExtra("addedFileList", (Serializable) getFileIds()), 3);
                break;
            case R.id.iv_tag:
                // Request code 4; passes the current selection and every loaded tag, and the
                // result replaces tagIdList.
                startActivityForResult(new Intent(this, SetTagActivity.class)
                        .putExtra("tagIdList", (Serializable) tagIdList)
                        .putExtra("allTagList", (Serializable) allTagList), 4);
                break;
            default:
                break;
        }
    }

    /**
     * Turns fileIds into a plain id list for the intent extra; the result is an empty list when
     * nothing is attached.
     */
    private List<Long> getFileIds() {
        List<Long> ids = new ArrayList<>();
        if (!ListUtils.isEmpty(fileIds)) {
            for (TopicFileEntity entry : fileIds) {
                ids.add(Long.valueOf(entry.file_id));
            }
        }
        return ids;
    }

    private void callGallery() {
        // Lets the user pick up to 9 JPEG, PNG or GIF images, or take one through the file
        // provider; results return under request code 1.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(9)//最大图片选择
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.talnetro.workapps.fileprovider"))
                .forResult(1);
    }

    //准备创建主题
    private void readyCreateTopic() {
        // The title is trimmed, so a title made only of spaces is rejected here with a toast.
        String title = etTitle.getContent().getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showShortToast("请输入标题");
            return;
        }
        // Owner type 1 marks the topic as belonging to a team.
        createTopicEntity.owner_type_id = 1;//是群
        createTopicEntity.owner_id = teamId;
        createTopicEntity.content = getEditData();//内容
        createTopicEntity.title = title;//主题标题
        createTopicEntity.tags = tagIdList;//标签列表
        // fileIds is set only when files are attached; otherwise the field keeps whatever the
        // entity already held.
        if (!ListUtils.isEmpty(fileIds)) {
            createTopicEntity.fileIds = fileIds;//文件列表
        }
        //创建主题主体的类型和id
        if (citeEntity != null && citeEntity.citeType != 7) {//文件引用除外
            createTopicEntity.ref_type = citeEntity.citeType;
            createTopicEntity.ref_id = citeEntity.citeIds;
            createTopicEntity.ref_type_id = citeEntity.citeTypeId;
        }
        // The content must be built before uploading, because replaceImageUrl rewrites
        // createTopicEntity.content once all images finish.
        uploadContentImage();
    }

    //上传内容图片
    private void uploadContentImage() {
        // Keys are the local paths of images inserted into the editor. Each path gets its own
        // certificate and upload, and the topic is finished once every path has been handled.
        // With no images the topic is created straight away.
        List<String> imagePaths = new ArrayList<>(imageUrlIdMap.keySet());
        if (ListUtils.isEmpty(imagePaths)) {
            createTopic();
        } else {
            // The count is set before the loop because getUploadCertificate can decrement it at
            // once for a missing file. For example, with 3 paths and the first file missing, the
            // count is already 2 before the second request is sent.
            pendingImageCount = imagePaths.size();
            for (String imagePath : imagePaths) {
                getUploadCertificate(imagePath);
            }
        }
    }

    //替换imageUrlIdMap值,并创建主题
    private void replaceImageUrl() {
        // Each local path in the content is replaced by its value. For example, "hi/sdcard/a.jpg"
        // with value "![](u1)" becomes "hi![](u1)", while a skipped file's empty value simply
        // removes its path.
        if (imageUrlIdMap == null) return;
        for (String key : imageUrlIdMap.keySet()) {
            String value = imageUrlIdMap.get(key);
            createTopicEntity.content = createTopicEntity.content.replace(key, value);
        }
        createTopic();
    }

    private void createTopic() {
        // Sends the filled entity to the server; everything below runs only on a successful
        // result.
        TopicRequestHelper.getInstance().createTopic(createTopicEntity, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                showShortToast("创建成功");
                if (normalResult.data != null) {
                    // The response data is turned back into JSON so the "id" field can be read
                    // from it; navigation and finish happen only when an id is found.
                    String valueJson = new Gson().toJson(normalResult.data);
                    Object topicId = RetrofitHelper.getJsonValue(valueJson, 4, "id");
                    if (topicId != null) {
                        startActivity(new Intent(CreateTopicActivity.this, TopicDetailActivity2.class)
                                .putExtra("topicId", (long) topicId)
                                .putExtra("teamId", teamId)
                                .putExtra("isFocus", true));
                        tvComplete.setEnabled(true);
                        finish();
                    }
                }
            }
        });
    }


    /**
     * 获取富文本输入框的数据
     */
    private String getEditData() {
        // Walks the editor's segments in order, appending text as typed and images as their local
        // path; those paths are the keys replaceImageUrl later swaps. If building fails, whatever
        // was appended so far is returned.
        topicContent = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = etContent.buildEditData();
            for (int i = 0; i < editList.size(); i++) {
                if (editList.get(i).inputStr != null) {
                    topicContent.append(editList.get(i).inputStr);
                } else if (editList.get(i).imagePath != null) {
                    topicContent.append(editList.get(i).imagePath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return topicContent.toString();
    }

    //获取图片上传凭证
    private void getUploadCertificate(String imagePath) {
        File file = new File(imagePath);
        // A path whose file no longer exists is skipped with no upload, but still counts as handled.
        if (!file.exists()) {
            if (--pendingImageCount == 0) {
                replaceImageUrl();
            }
            return;
        }

        try {
            String imageTitle = file.getName();
            // Cover title, width and height are filled only for image or video types; other files
            // send an empty title and 0×0.
            String fileType = FileUtils.getFileType(imagePath);
            String coverTile = "";//截图item标题
            int width = 0;
            int height = 0;

            if (FileUtils.isImageByType(fileType) || FileUtils.isVideoByType(fileType)) {//是图片或视频
                coverTile = file.getName();
                width = FileSizeWidthUtils.getWidth(imagePath);
                height = FileSizeWidthUtils.getHeight(imagePath);
            }
            // A two-step upload: first ask for a certificate for this team's file, which returns a
            // domain, url_id and sign, then upload the file to that domain together with the
            // organization id.
            FileRequestHelper.getInstance().getUploadCertificate(UploadCertificateBean.class,
                    imageTitle, 5, teamId, -1L, fileType, FileUtils.getFileSize(file), coverTile, width, height, -1L,
                    new AbstractRetrofitCallBack<UploadCertificateBean>(this) {
                        @Override
                        public void onSuccessResult(NormalResult normalResult) {
                            if (normalResult.data != null) {
                                UploadCertificateBean data = (UploadCertificateBean) normalResult.data;
                                JavaFileRequestHelper.getInstance().uploadFile(data.domain, data.url_id,
                                        OrganizationDaoHelper.getInstance().queryOrganizationId(), data.sign,
                                        FileUtils.getFileSize(file), fileType, file, new AbstractRetrofitCallBack(CreateTopicActivity.this) {
                                            @Override
                                            public void onSuccessResult(NormalResult normalResult) {
                                                topicContent.append("![]" + "(" + data.url_id + ")");//添加到内容中
                                                // The path's map value becomes the markdown token
                                                // for the uploaded url_id, which replaceImageUrl
                                                // puts into the content.
                                                imageUrlIdMap.put(imagePath, "![]" + "(" + data.url_id + ")");
                                                // Only the callback that brings the count to zero
                                                // goes on to replace paths and create the topic.
                                                if (--pendingImageCount == 0) {
                                                    replaceImageUrl();
                                                }
                                            }
                                        });
                            }
                        }
                    });
        } catch (Exception e) {
            // An exception while preparing the request is logged and the count is left unchanged.
            MLog.e(subTag, e.toString());
        }
    }

    //根据tagId获取tagName
    private String getTagName(long id) {
        // Linear search through the loaded tags; returns an empty string when the id is not found
        // or no tags have loaded.
        if (!ListUtils.isEmpty(allTagList)) {
            for (TagListBean tag : allTagList) {
                if (tag.id == id) {
                    return tag.name;
                }
            }
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1:// 相册
                if (data == null) return;
                // Gallery results are compressed off the main thread and then inserted one by one.
                insertImagesSync(data);
                break;
            case 0:// 拍摄
                // The camera writes straight to cameraSavePath, so no intent data is needed here.
                addImage(cameraSavePath);
                break;
            case 4://标签
                if (data == null) return;
                List<Long> tagIds = (List<Long>) data.getSerializableExtra("tagIds");
                // An empty or missing tag list keeps the previous selection; the adapter is
                // refreshed with tagIdList in either case.
                if (!ListUtils.isEmpty(tagIds)) {
                    tagIdList.clear();
                    tagIdList.addAll(tagIds);
                }
                tagAdapter.setmDatas(tagIdList);
                break;
            case 3://选择文件
                if (data == null) return;
                List<FileBean> selectFiles = (List<FileBean>) data.getSerializableExtra("selectFiles");
                if (!ListUtils.isEmpty(selectFiles)) {
                    //1.先过滤掉已选文件中的对象
                    if (!ListUtils.isEmpty(fileIds)) {
                        // Drops picks that are already attached; for example, with {5} attached
                        // and {5, 8} selected, only 8 goes on. The break right after each remove
                        // keeps the inner for-each from continuing over a list it just changed,
                        // which would throw ConcurrentModificationException.
                        for (TopicFileEntity exEntity : fileIds) {
                            for (FileBean selectFile : selectFiles) {
                                if (exEntity.file_id == selectFile.id) {
                                    selectFiles.remove(selectFile);
                                    break;
                                }
                            }
                        }
                    }
                    //2.把选中的文件添加到界面上
                    for (FileBean fileBean : selectFiles) {
                        // addFile checks addedFile again, so a duplicate that got through still
                        // adds no second row.
                        addFile(fileBean);
                    }
                }
                break;
        }
    }

    //添加文件到视图上
    private void addFile(FileBean fileBean) {
        // Wraps the picked file as a type-7 citation so it reuses createFileView; the size is
        // formatted for display.
        CiteCreateTopicEntity citeEntity = new CiteCreateTopicEntity();
        //以外部文件添加
        citeEntity.citeType = 7;
        citeEntity.fileType = fileBean.ext_type;
        citeEntity.title = fileBean.name;
        citeEntity.fileSize = FileUtils.formatFileSize(fileBean.size);

        TopicFileEntity topicFileEntity = new TopicFileEntity();
        topicFileEntity.file_id = fileBean.id;

        if (!addedFile(fileBean.id)) {
            fileIds.add(topicFileEntity);
            addView(citeEntity, topicFileEntity);
        }
    }

    /**
     * Linear search of fileIds by id; false when the list is empty.
     */
    private boolean addedFile(long id) {
        if (!ListUtils.isEmpty(fileIds)) {
            for (TopicFileEntity entity : fileIds) {
                if (entity.file_id == id) {
                    return true;
                }
            }
        }
        return false;
    }

    private void insertImagesSync(final Intent data) {

        // Each picked image is compressed and saved on an io thread, and its saved path is sent to
        // the main thread, where addImage inserts it. The editor is measured before the loop so
        // addImage has a width to use.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {

            try {
                etContent.measure(0, 0);
                //可以同时插入多张图片
                for (Uri imageUri : Matisse.obtainResult(data)) {
                    String imagePath = FileUtils.getRealPathFromUri(this, imageUri);
                    // Scaled down against the screen size, then written to storage; the path that
                    // comes back from saving is the one inserted and later uploaded.
                    Bitmap bitmap = ImageUtils.getSmallBitmap(imagePath, screenWidth, screenHeight);//压缩图片
                    imagePath = SDCardUtils.saveToSdCard(bitmap, imagePath);
                    emitter.onNext(imagePath);
                }
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                // An error stops the stream; onError does nothing, so images already emitted stay
                // in the editor and the rest are dropped.
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String imagePath) {
                        addImage(imagePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void addImage(String imagePath) {
        // An empty path from a failed read or save shows a toast and inserts nothing.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showShort("图片读取错误");
            return;
        }
        etContent.insertImage(imagePath, etContent.getMeasuredWidth());
        // The empty value marks the image as waiting for upload; uploadContentImage walks these
        // keys.
        imageUrlIdMap.put(imagePath, "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {//相册权限
            if (grantResults.length != 0) {
                // A first result of 0 means the permission was granted, following Android's
                // PERMISSION_GRANTED value.
                if (grantResults[0] == 0) {
                    callGallery();
                } else {
                    ToastUtils.showShort("请您打开文件读取权限");
                }
            }
        } else if (requestCode == 0) {//相机权限
            if (grantResults.length != 0) {
                if (grantResults[0] == 0) {
                    // Reuses the path already stored in cameraSavePath.
                    CameraUtil.openCamera(this, cameraSavePath, 0);
                } else {
                    ToastUtils.showShort("请您打开相机权限");
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Closes at once only when the title and the last focused content segment are both empty;
        // any text first brings up a confirmation dialog, and its callback finishes the activity.
        if (TextUtils.isEmpty(etTitle.getContent().getText()) && TextUtils.isEmpty(etContent.lastFocusEdit.getText())) {
            finish();
            return;
        }
        MaterialDialogUtils.showTipDialog(this, "确定取消创建主题", "取消后内容将无法保存",
                "继续编辑", "取消创建", -1, R.color.text_color, null,
                (MaterialDialog dialog, DialogAction which) -> finish());
    }

}
