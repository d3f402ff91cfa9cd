/*
 * Shows one photo's details on a full-screen page: name, description, location, uploader, upload
 * time, file size, pixel size and type. The PhotoBean arrives as the Serializable extra "entity"
 * and the location text as the string extra "location". If the bean is missing, the page closes
 * itself. Views are bound by ButterKnife in onCreate, so initData and onClick rely on that binding
 * having run first.
 */
package com.talnetro.workapps.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.recyclerview.FlowLayoutManager;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;

public class PhotoInfoActivity extends BaseActivity {
    /**
     * Read from the intent in initData; if it is null the page finishes before any photo value is
     * shown.
     */
    private PhotoBean photoBean;
    /**
     * location comes straight from the intent; space and two_space are padding strings from
     * resources appended to the labels.
     */
    private String location, space, two_space;
    @BindView(R.id.textNameTag)
    TextView textNameTag;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textDescriptionTag)
    TextView textDescriptionTag;
    @BindView(R.id.textDescription)
    TextView textDescription;
    @BindView(R.id.textLocationTag)
    TextView textLocationTag;
    @BindView(R.id.textLocation)
    TextView textLocation;
    @BindView(R.id.textCreatorTag)
    TextView textCreatorTag;
    @BindView(R.id.textCreator)
    TextView textCreator;
    @BindView(R.id.textCreateDateTag)
    TextView textCreateDateTag;
    @BindView(R.id.textCreateDate)
    TextView textCreateDate;
    @BindView(R.id.textSizeTag)
    TextView textSizeTag;
    @BindView(R.id.textSize)
    TextView textSize;
    @BindView(R.id.textImageWidthTag)
    TextView textImageWidthTag;
    @BindView(R.id.textImageWidth)
    TextView textImageWidth;
    @BindView(R.id.relativeImageWidth)
    RelativeLayout relativeImageWidth;
    @BindView(R.id.textImageTypeTag)
    TextView textImageTypeTag;
    @BindView(R.id.textImageType)
    TextView textImageType;
    @BindView(R.id.relativeImageType)
    RelativeLayout relativeImageType;
    @BindView(R.id.textFileLabelTag)
    TextView textFileLabelTag;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    @BindView(R.id.relativeLabel)
    RelativeLayout relativeLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up every @BindView
        // id in it and throws if one is missing.
        setContentView(R.layout.activity_photo_info);
        ButterKnife.bind(this);
        // Assigned before init() so the value is already in place whatever init() does.
        subTag = "照片详情页面";
        init();
    }

    @Override
    protected void initData() {
        // Three-character labels (照片名, 上传者) get space and the two-character labels get two_space.
        space = context.getResources().getString(R.string.one_space);
        two_space = context.getResources().getString(R.string.two_space);
        textNameTag.setText("照片名" + space);
        textDescriptionTag.setText("描述" + two_space);
        textLocationTag.setText("位置" + two_space);
        textCreatorTag.setText("上传者" + space);
        textSizeTag.setText("大小" + two_space);
        textImageWidthTag.setText("尺寸" + two_space);
        textImageTypeTag.setText("类型" + two_space);
        textFileLabelTag.setText("标签" + two_space);

        // The labels are filled before this check, so they are set even when the activity then
        // finishes.
        Intent intent = getIntent();
        photoBean = (PhotoBean) intent.getSerializableExtra("entity");
        // Returning right after finish() matters: finish() does not end this method, and the lines
        // below would dereference the null bean.
        if (photoBean == null) {
            finish();
            return;
        }
        // May be null if the extra was not supplied; TextView.setText(null) then shows empty text.
        location = intent.getStringExtra("location");

        textName.setText(photoBean.name);
        // Multiplying by the long literal 1000l keeps the product in long arithmetic, so
        // 1600000000 becomes 1600000000000 without int overflow, and the result is formatted with
        // the DateUtils.ymdhm pattern.
        textCreateDate.setText(DateUtils.longToStrDate(DateUtils.ymdhm, photoBean.create_time * 1000l));
        textSize.setText(FileUtils.formatFileSize(photoBean.size));
        textLocation.setText(location);
        textDescription.setText(photoBean.introduction);
        // The uploader is shown by name, looked up in the locally stored members by photoBean.eid.
        String encode_name = MembersDaoHelper.getInstance().queryMemberName(photoBean.eid);
        textCreator.setText(encode_name);
        // Built by string concatenation, so width 1920 and height 1080 give "1920*1080".
        textImageWidth.setText(photoBean.width + "*" + photoBean.height);
        textImageType.setText(photoBean.ext_type);

        // Only the layout manager is attached to rvTags here; this class sets no adapter on it.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rvTags.setLayoutManager(flowLayoutManager);
    }

    @Override
    public void onClick(View v) {
        // Only the view with id buttonReturn closes the page; clicks from any other view do
        // nothing here.
        if (v.getId() == R.id.buttonReturn) {
            finish();
        }
    }

}
