/*
 * Declares the views and view model slot of a query chat screen: a list, a loading view, a no-data
 * text and an included query layout binding.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.query.QueryChatViewModel;

public abstract class ActivityQueryChatBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final View relativeLoading;
    @NonNull
    public final DefaultQueryLayoutVmBinding relativeQuery;
    @NonNull
    public final TextView textNoData;
    /**
     * Set by the subclass's setViewModel.
     */
    @Bindable
    protected QueryChatViewModel mViewModel;

    protected ActivityQueryChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler
        , View relativeLoading
        , DefaultQueryLayoutVmBinding relativeQuery
        , TextView textNoData
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.relativeLoading = relativeLoading;
        this.relativeQuery = relativeQuery;
        // Links the included layout's binding as a child of this one.
        setContainedBinding(this.relativeQuery);
        this.textNoData = textNoData;
    }
}
