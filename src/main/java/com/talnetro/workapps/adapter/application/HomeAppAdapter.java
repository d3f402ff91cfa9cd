/*
 * Shows work apps, one row per entry of the list given at construction, and forwards row taps to a
 * Callback the host sets. Each row holder binds its views when created, then bindView fills the
 * name and circular icon from the entry at the bound position. The last entry is treated as an
 * add-app tile when its app_id is "-1", which shows a fixed icon and no delete button. The list is
 * kept by reference, so a host that changes it must notify the adapter itself.
 */
package com.talnetro.workapps.adapter.application;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.application.AppListBean;

import java.util.List;

public class HomeAppAdapter extends RecyclerView.Adapter<HomeAppAdapter.MyViewHolder> {
    private Context mContext;
    private List<AppListBean> appList;
    private Callback callback;

    /**
     * setCallback must be called before any row is tapped, because the click listeners call the
     * callback directly.
     */
    public HomeAppAdapter(Context context, List<AppListBean> appList) {
        this.mContext = context;
        this.appList = appList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_organization_home, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageLogo)
        ImageView imageLogo;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.textName)
        TextView textName;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindView(int position) {
            AppListBean item = appList.get(position);

            textName.setText(item.app_name);
            // Both checks are needed: a "-1" id anywhere but the last position is bound as an
            // ordinary app. The add tile gets no delete listener because its delete button is
            // hidden.
            if (position == appList.size() - 1 && TextUtils.equals(item.app_id, "-1")) {
                ivDelete.setVisibility(View.GONE);
                GlideUtils.loadCircleImage(imageLogo, "", R.drawable.icon_add_app, R.drawable.icon_add_app, false);
            } else {
                // The fallback icon depends on app_type and is passed to the image loader with
                // this entry's app_icon; the delete button shows only while the entry's showDelete
                // flag is set.
                int defaultLogo = getDefaultLogo(item);
                ivDelete.setVisibility(item.showDelete ? View.VISIBLE : View.GONE);
                GlideUtils.loadCircleImage(imageLogo, item.app_icon, defaultLogo, 0, false);
                ivDelete.setOnClickListener(v -> callback.delete(position));
            }
            // Uses the same add-tile test as above to decide whether a tap asks the host to add an
            // app or reports the tapped position.
            rlItem.setOnClickListener(v -> {
                if (position == appList.size() - 1 && TextUtils.equals(item.app_id, "-1")) {
                    callback.addApp();
                } else {
                    callback.onItemClick(position);
                }
            });
            // Returning true consumes the long press, so no ordinary click follows it.
            rlItem.setOnLongClickListener(v -> {
                callback.onItemLongClick();
                return true;
            });
        }
    }

    /**
     * @return 获取默认logo
     */
    private int getDefaultLogo(final AppListBean item) {
        // Maps app_type to a fallback drawable: POST, BOOKMARK and ALBUM each get their own, while
        // a null, empty or any other type falls to the generic photo icon; a null item yields -1.
        if (item == null) return -1;

        int logoRes = -1;
        String code = item.app_type == null ? "" : item.app_type;
        switch (code) {
            case "POST": // 资讯
                logoRes = R.drawable.icon_action_default_logo;
                break;

            case "BOOKMARK": // 书签
                logoRes = R.drawable.icon_mark_default_logo;
                break;

            case "ALBUM": // 相簿
                logoRes = R.drawable.icon_album_default_logo;
                break;
            default:
                logoRes = R.drawable.icon_member_error_photo;
                break;
        }
        return logoRes;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Host hooks for row taps, long presses, delete button taps and the add tile; positions index
     * the adapter's list.
     */
    public interface Callback {
        void onItemClick(int position);

        void onItemLongClick();

        void delete(int position);

        void addApp();
    }
}
