/*
 * Pushes a SearchOrganizationViewModel and a RecyclerView adapter into a search screen: the query
 * text, click commands on three controls, cancel-icon visibility, result-versus-empty visibility
 * and the list's items. Setters and observable callbacks OR bits into mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bit groups are set. Four observables of the view model are
 * watched as local fields 0 to 3. Each pass re-registers them, so replacing the view model moves
 * the listeners to the new objects.
 */
package com.talnetro.workapps.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.organization.SearchOrganizationViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivitySearchOrganizationBindingImpl extends ActivitySearchOrganizationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these two views are located by id, at slots 7 and 8. Slots 0 to 6 are filled by
        // mapBindings from the remaining views, whose tags the constructor then sets to null.
        sViewsWithIds.put(R.id.relativeSearch, 7);
        sViewsWithIds.put(R.id.imageSearch, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;

    public ActivitySearchOrganizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySearchOrganizationBindingImpl(DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        // The 4 is the local field count, matching the registrations 0 to 3 in executeBindings and
        // the cases in onFieldChange.
        super(bindingComponent, view, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.btnCancel.setTag(null);
        this.editQuery.setTag(null);
        this.imageBack.setTag(null);
        this.imageCancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(view);
        // Starts from the 0x40 flag, so the first pass also installs the layout and line managers,
        // which no other flag triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so earlier bits are dropped. 0x40 alone still reaches
                // every block, because it is part of each group mask tested in executeBindings.
                mDirtyFlags = 0x40L;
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
        // 2 is the id of the adapter variable, 7 the id of viewModel
        if (2 == variableId) {
            // The cast is unchecked on the generic type. An object of another class fails here
            // with ClassCastException.
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<me.goldze.mvvmhabit.base.ItemViewModel>) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.SearchOrganizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is tested only by the 0x71 group. A new adapter therefore re-reads itemBinding and
     * teamList and re-runs setAdapter on the list, touching no other view.
     */
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<me.goldze.mvvmhabit.base.ItemViewModel> Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x20 belongs to every group except the 0x40-only one. A new view model therefore
     * refreshes text, commands, visibility and the list, and moves all four observable
     * registrations.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.SearchOrganizationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the local field id given to updateRegistration in executeBindings.
        // Returning true tells the base class a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeamList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelHaveResult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEditName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEditNameIsEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelTeamList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelTeamList, int fieldId) {
        // Any other fieldId returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in the 0x62 group, so a changed haveResult refreshes just the list and
     * the empty-state container.
     */
    private boolean onChangeViewModelHaveResult(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHaveResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: editName changes and bit 0x4 is set. In executeBindings, 0x4 matches 0x7f and 0x64
     * but none of the other masks, so only editQuery's text is reset.
     */
    private boolean onChangeViewModelEditName(androidx.databinding.ObservableField<java.lang.String> ViewModelEditName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls only in the 0x68 group, which recomputes the cancel icon's visibility.
     */
    private boolean onChangeViewModelEditNameIsEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEditNameIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside the lock. A change arriving while views are updated
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHaveResultInverseGet = false;
        ItemBinding<ItemViewModel> viewModelItemBinding = null;
        BindingCommand viewModelBackCommand = null;
        Boolean viewModelHaveResultGet = null;
        ObservableField<String> viewModelEditName = null;
        ObservableField<Boolean> viewModelHaveResult = null;
        // The view model and adapter are each read once into locals, so the whole pass sees one
        // consistent pair even if a setter runs meanwhile.
        SearchOrganizationViewModel viewModel = mViewModel;
        ObservableList<ItemViewModel> viewModelTeamList = null;
        BindingCommand viewModelImageCancelCommand = null;
        ObservableField<Boolean> viewModelEditNameIsEmpty = null;
        Boolean viewModelEditNameIsEmptyGet = null;
        String viewModelEditNameGet = null;
        boolean viewModelHaveResultGetBoolean = false;
        BindingRecyclerViewAdapter<ItemViewModel> adapter = mAdapter;
        boolean viewModelEditNameIsEmptyGetBoolean = false;
        boolean viewModelEditNameIsEmptyInverseGetBoolean = false;
        BindingCommand viewModelBtnCancelCommand = null;

        // 0x7f covers all seven bits, so any dirty flag enters the read phase. Each inner group
        // then reads only what its views need.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x71L) != 0) {

                        // With a null view model every read value stays null. Those nulls still
                        // flow on to the registrations and views below.
                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.itemBinding;
                            // read viewModel.teamList
                            viewModelTeamList = viewModel.teamList;
                        }
                    // Registration runs even when the list is null, which drops the listener held
                    // on a list from a replaced view model.
                    updateRegistration(0, viewModelTeamList);
                }

                if ((dirtyFlags & 0x60L) != 0) {

                        // The three commands are plain fields, not observables. They are re-read
                        // only when the view model itself changes (0x20) or on a full invalidation
                        // (0x40).
                        if (viewModel != null) {
                            // read viewModel.backCommand
                            viewModelBackCommand = viewModel.backCommand;
                            // read viewModel.btnCancelCommand
                            viewModelBtnCancelCommand = viewModel.btnCancelCommand;
                            // read viewModel.imageCancelCommand
                            viewModelImageCancelCommand = viewModel.imageCancelCommand;
                        }
                }

                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.haveResult
                            viewModelHaveResult = viewModel.haveResult;
                        }
                    // Registering before reading ties field 1 to the current object, so later
                    // changes to it arrive in onFieldChange under id 1.
                    updateRegistration(1, viewModelHaveResult);

                        if (viewModelHaveResult != null) {
                            // read viewModel.haveResult.get()
                            viewModelHaveResultGet = viewModelHaveResult.get();
                        }

                    // safeUnbox turns a null Boolean into false. With no view model or an unset
                    // value, the inverse below is therefore true.
                    viewModelHaveResultGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHaveResultGet);

                        // read !viewModel.haveResult.get()
                        viewModelHaveResultInverseGet = !viewModelHaveResultGetBoolean;
                }

                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.editName
                            viewModelEditName = viewModel.editName;
                        }
                    // Field 2 tracks editName, so typing that updates the observable comes back as
                    // bit 0x4.
                    updateRegistration(2, viewModelEditName);

                        if (viewModelEditName != null) {
                            // read viewModel.editName.get()
                            viewModelEditNameGet = viewModelEditName.get();
                        }
                }

                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.editNameIsEmpty
                            viewModelEditNameIsEmpty = viewModel.editNameIsEmpty;
                        }
                    updateRegistration(3, viewModelEditNameIsEmpty);

                        if (viewModelEditNameIsEmpty != null) {
                            // read viewModel.editNameIsEmpty.get()
                            viewModelEditNameIsEmptyGet = viewModelEditNameIsEmpty.get();
                        }

                    // Example: editNameIsEmpty holding true gives an inverse of false for the
                    // cancel icon. A null value unboxes to false and gives true.
                    viewModelEditNameIsEmptyGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditNameIsEmptyGet);

                        // read !viewModel.editNameIsEmpty.get()
                        viewModelEditNameIsEmptyInverseGetBoolean = !viewModelEditNameIsEmptyGetBoolean;
                }
        }
        // Each write block uses the same mask as the read block that filled its locals, so no view
        // receives a value that was skipped in this pass.
        if ((dirtyFlags & 0x60L) != 0) {

            // Passing a null command here happens whenever the view model is null.
            ViewAdapter.onClickCommand(this.btnCancel, viewModelBtnCancelCommand, false);
            ViewAdapter.onClickCommand(this.imageBack, viewModelBackCommand, false);
            ViewAdapter.onClickCommand(this.imageCancel, viewModelImageCancelCommand, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // This receives the string read above and may be null when editName or its value is
            // absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editQuery, viewModelEditNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The icon is driven by the inverse of editNameIsEmpty, not by the raw value.
            ViewAdapter.isVisible(this.imageCancel, viewModelEditNameIsEmptyInverseGetBoolean);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The list gets the raw Boolean, possibly null, while its sibling gets the unboxed
            // inverse. One source therefore drives the two views with opposite values.
            ViewAdapter.isVisible(this.mboundView5, viewModelHaveResultGet);
            ViewAdapter.isVisible(this.mboundView6, viewModelHaveResultInverseGet);
        }
        // Only invalidateAll sets 0x40. The linear layout manager and vertical line decoration are
        // installed on first bind and on explicit invalidation, not on each data change.
        if ((dirtyFlags & 0x40L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView5, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView5, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // ItemIds and ViewHolderFactory are passed as null. itemBinding, teamList and the
            // adapter together set the list's contents whenever bit 0x1, 0x10, 0x20 or 0x40 is
            // set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, viewModelItemBinding, viewModelTeamList, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.teamList
        flag 1 (0x2L): viewModel.haveResult
        flag 2 (0x4L): viewModel.editName
        flag 3 (0x8L): viewModel.editNameIsEmpty
        flag 4 (0x10L): adapter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
