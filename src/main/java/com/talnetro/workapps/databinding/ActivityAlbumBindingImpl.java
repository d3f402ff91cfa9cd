/*
 * Binds an AlbumViewModel to the album screen, covering the title and introduction texts, the
 * show-more label, the show-more row's visibility, and one click command shared by that row and
 * the introduction text. Four observable fields are watched as local ids 0 to 3, each setting one
 * dirty bit: 0x1 introduction, 0x2 showMoreText, 0x4 title, 0x8 isShowMoreDes. Replacing the view
 * model sets 0x20 and invalidateAll sets 0x40. executeBindings takes and clears the bits under the
 * lock and updates only the views whose masks include a set bit. The adapter variable is stored
 * but never read here.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the twelve views that are only looked up by id the slots 5 to 16; slots 0 to 4 hold
     * the root and the four views this binding writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relativeTitle, 5);
        sViewsWithIds.put(R.id.relativeContent, 6);
        sViewsWithIds.put(R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(R.id.rcAlbum, 8);
        sViewsWithIds.put(R.id.relativeNoData, 9);
        sViewsWithIds.put(R.id.textImage, 10);
        sViewsWithIds.put(R.id.imageAdd, 11);
        sViewsWithIds.put(R.id.linearBottom, 12);
        sViewsWithIds.put(R.id.textRemove, 13);
        sViewsWithIds.put(R.id.textTransfer, 14);
        sViewsWithIds.put(R.id.textSaveToAlbum, 15);
        sViewsWithIds.put(R.id.textDelete, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 17 view slots, indices 0 to 16, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding may register, used as local ids 0
        // to 3 in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.talnetro.workapps.view.MyRelativeTitle) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeShowMore.setTag(null);
        this.textAlbumIntroduction.setTag(null);
        this.textAlbumTitle.setTag(null);
        this.textShowMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x40 and 0x20 are part of every mask in executeBindings, so a full
                // invalidation rebinds every view.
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
        // Id 2 selects the adapter and 7 the view model; any other id returns false.
        if (2 == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.talnetro.workapps.ui.album.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        // Only stores the adapter; it sets no dirty bit and sends no property notification, so
        // setting it alone does not trigger executeBindings.
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable com.talnetro.workapps.ui.album.AlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask below, so a new view model refreshes all five values and
            // re-registers its four fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each case casts to the field type
        // registered in that slot and sets that field's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIntroduction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowMoreText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowMoreDes((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIntroduction(androidx.databinding.ObservableField<java.lang.String> ViewModelIntroduction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowMoreText(androidx.databinding.ObservableField<java.lang.String> ViewModelShowMoreText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShowMoreDes(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowMoreDes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and resetting them under the lock lets changes made during this
            // pass set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIntroductionGet = null;
        com.talnetro.workapps.ui.album.AlbumViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelShowMoreText = null;
        BindingCommand viewModelShowMoreDesCommand = null;
        java.lang.String viewModelShowMoreTextGet = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIntroduction = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowMoreDes = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.Boolean viewModelIsShowMoreDesGet = null;

        // 0x6f is bits 0x1 to 0x8 plus 0x20 and 0x40, the union of the masks below.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.introduction
                    viewModelIntroduction = viewModel.introduction;
                }
                // Runs even when the field is null so a field from a replaced view model is taken
                // out of slot 0.
                updateRegistration(0, viewModelIntroduction);


                if (viewModelIntroduction != null) {
                    // read viewModel.introduction.get()
                    viewModelIntroductionGet = viewModelIntroduction.get();
                }
            }
            // The command is not observable, so it is re-read only on a new view model (0x20) or
            // full invalidation (0x40), which together make mask 0x60.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showMoreDesCommand
                    viewModelShowMoreDesCommand = viewModel.showMoreDesCommand;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showMoreText
                    viewModelShowMoreText = viewModel.showMoreText;
                }
                updateRegistration(1, viewModelShowMoreText);


                if (viewModelShowMoreText != null) {
                    // read viewModel.showMoreText.get()
                    viewModelShowMoreTextGet = viewModelShowMoreText.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // Mask 0x68; for example flags 0x8 from an isShowMoreDes change reach only this branch
            // and the visibility update below.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowMoreDes
                    viewModelIsShowMoreDes = viewModel.isShowMoreDes;
                }
                updateRegistration(3, viewModelIsShowMoreDes);


                if (viewModelIsShowMoreDes != null) {
                    // read viewModel.isShowMoreDes.get()
                    viewModelIsShowMoreDesGet = viewModelIsShowMoreDes.get();
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Passes the Boolean as read, which stays null when there is no view model or its
            // isShowMoreDes field is null.
            ViewAdapter.isVisible(this.relativeShowMore, viewModelIsShowMoreDesGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The same command is attached to the show-more row and the introduction text, so
            // tapping either one runs it.
            ViewAdapter.onClickCommand(this.relativeShowMore, viewModelShowMoreDesCommand, false);
            ViewAdapter.onClickCommand(this.textAlbumIntroduction, viewModelShowMoreDesCommand, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAlbumIntroduction, viewModelIntroductionGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAlbumTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textShowMore, viewModelShowMoreTextGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x40
     * before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
