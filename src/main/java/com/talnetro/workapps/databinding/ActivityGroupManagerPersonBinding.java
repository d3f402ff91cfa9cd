/*
 * Base binding for the group manager person screen. It holds the bindable view model and recycler
 * adapter, and exposes four layout views as public final fields. A subclass supplies those views,
 * in constructor order, together with the count of observable fields it registers.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.xchat.setting.GroupManagerPersonViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityGroupManagerPersonBinding extends ViewDataBinding {

    @Bindable
    protected GroupManagerPersonViewModel mViewModel;
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MyRelativeTitle relativeTitle;

    @NonNull
    public final TextView textTag;

    /**
     * The four views must be passed in this parameter order; _localFieldCount goes straight to the
     * base class.
     */
    protected ActivityGroupManagerPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageLogo, RecyclerView recycler, MyRelativeTitle relativeTitle, TextView textTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLogo = imageLogo;
        this.recycler = recycler;
        this.relativeTitle = relativeTitle;
        this.textTag = textTag;
    }

}
