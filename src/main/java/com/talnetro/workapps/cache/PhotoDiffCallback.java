/*
 * A DiffUtil callback for lists that mix String and PhotoBean items. Items of different classes
 * never match. Strings match by equals in both checks. Photos are the same item when their ids are
 * equal and have the same contents when their getAvailableUri values are equal.
 */
package com.talnetro.workapps.cache;

import androidx.recyclerview.widget.DiffUtil;

import com.talnetro.workapps.bean.album.PhotoBean;

import java.util.List;

public class PhotoDiffCallback extends DiffUtil.Callback {

  private List<Object> oldData;
  private List<Object> newData;

  public PhotoDiffCallback(List<Object> oldData, List<Object> newData) {
    this.oldData = oldData;
    this.newData = newData;
  }

  @Override
  public int getOldListSize() {
    return oldData.size();
  }

  @Override
  public int getNewListSize() {
    return newData.size();
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    Object oldItem = oldData.get(oldItemPosition);
    Object newItem = newData.get(newItemPosition);
    Class<?> oldClass = oldItem.getClass();
    if (oldClass != newItem.getClass()) {
      return false;
    }
    if (oldClass == String.class) {
      return oldItem.equals(newItem);
    } else if (oldClass == PhotoBean.class) {
      PhotoBean oldBean = (PhotoBean) oldItem;
      PhotoBean newBean = (PhotoBean) newItem;
      return oldBean.id == newBean.id;
    }
    // Items of any other class are never treated as the same, so DiffUtil sees them as removed and
    // then inserted again.
    return false;
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    Object oldItem = oldData.get(oldItemPosition);
    Object newItem = newData.get(newItemPosition);
    Class<?> oldClass = oldItem.getClass();
    if (oldClass != newItem.getClass()) {
      return false;
    }
    if (oldClass == String.class) {
      return oldItem.equals(newItem);
    } else if (oldClass == PhotoBean.class) {
      PhotoBean oldBean = (PhotoBean) oldItem;
      PhotoBean newBean = (PhotoBean) newItem;
      // A photo whose available URI changed keeps its position but is reported as changed, so its
      // row is bound again.
      return oldBean.getAvailableUri().equals(newBean.getAvailableUri());
    }
    return false;
  }
}
