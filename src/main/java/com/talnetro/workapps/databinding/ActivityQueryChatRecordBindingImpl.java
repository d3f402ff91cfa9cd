/*
 * Binds the chat-record search screen's views to its view model: it maps the inflated layout into
 * view references, observes three observable fields on the view model and pushes their values into
 * the query box and several visibility states. setViewModel, invalidateAll and onFieldChange each
 * set a bit in mDirtyFlags and request a rebind; executeBindings then snapshots and clears the
 * bits and updates only the views tied to set bits. Bits: 0x1 isEmptyList, 0x2 queryString, 0x4
 * queryNotEmpty, 0x10 new view model, 0x20 full invalidation.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.xchat.setting.QueryChatRecordViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class ActivityQueryChatRecordBindingImpl extends ActivityQueryChatRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views with no binding expression to fixed slots in the bindings array;
        // slots 0 to 4 are left for the root and the views this binding updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.relativeQuery, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
        sViewsWithIds.put(R.id.textTag, 9);
        sViewsWithIds.put(R.id.textDate, 10);
        sViewsWithIds.put(R.id.textImage, 11);
        sViewsWithIds.put(R.id.textVideo, 12);
        sViewsWithIds.put(R.id.textFile, 13);
        sViewsWithIds.put(R.id.textLink, 14);
        sViewsWithIds.put(R.id.textMember, 15);
        sViewsWithIds.put(R.id.imageNoData, 16);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView4;

    public ActivityQueryChatRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityQueryChatRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots 0, 1 and 2 for isEmptyList, queryString and queryNotEmpty;
        // each cast must match the view type at its slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 3
            , (TextView) bindings[8]
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[16]
            , (RecyclerView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[3]
            , (SmartRefreshLayout) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            );
        this.editQuery.setTag(null);
        this.imageCancel.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.relativeType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask tested in executeBindings (0x37, 0x31, 0x32, 0x34),
                // so a full invalidation refreshes all bound views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 2 and 7 route to the adapter and view model setters; any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((QueryChatRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the adapter without setting a dirty bit or requesting a rebind, and executeBindings
     * never reads it, so assigning it changes no view by itself.
     */
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable QueryChatRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls inside every executeBindings mask, so a new view model, or null, re-reads
            // all three observable fields and moves the observers onto the new instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given to updateRegistration: 0 isEmptyList, 1
        // queryString, 2 queryNotEmpty; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmptyList((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelQueryString((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelQueryNotEmpty((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyList(ObservableField<Boolean> ViewModelIsEmptyList, int fieldId) {
        // fieldId 0 means the whole observable changed, as ObservableField.set reports; other ids
        // return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryString(ObservableField<String> ViewModelQueryString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryNotEmpty(ObservableField<Boolean> ViewModelQueryNotEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so changes arriving while views are
            // updated set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Boolean viewModelIsEmptyListGet = null;
        boolean notViewModelQueryNotEmptyGet = false;
        QueryChatRecordViewModel viewModel = mViewModel;
        String viewModelQueryStringGet = null;
        Boolean viewModelQueryNotEmptyGet = null;

        if ((dirtyFlags & 0x37L) != 0) {


            // Example: after setViewModel dirtyFlags is 0x10, so this block, the queryString block
            // and the queryNotEmpty block all run; after only an isEmptyList change it is 0x1, so
            // only this block runs.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.isEmptyList
                    ObservableField<Boolean> viewModelIsEmptyList = (viewModel != null) ? viewModel.isEmptyList : null;
                    // Points observer slot 0 at the current field and drops any earlier one, so
                    // later changes reach onChangeViewModelIsEmptyList; a null view model clears
                    // the slot.
                    updateRegistration(0, viewModelIsEmptyList);
                    // read viewModel.isEmptyList.get()
                    viewModelIsEmptyListGet = (viewModelIsEmptyList != null) ? viewModelIsEmptyList.get() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.queryString
                    ObservableField<String> viewModelQueryString = (viewModel != null) ? viewModel.queryString : null;
                    updateRegistration(1, viewModelQueryString);
                    // read viewModel.queryString.get()
                    viewModelQueryStringGet = (viewModelQueryString != null) ? viewModelQueryString.get() : null;
            }
            // safeUnbox turns a null Boolean into false, so a missing view model or field yields
            // notViewModelQueryNotEmptyGet = true.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.queryNotEmpty
                    ObservableField<Boolean> viewModelQueryNotEmpty = (viewModel != null) ? viewModel.queryNotEmpty : null;
                    updateRegistration(2, viewModelQueryNotEmpty);
                    // read viewModel.queryNotEmpty.get()
                    viewModelQueryNotEmptyGet = (viewModelQueryNotEmpty != null) ? viewModelQueryNotEmpty.get() : null;


                    // read !viewModel.queryNotEmpty.get()
                    notViewModelQueryNotEmptyGet = !ViewDataBinding.safeUnbox(viewModelQueryNotEmptyGet);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.editQuery, viewModelQueryStringGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // relativeType always receives the opposite of the value given to imageCancel: with
            // queryNotEmpty true the cancel icon gets true and the type row false, and with false
            // the reverse.
            ViewAdapter.isVisible(this.imageCancel, viewModelQueryNotEmptyGet);
            ViewAdapter.isVisible(this.relativeType, notViewModelQueryNotEmptyGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewAdapter.isVisible(this.mboundView4, viewModelIsEmptyListGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
