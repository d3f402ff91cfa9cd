/*
 * Holds public references to three views of a list screen (an add container, a RecyclerView inside
 * a SmartRefreshLayout) and two bindable variables, an adapter and a ChooseAlbumListViewModel. The
 * generated subclass fills the views through the constructor and stores the variables.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.album.ChooseAlbumListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityChooseAlbumListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout linearAdd;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected ChooseAlbumListViewModel mViewModel;

    /**
     * The local field count tells the base class how many observable slots the subclass registers;
     * the views come already cast from the bindings array.
     */
    protected ActivityChooseAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearAdd
        , RecyclerView recycler
        , SmartRefreshLayout smartRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearAdd = linearAdd;
        this.recycler = recycler;
        this.smartRefreshLayout = smartRefreshLayout;
    }
}
