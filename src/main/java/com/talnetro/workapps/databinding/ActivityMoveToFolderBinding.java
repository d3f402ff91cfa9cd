/*
 * Holds the views of the move-to-folder screen's layout binding: eleven views taken from the
 * layout, plus a bindable MoveToFolderViewModel. Filling these fields and handling the variable is
 * left to a subclass, which passes every view in through the constructor.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.file.MoveToFolderViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

public abstract class ActivityMoveToFolderBinding extends ViewDataBinding {

    @NonNull
    public final TextView TextTag;
    @NonNull
    public final ListView listFile;
    @NonNull
    public final CardView relativeBottom;
    @NonNull
    public final RelativeLayout relativeMoveOrDelete;
    @NonNull
    public final MyRelativeTitle relativeTitle;
    @NonNull
    public final RelativeLayout relativeTop;
    @NonNull
    public final TextView textCreateFileFolder;
    @NonNull
    public final TextView textFileFolder;
    @NonNull
    public final TextView textMove;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewDividerCenter;
    /**
     * Written by the subclass's setViewModel; it is protected so the subclass can store it
     * directly.
     */
    @Bindable
    protected MoveToFolderViewModel mViewModel;

    /**
     * Stores each view as given. _localFieldCount is passed to the superclass as the number of
     * observable slots the subclass will register.
     */
    protected ActivityMoveToFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView TextTag
        , ListView listFile
        , CardView relativeBottom
        , RelativeLayout relativeMoveOrDelete
        , MyRelativeTitle relativeTitle
        , RelativeLayout relativeTop
        , TextView textCreateFileFolder
        , TextView textFileFolder
        , TextView textMove
        , View viewDivider
        , View viewDividerCenter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TextTag = TextTag;
        this.listFile = listFile;
        this.relativeBottom = relativeBottom;
        this.relativeMoveOrDelete = relativeMoveOrDelete;
        this.relativeTitle = relativeTitle;
        this.relativeTop = relativeTop;
        this.textCreateFileFolder = textCreateFileFolder;
        this.textFileFolder = textFileFolder;
        this.textMove = textMove;
        this.viewDivider = viewDivider;
        this.viewDividerCenter = viewDividerCenter;
    }

}
