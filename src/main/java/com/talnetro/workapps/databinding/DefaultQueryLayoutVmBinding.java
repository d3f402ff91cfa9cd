/*
 * Abstract binding for the query bar layout: it holds the search EditText, the back and cancel
 * images, the RelativeLayout container and the cancel TextView as final fields, plus a
 * RelativeQueryViewModel variable for the layout's expressions.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.query.RelativeQueryViewModel;

/**
 * The base class of the binding for the query bar layout.
 */
public abstract class DefaultQueryLayoutVmBinding extends ViewDataBinding {

    protected DefaultQueryLayoutVmBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            EditText editQuery,
            ImageView imageBack,
            ImageView imageCancel,
            RelativeLayout relativeQuery,
            TextView textCancel) {
        // Passes localFieldCount to ViewDataBinding as its number of observable slots, then stores
        // each view in parameter order. Swapping the two ImageView arguments here would bind the
        // wrong widget.
        super(bindingComponent, root, localFieldCount);
        this.editQuery = editQuery;
        this.imageBack = imageBack;
        this.imageCancel = imageCancel;
        this.relativeQuery = relativeQuery;
        this.textCancel = textCancel;
    }

    // views
    @NonNull
    public final EditText editQuery;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageCancel;
    @NonNull
    public final RelativeLayout relativeQuery;
    @NonNull
    public final TextView textCancel;

    // variables
    @Bindable
    protected RelativeQueryViewModel mViewModel;
}
