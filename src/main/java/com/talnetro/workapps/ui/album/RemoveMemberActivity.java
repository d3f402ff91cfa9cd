/*
 * Lets the user pick members to remove from a list given by the caller, and returns the picked
 * employee ids. initData reads the member ids and two optional lists from the intent. It loads the
 * matching member records into a letter-indexed view that allows choosing, passes it the ids it
 * cannot handle, and adds cantSelectMembers to its selection. Each tap updates the selection, the
 * count on the confirm button and a strip of avatars. Confirming with at least one member selected
 * sets RESULT_OK with the selection under "members".
 */
package com.talnetro.workapps.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.databinding.ActivityRemoveMemberBinding;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.view.MemberLetterView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RemoveMemberActivity extends BaseMVActivity<ActivityRemoveMemberBinding, RemoveMemberViewModel> implements View.OnClickListener {
    private List<String> members;
    /**
     * All members from the local store; getMemberInfo searches it to find avatars for the selected
     * strip.
     */
    private List<MemberBean> orgMembers;
    private List<String> canNotHandleList;
    private List<String> cantSelectMembers;

    private SimpleDataAdapter<String> selectMemberAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_remove_member;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "移除成员页面";

        Intent intent=getIntent();
        if (intent!=null){
            members = (List<String>)intent.getSerializableExtra("members");
            canNotHandleList = (List<String>)intent.getSerializableExtra("canNotHandleList");
            cantSelectMembers=(List<String>)intent.getSerializableExtra("cantSelectMembers");
        }

        List<MemberBean> memberBeanList = MembersDaoHelper.getInstance().getMemberList(members);
        orgMembers = new ArrayList<>();
        binding.memberLetterView.setCanChoose(true);
        if (!ListUtils.isEmpty(canNotHandleList)) {
            binding.memberLetterView.setCanNotHandle(canNotHandleList);
        }
        if (!ListUtils.isEmpty(cantSelectMembers)) {
            // selectList is the view's own selection, so ids added here already count as selected,
            // and are included in the button count, before any tap.
            binding.memberLetterView.selectList.addAll(cantSelectMembers);
        }
        binding.memberLetterView.setAdapterData(memberBeanList);

        orgMembers = MembersDaoHelper.getInstance().queryMembers();
        initSelectMemberAdapter();
    }


    @Override
    public void initViewObservable() {

    }

    /**
     * 数据点击反馈
     */
    private void initSelectMemberAdapter() {
        selectMemberAdapter = new SimpleDataAdapter<String>(this, R.layout.adapter_select_team_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, String empid, int position) {
                // The avatar comes from orgMembers by id; an id with no record there gets the
                // default drawable instead.
                MemberBean item = RemoveMemberActivity.this.getMemberInfo(empid);
                ImageView iv = (ImageView) holder.getView(R.id.iv_photo);
                if (item != null) {
                    GlideUtils.loadRoundImage(iv, item.avatar_url, 4, R.drawable.default_member_photo_36, R.drawable.default_member_photo_40, true);
                } else {
                    GlideUtils.loadRoundImage(iv, R.drawable.default_member_photo_40, 4, true);
                }
            }
        };

        binding.rvAddMembers.setAdapter(selectMemberAdapter);

        binding.memberLetterView.setMemberOnClickListener(new MemberLetterView.AbstractMemberListClickListener() {
            @Override
            public void memberItemClick(int position) {
                // Passes the tapped member's id to setChoose and only then reads selectList, so
                // the count and strip below reflect the selection after that call.
                binding.memberLetterView.setChoose(binding.memberLetterView.getMemberItem(position).empid);
                //选择成员的时候
                if (!ListUtils.isEmpty(binding.memberLetterView.selectList)){
                    binding.line1.setVisibility(View.VISIBLE);
                    // Example: three selected ids give "确定（3）"; an empty selection hides the
                    // divider and shows plain "确定".
                    binding.textSure.setText("确定（"+binding.memberLetterView.selectList.size()+"）");
                }else {
                    binding.line1.setVisibility(View.GONE);
                    binding.textSure.setText("确定");
                }
                // The strip adapter is given the view's selectList itself, so it shows the same
                // ids in the same order.
                selectMemberAdapter.setmDatas(binding.memberLetterView.selectList);
            }

            @Override
            public void memberItemLongClick(int position) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.textSure:
                // Confirming with nothing selected only shows a toast and keeps the screen open.
                if (ListUtils.isEmpty(binding.memberLetterView.selectList)){
                    DialogUtils.showShortToast(context,"请选择要移除的成员");
                    return;
                }
                // The list is cast to Serializable for the extra, and the caller reads it back
                // under "members".
                setResult(RESULT_OK, new Intent().putExtra("members", (Serializable) binding.memberLetterView.selectList));
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Scans orgMembers in order, comparing ids with TextUtils.equals, which also accepts null;
     * returns the first match, or null when the list is empty or no id matches.
     */
    private MemberBean getMemberInfo(String empid) {
        if (!ListUtils.isEmpty(orgMembers)) {
            for (MemberBean item : orgMembers) {
                if (TextUtils.equals(empid, item.empid)) {
                    return item;
                }
            }
        }
        return null;
    }

}
