/*
 * Shows photos as a grouped grid on top of GroupChoiceRvAdapter: each ArrayMap entry is one group,
 * its key drawn as a header title with view type 1 and its photo list drawn as cells with view
 * type 2. Only photo cells can be selected. Selection is kept in each PhotoBean's checked flag,
 * written by updateGroupItem and read back by isGroupItemSelected, so it survives recycling. Image
 * loads are skipped when a recycled cell already shows the same uri.
 */
package com.talnetro.workapps.adapter.album;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import cc.colorcat.adapter.GroupChoiceRvAdapter;
import cc.colorcat.adapter.RvHolder;

import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.view.RoundProgressBar;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.cache.ObjectLoader;

import java.util.List;
import java.util.Objects;

public class PhotoAdapter extends GroupChoiceRvAdapter {
    /**
     * keyAt and valueAt are called with the same group position, so a header and its photos come
     * from one entry in the map's index order.
     */
    private ArrayMap<CharSequence, List<PhotoBean>> mData;

    private boolean mUploading = false;
    private long mAlbumId;

    public PhotoAdapter(@NonNull ArrayMap<CharSequence, List<PhotoBean>> data, long albumId) {
        mData = Objects.requireNonNull(data, "data == null");
        mAlbumId = albumId;
    }

    /**
     * Read only while binding, so a change shows after items are rebound.
     */
    public void setUploading(boolean uploading) {
        this.mUploading = uploading;
    }

    public void selectAll() {
        // only in multiple choice mode
        if (getChoiceMode() == 2) {
            // The count covers header rows as well as photos; headers report isGroupSelectable
            // false.
            int count = getItemCount();
            for (int i = 0; i < count; ++i) {
                setSelection(i);
            }
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Must match getGroupViewType (1) and getGroupItemViewType (2); any other type throws, so
        // a new view type needs a case here.
        switch (viewType) {
            case 1 :
                return R.layout.item_group;
            case 2 :
                return R.layout.item_photo3;

            default:
                throw new IllegalArgumentException("illegal viewType: " + viewType);
        }
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getGroupItemCount(int groupPosition) {
        return mData.valueAt(groupPosition).size();
    }

    /**
     * Headers can never be chosen or show as chosen, while every photo can.
     */
    @Override
    public boolean isGroupSelectable(int groupPosition) {
        return false;
    }

    @Override
    public boolean isGroupItemSelectable(int groupPosition, int position) {
        return true;
    }

    @Override
    public boolean isGroupSelected(int groupPosition) {
        return false;
    }

    @Override
    public boolean isGroupItemSelected(int groupPosition, int position) {
        return mData.valueAt(groupPosition).get(position).checked;
    }

    @Override
    public int getGroupViewType(int groupPosition) {
        return 1;
    }

    @Override
    public int getGroupItemViewType(int groupPosition, int position) {
        return 2;
    }

    @Override
    public void bindGroupView(@NonNull RvHolder holder, int groupPosition) {
        holder.getHelper().setText(R.id.tv_title, mData.keyAt(groupPosition));
    }

    @Override
    public void bindGroupItemView(@NonNull RvHolder holder, int groupPosition, int position) {
        RvHolder.Helper helper = holder.getHelper();
        PhotoBean model = mData.valueAt(groupPosition).get(position);

        ImageView imageLogo = (ImageView) helper.get(R.id.imageLogo);
        ImageView imagePlay = (ImageView) helper.get(R.id.imagePlay);
        ViewGroup relativeUpload = (ViewGroup) helper.get(R.id.relativeUpload);
        RoundProgressBar progressbar = (RoundProgressBar) helper.get(R.id.progressbar);
        ViewGroup relativeChoose = (ViewGroup) helper.get(R.id.relativeChoose);

        progressbar.setMax(100);
        // The overlay and ring appear only for status 1 photos while uploading; with a max of 100,
        // an uploadSize of 25 fills a quarter.
        if(mUploading && model.status == 1) {
            relativeUpload.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.VISIBLE);

            progressbar.setProgress(model.uploadSize);
        } else {
            relativeUpload.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
        }

        if(inChoiceMode()) {
            relativeChoose.setVisibility(View.VISIBLE);
        } else {
            relativeChoose.setVisibility(View.GONE);
        }

        if(FileUtils.isVideoByType(model.ext_type)) {
            imagePlay.setVisibility(View.VISIBLE);
        } else {
            imagePlay.setVisibility(View.GONE);
        }

        // Uploading photos show the placeholder and the stored uri is cleared, so when the same
        // cell later binds a finished photo the comparison below fails and the image loads.
        if(model.status == 1) {
            imageLogo.setImageResource(R.drawable.icon_member_error_photo);
            helper.putExtra(R.id.imageLogo, null);
        } else {
            Uri uri = model.getAvailableUri();
            // A rebind with the same uri, such as after a selection change, keeps the image
            // already shown; the return comes after the visibility updates, so only the load is
            // skipped.
            if (Objects.equals(helper.getExtra(R.id.imageLogo), uri)) {
                return;
            }
            helper.putExtra(R.id.imageLogo, uri);

            ObjectLoader.with(imageLogo)
                    .asAlbumModule(String.valueOf(mAlbumId))
                    .filename(model.getFilename())
                    .load(model.getAvailableUri())
                    .asImage()
                    .asGifByGuess()
                    .placeholder(R.drawable.icon_member_error_photo)
                    .error(R.drawable.ic_album_error)
                    .into(imageLogo);
        }
    }

    @Override
    public void updateGroupItemView(@NonNull RvHolder holder, int groupPosition, int position, boolean selected) {
        // Only the check icon is redrawn here; bindGroupItemView never sets it.
        int res = selected ? R.drawable.icon_circle_checked : R.drawable.icon_circle_unchecked;
        holder.getHelper().setImageResource(R.id.imageCheck, res);
    }

    @Override
    public void updateGroupItem(int groupPosition, int position, boolean selected) {
        // Writes the choice back into the photo so isGroupItemSelected reports it after the cell
        // is recycled.
        mData.valueAt(groupPosition).get(position).checked = selected;
    }
}
