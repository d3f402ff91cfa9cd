/*
 * Keeps the person-info editing screen's views in step with an UpdatePersonInfoViewModel. It takes
 * the edit fields, clear buttons, option texts and rows out of the inflated layout, then copies
 * the view model's values and click commands onto them. Each of the model's twenty observable
 * fields owns one bit of mDirtyFlags, by its local id 0 to 19. Setting the model raises bit 20 and
 * invalidateAll raises bit 21. A field change sets its bit and asks for a rebind, and
 * executeBindings then snapshots and clears the flags and redoes only the reads and view updates
 * whose mask hits a set bit. Until a model is set through setViewModel or setVariable, every read
 * yields null, false or zero, because each one goes through a null check on the model.
 */
package com.talnetro.workapps.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.organization.UpdatePersonInfoViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Holds the views the base class does not expose and does all of the dirty-bit bookkeeping for
 * this screen's binding expressions.
 */
public class ActivityUpdatePersonInfoBindingImpl extends ActivityUpdatePersonInfoBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are placed by id. The toolbar goes to
        // slot 29 and the divider to slot 30, which are the last two of the 31 slots that the
        // public constructor asks mapBindings for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.viewDivider, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * The nine RelativeLayout rows kept below only have their visibility bound, and each row turns
     * on for exactly one updateType value.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    @NonNull
    private final android.widget.RelativeLayout mboundView25;
    /**
     * The delete action text: its label comes from deleteString, its visibility from isShowDelete,
     * and its clicks go to deleteContactCommand.
     */
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * The girl option. Its clicks go to girlCommand, and it carries the right-hand check mark when
     * sex is 2.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;

    /**
     * mapBindings walks the root's view tree and fills a 31-element array. Slots 0 to 28 come from
     * the layout's binding tags, and 29 and 30 come from sViewsWithIds. The array is then handed
     * to the private constructor.
     */
    public ActivityUpdatePersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of local observable ids the base class tracks. It matches cases 0 to 19
        // of onFieldChange and the first argument of the updateRegistration calls. Each cast must
        // match the view type the layout put in that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 20
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            );
        // The tags are cleared once each view has been found and placed in the array, so the
        // lookup tags don't stay on the views.
        this.editContactAddress.setTag(null);
        this.editEmail.setTag(null);
        this.editName.setTag(null);
        this.editPhone.setTag(null);
        this.editQQ.setTag(null);
        this.editSite.setTag(null);
        this.editTel.setTag(null);
        this.editWeChat.setTag(null);
        this.imageCancel.setTag(null);
        this.imageCancel2.setTag(null);
        this.imageCancel3.setTag(null);
        this.imageCancel4.setTag(null);
        this.imageCancel5.setTag(null);
        this.imageCancel6.setTag(null);
        this.imageCancel7.setTag(null);
        this.imageCancel8.setTag(null);
        // The root LinearLayout, the rows, the delete text at slot 28 and the girl option at slot
        // 6 are kept in this class's own fields because the base class does not hold them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView25 = (android.widget.RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.textBoy.setTag(null);
        // Attaches this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings. Until that pass runs,
        // the views show whatever the layout itself sets.
        invalidateAll();
    }

    /**
     * Assigns bit 21 instead of OR-ing it in. Every mask tested in executeBindings includes
     * 0x200000, so this one bit already reruns every read and every view update, which makes any
     * bits pending before redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is still set, that is, from the moment a change is recorded until
     * executeBindings takes its snapshot and clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that know only a variable id. Id 7 is the id this binding also
     * announces in setViewModel. Any other id is ignored and reported back as false. For id 7, an
     * object of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.organization.UpdatePersonInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and raises bit 20, which every block in executeBindings tests. It then
     * notifies listeners of property 7 and schedules a rebind. The old model's fields stay
     * registered until executeBindings calls updateRegistration with the new model's fields for
     * each id.
     */
    public void setViewModel(@Nullable com.talnetro.workapps.ui.organization.UpdatePersonInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called for a registered observable with the local id it was given in executeBindings. Each
     * case routes to the handler that sets that id's bit. An unknown id returns false, so no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The casts rely on each id being registered only with the field type read for it in
            // executeBindings: Boolean, String or Integer.
            case 0 :
                return onChangeViewModelWeChatNotEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAliasNotEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelQqNotEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSite((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelQq((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTelNotEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelDeleteString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowDelete((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSiteNotEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelWechat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelContactAddressNotEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelUpdateType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelEmailNotEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelSex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeViewModelPhoneNotEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern. fieldId 0 is what an ObservableField reports from
     * set(), meaning its whole value changed. The handler then ORs in its own bit, which is 1
     * shifted left by its local id (here id 0, giving 0x1), and returns true so that the base
     * class schedules a rebind. Any other fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangeViewModelWeChatNotEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelWeChatNotEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1, bit 0x2. It drives only the visibility of the first clear button, imageCancel.
     */
    private boolean onChangeViewModelAliasNotEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAliasNotEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2, bit 0x4. It refreshes the email edit text and nothing else.
     */
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQqNotEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelQqNotEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSite(androidx.databinding.ObservableField<java.lang.String> ViewModelSite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQq(androidx.databinding.ObservableField<java.lang.String> ViewModelQq, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTel(androidx.databinding.ObservableField<java.lang.String> ViewModelTel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTelNotEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTelNotEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9, bit 0x200. It changes only the label of the delete text at slot 28, not its
     * visibility.
     */
    private boolean onChangeViewModelDeleteString(androidx.databinding.ObservableField<java.lang.String> ViewModelDeleteString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10, bit 0x400. It controls only whether the delete text at slot 28 is shown.
     */
    private boolean onChangeViewModelIsShowDelete(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSiteNotEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSiteNotEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWechat(androidx.databinding.ObservableField<java.lang.String> ViewModelWechat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactAddressNotEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContactAddressNotEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16, bit 0x10000. A new update type reruns the one block that recomputes all nine
     * row-visibility flags together.
     */
    private boolean onChangeViewModelUpdateType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUpdateType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailNotEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmailNotEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18, bit 0x40000. It reruns the block that recomputes both check-mark drawables, so the
     * old choice is cleared and the new one gets the mark in the same pass.
     */
    private boolean onChangeViewModelSex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNotEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPhoneNotEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the model values whose bits are set, then applies only the view updates whose
     * masks match. It always runs with the same snapshot for both halves, so a value is never read
     * without its view being updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the same lock the handlers use. A change that arrives
        // while views are being updated sets a fresh bit and leads to another pass, instead of
        // being wiped out when the flags are cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a setViewModel call in the middle of the pass
        // cannot mix two models. With a null model, every value below keeps its null, false or
        // zero default.
        UpdatePersonInfoViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelWeChatNotEmpty = null;
        java.lang.Boolean viewModelAliasNotEmpty = null;
        java.lang.String viewModelEmail = null;
        java.lang.Boolean viewModelQqNotEmpty = null;
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelSite = null;
        java.lang.String viewModelQq = null;
        java.lang.String viewModelTel = null;
        java.lang.Boolean viewModelTelNotEmpty = null;
        java.lang.String viewModelDeleteString = null;
        java.lang.Boolean viewModelIsShowDelete = null;
        java.lang.String viewModelName = null;
        java.lang.Boolean viewModelSiteNotEmpty = null;
        java.lang.String viewModelMobile = null;
        java.lang.String viewModelWechat = null;
        java.lang.Boolean viewModelContactAddressNotEmpty = null;
        java.lang.Boolean viewModelEmailNotEmpty = null;
        java.lang.Boolean viewModelPhoneNotEmpty = null;
        boolean viewModelUpdateTypeIs1 = false;
        boolean viewModelUpdateTypeIs2 = false;
        boolean viewModelUpdateTypeIs3 = false;
        boolean viewModelUpdateTypeIs4 = false;
        boolean viewModelUpdateTypeIs5 = false;
        boolean viewModelUpdateTypeIs6 = false;
        boolean viewModelUpdateTypeIs7 = false;
        boolean viewModelUpdateTypeIs8 = false;
        boolean viewModelUpdateTypeIs9 = false;
        Drawable viewModelSexIsGirlDrawable = null;
        Drawable viewModelSexIsBoyDrawable = null;
        BindingCommand viewModelClearName = null;
        BindingCommand viewModelClearPhone = null;
        BindingCommand viewModelClearTel = null;
        BindingCommand viewModelClearEmail = null;
        BindingCommand viewModelClearQQ = null;
        BindingCommand viewModelClearWeChat = null;
        BindingCommand viewModelClearContactAddress = null;
        BindingCommand viewModelClearSiteCommand = null;
        BindingCommand viewModelDeleteContactCommand = null;
        BindingCommand viewModelGirlCommand = null;
        BindingCommand viewModelBoyCommand = null;

        // 0x3fffff covers bits 0 to 21, meaning every field bit plus the model and invalidate
        // bits. If none of them is set, no value is read from the model.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            // Each block's mask is its own field bit plus 0x300000, the model and invalidate bits.
            // A block therefore reruns when its field changes, when the model is replaced, or on
            // invalidateAll. For example, if only the name changes, the flags hold 0x800, so only
            // the 0x300800 read runs and only editName gets new text.
            if ((dirtyFlags & 0x300001L) != 0) {
                ObservableField<Boolean> weChatNotEmpty = viewModel != null ? viewModel.weChatNotEmpty : null;
                // updateRegistration ties local id 0 to this field and replaces whatever field
                // held that id before. Passing null drops the old registration, so a replaced or
                // cleared model no longer triggers rebinds.
                updateRegistration(0, weChatNotEmpty);
                if (weChatNotEmpty != null) {
                    viewModelWeChatNotEmpty = weChatNotEmpty.get();
                }
            }
            // The commands are plain fields, not observables, so they are read only when the model
            // was set or everything was invalidated. With a null model they stay null, and the
            // click bindings below receive null commands.
            if ((dirtyFlags & 0x300000L) != 0 && viewModel != null) {
                viewModelClearWeChat = viewModel.clearWeChat;
                viewModelClearTel = viewModel.clearTel;
                viewModelClearQQ = viewModel.clearQQ;
                viewModelDeleteContactCommand = viewModel.deleteContactCommand;
                viewModelClearEmail = viewModel.clearEmail;
                viewModelClearPhone = viewModel.clearPhone;
                viewModelClearName = viewModel.clearName;
                viewModelGirlCommand = viewModel.girlCommand;
                viewModelClearSiteCommand = viewModel.clearSiteCommand;
                viewModelBoyCommand = viewModel.boyCommand;
                viewModelClearContactAddress = viewModel.clearContactAddress;
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                ObservableField<Boolean> aliasNotEmpty = viewModel != null ? viewModel.aliasNotEmpty : null;
                updateRegistration(1, aliasNotEmpty);
                if (aliasNotEmpty != null) {
                    viewModelAliasNotEmpty = aliasNotEmpty.get();
                }
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                ObservableField<String> email = viewModel != null ? viewModel.email : null;
                updateRegistration(2, email);
                if (email != null) {
                    viewModelEmail = email.get();
                }
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                ObservableField<Boolean> qqNotEmpty = viewModel != null ? viewModel.qqNotEmpty : null;
                updateRegistration(3, qqNotEmpty);
                if (qqNotEmpty != null) {
                    viewModelQqNotEmpty = qqNotEmpty.get();
                }
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                ObservableField<String> address = viewModel != null ? viewModel.address : null;
                updateRegistration(4, address);
                if (address != null) {
                    viewModelAddress = address.get();
                }
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                ObservableField<String> site = viewModel != null ? viewModel.site : null;
                updateRegistration(5, site);
                if (site != null) {
                    viewModelSite = site.get();
                }
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                ObservableField<String> qq = viewModel != null ? viewModel.qq : null;
                updateRegistration(6, qq);
                if (qq != null) {
                    viewModelQq = qq.get();
                }
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                ObservableField<String> tel = viewModel != null ? viewModel.tel : null;
                updateRegistration(7, tel);
                if (tel != null) {
                    viewModelTel = tel.get();
                }
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                ObservableField<Boolean> telNotEmpty = viewModel != null ? viewModel.telNotEmpty : null;
                updateRegistration(8, telNotEmpty);
                if (telNotEmpty != null) {
                    viewModelTelNotEmpty = telNotEmpty.get();
                }
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                ObservableField<String> deleteString = viewModel != null ? viewModel.deleteString : null;
                updateRegistration(9, deleteString);
                if (deleteString != null) {
                    viewModelDeleteString = deleteString.get();
                }
            }
            if ((dirtyFlags & 0x300400L) != 0) {
                ObservableField<Boolean> isShowDelete = viewModel != null ? viewModel.isShowDelete : null;
                updateRegistration(10, isShowDelete);
                if (isShowDelete != null) {
                    viewModelIsShowDelete = isShowDelete.get();
                }
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                ObservableField<String> name = viewModel != null ? viewModel.name : null;
                updateRegistration(11, name);
                if (name != null) {
                    viewModelName = name.get();
                }
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                ObservableField<Boolean> siteNotEmpty = viewModel != null ? viewModel.siteNotEmpty : null;
                updateRegistration(12, siteNotEmpty);
                if (siteNotEmpty != null) {
                    viewModelSiteNotEmpty = siteNotEmpty.get();
                }
            }
            if ((dirtyFlags & 0x302000L) != 0) {
                ObservableField<String> mobile = viewModel != null ? viewModel.mobile : null;
                updateRegistration(13, mobile);
                if (mobile != null) {
                    viewModelMobile = mobile.get();
                }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                ObservableField<String> wechat = viewModel != null ? viewModel.wechat : null;
                updateRegistration(14, wechat);
                if (wechat != null) {
                    viewModelWechat = wechat.get();
                }
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                ObservableField<Boolean> contactAddressNotEmpty = viewModel != null ? viewModel.contactAddressNotEmpty : null;
                updateRegistration(15, contactAddressNotEmpty);
                if (contactAddressNotEmpty != null) {
                    viewModelContactAddressNotEmpty = contactAddressNotEmpty.get();
                }
            }
            // Bit 16 or 0x300000 recomputes all nine row flags together, so moving from one update
            // type to another hides the old row and shows the new one in the same pass.
            if ((dirtyFlags & 0x310000L) != 0) {
                ObservableField<Integer> updateType = viewModel != null ? viewModel.updateType : null;
                updateRegistration(16, updateType);
                // each update type shows its own edit row
                int viewModelUpdateTypeValue = ViewDataBinding.safeUnbox(updateType != null ? updateType.get() : null);
                // A null field or null value unboxes to 0, which none of these nine checks match,
                // so every row ends up hidden. For updateType 4, only the Is4 flag is true, and
                // only mboundView10 is shown below.
                viewModelUpdateTypeIs6 = viewModelUpdateTypeValue == 6;
                viewModelUpdateTypeIs3 = viewModelUpdateTypeValue == 3;
                viewModelUpdateTypeIs4 = viewModelUpdateTypeValue == 4;
                viewModelUpdateTypeIs1 = viewModelUpdateTypeValue == 1;
                viewModelUpdateTypeIs9 = viewModelUpdateTypeValue == 9;
                viewModelUpdateTypeIs2 = viewModelUpdateTypeValue == 2;
                viewModelUpdateTypeIs7 = viewModelUpdateTypeValue == 7;
                viewModelUpdateTypeIs8 = viewModelUpdateTypeValue == 8;
                viewModelUpdateTypeIs5 = viewModelUpdateTypeValue == 5;
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                ObservableField<Boolean> emailNotEmpty = viewModel != null ? viewModel.emailNotEmpty : null;
                updateRegistration(17, emailNotEmpty);
                if (emailNotEmpty != null) {
                    viewModelEmailNotEmpty = emailNotEmpty.get();
                }
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                ObservableField<Integer> sex = viewModel != null ? viewModel.sex : null;
                updateRegistration(18, sex);
                // The same unboxing applies here: a null sex reads as 0.
                int viewModelSexValue = ViewDataBinding.safeUnbox(sex != null ? sex.get() : null);
                // 2 selects the girl option (mboundView6) and 1 selects the boy option (textBoy).
                // Any other value, 0 included, leaves both options without a drawable.
                boolean viewModelSexIsGirl = viewModelSexValue == 2;
                boolean viewModelSexIsBoy = viewModelSexValue == 1;
                dirtyFlags |= viewModelSexIsGirl ? 0x800000L : 0x400000L;
                dirtyFlags |= viewModelSexIsBoy ? 0x2000000L : 0x1000000L;
                // the selected sex gets the check mark on the right
                viewModelSexIsGirlDrawable = viewModelSexIsGirl ? getDrawableFromResource(mboundView6, R.drawable.icon_chose_topic_sort) : null;
                viewModelSexIsBoyDrawable = viewModelSexIsBoy ? getDrawableFromResource(textBoy, R.drawable.icon_chose_topic_sort) : null;
            }
            if ((dirtyFlags & 0x380000L) != 0) {
                ObservableField<Boolean> phoneNotEmpty = viewModel != null ? viewModel.phoneNotEmpty : null;
                updateRegistration(19, phoneNotEmpty);
                if (phoneNotEmpty != null) {
                    viewModelPhoneNotEmpty = phoneNotEmpty.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300010L) != 0) {
            // Each edit field gets new text only when its own string or the model changed.
            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so
            // text the user just typed and pushed back from the model does not reset the field.
            TextViewBindingAdapter.setText(this.editContactAddress, viewModelAddress);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            TextViewBindingAdapter.setText(this.editEmail, viewModelEmail);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            TextViewBindingAdapter.setText(this.editName, viewModelName);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            // editPhone shows the model's mobile value, and its clear button imageCancel2 follows
            // phoneNotEmpty under bit 0x80000.
            TextViewBindingAdapter.setText(this.editPhone, viewModelMobile);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            TextViewBindingAdapter.setText(this.editQQ, viewModelQq);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            TextViewBindingAdapter.setText(this.editSite, viewModelSite);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            TextViewBindingAdapter.setText(this.editTel, viewModelTel);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            TextViewBindingAdapter.setText(this.editWeChat, viewModelWechat);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            // imageCancel's visibility follows aliasNotEmpty (bit 0x2), while its click is bound
            // together with the other commands under 0x300000.
            ViewAdapter.isVisible(this.imageCancel, viewModelAliasNotEmpty);
        }
        // All eleven click bindings are redone together because all eleven commands were read in
        // the single 0x300000 block. There is one per clear button, plus the delete command on the
        // slot 28 text and the girl and boy options.
        if ((dirtyFlags & 0x300000L) != 0) {
            ViewAdapter.onClickCommand(this.imageCancel, viewModelClearName, false);
            ViewAdapter.onClickCommand(this.imageCancel2, viewModelClearPhone, false);
            ViewAdapter.onClickCommand(this.imageCancel3, viewModelClearTel, false);
            ViewAdapter.onClickCommand(this.imageCancel4, viewModelClearEmail, false);
            ViewAdapter.onClickCommand(this.imageCancel5, viewModelClearQQ, false);
            ViewAdapter.onClickCommand(this.imageCancel6, viewModelClearWeChat, false);
            ViewAdapter.onClickCommand(this.imageCancel7, viewModelClearContactAddress, false);
            ViewAdapter.onClickCommand(this.imageCancel8, viewModelClearSiteCommand, false);
            ViewAdapter.onClickCommand(this.mboundView28, viewModelDeleteContactCommand, false);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelGirlCommand, false);
            ViewAdapter.onClickCommand(this.textBoy, viewModelBoyCommand, false);
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            // Each remaining clear button follows its own NotEmpty flag under its own bit, so
            // typing in one field only toggles that field's button.
            ViewAdapter.isVisible(this.imageCancel2, viewModelPhoneNotEmpty);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            ViewAdapter.isVisible(this.imageCancel3, viewModelTelNotEmpty);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            ViewAdapter.isVisible(this.imageCancel4, viewModelEmailNotEmpty);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            ViewAdapter.isVisible(this.imageCancel5, viewModelQqNotEmpty);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            ViewAdapter.isVisible(this.imageCancel6, viewModelWeChatNotEmpty);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            ViewAdapter.isVisible(this.imageCancel7, viewModelContactAddressNotEmpty);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            ViewAdapter.isVisible(this.imageCancel8, viewModelSiteNotEmpty);
        }
        // Nine rows, one per updateType value. 1 maps to mboundView1, 2 to mboundView4 and 3 to
        // mboundView7. 4 to 9 map to mboundView10 through mboundView25, in steps of three.
        if ((dirtyFlags & 0x310000L) != 0) {
            ViewAdapter.isVisible(this.mboundView1, viewModelUpdateTypeIs1);
            ViewAdapter.isVisible(this.mboundView10, viewModelUpdateTypeIs4);
            ViewAdapter.isVisible(this.mboundView13, viewModelUpdateTypeIs5);
            ViewAdapter.isVisible(this.mboundView16, viewModelUpdateTypeIs6);
            ViewAdapter.isVisible(this.mboundView19, viewModelUpdateTypeIs7);
            ViewAdapter.isVisible(this.mboundView22, viewModelUpdateTypeIs8);
            ViewAdapter.isVisible(this.mboundView25, viewModelUpdateTypeIs9);
            ViewAdapter.isVisible(this.mboundView4, viewModelUpdateTypeIs2);
            ViewAdapter.isVisible(this.mboundView7, viewModelUpdateTypeIs3);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            // The delete text's label and its visibility use separate bits, 0x200 and 0x400, so
            // either one can change without redoing the other.
            TextViewBindingAdapter.setText(this.mboundView28, viewModelDeleteString);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            ViewAdapter.isVisible(this.mboundView28, viewModelIsShowDelete);
        }
        // Both drawables are set on every pass of this block. The option that lost the selection
        // gets null, so its right-hand check mark is removed.
        if ((dirtyFlags & 0x340000L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.mboundView6, viewModelSexIsGirlDrawable);
            TextViewBindingAdapter.setDrawableRight(this.textBoy, viewModelSexIsBoyDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
