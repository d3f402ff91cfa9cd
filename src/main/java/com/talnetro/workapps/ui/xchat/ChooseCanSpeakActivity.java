/*
 * Lets the user pick members who may speak: a letter-indexed member list (MemberLetterView) with a
 * horizontal strip of avatars for the current picks. initData reads the member list, earlier picks
 * and locked empids from the intent. Earlier picks are merged into the locked list, and both are
 * seeded into memberLetterView.selectList. Taps toggle unlocked members and redraw the strip from
 * selectList. Confirming returns the whole selectList, but only if at least one unlocked member is
 * in it.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.view.MemberLetterView;
import com.talnetro.workapps.view.MyRelativeTitle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择可发言的人
 */

public class ChooseCanSpeakActivity extends BaseActivity {
    @BindView(R.id.relativeTitle)
    MyRelativeTitle relativeTitle;
    @BindView(R.id.recyclerSearch)
    RecyclerView recyclerSearch;
    @BindView(R.id.rv_add_members)
    RecyclerView rvAddMembers;
    @BindView(R.id.memberLetterView)
    MemberLetterView memberLetterView;
    private String title;
    private SimpleDataAdapter<String> selectMemberAdapter;
    /**
     * Rows shown by memberLetterView, taken from the "members" extra.
     */
    private List<MemberBean> members;
    /**
     * Every member from the local DAO; used only to find avatars for the selected strip.
     */
    private List<MemberBean> orgMembers;
    /**
     * Empids picked before this page opened; after initData they are also locked.
     */
    private List<String> chooseMembers;
    /**
     * Empids whose taps memberItemClick ignores; this is the list object from the intent, and
     * initData adds to it.
     */
    private List<String> canNotHandleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_can_speak);
        // ButterKnife.bind must run before init(), since initData uses bound fields such as
        // relativeTitle and memberLetterView.
        ButterKnife.bind(this);
        subTag = "选择可发言成员页面";
        init();
    }

    @Override
    public void initData() {
        subTag = "选择可发言成员页面";

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            relativeTitle.setTitleText(title);
        }
        // Unchecked casts: each extra must hold a List of the matching element type.
        members = (List<MemberBean>) intent.getSerializableExtra("members");
        chooseMembers = (List<String>) intent.getSerializableExtra("chooseMembers");
        canNotHandleList = (List<String>) intent.getSerializableExtra("canNotHandleList");
        orgMembers = new ArrayList<>();

        memberLetterView.setCanChoose(true);
        //如果已选成员不为空，需要追加到不可操作的里面，确保不可点击状态
        if (!ListUtils.isEmpty(chooseMembers)) {
            // Duplicates are skipped, so each earlier pick is added to the locked list at most
            // once.
            for (int i = 0; i < chooseMembers.size(); i++) {
                if (!canNotHandleList.contains(chooseMembers.get(i))) {
                    canNotHandleList.add(chooseMembers.get(i));
                }
            }
        }
        memberLetterView.setCanNotHandle(canNotHandleList);//设置不可操作的
        // Replaces the empty ArrayList set just above.
        orgMembers = MembersDaoHelper.getInstance().queryMembers();
        // The adapter has to exist before setmDatas is called at the end of this method.
        initSelectMemberAdapter();

        //把不可操作的以及已选择的都加到选中列表中，确保选中状态
        if (!ListUtils.isEmpty(canNotHandleList)) {
            // Locked empids start out selected. Example: chooseMembers [a, b] and canNotHandleList
            // [c] become locked [c, a, b], so selectList gets c, a, b.
            memberLetterView.selectList.addAll(canNotHandleList);
        }
        // After the merge above, every earlier pick is already in the locked list. So this loop
        // adds only entries missing from selectList, and none in the example.
        if (!ListUtils.isEmpty(chooseMembers)) {
            for (int i = 0; i < chooseMembers.size(); i++) {
                if (!memberLetterView.selectList.contains(chooseMembers.get(i))) {
                    memberLetterView.selectList.add(chooseMembers.get(i));
                }
            }
        }

        memberLetterView.setAdapterData(members);
        selectMemberAdapter.setmDatas(memberLetterView.selectList);
    }

    /**
     * This is the horizontal strip of selected avatars. An empid missing from orgMembers shows
     * the default avatar.
     */
    private void initSelectMemberAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAddMembers.setLayoutManager(linearLayoutManager);
        selectMemberAdapter = new SimpleDataAdapter<String>(this, R.layout.adapter_select_team_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, final String empid, int position) {
                // Linear search by empid; null when the member is not in the local DAO.
                MemberBean memberBean = getMemberInfo(empid);
                StringHandleUtils.getShowName(memberBean);
                ImageView iv_photo = (ImageView) holder.getView(R.id.iv_photo);
                if (memberBean != null) {
                    GlideUtils.loadRoundImage(iv_photo, memberBean.avatar_url, 4, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
                    iv_photo.setVisibility(View.VISIBLE);
                } else {
                    GlideUtils.loadRoundImage(iv_photo, R.drawable.default_member_photo_40, 4, true);
                }
            }
        };
        rvAddMembers.setAdapter(selectMemberAdapter);
    }

    @Override
    protected void initListener() {
        memberLetterView.setMemberOnClickListener(new MemberLetterView.AbstractMemberListClickListener() {
            @Override
            public void memberItemClick(int position) {
                // A locked row returns here, so a locked member can never be deselected.
                String empid = memberLetterView.getMemberItem(position).empid;
                if (canNotHandleList.contains(empid)) {
                    return;//如果是不可操作的，直接不处理
                }
                memberLetterView.setChoose(empid);
                // Re-sends selectList so the strip matches the toggled selection.
                selectMemberAdapter.setmDatas(memberLetterView.selectList);
            }

            @Override
            public void memberItemLongClick(int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLeft:
                finish();
                break;
            case R.id.textSure:
                // No selection at all shows a prompt and keeps the page open.
                if (ListUtils.isEmpty(memberLetterView.selectList)) {
                    DialogUtils.showShortToast(context, "请选择成员");
                    return;
                }
                // Selection minus locked empids. Example: locked [a, b] with selected [a, b]
                // leaves [], which shows the "already chosen" prompt; selected [a, b, d] leaves
                // [d] and continues.
                List<String> newList = new ArrayList<>();
                newList.addAll(memberLetterView.selectList);
                newList.removeAll(canNotHandleList);
                if (ListUtils.isEmpty(newList)) {
                    DialogUtils.showShortToast(context, "不能添加已选择的成员");
                    return;
                }

                Intent intent = new Intent();
                // The result carries the full selectList, including locked empids, not newList.
                intent.putExtra("members", (Serializable) memberLetterView.selectList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Returns the first orgMembers entry whose empid matches through TextUtils.equals, or null
     * when there is no match or orgMembers is empty.
     */
    private MemberBean getMemberInfo(String empid) {
        MemberBean info = null;
        if (!ListUtils.isEmpty(orgMembers)) {
            for (MemberBean bean : orgMembers) {
                if (TextUtils.equals(empid, bean.empid)) {
                    info = bean;
                    break;
                }
            }
        }
        return info;
    }
}
