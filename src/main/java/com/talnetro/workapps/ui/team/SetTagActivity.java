/*
 * Lets the user pick tags from a grid of all available tags and returns the chosen tag ids to the
 * caller. initData reads three serializable extras (the full tag list, an existing tag list and a
 * list of ids to preselect) and builds choseTagList from them. The adapter then draws allTagList
 * and highlights items whose ids are in choseTagList. Each tap toggles both the bean's isChose
 * flag and its membership in choseTagList, then re-evaluates the confirm button. Confirming copies
 * the chosen ids, in selection order, into the result intent under "tagIds" and finishes.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.recyclerview.FlowLayoutManager;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.team.TagListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetTagActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private SimpleDataAdapter<TagListBean> tagsAdapter;
    private List<TagListBean> allTagList;
    /**
     * Working selection, whose order becomes the order of ids in the result. Entries come from
     * tagList, from preselected ids and from taps, and removal matches them by id rather than by
     * object.
     */
    private List<TagListBean> choseTagList;
    private List<TagListBean> tagList;
    private List<Long> tagIds;
    private List<Long> selectTagIdList;
    /**
     * True only when the caller passed more than one existing tag; it keeps the confirm button
     * from being greyed out when the selection becomes empty.
     */
    private boolean haveTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_tag);
        ButterKnife.bind(this);
        subTag = "设置标签页";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("设置标签");
        tvRight.setText("确定");
        ivRight1.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        // This colour is only a starting state; setRightButtonStatue overrides it at the end of
        // initData.
        tvRight.setTextColor(ContextCompat.getColor(context, R.color.text_color));

        FlowLayoutManager manager = new FlowLayoutManager();
        rvTag.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        allTagList = new ArrayList<>();
        choseTagList = new ArrayList<>();
        tagList = new ArrayList<>();
        tagIds = new ArrayList<>();
        selectTagIdList = new ArrayList<>();
        // The empty lists created above are replaced by whatever the intent carries, so these
        // fields are null when an extra is missing, which is why later code checks them with
        // ListUtils.isEmpty.
        allTagList = (List<TagListBean>) getIntent().getSerializableExtra("allTagList");
        tagList = (List<TagListBean>) getIntent().getSerializableExtra("tagList");
        selectTagIdList = (List<Long>) getIntent().getSerializableExtra("tagIdList");

        //传入了已有标签列表时，先放入已选列表
        if (!ListUtils.isEmpty(tagList) && tagList.size() > 1) {
            haveTag = true;
            choseTagList.addAll(tagList);
            // The copied list may contain an entry with id 0, which is dropped so it is never
            // returned as a chosen id.
            removeSpecialItem();
        } else {
            haveTag = false;
        }

        if (!ListUtils.isEmpty(selectTagIdList)) {//需要提前选中的标签
            // Appends after anything already copied from tagList.
            addSelectTagToChoose();
        }

        setRightButtonStatue();
        initTagAdapter();
    }

    //添加提前选中的标签
    private void addSelectTagToChoose() {
        if (!ListUtils.isEmpty(allTagList)) {
            // For each preselected id, takes the first bean in allTagList with that id; ids with
            // no match are skipped silently.
            for (Long selectId : selectTagIdList) {
                for (TagListBean bean : allTagList) {
                    if (bean.id == selectId) {
                        choseTagList.add(bean);
                        break;
                    }
                }
            }
        }
    }

    //移除id为0的特殊标签
    private void removeSpecialItem() {
        // Only the first id-0 entry is removed; the break ends the scan right after remove shifts
        // the later elements down.
        for (int i = 0; i < choseTagList.size(); i++) {
            if (choseTagList.get(i).id == 0) {
                choseTagList.remove(i);
                break;
            }
        }
    }

    //设置确定按钮状态
    private void setRightButtonStatue() {
        // A non-empty selection enables the button. An empty one greys and disables it only when
        // no existing tags were passed; otherwise the button keeps its current state. Example: two
        // existing tags, user deselects both → choseTagList empty, haveTag true → still clickable,
        // and confirming returns an empty id list.
        if (choseTagList.size() > 0) {
            tvRight.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            tvRight.setClickable(true);
        } else if (!haveTag) {
            tvRight.setTextColor(ContextCompat.getColor(context, R.color.text_fourth_color));
            tvRight.setClickable(false);
        }
    }

    //初始化标签容器适配器
    private void initTagAdapter() {
        tagsAdapter = new SimpleDataAdapter<TagListBean>(context, R.layout.dialog_topic_tags_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TagListBean bean, int position) {
                TextView tagName = holder.getView(R.id.tv_tag_name);
                tagName.setText(bean.name);

                setTagSelectStatue(tagName, bean);

                //单击
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isChose drives the toggle, so it must match choseTagList membership;
                        // both are updated together here and in removeItem.
                        if (!bean.isChose) {//点击后没选中状态，添加到已选列表
                            choseTagList.add(bean);
                            tagName.setBackgroundResource(R.drawable.shape_3_corner_eaf2ff_solid_blue_stroke);
                            tagName.setTextColor(ContextCompat.getColor(SetTagActivity.this, R.color.blue_enable));
                            bean.isChose = true;
                        } else {
                            removeItem(tagName, bean);
                        }
                        // Re-evaluated after every toggle so the button greys out once the last
                        // tag is removed, unless haveTag is set.
                        setRightButtonStatue();
                    }
                });
            }
        };
        // Every available tag is shown; the selected look comes from matching ids against
        // choseTagList, not from object identity.
        tagsAdapter.setmDatas(allTagList);
        rvTag.setAdapter(tagsAdapter);
    }

    //设置标签选中状态
    private void setTagSelectStatue(TextView tagName, TagListBean bean) {
        // When tagList has entries, its ids decide the highlight and selectTagIdList is not
        // consulted here, even though preselected ids were also added to choseTagList. A bean is
        // highlighted only if its id is both in the source list and in choseTagList.
        if (!ListUtils.isEmpty(tagList)) {//已有标签列表
            for (TagListBean tagBean : tagList) {
                if (tagBean.id == bean.id && isInChoseList(bean)) {
                    tagName.setBackgroundResource(R.drawable.shape_3_corner_eaf2ff_solid_blue_stroke);
                    tagName.setTextColor(ContextCompat.getColor(this, R.color.blue_enable));
                    bean.isChose = true;
                }
            }
        } else if (!ListUtils.isEmpty(selectTagIdList)) {//需要提前选中的标签
            for (Long selectTagId : selectTagIdList) {
                if (selectTagId == bean.id && isInChoseList(bean)) {
                    tagName.setBackgroundResource(R.drawable.shape_3_corner_eaf2ff_solid_blue_stroke);
                    tagName.setTextColor(ContextCompat.getColor(this, R.color.blue_enable));
                    bean.isChose = true;
                }
            }
        }
    }

    //是否在已选列表中
    private boolean isInChoseList(TagListBean bean) {
        // Compares ids because selection entries copied from tagList need not be the same objects
        // as the beans in allTagList.
        for (TagListBean choseBean : choseTagList) {
            if (choseBean.id == bean.id) {
                return true;
            }
        }
        return false;
    }

    private void removeItem(TextView tagName, TagListBean bean) {
        // Removes only the first entry with the bean's id and restores the unselected look; if no
        // entry matches, the row keeps its appearance and isChose stays true.
        if (!ListUtils.isEmpty(choseTagList)) {
            for (int i = 0; i < choseTagList.size(); i++) {
                if (choseTagList.get(i).id == bean.id) {
                    choseTagList.remove(i);
                    tagName.setBackgroundResource(R.drawable.shape_3_corner_e1e1e1_stroke);
                    tagName.setTextColor(ContextCompat.getColor(this, R.color.text_color));
                    bean.isChose = false;
                    break;
                }
            }
        }
    }

    //保存话题标签
    private void setTopicTags() {
        // tagIds is only appended to and is read just here, right before finish().
        for (TagListBean bean : choseTagList) {
            tagIds.add(bean.id);
        }
        Intent mIntent = new Intent();
        // The cast relies on the list being an ArrayList, which is Serializable; the ids travel
        // under "tagIds" with RESULT_OK.
        mIntent.putExtra("tagIds", (Serializable) tagIds);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        // The back arrow finishes without setResult, so the caller gets RESULT_CANCELED and no
        // "tagIds"; only the confirm text returns a selection.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                setTopicTags();
                break;
        }
    }

    /**
     * Left empty; clicks arrive through the ButterKnife-bound onViewClicked instead.
     */
    @Override
    public void onClick(View v) {

    }
}
