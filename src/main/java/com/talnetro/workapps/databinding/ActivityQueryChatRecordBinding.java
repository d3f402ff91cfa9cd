/*
 * Holds typed references to the views of the chat-record search screen, plus two bindable slots,
 * an adapter and a view model, that a concrete subclass fills and binds. The constructor receives
 * every view already looked up by the subclass and stores it in a final field, so callers reach
 * each view directly without searching the tree. Which views take values from the view model is
 * decided only in the subclass; this class has no binding logic of its own.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.xchat.setting.QueryChatRecordViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ActivityQueryChatRecordBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null: it is assigned once in the constructor from the
   * subclass's mapped view array.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final ImageView imageNoData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativeQuery;

  @NonNull
  public final RelativeLayout relativeType;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textFile;

  @NonNull
  public final TextView textImage;

  @NonNull
  public final TextView textLink;

  @NonNull
  public final TextView textMember;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textVideo;

  /**
   * Kept as a bindable slot; the subclass setter stores it without scheduling a rebind.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  /**
   * Read by the subclass on each rebind; its observable fields drive the query text and several
   * visibility states.
   */
  @Bindable
  protected QueryChatRecordViewModel mViewModel;

  protected ActivityQueryChatRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, EditText editQuery, ImageView imageCancel,
      ImageView imageNoData, RecyclerView recycler, RelativeLayout relativeQuery,
      RelativeLayout relativeType, SmartRefreshLayout smartRefreshLayout, TextView textDate,
      TextView textFile, TextView textImage, TextView textLink, TextView textMember,
      TextView textTag, TextView textVideo) {
    // The local field count passed up sizes the observer slots into which the subclass later
    // registers observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.editQuery = editQuery;
    this.imageCancel = imageCancel;
    this.imageNoData = imageNoData;
    this.recycler = recycler;
    this.relativeQuery = relativeQuery;
    this.relativeType = relativeType;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textDate = textDate;
    this.textFile = textFile;
    this.textImage = textImage;
    this.textLink = textLink;
    this.textMember = textMember;
    this.textTag = textTag;
    this.textVideo = textVideo;
  }
}
