/*
 * Keeps the views of a toolbar layout in step with a ToolbarViewModel, and writes text shown in
 * three TextViews back into the model. A new model, or a change to any of its 13 watched
 * observable fields, sets a bit in mDirtyFlags under the instance lock and asks for a rebind.
 * executeBindings then takes and clears those bits, re-reads only the fields whose bit is set (or
 * every field when the model or init bit is set), re-registers listeners on them and pushes the
 * values into the views. Bit 0x4000 is set only by invalidateAll, which the constructor calls, and
 * it is the only trigger that attaches the text-change watchers.
 */
package com.talnetro.workapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LayoutToolbarVmBindingImpl extends LayoutToolbarVmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two container rows have ids but no bound expressions, so they are mapped to slots 7
        // and 8 of the bindings array, the same slots the private constructor casts to
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_left, 7);
        sViewsWithIds.put(R.id.ll_right, 8);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener tvLeftandroidTextAttrChanged = new InverseBindingListener() {
        // Reads tvLeft's current text and stores it into the model's leftText. The model is read
        // once into a local, so a model swapped by another thread can't change between the null
        // check and the set.
        @Override
        public void onChange() {
            // writes the text back to viewModel.leftText
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvLeft);
            // localize variables for thread safety
            // viewModel
            com.talnetro.workapps.base.ToolbarViewModel viewModel = mToolbarViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.leftText
            androidx.databinding.ObservableField<java.lang.String> viewModelLeftText = null;
            // viewModel.leftText != null
            boolean viewModelLeftTextJavaLangObjectNull = false;



            // If the model or its leftText field is null, the edited text is dropped without
            // error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLeftText = viewModel.leftText;

                viewModelLeftTextJavaLangObjectNull = (viewModelLeftText) != (null);
                if (viewModelLeftTextJavaLangObjectNull) {




                    // This binding watches leftText in slot 0, so the set marks flag 0x1 and the
                    // next pass writes the text back into tvLeft. TextViewBindingAdapter.setText
                    // skips text equal to what the view already shows, which stops this round trip
                    // from looping.
                    viewModelLeftText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tvRightandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back as for tvLeft, but from tvRight into rightText, whose change marks flag
        // 0x20 through slot 5.
        @Override
        public void onChange() {
            // writes the text back to viewModel.rightText
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvRight);
            // localize variables for thread safety
            // viewModel.rightText
            androidx.databinding.ObservableField<java.lang.String> viewModelRightText = null;
            // viewModel
            com.talnetro.workapps.base.ToolbarViewModel viewModel = mToolbarViewModel;
            // viewModel.rightText != null
            boolean viewModelRightTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRightText = viewModel.rightText;

                viewModelRightTextJavaLangObjectNull = (viewModelRightText) != (null);
                if (viewModelRightTextJavaLangObjectNull) {




                    viewModelRightText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tvTitleandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back, from tvTitle into title, whose change marks flag 0x10 through slot 4.
        @Override
        public void onChange() {
            // writes the text back to viewModel.title
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTitle);
            // localize variables for thread safety
            // viewModel
            com.talnetro.workapps.base.ToolbarViewModel viewModel = mToolbarViewModel;
            // viewModel.title
            androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.title;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    viewModelTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public LayoutToolbarVmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 9 views under root and returns them in an array indexed by slot;
        // slots 7 and 8 come from sViewsWithIds. The private constructor depends on this exact
        // index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarVmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, matching slots 0 to 12 used by updateRegistration
        // and handled in onFieldChange.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.ivLeft.setTag(null);
        this.ivRight1.setTag(null);
        this.ivRight2.setTag(null);
        this.toolbar.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        this.tvTitle.setTag(null);
        // Ties this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must come last, after every view field is set, because the first pass writes to all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the pending bits rather than adding to them. No bits are lost,
                // because 0x4000 is part of every group mask, so each group re-runs anyway.
                // Example: pending 0x21 becomes 0x4000, and the leftText and rightText groups
                // still run through their 0x6001 and 0x6020 masks.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is pending. The read happens under the same lock that the
        // writers take.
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
        if (1 == variableId) {
            setToolbarViewModel((com.talnetro.workapps.base.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.talnetro.workapps.base.ToolbarViewModel ToolbarViewModel) {
        // The reference is stored before the flag is set, so the pass triggered by this call sees
        // the new model.
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // 0x2000 is part of every group mask, so all 13 fields are read again from the new
            // model and their listeners are moved to its fields.
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that the variable changed, using the same id 1 that
        // setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument of updateRegistration, and slot n sets flag 1 <<
        // n. Example: a change on rightText arrives as slot 5 and sets 0x20. A true result means a
        // rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelLeftText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelLeftTextColorObser((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelRightImage2Visible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelLeftImageVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeToolbarViewModelRight1DrwObser((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeToolbarViewModelIsEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeToolbarViewModelRightImage1Visible((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeToolbarViewModelRight2DrwObser((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 10 :
                return onChangeToolbarViewModelLeftTextVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeToolbarViewModelRightTextVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeToolbarViewModelRightTextColorObser((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelLeftText, int fieldId) {
        // Only whole-value changes, signalled with BR._all, mark the flag; any other property id
        // is ignored and returns false. Every handler below follows this same pattern with its own
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftTextColorObser(androidx.databinding.ObservableInt ToolbarViewModelLeftTextColorObser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 covers the left text colour, whose group also computes the resource
                    // fallback.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightImage2Visible(androidx.databinding.ObservableInt ToolbarViewModelRightImage2Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftImageVisible(androidx.databinding.ObservableInt ToolbarViewModelLeftImageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRight1DrwObser(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ToolbarViewModelRight1DrwObser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelIsEnable(androidx.databinding.ObservableField<java.lang.Boolean> ToolbarViewModelIsEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x80 drives the clickable state of ivRight1.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightImage1Visible(androidx.databinding.ObservableInt ToolbarViewModelRightImage1Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRight2DrwObser(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ToolbarViewModelRight2DrwObser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftTextVisible(androidx.databinding.ObservableInt ToolbarViewModelLeftTextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextVisible(androidx.databinding.ObservableInt ToolbarViewModelRightTextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextColorObser(androidx.databinding.ObservableInt ToolbarViewModelRightTextColorObser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1000 is bit 12, the top field bit; together with 0x6000 it forms the
                    // 0x7000 mask of the right text colour group.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever the model or a field is null: null text, null
        // drawable and null command, visibility 0 (VISIBLE), colour fallback, and clickable false.
        java.lang.String toolbarViewModelLeftTextGet = null;
        int toolbarViewModelLeftTextColorObserViewModelLeftTextColorObserColorRColorText = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> toolbarViewModelRight1DrwObser = null;
        androidx.databinding.ObservableField<java.lang.Boolean> toolbarViewModelIsEnable = null;
        androidx.databinding.ObservableInt toolbarViewModelRightImage1Visible = null;
        androidx.databinding.ObservableInt toolbarViewModelLeftImageVisible = null;
        com.talnetro.workapps.base.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> toolbarViewModelRight2DrwObser = null;
        java.lang.String toolbarViewModelRightTextGet = null;
        androidx.databinding.ObservableInt toolbarViewModelLeftTextColorObser = null;
        androidx.databinding.ObservableInt toolbarViewModelRightTextVisible = null;
        androidx.databinding.ObservableInt toolbarViewModelRightImage2Visible = null;
        int toolbarViewModelRightTextColorObserViewModelRightTextColorObserColorRColorText = 0;
        int toolbarViewModelRightTextVisibleGet = 0;
        boolean toolbarViewModelIsEnableGetValue = false;
        int toolbarViewModelRightImage1VisibleGet = 0;
        androidx.databinding.ObservableInt toolbarViewModelLeftTextVisible = null;
        android.graphics.drawable.Drawable toolbarViewModelRight2DrwObserGet = null;
        android.graphics.drawable.Drawable toolbarViewModelRight1DrwObserGet = null;
        java.lang.String toolbarViewModelTitleGet = null;
        int toolbarViewModelLeftTextVisibleGet = 0;
        BindingCommand toolbarViewModelLeftTextClick = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitle = null;
        java.lang.Boolean toolbarViewModelIsEnableGet = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelLeftText = null;
        BindingCommand toolbarViewModelRightImg1Click = null;
        int toolbarViewModelLeftTextColorObserGet = 0;
        boolean toolbarViewModelLeftTextColorObserViewModelLeftTextColorObserColorRColorText1 = false;
        BindingCommand toolbarViewModelRightImg2Click = null;
        int toolbarViewModelRightTextColorObserGet = 0;
        boolean toolbarViewModelRightTextColorObserViewModelRightTextColorObserColorRColorText1 = false;
        BindingCommand toolbarViewModelLeftImgClick = null;
        androidx.databinding.ObservableInt toolbarViewModelRightTextColorObser = null;
        BindingCommand toolbarViewModelRightTextClick = null;
        int toolbarViewModelRightImage2VisibleGet = 0;
        int toolbarViewModelLeftImageVisibleGet = 0;

        // 0x7fff covers bits 0 to 14, which are the field bits plus the model and init bits.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // The five click commands are plain fields, not observables, so they are read only
            // when the model is replaced or on an init pass. Assigning a new command on the same
            // model does not reach the views.
            if ((dirtyFlags & 0x6000L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightImg2Click
                        toolbarViewModelRightImg2Click = toolbarViewModel.rightImg2Click;
                        // read toolbarViewModel.leftTextClick
                        toolbarViewModelLeftTextClick = toolbarViewModel.leftTextClick;
                        // read toolbarViewModel.rightImg1Click
                        toolbarViewModelRightImg1Click = toolbarViewModel.rightImg1Click;
                        // read toolbarViewModel.rightTextClick
                        toolbarViewModelRightTextClick = toolbarViewModel.rightTextClick;
                        // read toolbarViewModel.leftImgClick
                        toolbarViewModelLeftImgClick = toolbarViewModel.leftImgClick;
                    }
            }
            if ((dirtyFlags & 0x6001L) != 0) {


                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftText
                        toolbarViewModelLeftText = toolbarViewModel.leftText;
                    }
                    // Moves the slot 0 listener to the current leftText object. This runs even
                    // when the model is null, so a listener left on the old model's field is
                    // removed.
                    updateRegistration(0, toolbarViewModelLeftText);


                    if (toolbarViewModelLeftText != null) {
                        // read toolbarViewModel.leftText.get()
                        toolbarViewModelLeftTextGet = toolbarViewModelLeftText.get();
                    }
            }
            // A colour of 0 selects the text_color resource, resolved through tvLeft. Example:
            // get() returns 0, so tvLeft gets R.color.text_color; get() returns 0xFF0000FF, so
            // that value is used directly. A null model or field leaves the value at 0 and so also
            // gives the resource colour.
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftTextColorObser
                        toolbarViewModelLeftTextColorObser = toolbarViewModel.leftTextColorObser;
                    }
                    updateRegistration(1, toolbarViewModelLeftTextColorObser);


                    if (toolbarViewModelLeftTextColorObser != null) {
                        // read toolbarViewModel.leftTextColorObser.get()
                        toolbarViewModelLeftTextColorObserGet = toolbarViewModelLeftTextColorObser.get();
                    }
                    // read toolbarViewModel.leftTextColorObser.get() == 0
                    toolbarViewModelLeftTextColorObserViewModelLeftTextColorObserColorRColorText1 = (((toolbarViewModelLeftTextColorObserGet) == (0)));
                // Marks, in the local copy only, which side of the choice was taken: 0x40000 for
                // the resource colour, 0x20000 for the model colour. These bits lie above 0x7fff,
                // so none of the later masks see them.
                if((dirtyFlags & 0x6002L) != 0) {
                    if(toolbarViewModelLeftTextColorObserViewModelLeftTextColorObserColorRColorText1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read toolbarViewModel.leftTextColorObser.get() == 0 ? @color/text_color : toolbarViewModel.leftTextColorObser.get()
                    toolbarViewModelLeftTextColorObserViewModelLeftTextColorObserColorRColorText = ((toolbarViewModelLeftTextColorObserViewModelLeftTextColorObserColorRColorText1) ? (getColorFromResource(tvLeft, R.color.text_color)) : (toolbarViewModelLeftTextColorObserGet));
            }
            // Visibility ints pass straight to setVisibility, so 0 means VISIBLE, including when
            // the field is null.
            if ((dirtyFlags & 0x6004L) != 0) {


                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightImage2Visible
                        toolbarViewModelRightImage2Visible = toolbarViewModel.rightImage2Visible;
                    }
                    updateRegistration(2, toolbarViewModelRightImage2Visible);


                    if (toolbarViewModelRightImage2Visible != null) {
                        // read toolbarViewModel.rightImage2Visible.get()
                        toolbarViewModelRightImage2VisibleGet = toolbarViewModelRightImage2Visible.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {


                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftImageVisible
                        toolbarViewModelLeftImageVisible = toolbarViewModel.leftImageVisible;
                    }
                    updateRegistration(3, toolbarViewModelLeftImageVisible);


                    if (toolbarViewModelLeftImageVisible != null) {
                        // read toolbarViewModel.leftImageVisible.get()
                        toolbarViewModelLeftImageVisibleGet = toolbarViewModelLeftImageVisible.get();
                    }
            }
            // The title is only read here; the registration in slot 4 is what lets the tvTitle
            // write-back come round again.
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.title
                        toolbarViewModelTitle = toolbarViewModel.title;
                    }
                    updateRegistration(4, toolbarViewModelTitle);


                    if (toolbarViewModelTitle != null) {
                        // read toolbarViewModel.title.get()
                        toolbarViewModelTitleGet = toolbarViewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightText
                        toolbarViewModelRightText = toolbarViewModel.rightText;
                    }
                    updateRegistration(5, toolbarViewModelRightText);


                    if (toolbarViewModelRightText != null) {
                        // read toolbarViewModel.rightText.get()
                        toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.right1DrwObser
                        toolbarViewModelRight1DrwObser = toolbarViewModel.right1DrwObser;
                    }
                    updateRegistration(6, toolbarViewModelRight1DrwObser);


                    if (toolbarViewModelRight1DrwObser != null) {
                        // read toolbarViewModel.right1DrwObser.get()
                        toolbarViewModelRight1DrwObserGet = toolbarViewModelRight1DrwObser.get();
                    }
            }
            // isEnable holds a Boolean, so it is read through safeUnbox, which turns null into
            // false.
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.isEnable
                        toolbarViewModelIsEnable = toolbarViewModel.isEnable;
                    }
                    updateRegistration(7, toolbarViewModelIsEnable);


                    if (toolbarViewModelIsEnable != null) {
                        // read toolbarViewModel.isEnable.get()
                        toolbarViewModelIsEnableGet = toolbarViewModelIsEnable.get();
                    }


                    // read toolbarViewModel.isEnable.get()
                    toolbarViewModelIsEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelIsEnableGet);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightImage1Visible
                        toolbarViewModelRightImage1Visible = toolbarViewModel.rightImage1Visible;
                    }
                    updateRegistration(8, toolbarViewModelRightImage1Visible);


                    if (toolbarViewModelRightImage1Visible != null) {
                        // read toolbarViewModel.rightImage1Visible.get()
                        toolbarViewModelRightImage1VisibleGet = toolbarViewModelRightImage1Visible.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.right2DrwObser
                        toolbarViewModelRight2DrwObser = toolbarViewModel.right2DrwObser;
                    }
                    updateRegistration(9, toolbarViewModelRight2DrwObser);


                    if (toolbarViewModelRight2DrwObser != null) {
                        // read toolbarViewModel.right2DrwObser.get()
                        toolbarViewModelRight2DrwObserGet = toolbarViewModelRight2DrwObser.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.leftTextVisible
                        toolbarViewModelLeftTextVisible = toolbarViewModel.leftTextVisible;
                    }
                    updateRegistration(10, toolbarViewModelLeftTextVisible);


                    if (toolbarViewModelLeftTextVisible != null) {
                        // read toolbarViewModel.leftTextVisible.get()
                        toolbarViewModelLeftTextVisibleGet = toolbarViewModelLeftTextVisible.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextVisible
                        toolbarViewModelRightTextVisible = toolbarViewModel.rightTextVisible;
                    }
                    updateRegistration(11, toolbarViewModelRightTextVisible);


                    if (toolbarViewModelRightTextVisible != null) {
                        // read toolbarViewModel.rightTextVisible.get()
                        toolbarViewModelRightTextVisibleGet = toolbarViewModelRightTextVisible.get();
                    }
            }
            // 0x7000 is 0x4000 | 0x2000 | 0x1000, which is the right text colour bit plus the
            // model and init bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.rightTextColorObser
                        toolbarViewModelRightTextColorObser = toolbarViewModel.rightTextColorObser;
                    }
                    updateRegistration(12, toolbarViewModelRightTextColorObser);


                    if (toolbarViewModelRightTextColorObser != null) {
                        // read toolbarViewModel.rightTextColorObser.get()
                        toolbarViewModelRightTextColorObserGet = toolbarViewModelRightTextColorObser.get();
                    }
                    // read toolbarViewModel.rightTextColorObser.get() == 0
                    toolbarViewModelRightTextColorObserViewModelRightTextColorObserColorRColorText1 = (((toolbarViewModelRightTextColorObserGet) == (0)));
                // Same branch record as for the left colour: 0x10000 for the resource colour,
                // 0x8000 for the model colour. Both are outside every later mask.
                if((dirtyFlags & 0x7000L) != 0) {
                    if(toolbarViewModelRightTextColorObserViewModelRightTextColorObserColorRColorText1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read toolbarViewModel.rightTextColorObser.get() == 0 ? @color/text_color : toolbarViewModel.rightTextColorObser.get()
                    toolbarViewModelRightTextColorObserViewModelRightTextColorObserColorRColorText = ((toolbarViewModelRightTextColorObserViewModelRightTextColorObserColorRColorText1) ? (getColorFromResource(tvRight, R.color.text_color)) : (toolbarViewModelRightTextColorObserGet));
            }
        }
        // Each view property below is written only when its field bit, the model bit or the init
        // bit is set, using the values computed above.
        if ((dirtyFlags & 0x6008L) != 0) {

            this.ivLeft.setVisibility(toolbarViewModelLeftImageVisibleGet);
        }
        // When the model is null these commands are all null and are passed on as null.
        if ((dirtyFlags & 0x6000L) != 0) {

            ViewAdapter.onClickCommand(this.ivLeft, toolbarViewModelLeftImgClick, false);
            ViewAdapter.onClickCommand(this.ivRight1, toolbarViewModelRightImg1Click, false);
            ViewAdapter.onClickCommand(this.ivRight2, toolbarViewModelRightImg2Click, false);
            ViewAdapter.onClickCommand(this.tvLeft, toolbarViewModelLeftTextClick, false);
            ViewAdapter.onClickCommand(this.tvRight, toolbarViewModelRightTextClick, false);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // This block comes after the click-command block, so on a full pass the isEnable value
            // is the last clickable state written to ivRight1. The flag affects ivRight1 only.
            this.ivRight1.setClickable(toolbarViewModelIsEnableGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // A null drawable clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRight1, toolbarViewModelRight1DrwObserGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.ivRight1.setVisibility(toolbarViewModelRightImage1VisibleGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRight2, toolbarViewModelRight2DrwObserGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.ivRight2.setVisibility(toolbarViewModelRightImage2VisibleGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // A null string, from a null model, field or value, clears tvLeft.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeft, toolbarViewModelLeftTextGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            this.tvLeft.setTextColor(toolbarViewModelLeftTextColorObserViewModelLeftTextColorObserColorRColorText);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.tvLeft.setVisibility(toolbarViewModelLeftTextVisibleGet);
        }
        // Watchers are attached only on an init pass, not when the model changes. That is enough,
        // because each listener reads mToolbarViewModel at the time of the edit and so follows a
        // replaced model.
        if ((dirtyFlags & 0x4000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLeft, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLeftandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRightandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, toolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            this.tvRight.setTextColor(toolbarViewModelRightTextColorObserViewModelRightTextColorObserColorRColorText);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.tvRight.setVisibility(toolbarViewModelRightTextVisibleGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // The title is written last. Its watcher then sends the text back into title, where
            // the equal-text check in setText ends the round trip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, toolbarViewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.leftText
        flag 1 (0x2L): viewModel.leftTextColorObser
        flag 2 (0x4L): viewModel.rightImage2Visible
        flag 3 (0x8L): viewModel.leftImageVisible
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.rightText
        flag 6 (0x40L): viewModel.right1DrwObser
        flag 7 (0x80L): viewModel.isEnable
        flag 8 (0x100L): viewModel.rightImage1Visible
        flag 9 (0x200L): viewModel.right2DrwObser
        flag 10 (0x400L): viewModel.leftTextVisible
        flag 11 (0x800L): viewModel.rightTextVisible
        flag 12 (0x1000L): viewModel.rightTextColorObser
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): viewModel.rightTextColorObser.get() == 0 ? @color/text_color : viewModel.rightTextColorObser.get()
        flag 16 (0x10000L): viewModel.rightTextColorObser.get() == 0 ? @color/text_color : viewModel.rightTextColorObser.get()
        flag 17 (0x20000L): viewModel.leftTextColorObser.get() == 0 ? @color/text_color : viewModel.leftTextColorObser.get()
        flag 18 (0x40000L): viewModel.leftTextColorObser.get() == 0 ? @color/text_color : viewModel.leftTextColorObser.get()
    flag mapping end*/
}
