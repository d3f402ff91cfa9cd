/*
 * Shows the same photo details as the full-screen page, but inside a dialog that reuses its layout
 * and closes from its own close icon. The PhotoBean comes in through the constructor and is read
 * later by initData. initView wires the close icon and writes the label text. contentViewId names
 * the layout this dialog is built from, and context comes from BaseDialog.
 */
package com.talnetro.workapps.ui.album;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.view.BaseDialog;

/**
 * 照片详情弹出框
 */
public class PhotoInfoDialog extends BaseDialog {

    /**
     * Set once in the constructor; initData dereferences it without a null check, so a null bean
     * makes initData throw.
     */
    private PhotoBean photoBean;
    /**
     * space and two_space hold the padding strings read from resources in initView.
     */
    private String location, space, two_space;
    /**
     * The dialog's view binding requires an imageClose view, so the layout used must contain one.
     */
    @BindView(R.id.imageClose)
    ImageView imageClose;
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
    @BindView(R.id.textImageTypeTag)
    TextView textImageTypeTag;
    @BindView(R.id.textFileLabelTag)
    TextView textFileLabelTag;
    @BindView(R.id.textImageType)
    TextView textImageType;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;

    /**
     * Shows the details of photoBean. Being protected, this constructor can only be called from
     * this package or from subclasses.
     */
    protected PhotoInfoDialog(Context context, PhotoBean photoBean) {
        super(context);
        // Only stored here; nothing is displayed until initData runs.
        this.photoBean = photoBean;
    }


    /**
     * This is the same layout as PhotoInfoActivity, so every id bound for the dialog must stay in
     * that layout.
     */
    @Override
    protected int contentViewId() {
        return R.layout.activity_photo_info;
    }

    @Override
    protected void initView() {
        // dismiss is called on the outer dialog through PhotoInfoDialog.this, because this inside
        // the anonymous listener refers to the listener.
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoInfoDialog.this.dismiss();
            }
        });

        // Labels are written here and values in initData; for example 大小 gets two_space while 上传者
        // gets space.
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
    }

    @Override
    protected void initData() {
        textName.setText(photoBean.name);
        // Multiplied by 1000 in long arithmetic, the same millisecond conversion as the
        // full-screen page.
        textCreateDate.setText(DateUtils.longToStrDate(DateUtils.ymdhm, photoBean.create_time * 1000l));
        textSize.setText(FileUtils.formatFileSize(photoBean.size));
        textLocation.setText(location);
        textDescription.setText(photoBean.introduction);
        // The uploader name comes from the local member store, keyed by eid.
        String encode_name = MembersDaoHelper.getInstance().queryMemberName(photoBean.eid);
        textCreator.setText(encode_name);
        textImageWidth.setText(photoBean.width + "*" + photoBean.height);
        textImageType.setText(photoBean.ext_type);
    }
}
