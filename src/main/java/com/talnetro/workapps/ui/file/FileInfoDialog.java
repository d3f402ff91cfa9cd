/*
 * Shows details for one file or folder in a dialog: its name, creator, date, size, either a file
 * count or a type, and a horizontal row of tags. The constructor only stores the bean and the
 * team's full tag list. initView sets the label texts and builds the tag adapter, and initData
 * then fills in the values. At the end of initData, setTagList resolves the bean's comma-separated
 * tag_ids against the full list through searchTag and passes the result, with an id -1 item
 * appended, to the adapter.
 */
package com.talnetro.workapps.ui.file;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.bean.team.TagListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class FileInfoDialog extends BaseDialog {

    /**
     * These fields are package-private because FileInfoDialog_ViewBinding, in the same package,
     * assigns them directly.
     */
    @BindView(R.id.textFileNameTag)
    TextView textFileNameTag;
    @BindView(R.id.textFileName)
    TextView textFileName;
    @BindView(R.id.textLocationTag)
    TextView textLocationTag;
    @BindView(R.id.textLocation)
    TextView textLocation;
    @BindView(R.id.textCreator)
    TextView textCreator;
    @BindView(R.id.textCreatorTag)
    TextView textCreatorTag;
    @BindView(R.id.textCreateDateTag)
    TextView textCreateDateTag;
    @BindView(R.id.textCreateDate)
    TextView textCreateDate;
    @BindView(R.id.textSize)
    TextView textSize;
    @BindView(R.id.textSizeTag)
    TextView textSizeTag;
    @BindView(R.id.textFileCount)
    TextView textFileCount;
    @BindView(R.id.textFileCountTag)
    TextView textFileCountTag;
    @BindView(R.id.relativeFileCount)
    RelativeLayout relativeFileCount;
    @BindView(R.id.textFileLabelTag)
    TextView textFileLabelTag;
    @BindView(R.id.textFileType)
    TextView textFileType;
    @BindView(R.id.textFileTypeTag)
    TextView textFileTypeTag;
    @BindView(R.id.relativeFileType)
    RelativeLayout relativeFileType;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    @BindView(R.id.imageClose)
    ImageView imageClose;

    /**
     * Padding strings read from resources in initView: three-character labels get one_space,
     * two-character labels get two_space, and the date labels get none.
     */
    private String space;
    private String two_space;

    private SimpleDataAdapter<TagListBean> mAdapter;

    /**
     * Only stores its arguments and touches no views; allTagList may be null or empty, in which
     * case searchTag finds no tag.
     */
    protected FileInfoDialog(Context context, FileBean fileBean, List<TagListBean> allTagList) {
        super(context);
        this.fileBean = fileBean;
        this.allTagList = allTagList;
    }

    private FileBean fileBean;

    private List<TagListBean> allTagList;//当前团队所有标签

    @Override
    protected int contentViewId() {
        return R.layout.dialog_file_info;
    }

    @Override
    protected void initView() {
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileInfoDialog.this.dismiss();
            }
        });
        space = context.getResources().getString(R.string.one_space);
        two_space = context.getResources().getString(R.string.two_space);
        textFileNameTag.setText("文件名" + space);
        textLocationTag.setText("位置" + two_space);
        textSizeTag.setText("大小" + two_space);
        textFileCountTag.setText("文件数" + space);
        textFileTypeTag.setText("类型" + two_space);
        textFileLabelTag.setText("标签" + two_space);
        // Horizontal orientation lays the tags out in one scrolling row instead of a column.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTags.setLayoutManager(linearLayoutManager);
        // As in FileDetailInfoActivity, the placeholder shows the add text instead of a name.
        mAdapter = new SimpleDataAdapter<TagListBean>(context, R.layout.item_file_tag) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TagListBean bean, int position) {
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                tvName.setText(bean.name);
                tvName.setVisibility(bean.id == -1 ? View.GONE : View.VISIBLE);
                holder.getView(R.id.textAdd).setVisibility(bean.id == -1 ? View.VISIBLE : View.GONE);
            }
        };
        rvTags.setAdapter(mAdapter);
    }

    /**
     * setTagList uses mAdapter, which initView creates, so initView must run before this; fileBean
     * must be non-null.
     */
    @Override
    protected void initData() {
        textFileName.setText(fileBean.name);
        // create_time is in seconds and is a long, so a value like
        // 1,600,000,000 × 1000 does not overflow int.
        textCreateDate.setText(DateUtils.longToStrDate(DateUtils.ymdhm,fileBean.create_time*1000));
        textSize.setText(FileUtils.formatFileSize(fileBean.size));
        textFileCount.setText(fileBean.file_count + "");
        // The creator is looked up by eid, and a null or empty name falls back to "未知".
        String name = MembersDaoHelper.getInstance().queryMemberName(fileBean.eid);
        if (TextUtils.isEmpty(name)) {
            name = "未知";
        }
        textCreator.setText(name);
        // Folders show the file-count row and hide the type row, and files do the reverse; both
        // branches overwrite the date with the day-only ymd pattern, replacing the minute-level
        // text set above.
        if (fileBean.dir) {
            textCreatorTag.setText("创建者" + space);
            textCreateDateTag.setText("创建时间");
            textCreateDate.setText(DateUtils.longToStrDate(DateUtils.ymd,fileBean.create_time*1000));
            relativeFileCount.setVisibility(View.VISIBLE);
            relativeFileType.setVisibility(View.GONE);
        } else {
            textCreatorTag.setText("上传者" + space);
            textCreateDateTag.setText("上传时间");
            textCreateDate.setText(DateUtils.longToStrDate(DateUtils.ymd,fileBean.create_time*1000));
            relativeFileCount.setVisibility(View.GONE);
            relativeFileType.setVisibility(View.VISIBLE);
            // A null or empty ext_type shows "未知类型".
            if (!TextUtils.isEmpty(fileBean.ext_type)) {
                textFileType.setText(fileBean.ext_type);
            } else {
                textFileType.setText("未知类型");
            }
        }

        setTagList();
    }

    /**
     * Reused on every call; it is cleared first and may be replaced below by a subList view.
     */
    private List<TagListBean> tagList = new ArrayList<>();

    /**
     * Rebuilds the adapter data from tag_ids; with no ids the adapter gets only the id -1 item.
     */
    private void setTagList() {
        tagList.clear();
        if (!TextUtils.isEmpty(fileBean.tag_ids)) {
            try {
                // For example, "3,8" splits into "3" and "8", each looked up in order, and ids not
                // found are skipped; "3,8," gives the same result because split drops trailing
                // empty strings.
                if (fileBean.tag_ids.contains(",")) {
                    getAllTopicTag(fileBean.tag_ids.split(","));
                } else {
                    TagListBean tagBean = searchTag(fileBean.tag_ids);
                    if (tagBean != null) {
                        tagList.add(tagBean);
                    }
                }

                // Twelve resolved tags are cut to the first ten, and the appended id -1 item then
                // makes eleven; adding it to the subList view also adds it to the backing list.
                if (tagList.size() > 10) {
                    tagList = tagList.subList(0, 10);
                }
                // trailing placeholder item with id -1
                TagListBean tagBean = new TagListBean();
                tagBean.id = -1L;
                tagList.add(tagBean);
                mAdapter.setmDatas(tagList);
            } catch (Exception e) {
                MLog.e("FileInfoDialog", e.toString());
            }
        } else {
            TagListBean tagBean = new TagListBean();
            tagBean.id = -1L;
            tagList.add(tagBean);
            mAdapter.setmDatas(tagList);
        }
    }

    /**
     * Keeps the order of the ids, and a repeated id adds the same tag twice.
     */
    private void getAllTopicTag(String[] strings) {
        for (int i = 0; i < strings.length; i++) {
            TagListBean bean = searchTag(strings[i]);
            if (bean != null) {
                tagList.add(bean);
            }
        }
    }

    /**
     * Linear scan that returns the first tag whose id equals the parsed target, or null when the
     * list is null or empty or nothing matches; Long.valueOf runs once per bean and throws
     * NumberFormatException for non-numeric text.
     */
    public TagListBean searchTag(String target) {
        if (!ListUtils.isEmpty(allTagList)) {
            for (TagListBean bean : allTagList) {
                if (bean.id == Long.valueOf(target).longValue()) {
                    return bean;
                }
            }
        }
        return null;
    }
}
