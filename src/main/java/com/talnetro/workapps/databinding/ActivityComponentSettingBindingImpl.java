/*
 * Binds a settings screen with chat, file and topic sections to a ComponentSettingVM, four
 * RecyclerView adapters and an included toolbar binding. Setters and observable callbacks record
 * each change as a bit in mDirtyFlags and request a rebind. executeBindings later takes a snapshot
 * of those bits, reads only the view-model members whose bits are set, and pushes visibilities,
 * switch states, click and checked-change commands and list adapters into the views. Observable
 * fields of the view model are watched through fourteen registration slots, and their change
 * callbacks arrive in onFieldChange. The constructor ends with invalidateAll so that the first
 * pass applies every binding block, including the one-time layout managers.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;
import com.talnetro.workapps.base.ToolbarViewModel;
import com.talnetro.workapps.bean.team.ForbitChatTypeBean;
import com.talnetro.workapps.bean.team.ForbitFileTypeBean;
import com.talnetro.workapps.bean.team.ForbitTopicTypeBean;
import com.talnetro.workapps.ui.team.ComponentSettingVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Holds the concrete views of the layout and decides, from the dirty bits, which of them to
 * refresh on each pass. The bits have fixed meanings. 0x1 to 0x2000 are observable slots 0 to 13,
 * 0x4000 to 0x20000 are the chat, file-upload, topic and file-down adapters, 0x40000 is the view
 * model and 0x80000 is invalidate-all.
 */
public class ActivityComponentSettingBindingImpl extends ActivityComponentSettingBinding {

    /**
     * Describes the one included layout: which root slot hosts it, which slot its binding fills
     * and which layout resource it inflates from.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so no view is found by resource id; every bound view comes from the tagged
     * positions that mapBindings collects.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the size of the bindings array: slots 0 to 31 are views of this layout and slot 32
        // holds the included toolbar binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The include lives under the view at index 0 (the root), and its binding object is stored
        // at index 32 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_vm"},
            new int[] {32},
            new int[] {R.layout.layout_toolbar_vm});
        // With no id-only views, mapBindings relies on tags alone to fill the 33 slots.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.talnetro.workapps.databinding.LayoutToolbarVmBinding mboundView0;
    /**
     * Root LinearLayout from slot 0, which also hosts the included toolbar. Its tag is cleared in
     * the constructor like every other bound view.
     */
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Switch showing fileSetting.focus_download, or false when fileSetting is null. Its checked
     * changes are sent to forbidFocusDown.
     */
    @NonNull
    private final Switch mboundView10;
    /**
     * Switch showing fileSetting.external_download, or false when fileSetting is null. Its checked
     * changes go to forbidGuestDown.
     */
    @NonNull
    private final Switch mboundView11;
    /**
     * Image whose click runs addFileDownMember. It is rebound only when the view model or
     * invalidate-all bit is set.
     */
    @NonNull
    private final ImageView mboundView13;
    /**
     * Image whose click runs removeFileDownMember. Its visibility comes from
     * showRemoveFileDownMember, the same value used for rvTopicMember.
     */
    @NonNull
    private final ImageView mboundView14;
    /**
     * Switch mirroring fileSetting.normal_upload, wired to forbidMemberUpload.
     */
    @NonNull
    private final Switch mboundView15;
    /**
     * Switch mirroring fileSetting.focus_upload, wired to forbidFocusUpload.
     */
    @NonNull
    private final Switch mboundView16;
    /**
     * Switch mirroring fileSetting.external_upload, wired to forbidGuestUpload.
     */
    @NonNull
    private final Switch mboundView17;
    /**
     * Container whose visibility is the raw int from showFileUploadWhiteList.
     */
    @NonNull
    private final LinearLayout mboundView18;
    /**
     * Switch mirroring chatSetting.normal, or false when chatSetting is null. Its toggles go to
     * forbidMemberSpeak.
     */
    @NonNull
    private final Switch mboundView2;
    /**
     * Image whose click runs addFileUploadMember.
     */
    @NonNull
    private final ImageView mboundView20;
    /**
     * Image whose click runs removeFileUploadMember. Its visibility follows
     * showRemoveFileUploadMember, together with rvDownMember.
     */
    @NonNull
    private final ImageView mboundView21;
    /**
     * Row whose click runs fileTagManager.
     */
    @NonNull
    private final RelativeLayout mboundView22;
    /**
     * Switch mirroring topicSetting.normal, wired to forbidMemberReleaseTopic.
     */
    @NonNull
    private final Switch mboundView24;
    /**
     * Switch mirroring topicSetting.focus, wired to forbidFocusReleaseTopic.
     */
    @NonNull
    private final Switch mboundView25;
    /**
     * Switch mirroring topicSetting.external, wired to forbidGuestReleaseTopic.
     */
    @NonNull
    private final Switch mboundView26;
    /**
     * Container whose visibility is the int from showTopicWhiteList.
     */
    @NonNull
    private final LinearLayout mboundView27;
    /**
     * Image whose click runs addTopicMember.
     */
    @NonNull
    private final ImageView mboundView29;
    /**
     * Switch mirroring chatSetting.focus, wired to forbidFocusSpeak.
     */
    @NonNull
    private final Switch mboundView3;
    /**
     * Image whose click runs removeTopicMember. Its visibility follows showRemoveTopicMember,
     * together with rvUploadMember.
     */
    @NonNull
    private final ImageView mboundView30;
    /**
     * Row whose click runs topicTagManager.
     */
    @NonNull
    private final RelativeLayout mboundView31;
    /**
     * Container whose visibility is the int from showChatWhiteList.
     */
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Image whose click runs addChatMember.
     */
    @NonNull
    private final ImageView mboundView6;
    /**
     * Image whose click runs removeChatMember. Its visibility follows showRemoveChatMember,
     * together with rvChatMember.
     */
    @NonNull
    private final ImageView mboundView7;
    /**
     * Switch mirroring fileSetting.normal_download, wired to forbidMemberDown.
     */
    @NonNull
    private final Switch mboundView9;

    /**
     * Public entry point: inflated root in, binding out. mapBindings walks the view tree once and
     * returns the 33-slot array that the private constructor unpacks.
     */
    public ActivityComponentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The same sIncludes and sViewsWithIds used to size the array must be passed here, or the
        // slot indices cast below would not line up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the bindings array into typed fields. Each cast index must match the tag position of
     * that view in the layout, and a mismatch fails with ClassCastException at construction.
     */
    private ActivityComponentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable registration slots. It matches the fourteen cases in
        // onFieldChange and the slot numbers 0 to 13 passed to updateRegistration.
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            );
        // Tags were only markers for mapBindings; clearing them returns setTag/getTag on these
        // views to normal use.
        this.llChatSetting.setTag(null);
        this.llFileSetting.setTag(null);
        this.llTopicSetting.setTag(null);
        // Slot 32 holds the toolbar's own binding object, not a view.
        this.mboundView0 = (com.talnetro.workapps.databinding.LayoutToolbarVmBinding) bindings[32];
        // Registering it as contained lets the base class pass rebinding and lifecycle work on to
        // the toolbar binding.
        setContainedBinding(this.mboundView0);
        // Slot 0 is the root LinearLayout itself.
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView10 = (android.widget.Switch) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Switch) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.Switch) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Switch) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Switch) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.Switch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.Switch) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.Switch) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.Switch) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.Switch) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.RelativeLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.Switch) bindings[9];
        this.mboundView9.setTag(null);
        this.rvChatMember.setTag(null);
        this.rvDownMember.setTag(null);
        this.rvTopicMember.setTag(null);
        this.rvUploadMember.setTag(null);
        // Marks root as owned by this binding so it can be found again from the view.
        setRootTag(root);
        // Must come last: the first pass needs every field above assigned, and the 0x80000 bit it
        // sets makes every binding block in executeBindings run.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and of the included toolbar.
     */
    @Override
    public void invalidateAll() {
        // Lock guards mDirtyFlags because setters and observable callbacks may write it from other
        // threads.
        synchronized(this) {
                // Assigns rather than ORs: 0x80000 alone is enough, because every mask in
                // executeBindings includes 0x80000. For example 0xc0001 covers bit 0x80000, so it
                // still fires when slot 0 never changed.
                mDirtyFlags = 0x80000L;
        }
        // The toolbar is a separate binding with its own flags, so it has to be invalidated
        // explicitly.
        mboundView0.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true while this binding or the contained toolbar binding still has work queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags so that a clean parent with a dirty toolbar still
        // counts as pending.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the typed setter. An unknown id returns false so the
     * caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for a matched id throws ClassCastException in the cast below.
        // Null passes the cast and clears the variable.
        if (4 == variableId) {
            setChatAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (8 == variableId) {
            setFileUploadAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (5 == variableId) {
            setTopicAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (11 == variableId) {
            setFileDownAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.team.ComponentSettingVM) variable);
        }
        else {
            // No matching id: nothing is stored and no flag is set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the chat adapter and marks bit 0x4000. That bit is in mask 0xc4080, so only the
     * rvChatMember setAdapter call reruns.
     */
    public void setChatAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter ChatAdapter) {
        this.mChatAdapter = ChatAdapter;
        synchronized(this) {
            // ORed in so that changes made before the next pass accumulate instead of overwriting
            // each other.
            mDirtyFlags |= 0x4000L;
        }
        // Tells outer observers of this binding that the property with id 4 changed.
        notifyPropertyChanged(4);
        // Deferred rebind: the new adapter reaches the RecyclerView only when executeBindings
        // runs.
        super.requestRebind();
    }
    /**
     * Stores the file-upload adapter under bit 0x8000, which only mask 0xc8004 (the rvUploadMember
     * block) and the itemBinding read test.
     */
    public void setFileUploadAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter FileUploadAdapter) {
        this.mFileUploadAdapter = FileUploadAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Stores the topic adapter under bit 0x10000, which only mask 0xd0002 (the rvTopicMember
     * block) and the itemBinding read test.
     */
    public void setTopicAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter TopicAdapter) {
        this.mTopicAdapter = TopicAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Stores the file-down adapter under bit 0x20000, which only mask 0xe0200 (the rvDownMember
     * block) and the itemBinding read test.
     */
    public void setFileDownAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter FileDownAdapter) {
        this.mFileDownAdapter = FileDownAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Replacing the view model sets 0x40000. Every view-model mask (0xc0000 and all larger ones)
     * contains that bit, so all fields are re-read and all observable registrations move to the
     * new object.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.team.ComponentSettingVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The layout managers are left alone, because their block tests only 0x80000 and not
            // 0x40000.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Keeps the included toolbar on the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this forward, lifecycle-aware values inside the toolbar binding would not follow
        // the owner set here.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable notifies a change. localFieldId is the slot number given
     * to updateRegistration in executeBindings, and returning true makes the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot-to-type mapping here must match the updateRegistration calls. For example, slot
        // 7 is registered with viewModel.chatList, so case 7 casts to ObservableList.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowChatSetting((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelFileDownList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelTopicList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelShowTopicSetting((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelShowRemoveFileUploadMember((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelShowRemoveTopicMember((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelShowChatWhiteList((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelChatList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 8 :
                return onChangeViewModelShowFileSetting((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelFileUploadList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel>) object, fieldId);
            case 10 :
                return onChangeViewModelShowFileUploadWhiteList((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelShowRemoveChatMember((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelShowRemoveFileDownMember((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelShowTopicWhiteList((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot asks for no rebind.
        return false;
    }
    /**
     * Slot 0 (showChatSetting) maps to bit 0x1, which only the chat-setting visibility blocks
     * test, through mask 0xc0001.
     */
    private boolean onChangeViewModelShowChatSetting(androidx.databinding.ObservableInt ViewModelShowChatSetting, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableInt and ObservableList report,
        // counts. Any other id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (fileDownList) sets bit 0x2. That bit is in 0xd0002, so rvTopicMember is rebound, and
     * in 0xfc286, so itemBinding is re-read.
     */
    private boolean onChangeViewModelFileDownList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelFileDownList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (topicList) sets bit 0x4, which drives the rvUploadMember adapter block (0xc8004).
     */
    private boolean onChangeViewModelTopicList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelTopicList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (showTopicSetting) sets bit 0x8, which refreshes llTopicSetting visibility.
     */
    private boolean onChangeViewModelShowTopicSetting(androidx.databinding.ObservableInt ViewModelShowTopicSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which refreshes the visibility of mboundView21 and rvDownMember.
     */
    private boolean onChangeViewModelShowRemoveFileUploadMember(androidx.databinding.ObservableInt ViewModelShowRemoveFileUploadMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which refreshes the visibility of mboundView30 and rvUploadMember.
     */
    private boolean onChangeViewModelShowRemoveTopicMember(androidx.databinding.ObservableInt ViewModelShowRemoveTopicMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which refreshes the mboundView4 container's visibility.
     */
    private boolean onChangeViewModelShowChatWhiteList(androidx.databinding.ObservableInt ViewModelShowChatWhiteList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (chatList) sets bit 0x80, which is in mask 0xc4080 for the rvChatMember adapter.
     */
    private boolean onChangeViewModelChatList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelChatList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, which refreshes llFileSetting visibility.
     */
    private boolean onChangeViewModelShowFileSetting(androidx.databinding.ObservableInt ViewModelShowFileSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (fileUploadList) sets bit 0x200, which is in mask 0xe0200 for the rvDownMember
     * adapter.
     */
    private boolean onChangeViewModelFileUploadList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.ItemViewModel> ViewModelFileUploadList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400, which refreshes the mboundView18 container's visibility.
     */
    private boolean onChangeViewModelShowFileUploadWhiteList(androidx.databinding.ObservableInt ViewModelShowFileUploadWhiteList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, which refreshes the visibility of mboundView7 and rvChatMember.
     */
    private boolean onChangeViewModelShowRemoveChatMember(androidx.databinding.ObservableInt ViewModelShowRemoveChatMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000, which refreshes the visibility of mboundView14 and rvTopicMember.
     */
    private boolean onChangeViewModelShowRemoveFileDownMember(androidx.databinding.ObservableInt ViewModelShowRemoveFileDownMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000, which refreshes the mboundView27 container's visibility.
     */
    private boolean onChangeViewModelShowTopicWhiteList(androidx.databinding.ObservableInt ViewModelShowTopicWhiteList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. It reads view-model members only for the blocks whose
     * masks intersect the snapshot of dirty bits, then writes each view whose inputs changed, and
     * finally rebinds the toolbar.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. A change that arrives while this method runs sets
            // fresh bits and schedules another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so every block in this pass sees the same
        // objects even if a setter runs meanwhile.
        BindingRecyclerViewAdapter chatAdapter = mChatAdapter;
        BindingRecyclerViewAdapter fileUploadAdapter = mFileUploadAdapter;
        BindingRecyclerViewAdapter topicAdapter = mTopicAdapter;
        BindingRecyclerViewAdapter fileDownAdapter = mFileDownAdapter;
        ComponentSettingVM viewModel = mViewModel;
        // Locals default to null, false or 0. When the view model is absent these defaults flow
        // into the views: switches off, commands null and visibility 0.
        ForbitFileTypeBean viewModelFileSetting = null;
        ForbitTopicTypeBean viewModelTopicSetting = null;
        ForbitChatTypeBean viewModelChatSetting = null;
        // Despite the name, each of these three flags is set to true when the matching setting
        // object is non-null.
        boolean viewModelFileSettingNull = false;
        boolean viewModelTopicSettingNull = false;
        boolean viewModelChatSettingNull = false;
        ToolbarViewModel viewModelToolbarViewModel = null;
        ItemBinding itemBinding = null;
        ObservableList viewModelFileDownList = null;
        ObservableList viewModelTopicList = null;
        ObservableList viewModelChatList = null;
        ObservableList viewModelFileUploadList = null;
        BindingCommand viewModelFileTagManager = null;
        BindingCommand viewModelTopicTagManager = null;
        BindingCommand viewModelAddChatMember = null;
        BindingCommand viewModelRemoveChatMember = null;
        BindingCommand viewModelAddFileUploadMember = null;
        BindingCommand viewModelRemoveFileUploadMember = null;
        BindingCommand viewModelAddFileDownMember = null;
        BindingCommand viewModelRemoveFileDownMember = null;
        BindingCommand viewModelAddTopicMember = null;
        BindingCommand viewModelRemoveTopicMember = null;
        BindingCommand<Boolean> viewModelForbidMemberSpeak = null;
        BindingCommand<Boolean> viewModelForbidFocusSpeak = null;
        BindingCommand<Boolean> viewModelForbidMemberDown = null;
        BindingCommand<Boolean> viewModelForbidFocusDown = null;
        BindingCommand<Boolean> viewModelForbidGuestDown = null;
        BindingCommand<Boolean> viewModelForbidMemberUpload = null;
        BindingCommand<Boolean> viewModelForbidFocusUpload = null;
        BindingCommand<Boolean> viewModelForbidGuestUpload = null;
        BindingCommand<Boolean> viewModelForbidMemberReleaseTopic = null;
        BindingCommand<Boolean> viewModelForbidFocusReleaseTopic = null;
        BindingCommand<Boolean> viewModelForbidGuestReleaseTopic = null;
        ObservableInt viewModelShowChatSetting = null;
        ObservableInt viewModelShowTopicSetting = null;
        ObservableInt viewModelShowFileSetting = null;
        ObservableInt viewModelShowChatWhiteList = null;
        ObservableInt viewModelShowFileUploadWhiteList = null;
        ObservableInt viewModelShowTopicWhiteList = null;
        ObservableInt viewModelShowRemoveChatMember = null;
        ObservableInt viewModelShowRemoveFileUploadMember = null;
        ObservableInt viewModelShowRemoveFileDownMember = null;
        ObservableInt viewModelShowRemoveTopicMember = null;
        int viewModelShowChatSettingGet = 0;
        int viewModelShowTopicSettingGet = 0;
        int viewModelShowFileSettingGet = 0;
        int viewModelShowChatWhiteListGet = 0;
        int viewModelShowFileUploadWhiteListGet = 0;
        int viewModelShowTopicWhiteListGet = 0;
        int viewModelShowRemoveChatMemberGet = 0;
        int viewModelShowRemoveFileUploadMemberGet = 0;
        int viewModelShowRemoveFileDownMemberGet = 0;
        int viewModelShowRemoveTopicMemberGet = 0;
        boolean viewModelTopicSettingNormal = false;
        boolean viewModelTopicSettingFocus = false;
        boolean viewModelTopicSettingExternal = false;
        boolean viewModelChatSettingNormal = false;
        boolean viewModelChatSettingFocus = false;
        boolean viewModelFileSettingNormalUpload = false;
        boolean viewModelFileSettingFocusUpload = false;
        boolean viewModelFileSettingExternalUpload = false;
        boolean viewModelFileSettingNormalDownload = false;
        boolean viewModelFileSettingFocusDownload = false;
        boolean viewModelFileSettingExternalDownload = false;
        boolean viewModelTopicSettingNormalOrFalse = false;
        boolean viewModelTopicSettingFocusOrFalse = false;
        boolean viewModelTopicSettingExternalOrFalse = false;
        boolean viewModelChatSettingNormalOrFalse = false;
        boolean viewModelChatSettingFocusOrFalse = false;
        boolean viewModelFileSettingNormalUploadOrFalse = false;
        boolean viewModelFileSettingFocusUploadOrFalse = false;
        boolean viewModelFileSettingExternalUploadOrFalse = false;
        boolean viewModelFileSettingNormalDownloadOrFalse = false;
        boolean viewModelFileSettingFocusDownloadOrFalse = false;
        boolean viewModelFileSettingExternalDownloadOrFalse = false;

        // 0xfffff spans bits 0x1 through 0x80000, which is every bit a setter, callback or
        // invalidateAll can store.
        if ((dirtyFlags & 0xfffffL) != 0) {
                // 0xc0000 is view model or invalidate-all. Only these two can change the plain,
                // unobserved fields read below, because they are not watched through any
                // registration.
                if ((dirtyFlags & 0xc0000L) != 0) {
                        // With a null view model every read is skipped and the locals keep their
                        // defaults.
                        if (viewModel != null) {
                            // read viewModel.fileSetting
                            viewModelFileSetting = viewModel.fileSetting;
                            // read viewModel.fileTagManager
                            viewModelFileTagManager = viewModel.fileTagManager;
                            // read viewModel.addFileUploadMember
                            viewModelAddFileUploadMember = viewModel.addFileUploadMember;
                            // read viewModel.removeFileDownMember
                            viewModelRemoveFileDownMember = viewModel.removeFileDownMember;
                            // read viewModel.topicTagManager
                            viewModelTopicTagManager = viewModel.topicTagManager;
                            // read viewModel.topicSetting
                            viewModelTopicSetting = viewModel.topicSetting;
                            // read viewModel.removeTopicMember
                            viewModelRemoveTopicMember = viewModel.removeTopicMember;
                            // read viewModel.forbidGuestDown
                            viewModelForbidGuestDown = viewModel.forbidGuestDown;
                            // read viewModel.addFileDownMember
                            viewModelAddFileDownMember = viewModel.addFileDownMember;
                            // read viewModel.removeFileUploadMember
                            viewModelRemoveFileUploadMember = viewModel.removeFileUploadMember;
                            // read viewModel.addChatMember
                            viewModelAddChatMember = viewModel.addChatMember;
                            // read viewModel.removeChatMember
                            viewModelRemoveChatMember = viewModel.removeChatMember;
                            // read viewModel.forbidFocusUpload
                            viewModelForbidFocusUpload = viewModel.forbidFocusUpload;
                            // read viewModel.forbidMemberUpload
                            viewModelForbidMemberUpload = viewModel.forbidMemberUpload;
                            // read viewModel.forbidFocusSpeak
                            viewModelForbidFocusSpeak = viewModel.forbidFocusSpeak;
                            // read viewModel.forbidMemberDown
                            viewModelForbidMemberDown = viewModel.forbidMemberDown;
                            // read viewModel.forbidGuestUpload
                            viewModelForbidGuestUpload = viewModel.forbidGuestUpload;
                            // read viewModel.toolbarViewModel
                            viewModelToolbarViewModel = viewModel.toolbarViewModel;
                            // read viewModel.chatSetting
                            viewModelChatSetting = viewModel.chatSetting;
                            // read viewModel.forbidMemberReleaseTopic
                            viewModelForbidMemberReleaseTopic = viewModel.forbidMemberReleaseTopic;
                            // read viewModel.forbidMemberSpeak
                            viewModelForbidMemberSpeak = viewModel.forbidMemberSpeak;
                            // read viewModel.forbidGuestReleaseTopic
                            viewModelForbidGuestReleaseTopic = viewModel.forbidGuestReleaseTopic;
                            // read viewModel.addTopicMember
                            viewModelAddTopicMember = viewModel.addTopicMember;
                            // read viewModel.forbidFocusDown
                            viewModelForbidFocusDown = viewModel.forbidFocusDown;
                            // read viewModel.forbidFocusReleaseTopic
                            viewModelForbidFocusReleaseTopic = viewModel.forbidFocusReleaseTopic;
                    }


                        // read viewModel.fileSetting != null
                        viewModelFileSettingNull = (viewModelFileSetting) != (null);
                        // read viewModel.topicSetting != null
                        viewModelTopicSettingNull = (viewModelTopicSetting) != (null);
                        // read viewModel.chatSetting != null
                        viewModelChatSettingNull = (viewModelChatSetting) != (null);
                    // mark which setting fields have to be read below
                    if((dirtyFlags & 0xc0000L) != 0) {
                        // Bits above 0xfffff are local to this pass and mark which setting fields
                        // to read. They live only in the dirtyFlags copy and never reach
                        // mDirtyFlags.
                        if(viewModelFileSettingNull) {
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x800000000L;
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                // Alternate branch bits for a null fileSetting. None of the field
                                // reads below test them, so no fileSetting field is read in that
                                // case.
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x400000000L;
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                    // Same branch marking for topicSetting, which gates the normal, focus and
                    // external reads.
                    if((dirtyFlags & 0xc0000L) != 0) {
                        if(viewModelTopicSettingNull) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000000L;
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags |= 0x10000000000L;
                        }
                    }
                    // Same branch marking for chatSetting, which gates the normal and focus reads.
                    if((dirtyFlags & 0xc0000L) != 0) {
                        if(viewModelChatSettingNull) {
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                }
                // Slot 0 is read and re-registered when its own bit 0x1 or the
                // view-model/invalidate bits are set.
                if ((dirtyFlags & 0xc0001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showChatSetting
                            viewModelShowChatSetting = viewModel.showChatSetting;
                        }
                        // Moves the slot 0 listener onto the current showChatSetting. Passing null
                        // unregisters it, so an old view model's observable stops triggering
                        // rebinds.
                        updateRegistration(0, viewModelShowChatSetting);


                        // If showChatSetting is null the value stays 0, which setVisibility treats
                        // as View.VISIBLE.
                        if (viewModelShowChatSetting != null) {
                            // read viewModel.showChatSetting.get()
                            viewModelShowChatSettingGet = viewModelShowChatSetting.get();
                        }
                }
                // 0xd0002 is invalidate, view model, topicAdapter bit 0x10000 and fileDownList bit
                // 0x2. The list is fetched whenever its setAdapter call will rerun.
                if ((dirtyFlags & 0xd0002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fileDownList
                            viewModelFileDownList = viewModel.fileDownList;
                        }
                        // Only registered, never read here. The list itself is handed to
                        // setAdapter for rvTopicMember further down.
                        updateRegistration(1, viewModelFileDownList);
                }
                if ((dirtyFlags & 0xc8004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.topicList
                            viewModelTopicList = viewModel.topicList;
                        }
                        updateRegistration(2, viewModelTopicList);
                }
                // 0xfc286 is the union of all four adapter-block masks. itemBinding is shared by
                // the four setAdapter calls, so it must be loaded whenever any of them runs.
                if ((dirtyFlags & 0xfc286L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        itemBinding = viewModel.itemBinding;
                    }
                }
                // Slot 3 follows the same read, register and get pattern as slot 0.
                if ((dirtyFlags & 0xc0008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showTopicSetting
                            viewModelShowTopicSetting = viewModel.showTopicSetting;
                        }
                        updateRegistration(3, viewModelShowTopicSetting);


                        if (viewModelShowTopicSetting != null) {
                            // read viewModel.showTopicSetting.get()
                            viewModelShowTopicSettingGet = viewModelShowTopicSetting.get();
                        }
                }
                if ((dirtyFlags & 0xc0010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showRemoveFileUploadMember
                            viewModelShowRemoveFileUploadMember = viewModel.showRemoveFileUploadMember;
                        }
                        updateRegistration(4, viewModelShowRemoveFileUploadMember);


                        if (viewModelShowRemoveFileUploadMember != null) {
                            // read viewModel.showRemoveFileUploadMember.get()
                            viewModelShowRemoveFileUploadMemberGet = viewModelShowRemoveFileUploadMember.get();
                        }
                }
                if ((dirtyFlags & 0xc0020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showRemoveTopicMember
                            viewModelShowRemoveTopicMember = viewModel.showRemoveTopicMember;
                        }
                        updateRegistration(5, viewModelShowRemoveTopicMember);


                        if (viewModelShowRemoveTopicMember != null) {
                            // read viewModel.showRemoveTopicMember.get()
                            viewModelShowRemoveTopicMemberGet = viewModelShowRemoveTopicMember.get();
                        }
                }
                // Every showXxx slot from here on follows the same pattern: register the current
                // ObservableInt, then read it, with 0 when it is absent.
                if ((dirtyFlags & 0xc0040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showChatWhiteList
                            viewModelShowChatWhiteList = viewModel.showChatWhiteList;
                        }
                        updateRegistration(6, viewModelShowChatWhiteList);


                        if (viewModelShowChatWhiteList != null) {
                            // read viewModel.showChatWhiteList.get()
                            viewModelShowChatWhiteListGet = viewModelShowChatWhiteList.get();
                        }
                }
                // 0xc4080 adds chatAdapter bit 0x4000, so a new adapter alone also re-fetches
                // chatList for the rebind.
                if ((dirtyFlags & 0xc4080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.chatList
                            viewModelChatList = viewModel.chatList;
                        }
                        updateRegistration(7, viewModelChatList);
                }
                if ((dirtyFlags & 0xc0100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showFileSetting
                            viewModelShowFileSetting = viewModel.showFileSetting;
                        }
                        updateRegistration(8, viewModelShowFileSetting);


                        if (viewModelShowFileSetting != null) {
                            // read viewModel.showFileSetting.get()
                            viewModelShowFileSettingGet = viewModelShowFileSetting.get();
                        }
                }
                // 0xe0200 adds fileDownAdapter bit 0x20000 to fileUploadList bit 0x200. Both feed
                // the rvDownMember setAdapter call below.
                if ((dirtyFlags & 0xe0200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fileUploadList
                            viewModelFileUploadList = viewModel.fileUploadList;
                        }
                        updateRegistration(9, viewModelFileUploadList);
                }
                if ((dirtyFlags & 0xc0400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showFileUploadWhiteList
                            viewModelShowFileUploadWhiteList = viewModel.showFileUploadWhiteList;
                        }
                        updateRegistration(10, viewModelShowFileUploadWhiteList);


                        if (viewModelShowFileUploadWhiteList != null) {
                            // read viewModel.showFileUploadWhiteList.get()
                            viewModelShowFileUploadWhiteListGet = viewModelShowFileUploadWhiteList.get();
                        }
                }
                if ((dirtyFlags & 0xc0800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showRemoveChatMember
                            viewModelShowRemoveChatMember = viewModel.showRemoveChatMember;
                        }
                        updateRegistration(11, viewModelShowRemoveChatMember);


                        if (viewModelShowRemoveChatMember != null) {
                            // read viewModel.showRemoveChatMember.get()
                            viewModelShowRemoveChatMemberGet = viewModelShowRemoveChatMember.get();
                        }
                }
                if ((dirtyFlags & 0xc1000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showRemoveFileDownMember
                            viewModelShowRemoveFileDownMember = viewModel.showRemoveFileDownMember;
                        }
                        updateRegistration(12, viewModelShowRemoveFileDownMember);


                        if (viewModelShowRemoveFileDownMember != null) {
                            // read viewModel.showRemoveFileDownMember.get()
                            viewModelShowRemoveFileDownMemberGet = viewModelShowRemoveFileDownMember.get();
                        }
                }
                if ((dirtyFlags & 0xc2000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showTopicWhiteList
                            viewModelShowTopicWhiteList = viewModel.showTopicWhiteList;
                        }
                        updateRegistration(13, viewModelShowTopicWhiteList);


                        if (viewModelShowTopicWhiteList != null) {
                            // read viewModel.showTopicWhiteList.get()
                            viewModelShowTopicWhiteListGet = viewModelShowTopicWhiteList.get();
                        }
                }
        }

        // Each field is read only when its branch bit was set this pass, which requires the owning
        // setting object to be non-null. The extra null test repeats that guard.
        if ((dirtyFlags & 0x200000L) != 0 && viewModelTopicSetting != null) {
            viewModelTopicSettingNormal = viewModelTopicSetting.normal;
        }
        if ((dirtyFlags & 0x2000000L) != 0 && viewModelFileSetting != null) {
            viewModelFileSettingExternalUpload = viewModelFileSetting.external_upload;
        }
        if ((dirtyFlags & 0x800000000L) != 0 && viewModelFileSetting != null) {
            viewModelFileSettingNormalDownload = viewModelFileSetting.normal_download;
        }
        if ((dirtyFlags & 0x8000000000L) != 0 && viewModelFileSetting != null) {
            viewModelFileSettingFocusDownload = viewModelFileSetting.focus_download;
        }
        if ((dirtyFlags & 0x800000L) != 0 && viewModelFileSetting != null) {
            viewModelFileSettingNormalUpload = viewModelFileSetting.normal_upload;
        }
        if ((dirtyFlags & 0x8000000L) != 0 && viewModelChatSetting != null) {
            viewModelChatSettingFocus = viewModelChatSetting.focus;
        }
        if ((dirtyFlags & 0x80000000L) != 0 && viewModelFileSetting != null) {
            viewModelFileSettingExternalDownload = viewModelFileSetting.external_download;
        }
        if ((dirtyFlags & 0x2000000000L) != 0 && viewModelTopicSetting != null) {
            viewModelTopicSettingFocus = viewModelTopicSetting.focus;
        }
        if ((dirtyFlags & 0x20000000000L) != 0 && viewModelTopicSetting != null) {
            viewModelTopicSettingExternal = viewModelTopicSetting.external;
        }
        if ((dirtyFlags & 0x200000000L) != 0 && viewModelChatSetting != null) {
            viewModelChatSettingNormal = viewModelChatSetting.normal;
        }
        if ((dirtyFlags & 0x20000000L) != 0 && viewModelFileSetting != null) {
            viewModelFileSettingFocusUpload = viewModelFileSetting.focus_upload;
        }

        // Folds each field into a plain boolean, giving false when the setting object is absent.
        // For example, with chatSetting null, viewModelChatSettingNormalOrFalse is false and
        // mboundView2 shows unchecked.
        if ((dirtyFlags & 0xc0000L) != 0) {
                // read viewModel.topicSetting != null ? viewModel.topicSetting.normal : false
                viewModelTopicSettingNormalOrFalse = viewModelTopicSettingNull ? viewModelTopicSettingNormal : false;
                // read viewModel.fileSetting != null ? viewModel.fileSetting.normal_upload : false
                viewModelFileSettingNormalUploadOrFalse = viewModelFileSettingNull ? viewModelFileSettingNormalUpload : false;
                // read viewModel.fileSetting != null ? viewModel.fileSetting.external_upload : false
                viewModelFileSettingExternalUploadOrFalse = viewModelFileSettingNull ? viewModelFileSettingExternalUpload : false;
                // read viewModel.chatSetting != null ? viewModel.chatSetting.focus : false
                viewModelChatSettingFocusOrFalse = viewModelChatSettingNull ? viewModelChatSettingFocus : false;
                // read viewModel.fileSetting != null ? viewModel.fileSetting.focus_upload : false
                viewModelFileSettingFocusUploadOrFalse = viewModelFileSettingNull ? viewModelFileSettingFocusUpload : false;
                // read viewModel.topicSetting != null ? viewModel.topicSetting.focus : false
                viewModelTopicSettingFocusOrFalse = viewModelTopicSettingNull ? viewModelTopicSettingFocus : false;
                // read viewModel.topicSetting != null ? viewModel.topicSetting.external : false
                viewModelTopicSettingExternalOrFalse = viewModelTopicSettingNull ? viewModelTopicSettingExternal : false;
                // read viewModel.chatSetting != null ? viewModel.chatSetting.normal : false
                viewModelChatSettingNormalOrFalse = viewModelChatSettingNull ? viewModelChatSettingNormal : false;
                // read viewModel.fileSetting != null ? viewModel.fileSetting.focus_download : false
                viewModelFileSettingFocusDownloadOrFalse = viewModelFileSettingNull ? viewModelFileSettingFocusDownload : false;
                // read viewModel.fileSetting != null ? viewModel.fileSetting.normal_download : false
                viewModelFileSettingNormalDownloadOrFalse = viewModelFileSettingNull ? viewModelFileSettingNormalDownload : false;
                // read viewModel.fileSetting != null ? viewModel.fileSetting.external_download : false
                viewModelFileSettingExternalDownloadOrFalse = viewModelFileSettingNull ? viewModelFileSettingExternalDownload : false;
        }

        // Each visibility block runs on its own slot bit plus 0xc0000, so toggling one
        // ObservableInt touches only the views that depend on it.
        if ((dirtyFlags & 0xc0001L) != 0) {

            // The int is passed through unchanged, so the ObservableInt must hold View.VISIBLE,
            // INVISIBLE or GONE (0, 4 or 8).
            this.llChatSetting.setVisibility(viewModelShowChatSettingGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            this.llFileSetting.setVisibility(viewModelShowFileSettingGet);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            this.llTopicSetting.setVisibility(viewModelShowTopicSettingGet);
        }
        // Commands, toolbar model and switch states depend only on plain view-model fields, so
        // they rebind just on view-model replacement or invalidate-all, never on an observable
        // slot.
        if ((dirtyFlags & 0xc0000L) != 0) {

            // Hands the toolbar model to the included binding. Its views update when
            // executeBindingsOn runs at the end of this method.
            this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
            // Attaches the view model's Boolean command as the checked-change handler, then
            // applies the model's state to the switch.
            ViewAdapter.onCheckedChangeCommand(this.mboundView10, viewModelForbidFocusDown);
            ViewAdapter.setSwitchState(this.mboundView10, viewModelFileSettingFocusDownloadOrFalse);
            ViewAdapter.onCheckedChangeCommand(this.mboundView11, viewModelForbidGuestDown);
            ViewAdapter.setSwitchState(this.mboundView11, viewModelFileSettingExternalDownloadOrFalse);
            // Click commands on the plus and minus images and tag-manager rows. A null command
            // passes through when the view model is absent.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelAddFileDownMember, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelRemoveFileDownMember, false);
            ViewAdapter.onCheckedChangeCommand(this.mboundView15, viewModelForbidMemberUpload);
            ViewAdapter.setSwitchState(this.mboundView15, viewModelFileSettingNormalUploadOrFalse);
            ViewAdapter.onCheckedChangeCommand(this.mboundView16, viewModelForbidFocusUpload);
            ViewAdapter.setSwitchState(this.mboundView16, viewModelFileSettingFocusUploadOrFalse);
            ViewAdapter.onCheckedChangeCommand(this.mboundView17, viewModelForbidGuestUpload);
            ViewAdapter.setSwitchState(this.mboundView17, viewModelFileSettingExternalUploadOrFalse);
            ViewAdapter.onCheckedChangeCommand(this.mboundView2, viewModelForbidMemberSpeak);
            ViewAdapter.setSwitchState(this.mboundView2, viewModelChatSettingNormalOrFalse);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView20, viewModelAddFileUploadMember, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView21, viewModelRemoveFileUploadMember, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView22, viewModelFileTagManager, false);
            ViewAdapter.onCheckedChangeCommand(this.mboundView24, viewModelForbidMemberReleaseTopic);
            ViewAdapter.setSwitchState(this.mboundView24, viewModelTopicSettingNormalOrFalse);
            ViewAdapter.onCheckedChangeCommand(this.mboundView25, viewModelForbidFocusReleaseTopic);
            ViewAdapter.setSwitchState(this.mboundView25, viewModelTopicSettingFocusOrFalse);
            ViewAdapter.onCheckedChangeCommand(this.mboundView26, viewModelForbidGuestReleaseTopic);
            ViewAdapter.setSwitchState(this.mboundView26, viewModelTopicSettingExternalOrFalse);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView29, viewModelAddTopicMember, false);
            ViewAdapter.onCheckedChangeCommand(this.mboundView3, viewModelForbidFocusSpeak);
            ViewAdapter.setSwitchState(this.mboundView3, viewModelChatSettingFocusOrFalse);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView30, viewModelRemoveTopicMember, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView31, viewModelTopicTagManager, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelAddChatMember, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelRemoveChatMember, false);
            ViewAdapter.onCheckedChangeCommand(this.mboundView9, viewModelForbidMemberDown);
            ViewAdapter.setSwitchState(this.mboundView9, viewModelFileSettingNormalDownloadOrFalse);
        }
        // rvTopicMember displays fileDownList, so it shares showRemoveFileDownMember with the
        // remove image mboundView14.
        if ((dirtyFlags & 0xc1000L) != 0) {

            this.mboundView14.setVisibility(viewModelShowRemoveFileDownMemberGet);
            this.rvTopicMember.setVisibility(viewModelShowRemoveFileDownMemberGet);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            this.mboundView18.setVisibility(viewModelShowFileUploadWhiteListGet);
        }
        // rvDownMember displays fileUploadList and shares its visibility with the remove image
        // mboundView21.
        if ((dirtyFlags & 0xc0010L) != 0) {

            this.mboundView21.setVisibility(viewModelShowRemoveFileUploadMemberGet);
            this.rvDownMember.setVisibility(viewModelShowRemoveFileUploadMemberGet);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            this.mboundView27.setVisibility(viewModelShowTopicWhiteListGet);
        }
        // rvUploadMember displays topicList and shares its visibility with the remove image
        // mboundView30.
        if ((dirtyFlags & 0xc0020L) != 0) {

            this.mboundView30.setVisibility(viewModelShowRemoveTopicMemberGet);
            this.rvUploadMember.setVisibility(viewModelShowRemoveTopicMemberGet);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            this.mboundView4.setVisibility(viewModelShowChatWhiteListGet);
        }
        // rvChatMember and the remove image mboundView7 both follow showRemoveChatMember.
        if ((dirtyFlags & 0xc0800L) != 0) {

            this.mboundView7.setVisibility(viewModelShowRemoveChatMemberGet);
            this.rvChatMember.setVisibility(viewModelShowRemoveChatMemberGet);
        }
        // Tests only the invalidate-all bit, so the layout managers are installed on the
        // constructor's first pass and again on each later invalidateAll. Replacing the view model
        // never resets them.
        if ((dirtyFlags & 0x80000L) != 0) {

            // linear(0, false) asks for orientation 0, which is RecyclerView.HORIZONTAL, without
            // reverse layout. safeUnbox turns the boxed FALSE into a primitive.
            BindingRecyclerViewAdapters.setLayoutManager(this.rvChatMember, LayoutManagers.linear(0, ViewDataBinding.safeUnbox(Boolean.FALSE)));
            BindingRecyclerViewAdapters.setLayoutManager(this.rvDownMember, LayoutManagers.linear(0, ViewDataBinding.safeUnbox(Boolean.FALSE)));
            BindingRecyclerViewAdapters.setLayoutManager(this.rvTopicMember, LayoutManagers.linear(0, ViewDataBinding.safeUnbox(Boolean.FALSE)));
            BindingRecyclerViewAdapters.setLayoutManager(this.rvUploadMember, LayoutManagers.linear(0, ViewDataBinding.safeUnbox(Boolean.FALSE)));
        }
        // Rebinds the chat list whenever the list, its adapter, the view model or invalidate-all
        // changed. Null item ids and view-holder factory leave the library's defaults in place.
        if ((dirtyFlags & 0xc4080L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvChatMember, itemBinding, viewModelChatList, chatAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Uses fileUploadList with the adapter from setFileDownAdapter, driven by mask 0xe0200.
        if ((dirtyFlags & 0xe0200L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvDownMember, itemBinding, viewModelFileUploadList, fileDownAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Uses fileDownList with the adapter from setTopicAdapter, driven by mask 0xd0002.
        if ((dirtyFlags & 0xd0002L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvTopicMember, itemBinding, viewModelFileDownList, topicAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Uses topicList with the adapter from setFileUploadAdapter, driven by mask 0xc8004.
        if ((dirtyFlags & 0xc8004L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvUploadMember, itemBinding, viewModelTopicList, fileUploadAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Runs last, so the toolbar model set above is already in place when the included binding
        // applies its own pending changes.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
