/*
 * Binds the comment-with-pictures screen to an EditTopicCommentWithPictureVM. Four clickable views
 * (ivChooseEmotion, ivChooseImg, tvCancel, tvSend) receive the view model's BindingCommand
 * objects, and llEmotion's visibility follows viewModel.showEmotion. That ObservableInt is
 * registered in observer slot 0, so its changes come in through onFieldChange and set bit 0x1;
 * setViewModel and invalidateAll set the other bits. executeBindings clears the bits and reapplies
 * only the groups they cover. etComment, rvCommentImg and the layout containers are only exposed
 * as fields.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEditTopicCommentWithPicBindingImpl extends ActivityEditTopicCommentWithPicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; five views are located by id into slots 6 to 10.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talnetro.workapps.R.id.ll_emotion, 6);
        sViewsWithIds.put(com.talnetro.workapps.R.id.rl_toolbar, 7);
        sViewsWithIds.put(com.talnetro.workapps.R.id.et_comment, 8);
        sViewsWithIds.put(com.talnetro.workapps.R.id.rv_comment_img, 9);
        sViewsWithIds.put(com.talnetro.workapps.R.id.rl_operate, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEditTopicCommentWithPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 root RelativeLayout, 1 tvCancel, 2 tvSend, 3 llBottom, 4 ivChooseEmotion, 5
        // ivChooseImg, and 6 to 10 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityEditTopicCommentWithPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, which executeBindings uses for showEmotion.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The views that were found by binding tag have those tags cleared once they are mapped.
        this.ivChooseEmotion.setTag(null);
        this.ivChooseImg.setTag(null);
        this.llBottom.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-rebind bit; the 0x7 and 0x6 masks both include it, so
                // every group is reapplied.
                mDirtyFlags = 0x4L;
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
        // 7: viewModel variable id
        if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.team.EditTopicCommentWithPictureVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talnetro.workapps.ui.team.EditTopicCommentWithPictureVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot returns false.
                return onChangeViewModelShowEmotion((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEmotion(androidx.databinding.ObservableInt ViewModelShowEmotion, int fieldId) {
        // 0: change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelShowEmotion = null;
        com.talnetro.workapps.ui.team.EditTopicCommentWithPictureVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChooseEmotion = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSendComment = null;
        // Stays 0 when viewModel or showEmotion is null, and 0 is View.VISIBLE, so the emotion
        // panel is shown in that case.
        int viewModelShowEmotionGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCancel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectPic = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.chooseEmotion
                    viewModelChooseEmotion = viewModel.chooseEmotion;
                    // read viewModel.sendComment
                    viewModelSendComment = viewModel.sendComment;
                    // read viewModel.cancel
                    viewModelCancel = viewModel.cancel;
                    // read viewModel.selectPic
                    viewModelSelectPic = viewModel.selectPic;
                    // read viewModel.showEmotion
                    viewModelShowEmotion = viewModel.showEmotion;
                }
                // Points observer slot 0 at the current showEmotion, so replacing the view model
                // moves the listener to the new ObservableInt.
                updateRegistration(0, viewModelShowEmotion);


                if (viewModelShowEmotion != null) {
                    // read viewModel.showEmotion.get()
                    viewModelShowEmotionGet = viewModelShowEmotion.get();
                }
        }
        // 0x6 covers viewModel and full rebind. Example: a showEmotion-only change gives 0x1; 0x1
        // & 0x6 is 0, so the click commands are skipped, while 0x1 & 0x7 is nonzero, so only the
        // visibility is reapplied.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivChooseEmotion, viewModelChooseEmotion, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivChooseImg, viewModelSelectPic, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCancel, viewModelCancel, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSend, viewModelSendComment, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int goes straight to setVisibility, so showEmotion must hold View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            this.llEmotion.setVisibility(viewModelShowEmotionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showEmotion
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
        flag mapping end*/
}
