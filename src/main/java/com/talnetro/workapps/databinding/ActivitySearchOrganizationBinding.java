/*
 * Declares typed handles for a search screen: a cancel button, a query field, back, cancel and
 * search icons, and a search bar container, plus two bindable variables. A concrete subclass
 * resolves the views and passes them to the constructor, which stores each one in a public final
 * field. The adapter and view model fields start null and are assigned later by that subclass's
 * setters.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.SearchOrganizationViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivitySearchOrganizationBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final EditText editQuery;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageCancel;
    @NonNull
    public final ImageView imageSearch;
    @NonNull
    public final RelativeLayout relativeSearch;
    /**
     * Generic type is left raw here. The subclass setter narrows it to ItemViewModel items.
     */
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected SearchOrganizationViewModel mViewModel;

    /**
     * The view parameters must arrive in this order. Three are ImageViews, so a swapped argument
     * would still compile but bind the wrong icon.
     */
    protected ActivitySearchOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCancel
        , EditText editQuery
        , ImageView imageBack
        , ImageView imageCancel
        , ImageView imageSearch
        , RelativeLayout relativeSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.editQuery = editQuery;
        this.imageBack = imageBack;
        this.imageCancel = imageCancel;
        this.imageSearch = imageSearch;
        this.relativeSearch = relativeSearch;
    }

}
