/*
 * Shows a horizontal strip of team logo choices in a dialog and reports the user's pick through a
 * Callback. initAdapter builds the adapter and fills the list of drawable ids, and initView then
 * attaches both to the RecyclerView, so initAdapter must run first. The first entry stands for
 * picking a photo. Tapping it calls selectPhoto, while tapping any other entry passes its drawable
 * id to setSelectResource. Either tap dismisses the dialog.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择团队头像
 */
public class SelectTeamLogoDialog extends BaseDialog {
    @BindView(R.id.rv_logo)
    RecyclerView rvLogo;
    /**
     * Read only inside the item click handler, so setCallback must be called before the user can
     * tap an entry.
     */
    private Callback callback;
    /**
     * Holds ten drawable ids once setLogoData runs; index 0 is the photo-picking entry that the
     * adapter treats differently.
     */
    private List<Integer> logoResourceList = new ArrayList<>();
    private SimpleDataAdapter<Integer> logoAdapter;

    public SelectTeamLogoDialog(Activity activity) {
        super(activity);
    }

    /**
     * Appends rather than replaces, so each extra call to initAdapter adds another ten entries.
     */
    private void setLogoData() {
        logoResourceList.add(R.drawable.icon_team_set_logo);
        logoResourceList.add(R.drawable.icon_team_logo_default);
        logoResourceList.add(R.drawable.icon_team_logo_default2);
        logoResourceList.add(R.drawable.icon_team_logo_default3);
        logoResourceList.add(R.drawable.icon_team_logo_default4);
        logoResourceList.add(R.drawable.icon_team_logo_default5);
        logoResourceList.add(R.drawable.icon_team_logo_default6);
        logoResourceList.add(R.drawable.icon_team_logo_default7);
        logoResourceList.add(R.drawable.icon_team_logo_default8);
        logoResourceList.add(R.drawable.icon_team_logo_default9);
    }

    public void initAdapter() {
        logoAdapter = new SimpleDataAdapter<Integer>(context, R.layout.adapter_team_logo) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, final Integer resId, final int position) {
                ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
                ImageView ivChose = (ImageView) holder.getView(R.id.iv_is_choose);
                int paddingLeft = DensityUtils.dp2px(context, 10);
                int paddingRight = DensityUtils.dp2px(context, 10);
                // The first item gets 15 dp on the left instead of 10 dp, while every other logo
                // keeps 10 dp on both sides.
                if (position == 0) {
                    //选择头像
                    paddingLeft = DensityUtils.dp2px(context, 15);
                }
                ivLogo.setPadding(paddingLeft, 0, paddingRight, 0);
                GlideUtils.loadCircleImage(ivLogo, "", resId, 0, false);

                ivLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Position decides the action: index 0 asks the caller to pick a photo,
                        // and any other index returns its drawable id.
                        if (position == 0) {
                            //去选择图片
                            callback.selectPhoto();
                        } else {
                            callback.setSelectResource(resId);
                        }
                        // Runs for both branches, so a single tap always closes the dialog after
                        // the callback returns.
                        dismiss();
                    }
                });
            }
        };
        setLogoData();
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_select_team_logo;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvLogo.setLayoutManager(layoutManager);

        // logoAdapter is null until initAdapter has been called, so this line fails if initView
        // runs first.
        logoAdapter.setmDatas(logoResourceList);
        rvLogo.setAdapter(logoAdapter);
    }

    @Override
    protected void initData() {

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void selectPhoto();
        void setSelectResource(int resource);
    }
}
