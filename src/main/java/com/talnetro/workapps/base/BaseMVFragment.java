/*
 * Base of the data-binding fragments. onAttach keeps the context. onCreateView inflates the layout
 * id from initContentView into binding V. onViewCreated then gets the view model VM from the
 * fragment's own ViewModel store, binds it to the variable initVariableId, and runs initData and
 * initViewObservable in that order. The VM class comes from BaseMVActivity.viewModelClass, so a
 * subclass that gives no concrete second type argument gets a plain BaseViewModel.
 */
package com.talnetro.workapps.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.talnetro.utilsmanager.log.MLog;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Data-binding fragment: inflates initContentView as binding V, gets its view model VM (hosted by
 * the fragment's activity), binds it to the variable initVariableId, then runs initData and
 * initViewObservable.
 */
public abstract class BaseMVFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    protected Context context;
    protected String subTag = "";

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        // A layout without data binding gives a null binding, so the fragment has no view and
        // onViewCreated is not called for it.
        return binding == null ? null : binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseViewModel.setHost(requireActivity());
        viewModel = (VM) ViewModelProviders.of(this).get(BaseMVActivity.viewModelClass(getClass(), BaseMVFragment.class));
        // binding is non-null here, because a null binding produced no view and so no call to this
        // method.
        binding.setVariable(initVariableId(), viewModel);
        // Uses the view's lifecycle rather than the fragment's, so bound LiveData stops updating
        // once the view is destroyed, even while the fragment itself stays alive, for example on
        // the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initData();
        initViewObservable();
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.i("BaseMVFragment", "show " + subTag);
    }
}
