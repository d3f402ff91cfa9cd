/*
 * Binds one team entry into the item_channel row for an adapter built on the ViewBinder2
 * interface. The title goes into the name text, and the icon URL is loaded as a circle-cropped
 * avatar, with the default team logo shown when the load fails.
 */
package com.talnetro.workapps.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cc.colorcat.adapter.AdapterViewHolder;
import cc.colorcat.adapter.ViewBinder2;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.team.TeamsBean;
import com.talnetro.workapps.cache.ObjectLoader;

public final class ChannelBinder implements ViewBinder2<TeamsBean> {

    @Override
    public int itemLayout() {
        return R.layout.item_channel;
    }

    @Override
    public void bindView(@NonNull AdapterViewHolder<?> holder, TeamsBean teamsBean) {
        holder.setText(R.id.tv_name, teamsBean.title);
        ImageView avatar = (ImageView) holder.get(R.id.iv_avatar);

        ObjectLoader.with(avatar).load(teamsBean.icon_url).asImage().circleCrop().error(R.drawable.icon_team_logo_default).into(avatar);
    }

}
