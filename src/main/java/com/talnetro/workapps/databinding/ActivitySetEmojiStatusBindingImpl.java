/*
 * Keeps the emoji status screen's views in step with a SetEmojiStatusViewModel. The constructor
 * locates the views; the setter and the observable-change callbacks record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later reads those bits and pushes only the
 * affected texts, visibilities and click commands onto the views. Four observable fields of the
 * view model (textEmoji, status, haveEmoji, statusNotEmpty) use listener slots 0 to 3, each with
 * its own dirty bit 0x1 to 0x8; 0x10 marks a new view model and 0x20 a full invalidation. All flag
 * reads and writes happen under the instance lock, so changes from other threads are merged into
 * the flags rather than overwritten.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.organization.SetEmojiStatusViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivitySetEmojiStatusBindingImpl extends ActivitySetEmojiStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 17);
        sViewsWithIds.put(R.id.btnRight, 18);
        sViewsWithIds.put(R.id.relativeSetStatus, 19);
        sViewsWithIds.put(R.id.relativeEmoji, 20);
        sViewsWithIds.put(R.id.linear1, 21);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;

    /**
     * One bit per source of change: 0x1 textEmoji, 0x2 status, 0x4 haveEmoji, 0x8 statusNotEmpty,
     * 0x10 the view model reference, 0x20 everything. Starting at -1 means every bit is set until
     * the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivitySetEmojiStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 22-slot array, one slot per indexed view, which the
        // private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivitySetEmojiStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class how many observable fields may be registered, matching slots
        // 0 to 3 used by updateRegistration in executeBindings.
        super(bindingComponent, root, 4
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[19]
                , (TextView) bindings[2]
        );
        // Each view located through its layout tag has the tag reset to null once it is held in a
        // field.
        this.editStatus.setTag(null);
        this.imageClear.setTag(null);
        this.imageEmoji.setTag(null);
        this.linear2.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textImageEmoji.setTag(null);
        // The root tag is set before invalidateAll schedules the first full bind, so every view
        // receives its values before any observable has changed.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because every mask tested in executeBindings (0x3f, 0x30,
            // 0x31, 0x32, 0x34, 0x38) includes 0x20, so this bit alone refreshes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending; sIncludes is null, so no
            // included bindings need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false and leaves the binding
        // unchanged. A value of the wrong type fails the cast with a ClassCastException.
        if (7 == variableId) {
            setViewModel((SetEmojiStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SetEmojiStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 makes the next executeBindings reread every view model member and
            // re-register the four observable listeners against the new instance.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding that property 7 changed, then schedules the rebind
        // that applies the new view model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 textEmoji, 1 status, 2
        // haveEmoji, 3 statusNotEmpty. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTextEmoji((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelHaveEmoji((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelStatusNotEmpty((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTextEmoji(ObservableField<String> ViewModelTextEmoji, int fieldId) {
        // Only fieldId 0 sets the bit. A change reported under any other id returns false and is
        // ignored, and the three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHaveEmoji(ObservableField<Boolean> ViewModelHaveEmoji, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusNotEmpty(ObservableField<Boolean> ViewModelStatusNotEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags together under the lock means a change that arrives
            // while the views are being updated sets a fresh bit for the next pass instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidXdatabindingViewDataBindingSafeUnboxViewModelHaveEmojiGet = false;
        ObservableField<String> viewModelStatus = null;
        ObservableField<Boolean> viewModelHaveEmoji = null;
        ObservableField<Boolean> viewModelStatusNotEmpty = null;
        String viewModelRest = null;
        boolean androidXdatabindingViewDataBindingSafeUnboxViewModelHaveEmojiGet1 = false;
        Boolean viewModelHaveEmojiGet = null;
        BindingCommand viewModelIllCommand = null;
        Boolean viewModelStatusNotEmptyGet = null;
        String viewModelTime = null;
        String viewModelIll = null;
        String viewModelRunVal = null;
        BindingCommand viewModelTimeCommand = null;
        BindingCommand viewModelFlyCommand = null;
        BindingCommand viewModelRestCommand = null;
        String viewModelFly = null;
        BindingCommand viewModelClearStatusCommand = null;
        BindingCommand viewModelRunCommand = null;
        SetEmojiStatusViewModel viewModel = mViewModel;
        String viewModelStatusGet = null;
        String viewModelVocation = null;
        BindingCommand viewModelVocationCommand = null;
        ObservableField<String> viewModelTextEmoji = null;
        String viewModelTextEmojiGet = null;

        // 0x3f covers all six bits, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Plain strings and commands are read only for a new view model or a full invalidation
            // (0x30). A later assignment to one of these members does not reach the views until
            // one of those bits is set again.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.time;
                    // read viewModel.run
                    viewModelRunVal = viewModel.run;
                    // read viewModel.ill
                    viewModelIll = viewModel.ill;
                    // read viewModel.rest
                    viewModelRest = viewModel.rest;
                    // read viewModel.restCommand
                    viewModelRestCommand = viewModel.restCommand;
                    // read viewModel.flyCommand
                    viewModelFlyCommand = viewModel.flyCommand;
                    // read viewModel.timeCommand
                    viewModelTimeCommand = viewModel.timeCommand;
                    // read viewModel.fly
                    viewModelFly = viewModel.fly;
                    // read viewModel.clearStatusCommand
                    viewModelClearStatusCommand = viewModel.clearStatusCommand;
                    // read viewModel.vocation
                    viewModelVocation = viewModel.vocation;
                    // read viewModel.vocationCommand
                    viewModelVocationCommand = viewModel.vocationCommand;
                    // read viewModel.runCommand
                    viewModelRunCommand = viewModel.runCommand;
                    // read viewModel.illCommand
                    viewModelIllCommand = viewModel.illCommand;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textEmoji
                    viewModelTextEmoji = viewModel.textEmoji;
                }
                // Called even when the view model or its field is null, so slot 0 always tracks
                // the current textEmoji field, or nothing. Later changes on that field arrive at
                // onChangeViewModelTextEmoji.
                updateRegistration(0, viewModelTextEmoji);

                if (viewModelTextEmoji != null) {
                    // read viewModel.textEmoji.get()
                    viewModelTextEmojiGet = viewModelTextEmoji.get();
                }
            }
            // Example: a change to status reports slot 1 and sets 0x2. Because 0x2 & 0x32 is
            // nonzero, only this read and the editStatus update run; 0x2 & 0x30 is zero, so the
            // commands are not rebound.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status;
                }
                updateRegistration(1, viewModelStatus);

                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
            // safeUnbox turns a null haveEmoji value into false, so the negated flag becomes true
            // and imageEmoji is the view shown when the value is missing.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.haveEmoji
                    viewModelHaveEmoji = viewModel.haveEmoji;
                }
                updateRegistration(2, viewModelHaveEmoji);

                if (viewModelHaveEmoji != null) {
                    // read viewModel.haveEmoji.get()
                    viewModelHaveEmojiGet = viewModelHaveEmoji.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.haveEmoji.get())
                androidXdatabindingViewDataBindingSafeUnboxViewModelHaveEmojiGet = ViewDataBinding.safeUnbox(viewModelHaveEmojiGet);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.haveEmoji.get())
                androidXdatabindingViewDataBindingSafeUnboxViewModelHaveEmojiGet1 = !androidXdatabindingViewDataBindingSafeUnboxViewModelHaveEmojiGet;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusNotEmpty
                    viewModelStatusNotEmpty = viewModel.statusNotEmpty;
                }
                updateRegistration(3, viewModelStatusNotEmpty);

                if (viewModelStatusNotEmpty != null) {
                    // read viewModel.statusNotEmpty.get()
                    viewModelStatusNotEmptyGet = viewModelStatusNotEmpty.get();
                }
            }
        }
        // View updates reuse the masks of the reads above. When the view model is null, the null
        // values read above are still applied to the views.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.textImageEmoji, viewModelTextEmojiGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.editStatus, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // imageEmoji receives the negated unboxed flag while textImageEmoji receives the
            // Boolean as is, so the picture and the text emoji appear as alternatives.
            ViewAdapter.isVisible(this.imageEmoji, androidXdatabindingViewDataBindingSafeUnboxViewModelHaveEmojiGet1);
            ViewAdapter.isVisible(this.textImageEmoji, viewModelHaveEmojiGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Every click command is rebound only for a new view model or a full invalidation,
            // together with the fixed option texts.
            ViewAdapter.onClickCommand(this.imageClear, viewModelClearStatusCommand, false);
            ViewAdapter.onClickCommand(this.linear2, viewModelTimeCommand, false);
            TextViewBindingAdapter.setText(this.mboundView10, viewModelFly);
            TextViewBindingAdapter.setText(this.mboundView12, viewModelTime);
            ViewAdapter.onClickCommand(this.mboundView13, viewModelVocationCommand, false);
            TextViewBindingAdapter.setText(this.mboundView14, viewModelVocation);
            ViewAdapter.onClickCommand(this.mboundView15, viewModelRunCommand, false);
            TextViewBindingAdapter.setText(this.mboundView16, viewModelRunVal);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelIllCommand, false);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelIll);
            ViewAdapter.onClickCommand(this.mboundView7, viewModelRestCommand, false);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelRest);
            ViewAdapter.onClickCommand(this.mboundView9, viewModelFlyCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The clear button's visibility follows statusNotEmpty and is refreshed by bit 0x8, a
            // new view model or a full invalidation.
            ViewAdapter.isVisible(this.imageClear, viewModelStatusNotEmptyGet);
        }
    }
}
