/*
 * Holds typed references to twenty views of the file-list layout and a bindable FileListViewModel.
 * It performs no binding itself; a subclass passes every view into the constructor, and the fields
 * are final and never reassigned.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.workapps.ui.file.FileListViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFileListBinding extends ViewDataBinding {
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

  /**
   * A CardView, not a RelativeLayout, despite the name; code that needs RelativeLayout behaviour
   * has to account for that.
   */
  @NonNull
  public final CardView relativeBottom;

  @NonNull
  public final RelativeLayout relativeHandler;

  @NonNull
  public final RelativeLayout relativeMoveOrDelete;

  @NonNull
  public final RelativeLayout relativeNoData;

  /**
   * A MyRelativeTitle, so its own methods are reachable without a cast.
   */
  @NonNull
  public final MyRelativeTitle relativeTitle;

  @NonNull
  public final RelativeLayout rlAdd;

  /**
   * Typed as SmartRefreshLayout, so its refresh API is available directly on this field.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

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

  /**
   * viewDivider and viewDividerCenter are plain Views.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerCenter;

  @Bindable
  protected FileListViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names. The three ImageViews, three
   * neighbouring RelativeLayouts and five TextViews share types, so a misordered call still
   * compiles but wires views to the wrong fields.
   */
  protected ActivityFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAdd, ImageView imageScreening, ImageView imageSort, LinearLayout linearAdd,
      RecyclerView listFile, CardView relativeBottom, RelativeLayout relativeHandler,
      RelativeLayout relativeMoveOrDelete, RelativeLayout relativeNoData,
      MyRelativeTitle relativeTitle, RelativeLayout rlAdd, SmartRefreshLayout smartRefreshLayout,
      TextView textChooseFileType, TextView textCreateFileFolder, TextView textDelete,
      TextView textImage, TextView textMove, TextView textUploadFile, View viewDivider,
      View viewDividerCenter) {
    // The local field count tells the base class how many observable slots to reserve for later
    // registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAdd = imageAdd;
    this.imageScreening = imageScreening;
    this.imageSort = imageSort;
    this.linearAdd = linearAdd;
    this.listFile = listFile;
    this.relativeBottom = relativeBottom;
    this.relativeHandler = relativeHandler;
    this.relativeMoveOrDelete = relativeMoveOrDelete;
    this.relativeNoData = relativeNoData;
    this.relativeTitle = relativeTitle;
    this.rlAdd = rlAdd;
    this.smartRefreshLayout = smartRefreshLayout;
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
