/*
 * Binds the member-info screen's views to a MemberInfoVM and a RecyclerView adapter, and writes
 * edited text back into the view model. Setters and observable callbacks only record which inputs
 * changed, as bits in mDirtyFlags, and then request a rebind. executeBindings later takes and
 * clears those bits, re-reads just the affected view-model fields, re-registers listeners on them
 * and pushes the values into the views. Text watchers installed on the first pass run the inverse
 * listeners, which copy typed text into the matching view-model field. The included toolbar
 * binding gets the view model's toolbar model and the lifecycle owner, and it runs at the end of
 * every pass.
 */
package com.talnetro.workapps.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.base.ToolbarViewModel;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.ui.addressbook.MemberInfoVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Dirty bits 0x1 to 0x10000 match local field ids 0 to 16 (bit = 1 << id), with 0x800 (id 11) for
 * the included toolbar. 0x20000 marks the adapter, 0x40000 the view model and 0x80000 a full
 * invalidation. Every update mask except the one-time setup mask contains 0x40000 and 0x80000. For
 * example, 0xc0002 means that showRemark changed, the view model was replaced, or everything was
 * invalidated.
 */
public class ActivityMemberInfoBindingImpl extends ActivityMemberInfoBinding  {

    /**
     * Slot table for mapBindings with 30 slots in all. The root (slot 0) includes
     * layout_toolbar_vm, whose binding object lands in slot 25.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions, mapped to slots 26 to 29 so that mapBindings places
     * them in the array handed to the super constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_vm"},
            new int[] {25},
            new int[] {R.layout.layout_toolbar_vm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_info, 26);
        sViewsWithIds.put(R.id.statue, 27);
        sViewsWithIds.put(R.id.tv_mobile, 28);
        sViewsWithIds.put(R.id.tv_email, 29);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 1 container with no bound expression; it is kept only so that its tag is cleared in the
     * constructor.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Divider-like view in the remark row; its visibility is the raw showRemark value, shared with
     * slot 11.
     */
    @NonNull
    private final View mboundView10;
    /**
     * Tappable text bound to the setRemark command, visible by showRemark.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Row shown only when memberInfo.position is non-empty, together with slot 14.
     */
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final View mboundView16;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final View mboundView18;
    /**
     * List of group items: the layout manager is set once, and the adapter is set again whenever
     * items, the adapter or the view model change.
     */
    @NonNull
    private final RecyclerView mboundView19;
    @NonNull
    private final View mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final View mboundView22;
    @NonNull
    private final TextView mboundView23;
    /**
     * Tappable text bound to sendMessage, with visibility from isGuest like the list at slot 19.
     */
    @NonNull
    private final TextView mboundView24;
    /**
     * Shows memberInfo.name, but its visibility follows whether the remark is non-empty; typed
     * text flows back through the slot-5 listener.
     */
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView13androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the watcher installed on the first pass sees slot 13's text change. It stores
        // the text into MemberBean.position with a plain field write, not through
        // ObservableField.set, so memberInfo's registered callback is not notified by it.
        @Override
        public void onChange() {
            // Inverse of viewModel.memberInfo.position
            String mboundView13TextString = TextViewBindingAdapter.getTextString(mboundView13);
            // localize variables for thread safety
            com.talnetro.workapps.ui.addressbook.MemberInfoVM viewModel = mViewModel;

            // Every link in viewModel.memberInfo.get() is null-checked; if the view model, the
            // field or the bean is missing, the typed text is dropped and not replayed later.
            if (viewModel != null) {
                androidx.databinding.ObservableField<com.talnetro.workapps.bean.addressbook.MemberBean> viewModelMemberInfo = viewModel.memberInfo;
                if (viewModelMemberInfo != null) {
                    com.talnetro.workapps.bean.addressbook.MemberBean viewModelMemberInfoGet = viewModelMemberInfo.get();
                    if (viewModelMemberInfoGet != null) {
                        viewModelMemberInfoGet.position = mboundView13TextString;
                    }
                }
            }
        }
    };
    /**
     * Same path as the position listener, but it fills MemberBean.name from slot 5's text, again
     * with a plain field write that raises no change event.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.memberInfo.name
            String mboundView5TextString = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            com.talnetro.workapps.ui.addressbook.MemberInfoVM viewModel = mViewModel;

            if (viewModel != null) {
                androidx.databinding.ObservableField<com.talnetro.workapps.bean.addressbook.MemberBean> viewModelMemberInfo = viewModel.memberInfo;
                if (viewModelMemberInfo != null) {
                    com.talnetro.workapps.bean.addressbook.MemberBean viewModelMemberInfoGet = viewModelMemberInfo.get();
                    if (viewModelMemberInfoGet != null) {
                        viewModelMemberInfoGet.name = mboundView5TextString;
                    }
                }
            }
        }
    };
    /**
     * Copies slot 8's text into signature1 through ObservableField.set, which reaches the callback
     * registered under local id 14. That callback marks 0x4000 and schedules a pass that writes
     * the text back to slot 8. TextViewBindingAdapter.setText leaves the view alone when the text
     * is already equal, so the round trip stops there.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.signature1
            String mboundView8TextString = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            com.talnetro.workapps.ui.addressbook.MemberInfoVM viewModel = mViewModel;

            // With no view model bound, the edit is not stored anywhere.
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSignature1 = viewModel.signature1;
                if (viewModelSignature1 != null) {
                    viewModelSignature1.set(mboundView8TextString);
                }
            }
        }
    };
    /**
     * Same round trip as signature1, for signature2 from slot 9; it comes back as local id 7, bit
     * 0x80.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.signature2
            String mboundView9TextString = TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            com.talnetro.workapps.ui.addressbook.MemberInfoVM viewModel = mViewModel;

            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSignature2 = viewModel.signature2;
                if (viewModelSignature2 != null) {
                    viewModelSignature2.set(mboundView9TextString);
                }
            }
        }
    };
    /**
     * Writes tvIdentity's text into identity; the change returns as local id 9, bit 0x200, which
     * rewrites tvIdentity's text.
     */
    private InverseBindingListener tvIdentityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.identity
            String tvIdentityTextString = TextViewBindingAdapter.getTextString(tvIdentity);
            // localize variables for thread safety
            com.talnetro.workapps.ui.addressbook.MemberInfoVM viewModel = mViewModel;

            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelIdentity = viewModel.identity;
                if (viewModelIdentity != null) {
                    viewModelIdentity.set(tvIdentityTextString);
                }
            }
        }
    };
    /**
     * Writes tvName's text into memberName (local id 6, bit 0x40). This is a different field from
     * memberInfo.name, which feeds slot 5.
     */
    private InverseBindingListener tvNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.memberName
            String tvNameTextString = TextViewBindingAdapter.getTextString(tvName);
            // localize variables for thread safety
            com.talnetro.workapps.ui.addressbook.MemberInfoVM viewModel = mViewModel;

            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelMemberName = viewModel.memberName;
                if (viewModelMemberName != null) {
                    viewModelMemberName.set(tvNameTextString);
                }
            }
        }
    };

    /**
     * mapBindings walks root once and fills a 30-element array using the slot numbers in sIncludes
     * and sViewsWithIds. The included toolbar becomes its own binding object in slot 25. The array
     * is then handed to the private constructor.
     */
    public ActivityMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 17 is the number of local observable ids (0 to 16) the base class keeps listener slots
     * for; onFieldChange and updateRegistration use these same ids.
     */
    private ActivityMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (com.talnetro.workapps.databinding.LayoutToolbarVmBinding) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the layout's binding markers now that the views have been
        // located; the root gets its own tag from setRootTag below.
        this.ivPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.recyclerview.widget.RecyclerView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvIdentity.setTag(null);
        this.tvName.setTag(null);
        // Ties this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with just 0x80000. That bit still matches every
        // block in executeBindings, so the first pass fills every view and installs the watchers
        // and the layout manager.
        invalidateAll();
    }

    /**
     * Assigns the flags rather than ORing them in: 0x80000 is contained in every mask, so any
     * other pending bits add nothing. The toolbar is invalidated as well, and requestRebind
     * schedules executeBindings instead of running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or the included toolbar has work of its own. The
     * flag read is locked because setters and callbacks update the same field under this lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 2 and 7 are the adapter and viewModel variables; any other id returns false so the
     * caller knows it was not taken. An object of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.addressbook.MemberInfoVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x20000, which only the items masks (0xe0400) contain, so only the RecyclerView's
     * adapter binding is recomputed on the next pass.
     */
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Marks 0x40000, which every read and update mask contains. The next pass re-reads every
     * field, moves all listener registrations to the new model's observables and rewrites every
     * view. Null is allowed and leaves the default values set up in executeBindings.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.addressbook.MemberInfoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included toolbar so that its bindings use the same owner as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when an observable registered under localFieldId fires, and each
     * cast assumes the type fixed for that id. Only fieldId 0, meaning the whole object changed,
     * sets a dirty bit and returns true. Other property ids and unknown local ids return false and
     * cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowGroupItemDivider((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowRemark((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowEmail((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelMemberInfo((androidx.databinding.ObservableField<com.talnetro.workapps.bean.addressbook.MemberBean>) object, fieldId);
            case 4 :
                return onChangeViewModelRemarkObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSexDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeViewModelMemberName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSignature2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelShowPhone((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelIdentity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.talnetro.workapps.ui.addressbook.MemberInfoVM.MemberGroupItemVM>) object, fieldId);
            case 11 :
                return onChangeToolbar((com.talnetro.workapps.databinding.LayoutToolbarVmBinding) object, fieldId);
            case 12 :
                return onChangeViewModelShowIdentity((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelShowSignature((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelSignature1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelShowMoreInfo((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelIsGuest((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets the bit 1 << localFieldId; here id 0 gives 0x1, and id 16 (isGuest)
     * gives 0x10000.
     */
    private boolean onChangeViewModelShowGroupItemDivider(androidx.databinding.ObservableInt ViewModelShowGroupItemDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRemark(androidx.databinding.ObservableInt ViewModelShowRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmail(androidx.databinding.ObservableInt ViewModelShowEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberInfo(androidx.databinding.ObservableField<com.talnetro.workapps.bean.addressbook.MemberBean> ViewModelMemberInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelRemarkObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSexDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelSexDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberName(androidx.databinding.ObservableField<java.lang.String> ViewModelMemberName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignature2(androidx.databinding.ObservableField<java.lang.String> ViewModelSignature2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPhone(androidx.databinding.ObservableInt ViewModelShowPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentity(androidx.databinding.ObservableField<java.lang.String> ViewModelIdentity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the items list that arrives with fieldId 0 sets 0x400, which re-runs the
     * adapter binding for the list at slot 19.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.talnetro.workapps.ui.addressbook.MemberInfoVM.MemberGroupItemVM> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x800 is left out of the outer read mask 0xff7ff and out of every update mask. A toolbar
     * change alone therefore leads only to executeBindingsOn(toolbar) at the end of the pass.
     */
    private boolean onChangeToolbar(com.talnetro.workapps.databinding.LayoutToolbarVmBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIdentity(androidx.databinding.ObservableInt ViewModelShowIdentity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSignature(androidx.databinding.ObservableInt ViewModelShowSignature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignature1(androidx.databinding.ObservableField<java.lang.String> ViewModelSignature1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMoreInfo(androidx.databinding.ObservableInt ViewModelShowMoreInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGuest(androidx.databinding.ObservableInt ViewModelIsGuest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads every value whose inputs are dirty and re-registers
     * their observables, then it applies each group of values to its views under the same masks.
     */
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so a setter running during the pass cannot mix values from
        // two view models or adapters.
        BindingRecyclerViewAdapter adapter = mAdapter;
        MemberInfoVM viewModel = mViewModel;
        // These defaults reach the views when the view model or a field is null: 0 for the
        // visibility ints (View.VISIBLE), null for text and drawable, and false for the not-empty
        // checks.
        int viewModelShowGroupItemDividerGet = 0;
        int viewModelShowRemarkGet = 0;
        int viewModelShowEmailGet = 0;
        int viewModelShowPhoneGet = 0;
        int viewModelShowIdentityGet = 0;
        int viewModelShowSignatureGet = 0;
        int viewModelShowMoreInfoGet = 0;
        int viewModelIsGuestGet = 0;
        BindingCommand viewModelShowMoreGroup = null;
        BindingCommand viewModelSetRemark = null;
        BindingCommand viewModelSeeMoreInfo = null;
        BindingCommand viewModelSendMessage = null;
        ToolbarViewModel toolbarViewModel = null;
        String viewModelMemberInfoAvatarUrl = null;
        String viewModelMemberInfoPosition = null;
        String viewModelMemberInfoName = null;
        boolean viewModelMemberInfoPositionNotEmpty = false;
        boolean viewModelRemarkObservableGetNotEmpty = false;
        Drawable viewModelSexDrawableGet = null;
        String viewModelMemberNameGet = null;
        String viewModelSignature1Get = null;
        boolean viewModelSignature1GetNotEmpty = false;
        String viewModelSignature2Get = null;
        boolean viewModelSignature2GetNotEmpty = false;
        String viewModelIdentityGet = null;
        ObservableList viewModelItems = null;
        ItemBinding itemBinding = null;

        // 0xff7ff covers every bit from 0 to 19 except 0x800, so the read phase is skipped when
        // only the toolbar changed.
        if ((dirtyFlags & 0xff7ffL) != 0) {
            if ((dirtyFlags & 0xc0001L) != 0) {
                ObservableInt viewModelShowGroupItemDivider = null;
                if (viewModel != null) {
                    // read viewModel.showGroupItemDivider
                    viewModelShowGroupItemDivider = viewModel.showGroupItemDivider;
                }
                // Moves local id 0's listener onto this observable, or removes it when it is null,
                // so later changes arrive through onFieldChange case 0.
                updateRegistration(0, viewModelShowGroupItemDivider);
                if (viewModelShowGroupItemDivider != null) {
                    viewModelShowGroupItemDividerGet = viewModelShowGroupItemDivider.get();
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                ObservableInt viewModelShowRemark = null;
                if (viewModel != null) {
                    // read viewModel.showRemark
                    viewModelShowRemark = viewModel.showRemark;
                }
                updateRegistration(1, viewModelShowRemark);
                if (viewModelShowRemark != null) {
                    viewModelShowRemarkGet = viewModelShowRemark.get();
                }
            }
            // The commands and the toolbar model are plain fields, not observables, so they are
            // re-read only when the view model is replaced or everything is invalidated (0xc0000).
            if ((dirtyFlags & 0xc0000L) != 0) {
                if (viewModel != null) {
                    viewModelShowMoreGroup = viewModel.showMoreGroup;
                    toolbarViewModel = viewModel.toolbarViewModel;
                    viewModelSetRemark = viewModel.setRemark;
                    viewModelSeeMoreInfo = viewModel.seeMoreInfo;
                    viewModelSendMessage = viewModel.sendMessage;
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableInt viewModelShowEmail = null;
                if (viewModel != null) {
                    // read viewModel.showEmail
                    viewModelShowEmail = viewModel.showEmail;
                }
                updateRegistration(2, viewModelShowEmail);
                if (viewModelShowEmail != null) {
                    viewModelShowEmailGet = viewModelShowEmail.get();
                }
            }
            // One registration covers memberInfo as a whole, so the avatar, position and name are
            // re-read when the field gets a new bean, not when the bean's own fields are
            // reassigned.
            if ((dirtyFlags & 0xc0008L) != 0) {
                ObservableField<MemberBean> viewModelMemberInfo = null;
                if (viewModel != null) {
                    // read viewModel.memberInfo
                    viewModelMemberInfo = viewModel.memberInfo;
                }
                updateRegistration(3, viewModelMemberInfo);
                MemberBean viewModelMemberInfoGet = null;
                if (viewModelMemberInfo != null) {
                    viewModelMemberInfoGet = viewModelMemberInfo.get();
                }
                // A null bean leaves all three strings null, so the position counts as empty and
                // its rows are hidden.
                if (viewModelMemberInfoGet != null) {
                    viewModelMemberInfoAvatarUrl = viewModelMemberInfoGet.avatar_url;
                    viewModelMemberInfoPosition = viewModelMemberInfoGet.position;
                    viewModelMemberInfoName = viewModelMemberInfoGet.name;
                }
                // read !TextUtils.isEmpty(viewModel.memberInfo.position)
                viewModelMemberInfoPositionNotEmpty = !TextUtils.isEmpty(viewModelMemberInfoPosition);
            }
            // Only whether the remark is non-empty is kept; its text is not pushed to any view
            // here.
            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableField<String> viewModelRemarkObservable = null;
                if (viewModel != null) {
                    // read viewModel.remarkObservable
                    viewModelRemarkObservable = viewModel.remarkObservable;
                }
                updateRegistration(4, viewModelRemarkObservable);
                // read !TextUtils.isEmpty(viewModel.remarkObservable.get())
                viewModelRemarkObservableGetNotEmpty = !TextUtils.isEmpty(viewModelRemarkObservable != null ? viewModelRemarkObservable.get() : null);
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                ObservableField<Drawable> viewModelSexDrawable = null;
                if (viewModel != null) {
                    // read viewModel.sexDrawable
                    viewModelSexDrawable = viewModel.sexDrawable;
                }
                updateRegistration(5, viewModelSexDrawable);
                if (viewModelSexDrawable != null) {
                    viewModelSexDrawableGet = viewModelSexDrawable.get();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                ObservableField<String> viewModelMemberName = null;
                if (viewModel != null) {
                    // read viewModel.memberName
                    viewModelMemberName = viewModel.memberName;
                }
                updateRegistration(6, viewModelMemberName);
                if (viewModelMemberName != null) {
                    viewModelMemberNameGet = viewModelMemberName.get();
                }
            }
            // For example, signature2 "" or null gives false and hides slot 9, while "hello" gives
            // true and shows it with that text.
            if ((dirtyFlags & 0xc0080L) != 0) {
                ObservableField<String> viewModelSignature2 = null;
                if (viewModel != null) {
                    // read viewModel.signature2
                    viewModelSignature2 = viewModel.signature2;
                }
                updateRegistration(7, viewModelSignature2);
                if (viewModelSignature2 != null) {
                    viewModelSignature2Get = viewModelSignature2.get();
                }
                // read !TextUtils.isEmpty(viewModel.signature2.get())
                viewModelSignature2GetNotEmpty = !TextUtils.isEmpty(viewModelSignature2Get);
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                ObservableInt viewModelShowPhone = null;
                if (viewModel != null) {
                    // read viewModel.showPhone
                    viewModelShowPhone = viewModel.showPhone;
                }
                updateRegistration(8, viewModelShowPhone);
                if (viewModelShowPhone != null) {
                    viewModelShowPhoneGet = viewModelShowPhone.get();
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                ObservableField<String> viewModelIdentity = null;
                if (viewModel != null) {
                    // read viewModel.identity
                    viewModelIdentity = viewModel.identity;
                }
                updateRegistration(9, viewModelIdentity);
                if (viewModelIdentity != null) {
                    viewModelIdentityGet = viewModelIdentity.get();
                }
            }
            // 0xe0400 combines items (0x400), the adapter (0x20000), the view model and
            // invalidate. itemBinding is read here but is not observed, so a new itemBinding takes
            // effect only with a new view model or invalidateAll.
            if ((dirtyFlags & 0xe0400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items and viewModel.itemBinding
                    viewModelItems = viewModel.items;
                    itemBinding = viewModel.itemBinding;
                }
                updateRegistration(10, viewModelItems);
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                ObservableInt viewModelShowIdentity = null;
                if (viewModel != null) {
                    // read viewModel.showIdentity
                    viewModelShowIdentity = viewModel.showIdentity;
                }
                updateRegistration(12, viewModelShowIdentity);
                if (viewModelShowIdentity != null) {
                    viewModelShowIdentityGet = viewModelShowIdentity.get();
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                ObservableInt viewModelShowSignature = null;
                if (viewModel != null) {
                    // read viewModel.showSignature
                    viewModelShowSignature = viewModel.showSignature;
                }
                updateRegistration(13, viewModelShowSignature);
                if (viewModelShowSignature != null) {
                    viewModelShowSignatureGet = viewModelShowSignature.get();
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                ObservableField<String> viewModelSignature1 = null;
                if (viewModel != null) {
                    // read viewModel.signature1
                    viewModelSignature1 = viewModel.signature1;
                }
                updateRegistration(14, viewModelSignature1);
                if (viewModelSignature1 != null) {
                    viewModelSignature1Get = viewModelSignature1.get();
                }
                // read !TextUtils.isEmpty(viewModel.signature1.get())
                viewModelSignature1GetNotEmpty = !TextUtils.isEmpty(viewModelSignature1Get);
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                ObservableInt viewModelShowMoreInfo = null;
                if (viewModel != null) {
                    // read viewModel.showMoreInfo
                    viewModelShowMoreInfo = viewModel.showMoreInfo;
                }
                updateRegistration(15, viewModelShowMoreInfo);
                if (viewModelShowMoreInfo != null) {
                    viewModelShowMoreInfoGet = viewModelShowMoreInfo.get();
                }
            }
            // 0xd0000 is isGuest (0x10000) plus the view-model and invalidate bits.
            if ((dirtyFlags & 0xd0000L) != 0) {
                ObservableInt viewModelIsGuest = null;
                if (viewModel != null) {
                    // read viewModel.isGuest
                    viewModelIsGuest = viewModel.isGuest;
                }
                updateRegistration(16, viewModelIsGuest);
                if (viewModelIsGuest != null) {
                    viewModelIsGuestGet = viewModelIsGuest.get();
                }
            }
        }

        // With a position of "Manager" the not-empty flag is true and slots 12 and 14 are shown;
        // with "" or null both get false. The name at slot 5 and the avatar are refreshed from the
        // same bean in the same step.
        if ((dirtyFlags & 0xc0008L) != 0) {
            ViewAdapter.setRoundImageUri(this.ivPhoto, viewModelMemberInfoAvatarUrl, 6, R.drawable.default_member_photo_64, 0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView12, viewModelMemberInfoPositionNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelMemberInfoPosition);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView14, viewModelMemberInfoPositionNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelMemberInfoName);
        }
        // The ObservableInt value goes straight to setVisibility, so showRemark must hold a View
        // visibility constant. For example, 8 (View.GONE) hides both slot 10 and slot 11.
        if ((dirtyFlags & 0xc0002L) != 0) {
            this.mboundView10.setVisibility(viewModelShowRemarkGet);
            this.mboundView11.setVisibility(viewModelShowRemarkGet);
        }
        // The click commands and the toolbar model are rebound only with a new view model or a
        // full invalidation, matching where they were read.
        if ((dirtyFlags & 0xc0000L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelSetRemark, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView21, viewModelShowMoreGroup, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView23, viewModelSeeMoreInfo, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView24, viewModelSendMessage, false);
            this.toolbar.setToolbarViewModel(toolbarViewModel);
        }
        // Only 0x80000 is tested here, so this runs just on full invalidation. It attaches the
        // watchers that feed the inverse listeners and gives the RecyclerView a linear layout
        // manager before its adapter is set further down in the same pass.
        if ((dirtyFlags & 0x80000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView13, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView19, LayoutManagers.linear());
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvIdentity, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvIdentityandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            this.mboundView15.setVisibility(viewModelShowPhoneGet);
            this.mboundView16.setVisibility(viewModelShowPhoneGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            this.mboundView17.setVisibility(viewModelShowEmailGet);
            this.mboundView18.setVisibility(viewModelShowEmailGet);
        }
        // isGuest drives both the group list and the send-message text at slot 24.
        if ((dirtyFlags & 0xd0000L) != 0) {
            this.mboundView19.setVisibility(viewModelIsGuestGet);
            this.mboundView24.setVisibility(viewModelIsGuestGet);
        }
        // Items, itemBinding and the adapter all come from this pass; item ids and the view-holder
        // factory are left null.
        if ((dirtyFlags & 0xe0400L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView19, itemBinding, viewModelItems, adapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // showGroupItemDivider controls slot 20 and the tappable slot 21 that runs showMoreGroup.
        if ((dirtyFlags & 0xc0001L) != 0) {
            this.mboundView20.setVisibility(viewModelShowGroupItemDividerGet);
            this.mboundView21.setVisibility(viewModelShowGroupItemDividerGet);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            this.mboundView22.setVisibility(viewModelShowMoreInfoGet);
            this.mboundView23.setVisibility(viewModelShowMoreInfoGet);
        }
        // The name view at slot 5 is shown or hidden by whether the remark is non-empty, not by
        // the name itself.
        if ((dirtyFlags & 0xc0010L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, viewModelRemarkObservableGetNotEmpty);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            this.mboundView6.setVisibility(viewModelShowSignatureGet);
            this.mboundView7.setVisibility(viewModelShowSignatureGet);
        }
        // Visibility and text both come from the same signature1 read; an empty or null signature
        // gives false.
        if ((dirtyFlags & 0xc4000L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView8, viewModelSignature1GetNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelSignature1Get);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView9, viewModelSignature2GetNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelSignature2Get);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            TextViewBindingAdapter.setText(this.tvIdentity, viewModelIdentityGet);
        }
        // tvIdentity's text (0xc0200) and its visibility (0xc1000) are driven by separate
        // observables and can update in different passes.
        if ((dirtyFlags & 0xc1000L) != 0) {
            this.tvIdentity.setVisibility(viewModelShowIdentityGet);
        }
        // The drawable is set on the right of tvName; tvName's text comes from memberName below,
        // not from memberInfo.
        if ((dirtyFlags & 0xc0020L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.tvName, viewModelSexDrawableGet);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, viewModelMemberNameGet);
        }
        // Runs the toolbar's own pending bindings last, after setToolbarViewModel may have marked
        // it dirty above. This happens on every pass, whichever bits were set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
