/*
 * Shows photos as rows, one row per list of PhotoBean, and each row draws its own three-column
 * grid through a new inner ItemAdapter created in convert. The outer and inner adapters share one
 * selection: chooseList is held by the outer class, read when check marks are drawn and toggled by
 * taps, while chooseAllList tracks the same taps separately and is rebuilt by setChooseAll. Check
 * mode is mirrored between checkModeP and each inner checkMode, and selection changes are reported
 * through the AlbumCallBack given to the constructor. The itemAdapter field points only at the
 * inner adapter of the most recently bound row.
 */
package com.talnetro.workapps.adapter.album;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.view.RoundProgressBar;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.album.AlbumInfoBean;
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.cache.ObjectLoader;
import com.talnetro.workapps.ui.album.PhotoPagerActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumListAdapter extends SimpleDataAdapter<List<PhotoBean>> {

    public Context context;
    /**
     * Reassigned on every convert call, so it holds the grid of the last bound row; setCheckModeP,
     * setChooseAll and setClearAll dereference it and need at least one row bound first.
     */
    public ItemAdapter itemAdapter;
    /**
     * Read by convert when a row's grid is created, so rows bound later open in the same check
     * state; the inner setItemCheckMode writes it back.
     */
    public boolean checkModeP;
    public boolean chooseAll = false;//是否允许全选
    public boolean clearAll = false;//是否允许反选
    /**
     * Photos toggled by taps and long presses, or every photo of every row after setChooseAll;
     * kept apart from chooseList, which is what the check marks show.
     */
    public List<PhotoBean> chooseAllList = new ArrayList<>();
    AlbumCallBack callBack;
    public List<PhotoBean> allList = new ArrayList<>();//所有相册的整体集合
    public List<PhotoBean> chooseList = new ArrayList<>();//整体全选反选时使用
    public long parentId;
    public AlbumInfoBean albumInfoBean;

    /**
     * Together with ownerEid, decides which photos with a non-zero status resetList lets through
     * and whether the upload overlay is drawn; a change takes effect only on the next bind.
     */
    private boolean isUploading;
    private String ownerEid;

    public AlbumListAdapter(Context context, AlbumCallBack callBack) {
        super(context, R.layout.item_album_photo);
        this.context = context;
        this.callBack = callBack;

        // Compared with each photo's eid in resetList.
        this.ownerEid = ParseCompanyToken.getEmpid();
    }

    public void setCheckModeP(boolean checkModeP) {
        this.checkModeP = checkModeP;
        // Pushes the mode into the last bound row's grid, which also fires chooseMore and empties
        // chooseList when leaving check mode; notifyDataSetChanged then rebinds rows so the others
        // pick up checkModeP.
        itemAdapter.setItemCheckMode(checkModeP);
        notifyDataSetChanged();
    }

    /**
     * Nothing is refreshed here; rows show or hide uploading photos only after they are rebound.
     */
    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setAlbumInfo(AlbumInfoBean albumInfoBean) {
        this.albumInfoBean = albumInfoBean;
    }

    /**
     * chooseAllList is rebuilt from every row. chooseList is then filled with the same photos.
     */
    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
        checkModeP = true;
        chooseAllList.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            List<PhotoBean> photoBeans = mDatas.get(i);
            chooseAllList.addAll(photoBeans);
        }
        // Order matters: the inner call enters check mode and sets chooseList to that one row's
        // photos, so chooseList is refilled from chooseAllList afterwards to cover every row; with
        // rows of 4 and 5 photos it ends with 9.
        itemAdapter.setChooseAll(true);
        chooseList.clear();
        chooseList.addAll(chooseAllList);
        // Uses the callback the last bound row received in convert, which is the one passed to the
        // constructor.
        itemAdapter.callBack.chooseAll();
        notifyDataSetChanged();
    }

    public void setClearAll(boolean clearAll) {
        this.clearAll = clearAll;
        // Empties both selections but leaves check mode on, so rows rebind with every box
        // unchecked.
        chooseAllList.clear();
        itemAdapter.setClearAll(true);
        itemAdapter.callBack.clearAll();
        notifyDataSetChanged();
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, List<PhotoBean> elements, int position) {
        TextView textDate = holder.getView(R.id.textDate);
        RecyclerView rcPhoto = holder.getView(R.id.rcPhoto);
        // A new three-column GridLayoutManager is set each time the row is bound.
        rcPhoto.setLayoutManager(new GridLayoutManager(context, 3));
        // create_time is multiplied by 1000, so it is read as seconds and passed on as
        // milliseconds: 1,600,000,000 becomes 1,600,000,000,000. The row must hold at least one
        // photo, since the first photo gives the heading.
        textDate.setText(DateUtils.longToYearMonthWithChinese(context, elements.get(0).create_time * 1000L));

        //每个月的明细
        itemAdapter = new ItemAdapter(context);
        rcPhoto.setAdapter(itemAdapter);
        itemAdapter.setItemCheckMode(checkModeP);
        itemAdapter.setCallBack(callBack);
        resetList(elements);
    }

    /**
     * Filters a row before handing it to its grid: photos with status 0 always show, and any other
     * status shows only while uploading and only if the photo's eid matches ownerEid. A row with
     * statuses 0, 1, 0, where the status 1 photo has another eid, shows 2 photos.
     */
    private void resetList(List<PhotoBean> elements) {
        List<PhotoBean> shownPhotos = new ArrayList<>();
        for(PhotoBean bean : elements) {
            if(bean.status == 0) {
                shownPhotos.add(bean);
            } else {
                if(TextUtils.equals(ownerEid, bean.eid) && isUploading) {
                    shownPhotos.add(bean);
                }
            }
        }
        itemAdapter.setmDatas(shownPhotos);
    }

    /**
     * Grid of one row's photos. It keeps its own checkMode but reads and writes the outer
     * chooseList, so a photo chosen in one row stays chosen when other rows rebind.
     */
    public class ItemAdapter extends SimpleDataAdapter<PhotoBean> {

        public boolean checkMode = false;
        public boolean chooseAll = false;
        public boolean clearAll = false;
        AlbumCallBack callBack;
        private int checkPosition = -1;

        public ItemAdapter(Context context) {
            super(context, R.layout.item_photo);
        }

        /**
         * Also sets the outer checkModeP and, when switching off, empties the shared chooseList;
         * chooseMore fires on every call once a callback is set, whether the mode changed or not.
         */
        public void setItemCheckMode(boolean checkMode) {
            this.checkMode = checkMode;
            AlbumListAdapter.this.checkModeP = checkMode;
            if (!this.checkMode) {
                AlbumListAdapter.this.chooseList.clear();
            }
            if (callBack != null) {
                callBack.chooseMore();
            }
            notifyDataSetChanged();
        }

        public void setChooseAll(boolean chooseAll) {
            this.chooseAll = chooseAll;
            // Enters check mode, which fires chooseMore once a callback is set, before
            // the selection is filled.
            setItemCheckMode(true);
            AlbumListAdapter.this.chooseList.clear();
            AlbumListAdapter.this.chooseList.addAll(mDatas);
            notifyDataSetChanged();
        }

        public void setClearAll(boolean clearAll) {
            this.clearAll = clearAll;
            chooseList.clear();
            notifyDataSetChanged();
        }

        public void setCallBack(AlbumCallBack callBack) {
            this.callBack = callBack;
        }

        /**
         * Toggles one photo in the shared chooseList through contains and remove, which rely on
         * PhotoBean equality; the position indexes this grid's filtered list, not the raw row.
         */
        public void setCheckPosition(int checkPosition) {
            this.checkPosition = checkPosition;
            final PhotoBean photoBean = mDatas.get(checkPosition);
            if (AlbumListAdapter.this.chooseList.contains(photoBean)) {
                AlbumListAdapter.this.chooseList.remove(photoBean);
            } else {
                AlbumListAdapter.this.chooseList.add(photoBean);
            }
            notifyDataSetChanged();
        }

        @Override
        public void convert(SimpleRecyclerViewViewHolder holder, PhotoBean element, int position) {
            final ImageView imageLogo = holder.getView(R.id.imageLogo);
            final ImageView imageCheck = holder.getView(R.id.imageCheck);
            final ImageView imageError = holder.getView(R.id.imageError);
            ImageView imagePlay = holder.getView(R.id.imagePlay);
            RelativeLayout relativeUpload = holder.getView(R.id.relativeUpload);
            RoundProgressBar progressbar = holder.getView(R.id.progressbar);
            RelativeLayout relativeChoose = holder.getView(R.id.relativeChoose);

            // With a max of 100, uploadSize is drawn as a share of 100, so 40 fills 40 percent of
            // the ring; the overlay appears only for status 1 photos while uploading.
            progressbar.setMax(100);
            if(isUploading && element.status == 1) {
                relativeUpload.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(element.uploadSize);
            } else {
                relativeUpload.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
            }

            //是否显示选择框
            if (checkMode) {
                relativeChoose.setVisibility(View.VISIBLE);
                if (AlbumListAdapter.this.chooseList.contains(element)) {
                    imageCheck.setImageResource(R.drawable.icon_circle_checked);
                } else {
                    imageCheck.setImageResource(R.drawable.icon_circle_unchecked);
                }
            } else {
                relativeChoose.setVisibility(View.GONE);
            }

            //是否显示播放标识
            if (FileUtils.isVideoByType(element.ext_type)) {
                imagePlay.setVisibility(View.VISIBLE);
            } else {
                imagePlay.setVisibility(View.GONE);
            }

            // The loader gets the photo's uri, its filename and parentId as a string.
            ObjectLoader.with(context).load(element.getAvailableUri())
                    .filename(element.getFilename())
                    .asAlbumModule(String.valueOf(parentId))
                    .asImage()
                    .placeholder(R.drawable.icon_member_error_photo)
                    .error(R.drawable.ic_album_error)
                    .into(imageLogo);

            // The listener keeps this bind's position and element. In check mode a tap toggles the
            // photo in chooseList through setCheckPosition and in chooseAllList, then reports
            // chooseAllOrNot; otherwise it opens PhotoPagerActivity with allList, the tapped photo
            // and albumInfoBean as extras.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (checkMode) {
                        setCheckPosition(position);
                        if (AlbumListAdapter.this.chooseAllList.contains(element)) {
                            AlbumListAdapter.this.chooseAllList.remove(element);
                        } else {
                            AlbumListAdapter.this.chooseAllList.add(element);
                        }
                        if (callBack != null) {
                            callBack.chooseAllOrNot();
                        }
                    } else {
                        context.startActivity(new Intent(context, PhotoPagerActivity.class)
                                .putExtra("entity", (Serializable) allList)
                                .putExtra("photoBean", element)
                                .putExtra("albumInfoBean", albumInfoBean));
                    }
                }
            });

            // A long press enters check mode from any state, which fires chooseMore, then toggles
            // the photo as a tap does, so long pressing a chosen photo unchooses it; chooseOne
            // then chooseAllOrNot follow, and returning true consumes the press so the click
            // listener does not also run.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override public boolean onLongClick(View v) {
                    checkModeP = true;
                    setItemCheckMode(true);
                    setCheckPosition(position);
                    if (AlbumListAdapter.this.chooseAllList.contains(element)) {
                        AlbumListAdapter.this.chooseAllList.remove(element);
                    } else {
                        AlbumListAdapter.this.chooseAllList.add(element);
                    }
                    if (callBack != null) {
                        callBack.chooseOne();
                        callBack.chooseAllOrNot();
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Hooks raised here: chooseAll from setChooseAll, clearAll from setClearAll, chooseOne on a
     * long press, chooseMore on each inner setItemCheckMode, and chooseAllOrNot after each single
     * toggle.
     */
    public static abstract class AlbumCallBack {

        public abstract void chooseAll();

        public abstract void clearAll();

        public abstract void chooseOne();

        public abstract void chooseMore();

        public abstract void chooseAllOrNot();
    }

    /**
     * Copies into the adapter's own list, so the list sent to PhotoPagerActivity does not follow
     * later changes to the caller's list.
     */
    public void setAllList(List<PhotoBean> allList) {
        this.allList.clear();
        if(!ListUtils.isEmpty(allList)) {
            this.allList.addAll(allList);
        }
    }
}
