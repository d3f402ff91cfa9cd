/*
 * Declares the album screen's views as public fields, along with two bindable variables, a
 * BindingRecyclerViewAdapter and an AlbumViewModel. The constructor only stores the view
 * references handed to it; a subclass looks the views up, passes them in here, and does all
 * binding work in its own executeBindings.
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

import com.talnetro.workapps.ui.album.AlbumViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityAlbumBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageAdd;

    @NonNull
    public final LinearLayout linearBottom;

    @NonNull
    public final RecyclerView rcAlbum;

    @NonNull
    public final RelativeLayout relativeContent;

    @NonNull
    public final RelativeLayout relativeNoData;

    @NonNull
    public final RelativeLayout relativeShowMore;

    @NonNull
    public final MyRelativeTitle relativeTitle;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView textAlbumIntroduction;

    @NonNull
    public final TextView textAlbumTitle;

    @NonNull
    public final TextView textDelete;

    @NonNull
    public final TextView textImage;

    @NonNull
    public final TextView textRemove;

    @NonNull
    public final TextView textSaveToAlbum;

    @NonNull
    public final TextView textShowMore;

    @NonNull
    public final TextView textTransfer;

    /**
     * Holds the adapter variable; the subclass setter stores it without scheduling a rebind.
     */
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;

    /**
     * Read by the subclass during executeBindings; replace it through the subclass setter so the
     * dirty bits are set.
     */
    @Bindable
    protected AlbumViewModel mViewModel;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * subclass may register; ActivityAlbumBindingImpl passes 4.
     */
    protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageAdd, LinearLayout linearBottom, RecyclerView rcAlbum,
        RelativeLayout relativeContent, RelativeLayout relativeNoData,
        RelativeLayout relativeShowMore, MyRelativeTitle relativeTitle,
        SmartRefreshLayout smartRefreshLayout, TextView textAlbumIntroduction,
        TextView textAlbumTitle, TextView textDelete, TextView textImage, TextView textRemove,
        TextView textSaveToAlbum, TextView textShowMore, TextView textTransfer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAdd = imageAdd;
        this.linearBottom = linearBottom;
        this.rcAlbum = rcAlbum;
        this.relativeContent = relativeContent;
        this.relativeNoData = relativeNoData;
        this.relativeShowMore = relativeShowMore;
        this.relativeTitle = relativeTitle;
        this.smartRefreshLayout = smartRefreshLayout;
        this.textAlbumIntroduction = textAlbumIntroduction;
        this.textAlbumTitle = textAlbumTitle;
        this.textDelete = textDelete;
        this.textImage = textImage;
        this.textRemove = textRemove;
        this.textSaveToAlbum = textSaveToAlbum;
        this.textShowMore = textShowMore;
        this.textTransfer = textTransfer;
    }
}
