/*
 * Holds direct references to the views of the file-list screen layout plus the
 * FragmentFileListViewModel it is bound to, so a fragment can reach each widget without looking it
 * up. The concrete subclass hands every view over through the constructor, already cast, and keeps
 * the view model and the layout in step through the data binding framework. Callers use the public
 * final fields to attach listeners and adapters, while values driven by the view model flow in
 * through mViewModel.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.file.FragmentFileListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentFileListBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imageAdd;
    @NonNull
    public final ImageView imageScreening;
    @NonNull
    public final ImageView imageSort;
    @NonNull
    public final LinearLayout linearAdd;
    @NonNull
    public final RecyclerView listFile;
    @NonNull
    public final RelativeLayout relativeBottom;
    @NonNull
    public final RelativeLayout relativeHandler;
    @NonNull
    public final RelativeLayout relativeMoveOrDelete;
    @NonNull
    public final RelativeLayout relativeNoData;
    @NonNull
    public final RelativeLayout rlAdd;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView textAttention;
    @NonNull
    public final TextView textChooseFileType;
    @NonNull
    public final TextView textCreateFileFolder;
    @NonNull
    public final TextView textDelete;
    @NonNull
    public final TextView textImage;
    @NonNull
    public final TextView textMove;
    @NonNull
    public final TextView textUploadFile;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewDividerCenter;
    @Bindable
    protected FragmentFileListViewModel mViewModel;

    /**
     * The views arrive in a fixed order that the subclass constructor must match one for one, and
     * each is stored once in a final field for the life of the binding. _localFieldCount goes
     * straight to ViewDataBinding, which uses it to size the listener storage for the observable
     * fields the subclass registers.
     */
    protected FragmentFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, ImageView imageAdd, ImageView imageScreening, ImageView imageSort,
        LinearLayout linearAdd, RecyclerView listFile, RelativeLayout relativeBottom,
        RelativeLayout relativeHandler, RelativeLayout relativeMoveOrDelete,
        RelativeLayout relativeNoData, RelativeLayout rlAdd, SmartRefreshLayout smartRefreshLayout,
        TextView textAttention, TextView textChooseFileType, TextView textCreateFileFolder,
        TextView textDelete, TextView textImage, TextView textMove, TextView textUploadFile,
        View viewDivider, View viewDividerCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.imageAdd = imageAdd;
        this.imageScreening = imageScreening;
        this.imageSort = imageSort;
        this.linearAdd = linearAdd;
        this.listFile = listFile;
        this.relativeBottom = relativeBottom;
        this.relativeHandler = relativeHandler;
        this.relativeMoveOrDelete = relativeMoveOrDelete;
        this.relativeNoData = relativeNoData;
        this.rlAdd = rlAdd;
        this.smartRefreshLayout = smartRefreshLayout;
        this.textAttention = textAttention;
        this.textChooseFileType = textChooseFileType;
        this.textCreateFileFolder = textCreateFileFolder;
        this.textDelete = textDelete;
        this.textImage = textImage;
        this.textMove = textMove;
        this.textUploadFile = textUploadFile;
        this.viewDivider = viewDivider;
        this.viewDividerCenter = viewDividerCenter;
    }
}
