/*
 * Lets the user choose who may see an album item: everyone, or a chosen set of staff members shown
 * as avatars in a horizontal list. initData turns the incoming ScopeBean list into the starting
 * choice and fills listMember through setData, which also fills the view model's list and
 * addMembers. Picking members goes through AddMemberActivity (request 21) and removing them
 * through RemoveMemberActivity (request 22). onActivityResult merges those results back into the
 * three lists, and the confirm button returns the chosen scopes as the "scopes" extra.
 */
package com.talnetro.workapps.ui.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.dialog.MaterialDialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.addressbook.AddMemberParameterEntity;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.album.ScopeBean;
import com.talnetro.workapps.databinding.ActivityVisibleScopeBinding;
import com.talnetro.workapps.enumerate.AddMemberTypeEnum;
import com.talnetro.workapps.enumerate.team.VisibleRangeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.addressbook.AddMemberActivity;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.xchat.XChatUtils;
import com.talnetro.workapps.utils.AndroidUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VisibleScopeActivity extends BaseMVActivity<ActivityVisibleScopeBinding, VisibleScopeViewModel> implements View.OnClickListener {
    private SimpleDataAdapter<String> mAdapter;
    /**
     * Id of the current user, read from XChatUtils; it is taken out of the ids handed to the
     * removal screen.
     */
    private String emid;
    private List<ScopeBean> scopeBeans;

    /**
     * The caller gets the chosen scopes back in the "scopes" extra of the result intent.
     */
    public static void startForResult(@NonNull Activity activity, List<ScopeBean> scopeBeans, int requestCode) {
        AndroidUtils.safeStartActivityForResult(activity, createIntent(activity, scopeBeans), requestCode);
    }

    @NonNull
    private static Intent createIntent(@NonNull Context context, List<ScopeBean> scopeBeans) {
        Intent starter = new Intent(Objects.requireNonNull(context), VisibleScopeActivity.class);
        // The list is copied into a new ArrayList so the extra is serializable. Null becomes an
        // empty list, which initData treats as visible to everyone.
        starter.putExtra("scopes", scopeBeans == null ? new ArrayList<>(0) : new ArrayList<>(scopeBeans));
        return starter;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_visible_scope;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "可见范围页面";
        scopeBeans = (List<ScopeBean>) getIntent().getSerializableExtra("scopes");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.setLayoutManager(layoutManager);
        emid = XChatUtils.getInstance().getEid();
        getAdapter();
        binding.recycler.setAdapter(mAdapter);
        // A single TARGET_TYPE_ALL entry anywhere in the list makes the whole scope "everyone".
        if (!ListUtils.isEmpty(scopeBeans)) {
            boolean isAllCanSee = false;
            for (int i = 0; i < scopeBeans.size(); i++) {
                if (TextUtils.equals(scopeBeans.get(i).target_type, VisibleRangeEnum.TARGET_TYPE_ALL.name())) {
                    isAllCanSee = true;
                    break;
                }
            }
            if (isAllCanSee) {
                viewModel.isAllCanSee = true;
                binding.recycler.setVisibility(View.GONE);
                viewModel.allCanSee.set(viewModel.drawableCheck);
                viewModel.someCanSee.set(viewModel.drawableunCheck);
                setData("");//添加图标
                // Staff entries are still loaded while the recycler is hidden, so the member list
                // is already filled if it is shown later.
                for (ScopeBean bean : scopeBeans) {
                    if (TextUtils.equals(bean.target_type, VisibleRangeEnum.TARGET_TYPE_STAFF.name())) {
                        setData(bean.target_id);
                    }
                }
            } else {
                viewModel.isAllCanSee = false;
                binding.recycler.setVisibility(View.VISIBLE);
                viewModel.allCanSee.set(viewModel.drawableunCheck);
                viewModel.someCanSee.set(viewModel.drawableCheck);
                setData("");//添加图标
                // Every entry's target_id is added as a member here, whatever its target_type.
                for (ScopeBean bean : scopeBeans) {
                    setData(bean.target_id);
                }
            }
        } else {
            // An empty or missing list is treated as visible to everyone.
            viewModel.isAllCanSee = true;
            binding.recycler.setVisibility(View.GONE);
            viewModel.allCanSee.set(viewModel.drawableCheck);
            viewModel.someCanSee.set(viewModel.drawableunCheck);
            setData("");//添加图标
        }

        // The tip opens automatically only while the stored flag is set; closing it through its
        // button clears the flag in showTip.
        if (BaseApplication.sharedPreferences.getAlbumFirstScope()) {
            showTip();// 第一次进入，需要弹窗提示
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.addEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                toAddMember();
            }
        });
        viewModel.removeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // addMembers is the view model's own list, so the current user's id is removed
                // from it in place before it is sent, and the removal screen does not list that
                // user.
                List<String> addMembers = viewModel.addMembers;
                if (addMembers.contains(emid)) {
                    addMembers.remove(emid);
                }
                startActivityForResult(new Intent(context, RemoveMemberActivity.class)
                        .putExtra("members", (Serializable) addMembers), 22);
            }
        });
        viewModel.changeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (viewModel.isAllCanSee) {
                    binding.recycler.setVisibility(View.GONE);
                } else {
                    binding.recycler.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buttonReturn) {//返回
            finish();
        } else if (id == R.id.btnImageRight) {
            showTip();
        } else if (id == R.id.btnSure) {
            // Everyone maps to one TARGET_TYPE_ALL scope with target id "0". Otherwise at least
            // one member must be chosen, and viewModel.list, which holds one TARGET_TYPE_STAFF
            // scope per member, is returned as it is.
            if (viewModel.isAllCanSee) {//所有人可见
                List<ScopeBean> list = new ArrayList<>();
                list.add(new ScopeBean(VisibleRangeEnum.TARGET_TYPE_ALL.name(), "0"));//所有人可见
                setResult(RESULT_OK, new Intent().putExtra("scopes", (Serializable) list));
            } else {//某些人可见
                if (ListUtils.isEmpty(viewModel.list)) {
                    DialogUtils.showShortToast(context, "请选择成员");
                    return;
                }
                //指定成员可见
                setResult(RESULT_OK, new Intent().putExtra("scopes", (Serializable) viewModel.list));
            }
            finish();
        }
    }

    /**
     * The title button can reopen this tip at any time; its confirm button stores false so
     * initData stops showing it.
     */
    private void showTip() {
        MaterialDialogUtils.showTipDialog(this, "什么是可见范围", getResources().getString(R.string.album_scrope_tips), "知道了", (dialog, which) -> {
            BaseApplication.sharedPreferences.saveAlbumFirstScope(false);
        });
    }

    /**
     * Items shown in the recycler: member ids, then the marker "添加" (add tile), then the marker
     * "移除" (remove tile) once a member exists. The adapter picks each tile by these exact strings.
     */
    List<String> listMember = new ArrayList<>();

    /**
     * An empty id appends the add marker, and that call must come before any member is added.
     * Trace: [添加] plus m1 gives [m1, 添加, 移除]. Adding m2 then inserts it at size - 2 = 1, giving
     * [m1, m2, 添加, 移除], so the markers stay last. Each member also goes into viewModel.list and
     * addMembers. setData does no duplicate check; the caller in onActivityResult does.
     */
    public void setData(String emid) {
        if (TextUtils.isEmpty(emid)) {
            listMember.add("添加");
        } else {
            if (listMember.size() == 1) {//只有添加图标,添加时，图标需要放在后面
                listMember.add(0, emid);

                viewModel.list.add(new ScopeBean(VisibleRangeEnum.TARGET_TYPE_STAFF.name(), emid));
                viewModel.addMembers.add(emid);
                listMember.add("移除");
            } else {
                listMember.add(listMember.size() - 2, emid);

                viewModel.list.add(new ScopeBean(VisibleRangeEnum.TARGET_TYPE_STAFF.name(), emid));
                viewModel.addMembers.add(emid);
            }
        }
        mAdapter.setmDatas(listMember);
        mAdapter.notifyDataSetChanged();
    }

    private void getAdapter() {
        mAdapter = new SimpleDataAdapter<String>(context, R.layout.item_grid_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, String emid, int position) {
                ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
                ImageView imageAdd = (ImageView) holder.getView(R.id.imageAdd);
                ImageView imageRemove = (ImageView) holder.getView(R.id.imageRemove);
                TextView textName = (TextView) holder.getView(R.id.textName);
                // The marker strings select the add or remove tile. Any other value is a member
                // id, looked up in MembersDaoHelper to load its avatar.
                if (TextUtils.equals(emid, "添加")) {
                    imageAdd.setVisibility(View.VISIBLE);
                    imageRemove.setVisibility(View.GONE);
                    imageLogo.setVisibility(View.GONE);
                    textName.setVisibility(View.GONE);
                } else if (TextUtils.equals(emid, "移除")) {
                    imageAdd.setVisibility(View.GONE);
                    imageRemove.setVisibility(View.VISIBLE);
                    imageLogo.setVisibility(View.GONE);
                    textName.setVisibility(View.GONE);
                } else {
                    imageAdd.setVisibility(View.GONE);
                    imageRemove.setVisibility(View.GONE);
                    MemberBean memberInfo = MembersDaoHelper.getInstance().queryMemberInfo(emid);
                    StringHandleUtils.getShowName(memberInfo);
                    imageLogo.setVisibility(View.VISIBLE);
                    textName.setVisibility(View.GONE);
                    GlideUtils.loadRoundImage(imageLogo, memberInfo.avatar_url, 6, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);
                }
                imageAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toAddMember();
                    }
                });
                // This uses the activity's emid field (the current user), not the convert
                // parameter of the same name.
                imageRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> addMembers = viewModel.addMembers;
                        if (addMembers.contains(VisibleScopeActivity.this.emid)) {
                            addMembers.remove(VisibleScopeActivity.this.emid);
                        }
                        VisibleScopeActivity.this.startActivityForResult(new Intent(VisibleScopeActivity.this.context, RemoveMemberActivity.class)
                                .putExtra("members", (Serializable) addMembers), 22);
                    }
                });
            }
        };
    }

    private void toAddMember() {
        AddMemberParameterEntity entity = new AddMemberParameterEntity();
        entity.addType = AddMemberTypeEnum.AddAlbumScopeMember;
        // The same listMember object, markers included, is passed as the list of ids already
        // added.
        entity.addedMemberIdList = listMember;

        startActivityForResult(new Intent(VisibleScopeActivity.this.context, AddMemberActivity.class)
                .putExtra("entity", entity), 21);
    }

    /**
     * A result is used only when it is OK and carries data; 21 and 22 are the request codes used
     * for adding and removing members.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 21) {
                // Ids already in addMembers are skipped, so picking someone again does not add a
                // duplicate.
                List<MemberBean> selectMembers = (List<MemberBean>) data.getSerializableExtra("selectMembers");
                for (int i = 0; i < selectMembers.size(); i++) {
                    MemberBean memberBean = selectMembers.get(i);
                    if (!viewModel.addMembers.contains(memberBean.empid)) {
                        setData(memberBean.empid);
                    }
                }
            } else if (requestCode == 22) {
                List<String> listRemove = (List<String>) data.getSerializableExtra("members");
                // Each removed id leaves listMember, addMembers and the first matching entry in
                // viewModel.list.
                for (int i = 0; i < listRemove.size(); i++) {
                    String emid = listRemove.get(i);
                    listMember.remove(emid);
                    viewModel.addMembers.remove(emid);
                    for (int j = 0; j < viewModel.list.size(); j++) {
                        if (TextUtils.equals(viewModel.list.get(j).target_id, emid)) {
                            viewModel.list.remove(j);
                            break;
                        }
                    }
                }
                // With no members left, listMember is [添加, 移除] (size 2), so the remove tile is
                // dropped, leaving [添加]. With one member left the size is 3 and the tile stays.
                // This matches setData, which adds the remove marker back when the list is just
                // [添加].
                if (listMember.size() < 3) {
                    if (listMember.contains("移除")) {
                        listMember.remove("移除");
                    }
                }
                mAdapter.setmDatas(listMember);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
