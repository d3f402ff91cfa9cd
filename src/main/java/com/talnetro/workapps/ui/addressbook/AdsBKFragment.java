/*
 * Shows one department level of the address book and stacks deeper levels as new instances of
 * itself in a single container. The arguments are read in onViewCreated, and the view model is
 * built with the group id. The fragment then observes the model's member count and item clicks,
 * loads remarks and data, and registers for EventBus updates. A click on a subdepartment creates a
 * child page with the same container and main-tab flag, and with search hidden. onDestroyView only
 * unregisters from the bus.
 */
package com.talnetro.workapps.ui.addressbook;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;
import com.talnetro.workapps.databinding.FragmentDepartmentListBinding;
import com.talnetro.workapps.handledao.DepartmentsDaoHelper;

import me.goldze.mvvmhabit.base.BaseViewModel;

import com.talnetro.workapps.enumerate.EventBusEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录：一个部门的直属成员和子部门。点子部门时在同一容器里压入下一级（返回时弹出）。
 * 参数：groupId（默认根部门）、showSearch（默认 true）、layoutId（下一级放入的容器，默认 ads_fragment）、
 * isMainAds（主页通讯录 tab，不传参数时为 true）。本地成员、部门或备注更新时重新加载。
 */
public class AdsBKFragment extends Fragment {

    private FragmentDepartmentListBinding binding;
    private AdsBKFragmentVM viewModel;
    private boolean isMainAds;
    private int layoutId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_department_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // With no arguments at all this is true; with arguments that lack the key, getBoolean
        // gives false.
        isMainAds = getArguments() == null || args.getBoolean("isMainAds");
        layoutId = args.getInt("layoutId", R.id.ads_fragment);
        long groupId;
        // With no group id the root department is used, and if none is stored the id is 0.
        if (args.containsKey("groupId")) {
            groupId = args.getLong("groupId");
        } else {
            DepartmentBean root = DepartmentsDaoHelper.getInstance().queryRootDepartment();
            groupId = root == null ? 0 : root.id;
        }

        BaseViewModel.setHost(requireActivity());
        // The factory hands groupId to the view model, and the provider is scoped to this
        // fragment, so each stacked page has its own model.
        viewModel = ViewModelProviders.of(this, new AdsBKVMProviderFactory(requireActivity().getApplication(), groupId)).get(AdsBKFragmentVM.class);
        binding.setVariable(BR.viewModel, viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.rlSearch.setVisibility(args.getBoolean("showSearch", true) ? View.VISIBLE : View.GONE);
        // Without LinkMovementMethod, clickable spans in the member count text would not react to
        // taps.
        binding.tvMemberNum.setMovementMethod(LinkMovementMethod.getInstance());

        // Observing on the view lifecycle owner detaches these observers when the view is
        // destroyed.
        viewModel.uc.showMemberNum.observe(getViewLifecycleOwner(), sp -> binding.tvMemberNum.setText(sp));
        viewModel.uc.itemClickEvent.observe(getViewLifecycleOwner(), this::openDepartment);
        viewModel.noJoinMemberDialog = new NoJoinMemberDialog(requireActivity());
        viewModel.getAllMemberRemark();
        viewModel.loadData();
        // Registered last so no event can reach a handler before viewModel is set.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(EventBusEnum event) {
        // Member or department changes re-read the database and remark updates re-fetch remarks;
        // both then reload, and any other event returns without reloading.
        if (event == EventBusEnum.refreshMembers || event == EventBusEnum.refreshDepartments) {
            viewModel.getDBDate();
        } else if (event == EventBusEnum.updateRemarkDB) {
            viewModel.getAllMemberRemark();
        } else {
            return;
        }
        viewModel.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // hide() keeps a page's view alive, so hidden parent levels stay registered and refresh
        // along with the visible one.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 进入子部门：通知标题栏，并在同一容器里压入该部门的一页
     */
    private void openDepartment(DepartmentBean department) {
        department.isMainAds = isMainAds;
        // Posted as a DepartmentBean, so this class's EventBusEnum subscriber does not receive it.
        EventBus.getDefault().post(department);
        AdsBKFragment child = new AdsBKFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", department.id);
        bundle.putBoolean("showSearch", false);
        bundle.putBoolean("isMainAds", isMainAds);
        // Passing the same container on means every deeper level stacks in the same place.
        bundle.putInt("layoutId", layoutId);
        child.setArguments(bundle);
        // Hiding instead of replacing keeps this page's view and state, and the back stack entry
        // undoes both steps: after root to A to B, back removes B and shows A again.
        getParentFragmentManager().beginTransaction().hide(this).add(layoutId, child).addToBackStack(null).commit();
    }
}
