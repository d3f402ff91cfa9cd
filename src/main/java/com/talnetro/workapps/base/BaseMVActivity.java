package com.talnetro.workapps.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.talnetro.utilsmanager.StatusBarUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Base of the data-binding screens. onCreate runs initParam, sets the content from
 * initContentView as binding V, gets the view model VM (the second type argument, or a plain
 * BaseViewModel) for this screen, binds it to the variable initVariableId, then runs initData and
 * initViewObservable. A layout without data binding leaves binding null.
 */
public abstract class BaseMVActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    protected Context context;
    /**
     * Page name, logged when the page shows.
     */
    protected String subTag = "";

    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * BR id of the layout's view-model variable.
     */
    public abstract int initVariableId();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        setStatusBar();
        BaseViewModel.setHost(this);
        viewModel = (VM) ViewModelProviders.of(this).get(viewModelClass(getClass(), BaseMVActivity.class));
        if (binding != null) {
            binding.setVariable(initVariableId(), viewModel);
            binding.setLifecycleOwner(this);
        }
        initData();
        initViewObservable();
    }

    /**
     * The second type argument given to base on the way up from cls.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> viewModelClass(Class<?> cls, Class<?> base) {
        for (Class<?> c = cls; c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type vm = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (vm instanceof Class) return (Class<? extends BaseViewModel>) vm;
            }
        }
        return BaseViewModel.class;
    }

    /**
     * Reads the intent, before the content is set.
     */
    public void initParam() {
    }

    public void initData() {
    }

    /**
     * Observes the view model, after initData.
     */
    public void initViewObservable() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void setStatusBar() {
        StatusBarUtils.setColorDefault(this, ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MLog.i("BaseMVActivity", "show " + subTag);
    }

    /**
     * Closing plays the exit animation of outWithAnim.
     */
    @Override
    public void finish() {
        super.finish();
        outWithAnim();
    }

    protected void outWithAnim() {
    }
}
