/*
 * Declares the album list screen's views as public fields: a RecyclerView, a title bar, a
 * SmartRefreshLayout and two text views. It also holds bindable adapter and AlbumListViewModel
 * variables; the constructor only stores the view references a subclass looks up and passes in.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.album.AlbumListViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityAlbumListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MyRelativeTitle relativeTitle;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView textImage;

    @NonNull
    public final TextView textNow;

    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;

    @Bindable
    protected AlbumListViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
     */
    protected ActivityAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycler, MyRelativeTitle relativeTitle, SmartRefreshLayout smartRefreshLayout,
        TextView textImage, TextView textNow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.relativeTitle = relativeTitle;
        this.smartRefreshLayout = smartRefreshLayout;
        this.textImage = textImage;
        this.textNow = textNow;
    }
}
