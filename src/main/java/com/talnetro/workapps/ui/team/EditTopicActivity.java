/*
 * Lets the user edit an existing team topic: its title, its rich-text body with images, its
 * attached files and its tags, and then sends the changes back. Data starts with the TopicBean
 * passed in the intent. The team's tag list is loaded first, and setTopicData then fills the
 * title, file ids, tags and body, fetching image URLs first when the body holds markdown-style
 * image tags. Newly taken or picked photos go through crop, insertion into the editor and a
 * two-step upload, which records each image's id. updateTopic serialises the editor back to text
 * with those ids. Activity results carry the flow between steps: request codes 0–2 handle photos,
 * 3 handles files and 4 handles tags.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.RegexUtils;
import com.talnetro.utilsmanager.StringUtils;
import com.talnetro.utilsmanager.TextViewUndoRedo;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.file.FileSizeWidthUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.utilsmanager.keyboard.KeyBoardUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.CameraUtil;
import com.talnetro.utilsmanager.system.GetFileFromMobileUtils;
import com.talnetro.utilsmanager.view.RichTextEditor;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.CiteCreateTopicEntity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.bean.file.UrlIdAndRealPathBean;
import com.talnetro.workapps.bean.team.CreateTopicEntity;
import com.talnetro.workapps.bean.team.GetFileDownUrlBean;
import com.talnetro.workapps.bean.team.TagListBean;
import com.talnetro.workapps.bean.team.TopicBean;
import com.talnetro.workapps.bean.team.TopicFileEntity;
import com.talnetro.workapps.bean.team.TopicFilesBean;
import com.talnetro.workapps.bean.team.UploadCertificateBean;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.helper.JavaFileRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.helper.team.TagRequestHelper;
import com.talnetro.workapps.helper.team.TopicRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.file.SelectFileActivity;
import com.talnetro.workapps.view.CustomEditText;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑主题页
 */
public class EditTopicActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_advance)
    ImageView ivAdvance;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    /**
     * Only the title has undo/redo; the undo and redo toolbar buttons act through helperTitle on
     * this field's inner view.
     */
    @BindView(R.id.et_title)
    CustomEditText etTitle;

    // 创建主题实体类
    private CreateTopicEntity createTopicEntity;
    @BindView(R.id.et_content)
    RichTextEditor etContent;
    @BindView(R.id.ll_cite)
    LinearLayout llCite;
    /**
     * Resolves album picks to paths, checks type and size, and launches cropping; it is created in
     * initData.
     */
    private GetFileFromMobileUtils getFileFromMobileUtils;

    // 拍照保存的图片地址
    String cameraSavePath;
    /**
     * Set in getUploadCertificate and sent with the certificate request.
     */
    String fileName;
    /**
     * Set in getUploadCertificate and read again by uploadFile, so the certificate step must run
     * before the upload.
     */
    String fileType;
    /**
     * One LayoutParams object is shared by every cite view built in getView, with a 10dp top
     * margin set in initData.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Undo/redo history bound to the title's text view in initView.
     */
    private TextViewUndoRedo helperTitle;

    /**
     * The dialog position selects the source: 0 opens the camera and 1 opens the album.
     */
    private String[] addImageArray = new String[]{"相机", "相册"};
    private TopicBean topicInfo; // 主题信息
    /**
     * Image ids taken from the original body, sent in one request to get their download URLs.
     */
    private List<String> imageUrlIds; // 图片的id
    /**
     * Maps an image path to its id. Keys are download URLs for images loaded from the body and
     * local file paths for newly uploaded ones. getEditData relies on this map to write each image
     * back as ![](id).
     */
    private Map<String, String> imagePathIds; // 图片地址对应的id
    private List<Long> tagIdList; // 标签id列表
    private long topicId; // 主题ID
    private long teamId; // 主题所属团队id

    private List<TopicFileEntity> fileIds;  // 附件列表
    /**
     * Download URLs returned for the body's images. They are consumed from the head, one per image
     * piece, while the body is rebuilt.
     */
    private List<UrlIdAndRealPathBean> imagePathList; // 图片地址
    // 该团队下的所有标签
    private List<TagListBean> allTagList;
    /**
     * Shows tag names for the ids in tagIdList; names are resolved through allTagList.
     */
    private SimpleDataAdapter<Long> tagAdapter;

    @BindView(R.id.rv_tag)
    RecyclerView rvTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_topic);
        // Views must be bound before init so that the view and data setup find non-null fields.
        ButterKnife.bind(this);
        subTag = "编辑主题页";
        init();
    }

    @Override
    protected void initView() {
        super.initView();

        // Wraps the title's inner text view so typing is tracked for the undo and redo buttons.
        helperTitle = new TextViewUndoRedo(etTitle.getContent());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // 获取从前页携带的主题对象
        if(getIntent() != null) {
            // topicInfo stays null if the extra is absent. setTopicData then does nothing, but
            // loadTopicTagData still reads its channel id.
            topicInfo = (TopicBean) getIntent().getSerializableExtra("topicInfo");
        }
        // 初始化对象
        createTopicEntity = new CreateTopicEntity();
        imageUrlIds = new ArrayList<>();
        imagePathIds = new HashMap<>();
        tagIdList = new ArrayList<>();
        fileIds = new ArrayList<>();
        imagePathList = new ArrayList<>();
        allTagList = new ArrayList<>();
        getFileFromMobileUtils = new GetFileFromMobileUtils(this);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives each cite view appended to llCite a 10dp gap above it.
        layoutParams.topMargin = DensityUtils.dp2px(this, 10);

        // The adapter must exist before loadTopicTagData, because its callback reaches getTagList,
        // which calls tagAdapter.setmDatas.
        initTagAdapter();
        loadTopicTagData();
    }

    // 初始化标签adapter
    private void initTagAdapter() {
        // Each row shows only the name text; the add-tag text in the item layout is hidden.
        tagAdapter = new SimpleDataAdapter<Long>(this,R.layout.adapter_topic_detail_tag_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, Long integer, int position) {
                TextView tvTagName = (TextView) holder.getView(R.id.tv_tag_name);
                TextView tvAddTag = (TextView) holder.getView(R.id.tv_add_tag);
                tvTagName.setVisibility(View.VISIBLE);
                tvAddTag.setVisibility(View.GONE);

                // Returns an empty string for an id missing from allTagList, for example when the
                // tag request failed.
                tvTagName.setText(getTagName(integer));
            }
        };
        rvTag.setAdapter(tagAdapter);
    }

    /**
     * Runs only after the tag request finishes, whether it succeeded or failed, so tag names can
     * be resolved when the tag row is filled.
     */
    private void setTopicData() {
        if(topicInfo == null) {
            return;
        } else {
            teamId = topicInfo.channel_id;
            topicId = topicInfo.topic_id;
            // Only file ids are kept from the existing attachments; they are sent back on save and
            // passed to the file picker as already added.
            if (!ListUtils.isEmpty(topicInfo.topic_files)) {
                for (TopicFilesBean bean : topicInfo.topic_files) {
                    TopicFileEntity topicFileEntity = new TopicFileEntity();
                    topicFileEntity.file_id = bean.file_id;
                    fileIds.add(topicFileEntity);
                }
            }
        }

        // The title is set directly and not through helperTitle's undo path.
        etTitle.getContent().setText(topicInfo.title);
        // 内容含有图片标记时，即含有图片
        if(RegexUtils.isMarch(topicInfo.content,"!\\[.*?\\]\\(.*?\\)")) {
            // 调用接口获取图片地址
            getImagePathList(topicInfo.content);
        } else {
            // Rendering is posted to the editor's queue so it runs once the view is attached. The
            // image path posts the same call after the URL request returns instead.
            etContent.post(new Runnable() {
                @Override
                public void run() {
                    dealWithContent();
                }
            });
        }

        // 设置标签
        getTagList(topicInfo.tag_ids);
    }

    /**
     * Turns the comma-separated tag ids into tagIdList. For example, "3,7" gives [3, 7] and "5"
     * gives [5]. A value that is not a number, such as "3,x", throws. The error is logged,
     * tagIdList keeps [3], and the adapter is not updated.
     */
    private void getTagList(String tagStr) {
        tagIdList.clear();
        if(!TextUtils.isEmpty(tagStr)) {
            try {
                if(tagStr.contains(",")) {
                    String[] tagArray = tagStr.split(",");
                    getAllTopicTag(tagArray);
                } else {
                    tagIdList.add(Long.valueOf(tagStr));
                }
                // Reached only when every id parsed; an empty or null string leaves the list
                // cleared and the adapter untouched.
                tagAdapter.setmDatas(tagIdList);
            } catch (Exception e) {
                MLog.e("编辑主题页",e.toString());
            }
        }
    }

    /**
     * 将标签id数组加入标签id列表
     * @param tagArray
     */
    private void getAllTopicTag(String[] tagArray) {
        // Long.valueOf throws NumberFormatException on a blank or non-numeric piece; the caller
        // catches it.
        for (int i = 0;i < tagArray.length;i++) {
            tagIdList.add(Long.valueOf(tagArray[i]));
        }
    }

    private void dealWithContent() {
        // Clears the editor first so each render rebuilds the body from scratch.
        etContent.clearAllLayout();
        showDataSync(topicInfo.content);
        // The listener only shows a toast. Removing the path from imagePathIds is not needed,
        // because getEditData looks up only the images still present in the editor.
        etContent.setOnRtImageDeleteListener(new RichTextEditor.OnRtImageDeleteListener() {
            @Override
            public void onRtImageDelete(String imagePath) {
                if (!TextUtils.isEmpty(imagePath)){
                    showShortToast("删除成功");
                }
            }
        });
    }

    /**
     * Splitting runs on an io thread, and pieces are added to the editor on the main thread in the
     * order emitted. Each piece becomes either an image block or a text block appended at the
     * editor's last index.
     */
    private void showDataSync(final String html) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                showEditData(e, html);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String text) {
                        try {
                            if (etContent != null) {
                                // Pieces that match the image tag pattern are paired by position
                                // with the head of imagePathList, and the id comes from the first
                                // id found in the piece. For example, with URLs [u1, u2], the
                                // first image piece maps u1 to its id and u1 is then removed.
                                if (RegexUtils.isMarch(text,"!\\[.*?\\]\\(.*?\\)")) {
                                    String imagePath = imagePathList.get(0).url;
                                    imagePathIds.put(imagePath, StringUtils.getImageIds(text).iterator().next());
                                    etContent.addImageViewAtIndex(etContent.getLastIndex(), imagePath);
                                    // Removing the head lets the next image piece take the next
                                    // URL.
                                    imagePathList.remove(0);
                                } else {
                                    etContent.addEditTextAtIndex(etContent.getLastIndex(), text);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Raised when splitting the body fails inside showEditData.
                        showShortToast("解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onComplete() {
                        if (etContent != null) {
                            // Adds an empty text block at the end so there is always a place to
                            // type after a trailing image.
                            etContent.addEditTextAtIndex(etContent.getLastIndex(), "");
                        }
                    }
                });
    }

    // 获取图片url接口的请求
    private void getImagePathList(String imagePath) {
        // Cleared first so a repeated call doesn't send stale ids.
        imageUrlIds.clear();
        imageUrlIds.addAll(StringUtils.getImageIds(imagePath));
        // The response fills imagePathList, and rendering starts only after it returns, so that
        // onNext has URLs to consume.
        FileRequestHelper.getInstance().getFileUrl(GetFileDownUrlBean.class, imageUrlIds, 5, teamId, new AbstractRetrofitCallBack<GetFileDownUrlBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if(result.data != null) {
                    GetFileDownUrlBean bean = (GetFileDownUrlBean) result.data;
                    if(!ListUtils.isEmpty(bean.itemList)) {
                        imagePathList.addAll(bean.itemList);
                    }

                    // Rendering is skipped entirely when the response has no data; an empty item
                    // list still renders.
                    etContent.post(new Runnable() {
                        @Override
                        public void run() {
                            dealWithContent();
                        }
                    });
                }
            }
        });
    }

    /**
     * Emits the body's pieces in order, so text and images keep their positions, then completes.
     * Any exception is passed on as onError.
     */
    protected void showEditData(ObservableEmitter<String> emitter, String html) {
        try {
            // StringUtils.cutStringByImgTag splits the body at image tags, so text and image tags
            // come out as separate pieces.
            List<String> textList = StringUtils.cutStringByImgTag(html);
            for (int i = 0 ; i < textList.size(); i++) {
                String text = textList.get(i);
                emitter.onNext(text);
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * 输入框末尾添加布局
     * @param entity
     */
    private void addView(CiteCreateTopicEntity entity) {
        View view = getView(entity);
        if(view != null) {
            // The cite container is shown on first use and stays visible after that.
            if(llCite.getVisibility() == View.GONE) {
                llCite.setVisibility(View.VISIBLE);
            }
            llCite.addView(view);
        }
    }

    /**
     * 根据类型生成布局
     * @param entity
     * @return
     */
    private View getView(CiteCreateTopicEntity entity) {
        // Picks a layout by citeType: 1–3 use the chat layout, 4–5 the topic layout and 6–7 the
        // file row. Any other type gives null, and addView then adds nothing. In this code addFile
        // only passes type 7.
        View view = null;
        int citeType = entity.citeType;
        switch (citeType) {
            case 1: // 普通聊天（只包含内容）
            case 2:// 大家说语音
            case 3: // 大家说 @
                view = LayoutInflater.from(this).inflate(R.layout.layout_topic_chat, null);
                view.setLayoutParams(layoutParams);
                TextView tvTitle = view.findViewById(R.id.title);
                TextView tvContent = view.findViewById(R.id.content);

                tvTitle.setText(entity.title);
                tvContent.setText(entity.content);
                break;
            case 4:// 主题
            case 5: // 主题@
                view = LayoutInflater.from(this).inflate(R.layout.layout_topic_topic,null);
                view.setLayoutParams(layoutParams);
                LinearLayout llChat = view.findViewById(R.id.ll_chat);
                TextView tvChatTitle = view.findViewById(R.id.title);
                TextView tvChatContent = view.findViewById(R.id.content);
                ImageView ivPhoto = view.findViewById(R.id.iv_photo);
                TextView tvTopicContent = view.findViewById(R.id.tv_topic_content);

                // With an empty title the chat header is hidden and only the topic text is shown.
                if(TextUtils.isEmpty(entity.title)) {
                    llChat.setVisibility(View.GONE);
                } else {
                    llChat.setVisibility(View.VISIBLE);
                    tvChatTitle.setText(entity.title);
                    tvChatContent.setText(entity.content);
                    GlideUtils.loadRoundImage(ivPhoto, entity.iconUrl, 4, R.drawable.default_member_photo_36, 0, false);
                }
                tvTopicContent.setText(entity.topicContent);
                break;
            case 6:
            case 7: // 文件
                view = LayoutInflater.from(this).inflate(R.layout.adapter_topic_detail_file_item, null);
                // Setting the height writes to the shared layoutParams object, not to a copy.
                layoutParams.height = DensityUtils.dp2px(this,60);
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(R.color.activity_background);
                TextView tvFileName = view.findViewById(R.id.tv_file_name);
                TextView tvFileSize = view.findViewById(R.id.tv_file_size);
                ImageView ivFileType = view.findViewById(R.id.iv_file_type);

                tvFileName.setText(entity.title);
                tvFileSize.setText(entity.fileSize);
                FileTypeManger.setImgBackground(entity.fileType,ivFileType,24);
                break;
            // Unknown types leave the view null.
            default:
                break;
        }
        return view;
    }

    // 加载该团队下的所有标签
    private void loadTopicTagData() {
        // The result is cast to a list of TagListBean. setTopicData runs on both success and
        // failure, so the page still fills without tag names.
        TagRequestHelper.getInstance().getTagList(TagListBean.class, "TAG_OWNER_TYPE_CHANNEL", topicInfo.channel_id, "TAG_TYPE_TOPIC", new AbstractRetrofitCallBack<TagListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if(result.data !=null) {
                    List<TagListBean> list = (List<TagListBean>) result.data;
                    if(!ListUtils.isEmpty(list)) {
                        allTagList.addAll(list);
                    }
                }
                setTopicData();
            }

            /**
             * 失败回调
             *
             * @param result
             */
            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                setTopicData();
            }
        });
    }

    // 根据标签ID获取标签名称
    private String getTagName(long tagId) {
        // Linear search through allTagList; the first tag with a matching id wins.
        if(!ListUtils.isEmpty(allTagList)) {
            for (TagListBean bean : allTagList) {
                if(bean.id == tagId) {
                    return bean.name;
                }
            }
        }
        return "";
    }

    @OnClick({R.id.iv_back, R.id.tv_complete, R.id.iv_cancel,
            R.id.iv_advance, R.id.iv_chose_photo, R.id.iv_chose_file, R.id.iv_close_key_board,
            R.id.iv_tag})
    public void onViewClicked(View view) {
        // The click targets are bound through the OnClick annotation; onClick from the base class
        // is not used for these views.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_complete:
                updateTopic();
                break;
            case R.id.iv_cancel:
                helperTitle.undo();
                break;
            case R.id.iv_advance:
                helperTitle.redo();
                break;
            case R.id.iv_chose_photo: // 选择照片
                DialogUtils.showItemDialog(this, "选择照片", addImageArray, -1, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            // The photo is written to a new timestamped path in external storage.
                            // Because it is a field, the crop result (code 2) and the upload read
                            // it later.
                            cameraSavePath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                            // Request codes must match onActivityResult: 0 is the camera, 1 is the
                            // album and 2 is the crop.
                            CameraUtil.openCamera(EditTopicActivity.this, cameraSavePath, 0);
                        } else {
                            CameraUtil.openPhotoAlbum(EditTopicActivity.this, 1);
                        }
                        DialogUtils.closeItemDialog();
                    }
                });
                break;
            case R.id.iv_chose_file: // 选择文件
                int SELECT_FILE = 3;
                // Passes the ids already attached, from getFileIds, to the file picker; the result
                // comes back under request code 3.
                startActivityForResult(new Intent(this, SelectFileActivity.class).putExtra("owner_id", teamId).putExtra("isSelectFile", true).putExtra("owner_type", 2).putExtra("addedFileList", (Serializable) getFileIds()), SELECT_FILE);
                break;
            case R.id.iv_close_key_board:
                KeyBoardUtils.closeSoftKeyInput(this);
                break;
            case R.id.iv_tag: // 选择标签
                // The picker gets the current selection and every team tag, and returns tag ids
                // under request code 4.
                startActivityForResult(new Intent(this, SetTagActivity.class).putExtra("tagIdList", (Serializable) tagIdList).putExtra("allTagList", (Serializable) allTagList), 4);
                break;
        }
    }

    /**
     * Returns a new list of file ids, so callers never hold fileIds itself; it is empty, not null,
     * when nothing is attached.
     */
    private List<Long> getFileIds() {
        List<Long> list = new ArrayList<>();
        if(!ListUtils.isEmpty(fileIds)) {
            for (TopicFileEntity entity : fileIds) {
                list.add(entity.file_id);
            }
        }
        return list;
    }

    private void updateTopic() {
        // A title of only spaces trims to empty and is rejected.
        String title = etTitle.getContent().getText().toString().trim();
        if(TextUtils.isEmpty(title)) {
            showShortToast("请输入标题");
            return;
        }
        // Field values are set on the shared createTopicEntity, so a save that fails leaves them
        // there for the next attempt.
        KeyBoardUtils.closeSoftKeyInput(this);
        createTopicEntity.id = topicId; // 主题ID
        createTopicEntity.owner_type_id = 1;
        createTopicEntity.owner_id = teamId;// 来源对象ID
        String content = getEditData();
        // A null content means some image in the editor has no id yet, because its upload has not
        // succeeded.
        if(content == null) {
            showShortToast("图片尚未上传完成，请稍后再试");
            return;
        }
        createTopicEntity.content = content;
        createTopicEntity.title = title;
        // The list object itself is sent, not a copy, so later tag edits change what the entity
        // holds.
        createTopicEntity.tags = tagIdList;
        // With no files, fileIds keeps whatever the entity held before.
        if(!ListUtils.isEmpty(fileIds)) {
            createTopicEntity.fileIds = fileIds;
        }

        TopicRequestHelper.getInstance().updateTopicInfo(createTopicEntity, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("编辑成功");
                // RESULT_OK tells the previous screen that the topic changed.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void getUploadCertificate() {
        // 获取图片信息
        File file = new File(cameraSavePath);
        // A missing file skips the upload silently, and the image stays without an id.
        if(file.exists()) {
            try {
                fileName = file.getName();
                fileType = FileUtils.getFileType(cameraSavePath);
                String image_name = "";
                int width =0,height = 0;
                // Width, height and image name are sent only for images and videos; for other
                // types they stay 0, 0 and empty.
                if(FileUtils.isImageByType(fileType) || FileUtils.isVideoByType(fileType)) {
                    image_name = file.getName();
                    // 获取图片大小
                    width = FileSizeWidthUtils.getWidth(cameraSavePath);
                    height = FileSizeWidthUtils.getHeight(cameraSavePath);
                }

                // On success the certificate's domain, url_id and sign feed uploadFile.
                FileRequestHelper.getInstance().getUploadCertificate(UploadCertificateBean.class, fileName, 5, teamId, -1, fileType, FileUtils.getFileSize(file), image_name, width, height, -1, new AbstractRetrofitCallBack<UploadCertificateBean>(this) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if(result.data != null) {
                            UploadCertificateBean bean = (UploadCertificateBean) result.data;
                            // 上传文件
                            uploadFile(bean);
                        }
                    }
                });
            } catch (Exception e) {
                // A failure while reading the file or sending the request is only logged, and the
                // image stays without an id.
                MLog.e("编辑主题页",e.toString());
            }
        }
    }

    /**
     * The image's url_id is recorded for its path only after the upload succeeds. Until then the
     * image has no id for getEditData to pair it with.
     */
    private void uploadFile(UploadCertificateBean bean) {
        File file = new File(cameraSavePath);
        // Copied into a final local so the callback records the id under the path it uploaded.
        final String imagePath = cameraSavePath;
        if(file.exists()) {
            JavaFileRequestHelper.getInstance().uploadFile(bean.domain, bean.url_id, OrganizationDaoHelper.getInstance().queryOrganizationId(), bean.sign, FileUtils.getFileSize(file),fileType, file, new AbstractRetrofitCallBack(this) {
                @Override
                public void onSuccessResult(NormalResult result) {
                    // 存储图片的urlId，获取路径时用到
                    imagePathIds.put(imagePath, bean.url_id);
                }
            });
        }
    }

    /**
     * Text blocks are copied as they are, and each image becomes ![](id) using the id recorded
     * for its path. For example, "a", an image with id x and "b" give "a![](x)b". Returns null
     * when an image has no id yet. On an exception, whatever was built so far is returned.
     */
    private String getEditData() {
        StringBuilder inputBuilder = new StringBuilder();

        try {
            List<RichTextEditor.EditData> editList = etContent.buildEditData();
            for (int i = 0 ; i < editList.size() ; i++) {
                RichTextEditor.EditData itemData = editList.get(i);
                // Blocks are walked in editor order. A block with text is treated as text even if
                // it also has an image path.
                if (itemData.inputStr != null) {
                    inputBuilder.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    String imageId = imagePathIds.get(itemData.imagePath);
                    if (imageId == null) {
                        return null;
                    }
                    inputBuilder.append("![](" + imageId + ")");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputBuilder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must equal the code used when launching SelectFileActivity in onViewClicked.
        final int SELECT_FILE = 3;
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // The camera result is cropped in place: the crop reads and writes the same
                    // path, and the result returns as code 2.
                    getFileFromMobileUtils.cropPhoto(EditTopicActivity.this, cameraSavePath, cameraSavePath, 2);
                    break;
                case 1:
                    // A null intent ends handling without a message.
                    if(data == null)
                        return;
                    String path = getFileFromMobileUtils.getLibPath(context,data);
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showShort("图片读取错误，您可以尝试拍照上传");
                        return;
                    }
                    // The path is URL-decoded before the type and size checks and before the file
                    // exists check.
                    path = Uri.decode(path);
                    if(!getFileFromMobileUtils.checkFileClass(path)) {
                        ToastUtils.showShort("请选择支持的文件类型");
                    } else if(!getFileFromMobileUtils.checkFileSize(path)) {
                        ToastUtils.showShort("文件大小不得超出10M，请重新选择");
                    } else {
                        File cameraFile = new File(path);
                        if (cameraFile.exists()) {
                            // The crop writes to a new path, so the album original is not
                            // overwritten; cameraSavePath then points at the crop output.
                            cameraSavePath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                            getFileFromMobileUtils.cropPhoto(EditTopicActivity.this, path, cameraSavePath, 2);
                        } else {
                            ToastUtils.showShort("图片读取错误");
                        }
                    }
                    break;
                case 2:
                    // Reaching here without a saved path would mean nothing to insert.
                    if (TextUtils.isEmpty(cameraSavePath)) {
                        ToastUtils.showShort("图片读取错误");
                        return;
                    }
                    insertImage();
                    break;
                case SELECT_FILE:
                    if(data == null)
                        return;
                    List<FileBean> fileList = (List<FileBean>) data.getSerializableExtra("selectFiles");
                    if(!ListUtils.isEmpty(fileList)) {
                        // Drops files already attached. For example, with fileIds holding {10} and
                        // a selection of {10, 12}, 10 is removed and only 12 is added. The inner
                        // loop breaks right after each removal, so iteration never continues over
                        // the changed list.
                        if(!ListUtils.isEmpty(fileIds)) {
                            for (TopicFileEntity fileEntity : fileIds) {
                                for (FileBean bean : fileList) {
                                    if(fileEntity.file_id == bean.id) {
                                        fileList.remove(bean);
                                        break;
                                    }
                                }
                            }
                        }
                        // Each remaining file gets a cite view and its id in fileIds.
                        for (FileBean bean : fileList) {
                            addFile(bean);
                        }

                    }
                    break;
                case 4:
                    if(data == null)
                        return;
                    List<Long> list = (List<Long>) data.getSerializableExtra("tagIds");
                    // An empty or missing list keeps the current tags, but the adapter is still
                    // refreshed.
                    if(!ListUtils.isEmpty(list)) {
                        tagIdList.clear();
                        tagIdList.addAll(list);
                    }
                    tagAdapter.setmDatas(tagIdList);
                    break;

            }
        }
    }

    /**
     * Builds a type 7 cite entry, the file row layout, with the formatted size, and appends its id
     * to fileIds for the save request.
     */
    private void addFile(FileBean fileBean) {
        CiteCreateTopicEntity topicEntity = new CiteCreateTopicEntity();
        topicEntity.citeType = 7;
        topicEntity.fileType = fileBean.ext_type;
        topicEntity.title = fileBean.name;
        topicEntity.fileSize = FileUtils.formatFileSize(fileBean.size);

        TopicFileEntity fileEntity = new TopicFileEntity();
        fileEntity.file_id = fileBean.id;
        fileIds.add(fileEntity);

        addView(topicEntity);
    }

    private void insertImage() {
        // The image is shown in the editor before it is uploaded. Saving returns null content
        // until the upload records its id.
        etContent.insertImage(cameraSavePath, etContent.getMeasuredWidth());
        getUploadCertificate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 comes from the album flow and code 0 from the camera flow; on a grant each
        // retries its action, and on a denial it shows a toast.
        if (requestCode == 1) {
            if (grantResults.length != 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请您打开文件读取权限");
                } else {
                    CameraUtil.goPhotoAlbum(EditTopicActivity.this,1);
                }
            }
        } else if(requestCode == 0) {
            // An empty result array, as when the request is interrupted, does nothing.
            if (grantResults.length != 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请您打开相机权限");
                } else {
                    // Reuses the path chosen when the camera was first requested.
                    CameraUtil.openCamera(this, cameraSavePath, 0);
                }
            }
        }
    }

    /**
     * Left empty; the clickable views are handled through onViewClicked.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() { // 用户返回确认框
        // super.onBackPressed is not called, so back only opens the dialog. The supplied callback
        // finishes the screen without saving.
        MaterialDialogUtils.showTipDialog(this, "确定取消编辑主题", "取消后已编辑内容无法保存", "继续编辑", "取消编辑", -1, R.color.text_color, null, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                EditTopicActivity.this.finish();
            }
        });
    }
}
