/*
 * Shows folders and files with a type icon, name, info line and upload progress, and switches
 * between normal and multi-select mode. Selection lives in the public map, keyed by list position;
 * callers fill it and bind reads it to draw the check. Row taps and long presses go to Callback
 * with the current adapter position. The "more" button goes to the shared ItemClick, which finds
 * its position in the view tag. setCheckMode clears the selection on exit, rebinds every row and
 * tells CheckModeChangeCallBack.
 */
package com.talnetro.workapps.adapter.file;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.utilsmanager.DateUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.callback.CheckModeChangeCallBack;
import com.talnetro.workapps.view.ItemClick;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件列表：文件夹与文件，多选模式下 map 以列表位置保存选中的条目
 */
public class FileListAdapter extends RecyclerView.Adapter<SimpleRecyclerViewViewHolder> {
    private final Context context;
    private final List<FileBean> list;
    public boolean isCheckMode;
    /**
     * Keys are list positions, so reordering or removing files changes which file a key refers to
     * unless the map is updated too. LinkedHashMap keeps the order in which items were selected.
     */
    public Map<Integer, FileBean> map = new LinkedHashMap<>();
    private ItemClick itemClick;
    private CheckModeChangeCallBack checkModeChangeCallBack;
    private Callback callback;

    public interface Callback {
        void itemClick(int position);

        void itemLongClick(int position);
    }

    public FileListAdapter(Context context, List<FileBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The ItemClick given here is attached to every "more" button during bind.
     */
    public void setItemClick(ItemClick itemClick, CheckModeChangeCallBack checkModeChangeCallBack) {
        this.itemClick = itemClick;
        this.checkModeChangeCallBack = checkModeChangeCallBack;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** 进入或退出多选模式；退出时清空选择 */
    public void setCheckMode(boolean checkMode) {
        isCheckMode = checkMode;
        if (!checkMode) {
            map.clear();
        }
        // A full rebind is needed because every row shows or hides both its check and its "more"
        // button.
        notifyDataSetChanged();
        if (checkModeChangeCallBack != null) {
            checkModeChangeCallBack.isCheckModeChangeCallBack(checkMode);
        }
    }

    @NonNull
    @Override
    public SimpleRecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SimpleRecyclerViewViewHolder.getHolder(context, parent, R.layout.item_file_list);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRecyclerViewViewHolder holder, int position) {
        FileBean bean = list.get(position);
        // Status 1 marks an upload only for files; a folder with status 1 is drawn as a normal
        // folder.
        boolean uploading = bean.status == 1 && !bean.dir;
        ImageView imageCheck = holder.getView(R.id.imageCheck);
        imageCheck.setVisibility(isCheckMode ? View.VISIBLE : View.GONE);
        // Items that are not editable, or are still uploading, get the disabled icon whatever the
        // map holds. Other items are checked when the map contains their position.
        imageCheck.setImageResource(!bean.is_edit || uploading ? R.drawable.icon_circle_cant_check
                : map.containsKey(position) ? R.drawable.icon_circle_checked : R.drawable.icon_circle_unchecked);

        ImageView imageType = holder.getView(R.id.imageFileType);
        if (bean.dir) {
            imageType.setImageResource(R.drawable.icon_mark_folder);
        } else {
            FileTypeManger.setImgBackground(bean.ext_type, imageType, 36);
        }
        holder.setText(R.id.textFileName, bean.name);

        // update_time is used when positive and create_time otherwise, both in seconds.
        String time = DateUtils.longToStrDate(DateUtils.ymdhm, (bean.update_time > 0 ? bean.update_time : bean.create_time) * 1000L);
        String info;
        if (bean.dir) {
            // For example, a folder with file_count 5 shows "5项  " followed by the time. A file
            // uploading at 40 shows "上传中 40%", and a failed upload shows "上传失败" with the progress
            // bar hidden.
            info = bean.file_count + "项  " + time;
        } else if (uploading) {
            info = bean.isFailUpload ? "上传失败" : "上传中 " + bean.uploadSize + "%";
        } else {
            info = FileUtils.formatFileSize(bean.size) + "  " + time;
        }
        holder.setText(R.id.textFileInfo, info);

        ProgressBar progress = holder.getView(R.id.pb_uploading);
        progress.setVisibility(uploading && !bean.isFailUpload ? View.VISIBLE : View.GONE);
        progress.setProgress(bean.uploadSize);

        ImageView imageMore = holder.getView(R.id.imageMore);
        imageMore.setVisibility(isCheckMode ? View.GONE : View.VISIBLE);
        // The position travels in the tag because the shared OnClickListener only receives the
        // clicked view.
        imageMore.setTag(position);
        imageMore.setOnClickListener(itemClick);

        holder.itemView.setOnClickListener(v -> {
            // The adapter position may be -1 while a change is pending.
            if (callback != null) callback.itemClick(holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (callback != null) callback.itemLongClick(holder.getAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
