/*
 * Base fragment: onCreateView inflates contentViewId() and ButterKnife-binds this fragment to it,
 * then onViewCreated runs initView and initData in that order, so both can use the bound views.
 * The static context follows the fragment most recently attached or resumed. mContext is per
 * instance and set in onAttach, so showShortToast needs the fragment to be attached.
 */
package com.talnetro.workapps.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;

import butterknife.ButterKnife;

/**
 * Base of the ButterKnife fragments: inflates contentViewId(), binds the views, then runs
 * initView and initData once the view exists.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Context of the fragment most recently attached or resumed; cleared when that screen
     * finishes.
     */
    public static Context context;
    /**
     * Set in onAttach and never cleared on detach.
     */
    protected Context mContext;
    protected String subTag = "";

    @LayoutRes
    public abstract int contentViewId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        BaseFragment.context = context;
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the shared context only if it still belongs to this fragment and its activity is
        // finishing. A fragment detaching from a live activity, or one whose context was replaced
        // by another fragment, leaves it as is.
        if (BaseFragment.context == mContext && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            BaseFragment.context = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(contentViewId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected void initView() {
    }

    protected abstract void initData();

    public void showShortToast(String msg) {
        DialogUtils.showShortToast(mContext, msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Taking the shared context again on resume points it back to this screen after returning
        // from another one.
        BaseFragment.context = mContext;
        MLog.i("BaseFragment", "show " + subTag);
    }
}
