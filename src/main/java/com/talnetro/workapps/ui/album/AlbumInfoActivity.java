/*
 * Shows read-only details of one album passed in the launching intent under "entity". onCreate
 * inflates the layout and binds the views with ButterKnife before calling init(). initData reads
 * the AlbumInfoBean, closes the screen if it is absent, then fills label and value text views:
 * name, description, creator looked up by eid, creation time, size and photo count.
 */
package com.talnetro.workapps.ui.album;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.album.AlbumInfoBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;

public class AlbumInfoActivity extends BaseActivity {

    @BindView(R.id.textNameTag)
    TextView textNameTag;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textDescriptionTag)
    TextView textDescriptionTag;
    @BindView(R.id.textDescription)
    TextView textDescription;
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
    @BindView(R.id.textImageCountTag)
    TextView textImageCountTag;
    @BindView(R.id.textImageCount)
    TextView textImageCount;
    @BindView(R.id.relativeImageCount)
    RelativeLayout relativeImageCount;

    private AlbumInfoBean albumBean;

    private String space;
    private String two_space;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_info);
        // Must follow setContentView, since binding looks up the annotated ids in the inflated
        // layout.
        ButterKnife.bind(this);
        subTag = "相册详情页面";

        init();
    }

    @Override
    protected void initData() {
        albumBean = (AlbumInfoBean) getIntent().getSerializableExtra("entity");
        // A missing extra finishes the activity and skips every view update below.
        if (albumBean == null) {
            finish();
            return;
        }

        // Label spacing comes from the one_space and two_space resources appended to each tag
        // text; only the description label uses two_space.
        space = context.getResources().getString(R.string.one_space);
        two_space = context.getResources().getString(R.string.two_space);
        textNameTag.setText("相册名" + space);
        textDescriptionTag.setText("描述" + two_space);
        textCreatorTag.setText("创建者" + space);
        textImageCountTag.setText("照片数" + space);

        textName.setText(albumBean.name);
        // create_time is multiplied by 1000L, converting seconds to milliseconds before formatting
        // with the ymdhm pattern; e.g. 60 becomes 60000.
        textCreateDate.setText(DateUtils.longToStrDate(DateUtils.ymdhm, Long.valueOf(albumBean.create_time * 1000L)));
        textSize.setText(FileUtils.formatFileSize(albumBean.size_count));
        // String concatenation turns the numeric count into text for setText.
        textImageCount.setText(albumBean.photo_count + "");
        textDescription.setText(albumBean.introduction);

        // The creator's name comes from the local member store, looked up by the album's eid.
        String empName = MembersDaoHelper.getInstance().queryMemberName(albumBean.eid);
        textCreator.setText(empName);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.buttonReturn:
                finish();
                break;
            default:
                break;
        }
    }
}
