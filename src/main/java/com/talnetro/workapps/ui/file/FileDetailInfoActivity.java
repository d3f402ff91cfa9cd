/*
 * Shows the details of one file or folder and lets the user edit its tags. The caller passes a
 * FileBean under "fileInfo" and a channel id under "teamId". initData fills the labels from the
 * bean and requests every file tag of the channel. When they arrive, setTagList resolves the
 * file's comma-separated tag_ids against them and gives the adapter the matches plus a trailing
 * add item with id 0. Tapping that item opens SetTagActivity; the returned ids are compared with
 * fileTagIdList, and removals are sent before additions, with tagList and fileTagIdList changed
 * only in the success callbacks.
 */
package com.talnetro.workapps.ui.file;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.recyclerview.FlowLayoutManager;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.bean.file.FileFolderBean;
import com.talnetro.workapps.bean.team.TagListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.TagRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.team.SetTagActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件详细信息页
 */
public class FileDetailInfoActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textFileNameTag)
    TextView textFileNameTag;
    @BindView(R.id.textFileName)
    TextView textFileName;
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
    @BindView(R.id.textFileCountTag)
    TextView textFileCountTag;
    @BindView(R.id.textFileCount)
    TextView textFileCount;
    @BindView(R.id.relativeFileCount)
    RelativeLayout relativeFileCount;
    @BindView(R.id.textFileTypeTag)
    TextView textFileTypeTag;
    @BindView(R.id.textFileType)
    TextView textFileType;
    @BindView(R.id.relativeFileType)
    RelativeLayout relativeFileType;
    @BindView(R.id.textFileLabelTag)
    TextView textFileLabelTag;
    @BindView(R.id.relativeLabel)
    RelativeLayout relativeLabel;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;

    /**
     * Required: initData reads its fields without a null check, so the intent must carry it.
     */
    private FileBean fileInfo;
    /**
     * Padding appended to label texts: two-character labels such as 位置 get two_space,
     * three-character ones such as 文件名 get space.
     */
    private String space;
    private String two_space;
    /**
     * Stays 0 when the extra is absent; it is the owner id sent with the tag list request.
     */
    private long teamId;/// 频道ID
    /**
     * Items the adapter shows; after setTagList it normally ends with the id 0 placeholder that
     * acts as the add button.
     */
    private List<TagListBean> tagList;
    /**
     * Every file tag of the channel. searchTag looks ids up here, so lookups return null until
     * getAllTag's callback fills it.
     */
    private List<TagListBean> allTagList;
    /**
     * Ids attached to the file on the server, the baseline that setTag compares a new selection
     * with.
     */
    private List<Long> fileTagIdList;
    private SimpleDataAdapter<TagListBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_file_info);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        subTag = "文件详细信息页";

        init();
    }

    @Override
    protected void initView() {
        super.initView();

        ivLeft.setOnClickListener((view)->{finish();});

        space = context.getResources().getString(R.string.one_space);
        two_space = context.getResources().getString(R.string.two_space);

        tvTitle.setText("详细信息");
        textFileNameTag.setText("文件名"+space);
        textLocationTag.setText("位置"+two_space);
        textSizeTag.setText("大小"+two_space);
        textFileCountTag.setText("文件数"+space);
        textFileTypeTag.setText("类型"+two_space);
        textFileLabelTag.setText("标签"+two_space);
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        rvTags.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        if (getIntent()!=null){
            teamId = getIntent().getLongExtra("teamId",0);
            fileInfo = (FileBean)getIntent().getSerializableExtra("fileInfo");
        }

        allTagList = new ArrayList<>();
        tagList = new ArrayList<>();
        fileTagIdList = new ArrayList<>();
        // The adapter must exist before getAllTag runs, because its callback ends in
        // mAdapter.setmDatas.
        initAdapter();

        getAllTag();

        textFileName.setText(fileInfo.name);
        // create_time is in seconds and is multiplied by 1000L to give milliseconds; both branches
        // below set this text again with the date-only ymd format.
        textCreateDate.setText(DateUtils.longToStrDate(DateUtils.ymdhm,fileInfo.create_time*1000L));
        textSize.setText(FileUtils.formatFileSize(fileInfo.size));
        textFileCount.setText(fileInfo.file_count+"");
        // The creator name comes from the local member store by eid; a null or empty result shows
        // 未知.
        String creator = MembersDaoHelper.getInstance().queryMemberName(fileInfo.eid);
        creator=TextUtils.isEmpty(creator)?"未知":creator;
        textCreator.setText(creator);
        String location =getFileLocation();
        textLocation.setText(location);

        // A folder shows its file count and hides the type row; a file shows its extension type,
        // or 未知类型 when ext_type is empty.
        if (fileInfo.dir){
            textCreatorTag.setText("创建者"+space);
            textCreateDateTag.setText("创建时间");
            textCreateDate.setText(DateUtils.longToStrDate(DateUtils.ymd,fileInfo.create_time*1000L));
            relativeFileCount.setVisibility(View.VISIBLE);
            relativeFileType.setVisibility(View.GONE);
        }else {
            textCreatorTag.setText("上传者"+space);
            textCreateDateTag.setText("上传时间");
            textCreateDate.setText(DateUtils.longToStrDate(DateUtils.ymd,fileInfo.create_time*1000L));
            relativeFileCount.setVisibility(View.GONE);
            relativeFileType.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(fileInfo.ext_type)){
                textFileType.setText(fileInfo.ext_type);
            }else {
                textFileType.setText("未知类型");
            }
        }
    }

    /**
     * 文件所在位置
     */
    private String getFileLocation() {
        String location;
        // Joins non-empty folder names with '/' and trims the trailing slash: names Docs, an empty
        // one, and Plans give "Docs/Plans/" and then "Docs/Plans". With no path, or only empty
        // names, the channel title is used.
        if (!ListUtils.isEmpty(fileInfo.folder_path)) {
            StringBuilder sb = new StringBuilder();
            for (FileFolderBean fileFolderBean : fileInfo.folder_path) {
                if (!TextUtils.isEmpty(fileFolderBean.name)) {
                    sb.append(fileFolderBean.name);
                    sb.append("/");
                }
            }
            location = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : fileInfo.channel_title;
        } else {
            location = fileInfo.channel_title;
        }
        return location;
    }

    /**
     * Clicks are handled by the back-arrow lambda and the adapter's item listeners, so this
     * override does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    // ============设置标签================
    private void initAdapter() {
        mAdapter = new SimpleDataAdapter<TagListBean>(context, R.layout.item_file_tag) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TagListBean selectBean, int position) {

                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView textAdd = (TextView) holder.getView(R.id.textAdd);

                tvName.setText(selectBean.name);
                // The id 0 item is the add button: its name is hidden, the add text is shown, and
                // only this item reacts to taps.
                if(selectBean.id==0){
                    tvName.setVisibility(View.GONE);
                    textAdd.setVisibility(View.VISIBLE);
                }else{
                    tvName.setVisibility(View.VISIBLE);
                    textAdd.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(selectBean.id==0){
                            toSelectTag();
                        }
                    }
                });
            }
        };
        rvTags.setAdapter(mAdapter);
    }

    /**
     * 获取频道所有标签
     */
    private void getAllTag() {
        // On success allTagList is replaced and setTagList rebuilds the display; if data is null
        // nothing is set, so the list stays without even the add item.
        TagRequestHelper.getInstance().getTagList(TagListBean.class,"TAG_OWNER_TYPE_CHANNEL",teamId,"TAG_TYPE_FILE", new AbstractRetrofitCallBack<TagListBean>(this) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                if (normalResult.data != null) {
                    List<TagListBean> tags = (List<TagListBean>) normalResult.data;
                    allTagList.clear();
                    allTagList.addAll(tags);

                    setTagList();
                }
            }
        });
    }

    private void setTagList() {
        tagList.clear();
        // Example: tag_ids "3,7" splits into two ids resolved in order, while a single "5" goes
        // through searchTag directly. Ids not found in allTagList are skipped; a non-numeric id
        // makes Long.valueOf throw, which the catch logs, so the adapter is not updated.
        if(!TextUtils.isEmpty(fileInfo.tag_ids)){
            try {
                if(fileInfo.tag_ids.contains(",")){
                    String[] tagIds =fileInfo.tag_ids.split(",");
                    getAllTag(tagIds);
                }else{
                    TagListBean tagBean=searchTag(fileInfo.tag_ids);
                    if(tagBean!=null){
                        tagList.add(tagBean);
                        fileTagIdList.add(tagBean.id);
                    }
                }
                // At most ten tags are shown, so with the add item the list holds up to eleven
                // entries; fileTagIdList still keeps every resolved id.
                if(tagList.size()>10){
                    tagList = tagList.subList(0,10);
                }
                TagListBean tagBean=new TagListBean();
                tagBean.id=0;
                tagList.add(tagBean);

                mAdapter.setmDatas(tagList);
            }catch (Exception e){
                MLog.e(subTag,e.toString());
            }
        }else{
            TagListBean tagBean=new TagListBean();
            tagBean.id=0;
            tagList.add(tagBean);
            mAdapter.setmDatas(tagList);
        }
    }

    private void getAllTag(String[] tagIds) {
        for(int i=0;i<tagIds.length;i++){
            TagListBean tagListBean= searchTag(tagIds[i]);
            if(tagListBean!=null){
                tagList.add(tagListBean);
                fileTagIdList.add(tagListBean.id);
            }
        }
    }

    /**
     * 从所有列表根据标签ID找到标签信息
     */
    public TagListBean searchTag(String id) {
        // Returns the first tag whose id equals the parsed string, or null when none matches or
        // allTagList is empty; Long.valueOf throws NumberFormatException for non-numeric text.
        if (!ListUtils.isEmpty(allTagList)) {
            for (TagListBean tag : allTagList) {
                if (tag.id == Long.valueOf(id)) {
                    return tag;
                }
            }
        }
        return null;
    }

    // 去标签页
    private void toSelectTag() {
        // Passes a copy of tagList, which includes the add item, along with allTagList; request
        // code 0 is what onActivityResult checks for.
        startActivityForResult(new Intent(this, SetTagActivity.class)
                .putExtra("tagList", new ArrayList<>(tagList))
                .putExtra("allTagList", ((Serializable) allTagList)), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0) {
            if (data == null){
                return;
            }

            // tagIds is read as the complete new selection, not as a list of changes; setTag works
            // out the difference.
            List<Long> tagIds = (List<Long>) data.getSerializableExtra("tagIds");
            setTag(tagIds);
        }
    }
    /**
     * 查询是否有删除元素
     */
    private void setTag(List<Long> tagIds) {
        try{
            // An empty or null selection removes everything. fileTagIdList itself is sent for
            // removal, and because there are no additions, removeTag ends by showing only the add
            // item.
            if(ListUtils.isEmpty(tagIds)){ //删除全部标签
                tagList.clear();
                removeTagList(fileTagIdList,null);
                return;
            }

            // Example: fileTagIdList [1,2,3] and selection [2,4] give deletions [1,3] and
            // additions [4]. removeTagList sends [1,3], and after its success setNewTags sends
            // [4]. If nothing is deleted, only additions are sent; if both lists are empty,
            // nothing happens.
            List<Long>deleteTagIdList = new ArrayList<>(fileTagIdList);
            deleteTagIdList.removeAll(tagIds);
            List<Long>newTagIdList = new ArrayList<>(tagIds);
            newTagIdList.removeAll(fileTagIdList);

            if(!ListUtils.isEmpty(deleteTagIdList)) { //有删除的标签

                removeTagList(deleteTagIdList,newTagIdList);
            }else{ // 没有要删除的标签
                setNewTags(newTagIdList);
            }
        }catch (Exception e){
            MLog.e(subTag,e.toString());
        }
    }

    private void removeTagList(List<Long> removTagList,List<Long> newTagIds) {
        // Ids of 0 are dropped from the list passed in, which is changed in place. Walking
        // backwards keeps indices valid, and remove(int) removes by position, not by value.
        for(int i=removTagList.size()-1;i>=0;i--){
            if(removTagList.get(i)==0){
                removTagList.remove(i);
            }
        }
        // 删减标签
        TagRequestHelper.getInstance().removeTags(removTagList,fileInfo.id, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                removeTag(removTagList,newTagIds);
            }
        });
    }

    private void removeTag(List<Long> ids,List<Long> newTagIds) { // 去除
        if(!ListUtils.isEmpty(tagList)){
            for(int i=0;i<tagList.size();i++){
                // Matches are removed from tagList, and i-- makes the loop recheck the element
                // that moved into slot i. The id 0 add item survives because removeTagList
                // filtered out zeros.
                for(int m=0;m<ids.size();m++){
                    if(tagList.get(i).id==ids.get(m)){
                        tagList.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
        fileTagIdList.removeAll(ids);
        // When additions are pending, the display refresh is left to addTag; otherwise an emptied
        // list gets the add item back before refreshing.
        if(!ListUtils.isEmpty(newTagIds)){ // 新增标签
            setNewTags(newTagIds);
        }else{
            if(ListUtils.isEmpty(tagList)){// 添加 新增标签图标
                TagListBean tagBean=new TagListBean();
                tagBean.id=0;
                tagList.add(tagBean);
            }

            mAdapter.setmDatas(tagList);
        }
    }

    private void setNewTags(List<Long> tagIds) {
        if(ListUtils.isEmpty(tagIds)){
            return;
        }
        TagRequestHelper.getInstance().setTag(tagIds,fileInfo.id, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                addTag(tagIds);
            }
        });
    }

    private void addTag(List<Long> tagIds){
        for(Long id:tagIds){ // 增加新增标签
            TagListBean tag =searchTag(String.valueOf(id));
            // Inserting at size()-1 puts each new tag before the last entry, the add item, so [A,
            // +] plus tag D becomes [A, D, +].
            tagList.add(tagList.size() - 1, tag);
            fileTagIdList.add(id);
        }

        mAdapter.setmDatas(tagList);
    }

}
