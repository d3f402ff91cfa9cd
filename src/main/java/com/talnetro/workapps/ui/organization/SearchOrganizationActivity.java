/*
 * Searches for organizations by name or ID. The query field feeds the view model, the keyboard
 * search action sends a request, and an EventBus refresh event runs the current query again. Every
 * text change is copied into the view model's editName and editNameIsEmpty, so loadData always
 * sends what is currently typed. EventBus registration happens in initData, which onNewIntent runs
 * again, and is undone in onDestroy.
 */
package com.talnetro.workapps.ui.organization;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.databinding.ActivitySearchOrganizationBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.ui.query.EditSearchUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchOrganizationActivity extends BaseMVActivity<ActivitySearchOrganizationBinding, SearchOrganizationViewModel> {

    @Override
    public void initData() {
        subTag = "搜索组织页面";
        // The guard is needed because initData also runs from onNewIntent, and EventBus throws if
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
    }

    @Override
    public void initViewObservable() {
        EditSearchUtils.setEditSearch(binding.editQuery, new EditSearchUtils.SearchCallBack() {
            @Override
            protected void search() {
                // The callback reads the query from the view model rather than the field; an empty
                // query shows a toast and sends no request.
                if (TextUtils.isEmpty(viewModel.editName.get())) {
                    DialogUtils.showShortToast(context, "请输入组织名称/组织ID");
                    return;
                }
                viewModel.loadData();
            }
        });

        binding.editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewModel.editName.set(editable.toString());
                // editNameIsEmpty is recomputed on every edit, so deleting the text by hand sets
                // it back to true.
                if (TextUtils.isEmpty(editable.toString())) {
                    viewModel.editNameIsEmpty.set(true);
                } else {
                    viewModel.editNameIsEmpty.set(false);
                }
            }
        });
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so the reload is moved
     * onto the UI thread before it touches the bound list; events other than refreshSearchOrg are
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(EventBusEnum eventBusEnum) {
        switch (eventBusEnum) {
            case refreshSearchOrg:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.loadData();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_organization;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
