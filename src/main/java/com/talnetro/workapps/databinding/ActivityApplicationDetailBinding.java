/*
 * Holds the typed image view and the bindable view model field for the application-detail layout,
 * which a subclass fills through the constructor and setViewModel.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.ApplicationDetailViewModel;

public abstract class ActivityApplicationDetailBinding extends ViewDataBinding {
    @Bindable
    protected ApplicationDetailViewModel mViewModel;

    @NonNull
    public final ImageView image;

    protected ActivityApplicationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        ) {
        // The image is stored only after ViewDataBinding has been set up with the root and the
        // slot count.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

}
