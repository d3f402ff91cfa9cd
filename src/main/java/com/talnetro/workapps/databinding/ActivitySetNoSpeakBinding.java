/*
 * Abstract base that holds the whitelist row, recycler and title views of the no-speak settings
 * layout, together with the adapter and SetNoSpeakViewModel variables that a subclass assigns and
 * binds.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.xchat.setting.SetNoSpeakViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivitySetNoSpeakBinding extends ViewDataBinding {

    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected SetNoSpeakViewModel mViewModel;
    @NonNull
    public final LinearLayout linearWhiteList;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final MyRelativeTitle relativeTitle;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
     */
    protected ActivitySetNoSpeakBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout linearWhiteList
            , RecyclerView recycler
            , MyRelativeTitle relativeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearWhiteList = linearWhiteList;
        this.recycler = recycler;
        this.relativeTitle = relativeTitle;
    }
}
