/*
 * Base binding for the group chat setting screen. It holds the bindable view model and two
 * recycler adapters, and exposes thirteen layout views as public final fields. Those fields are
 * assigned once, in the constructor, from views supplied by a subclass.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.xchat.setting.GroupChatSettingViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityGroupChatSettingBinding extends ViewDataBinding {

    @Bindable
    protected GroupChatSettingViewModel mViewModel;
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected BindingRecyclerViewAdapter mDeleteAdapter;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout relativeAddMember;

    @NonNull
    public final MyRelativeTitle relativeTitle;

    @NonNull
    public final RelativeLayout rlReport;

    @NonNull
    public final TextView textGroupName;

    @NonNull
    public final TextView textGroupNameTag;

    @NonNull
    public final TextView textGroupNotice;

    @NonNull
    public final TextView textNoDisturbTag;

    @NonNull
    public final TextView textNoticeTag;

    @NonNull
    public final TextView textTag;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewDivider1;

    @NonNull
    public final View viewDivider2;

    /**
     * The views must be passed in exactly this parameter order; the subclass takes each one from a
     * fixed slot in its bindings array, for example textGroupName from slot 4.
     */
    protected ActivityGroupChatSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler, RelativeLayout relativeAddMember, MyRelativeTitle relativeTitle, RelativeLayout rlReport, TextView textGroupName, TextView textGroupNameTag, TextView textGroupNotice, TextView textNoDisturbTag, TextView textNoticeTag, TextView textTag, View viewDivider, View viewDivider1, View viewDivider2) {
        // _localFieldCount is how many observable fields the subclass may register for change
        // tracking; the implementation below passes 7.
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.relativeAddMember = relativeAddMember;
        this.relativeTitle = relativeTitle;
        this.rlReport = rlReport;
        this.textGroupName = textGroupName;
        this.textGroupNameTag = textGroupNameTag;
        this.textGroupNotice = textGroupNotice;
        this.textNoDisturbTag = textNoDisturbTag;
        this.textNoticeTag = textNoticeTag;
        this.textTag = textTag;
        this.viewDivider = viewDivider;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
    }
}
