/*
 * Lists the user's teams (channels) and lets each one be added to the home page as an app entry.
 * initData takes the already-added entries from the intent extra channelAppList, initAdapter sets
 * up the adapter and requests the teams, and each bound row runs setStatue against channelList by
 * position. A team counts as added when its numeric id, written as a string, equals an entry's
 * app_id. Adding one builds an AppListBean of type CHANNEL-ITEM, sends it, posts the home refresh
 * event and redraws the list.
 */
package com.talnetro.workapps.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.application.AppListBean;
import com.talnetro.workapps.bean.team.MyTeamsListBean;
import com.talnetro.workapps.bean.team.TeamsBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.ApplicationRequestHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChannelListActivity extends BaseActivity {
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_app)
    RecyclerView rvApp;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Home-page entries passed in by the caller; only their app_id is compared with a team's id.
     */
    List<AppListBean> channelAppList;//已添加的小站集合
    /**
     * Teams from the server, and also the adapter's data, so a row position indexes this list.
     */
    List<TeamsBean> channelList;//所有小站集合
    SimpleDataAdapter<TeamsBean> channelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home_app_list);
        ButterKnife.bind(this);
        subTag = "添加首页应用-团队列表页";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        ivLeft.setOnClickListener(v -> {
            finish();
        });
        tvTitle.setText("小站");
        rlSearch.setVisibility(View.GONE);
        rlSearch.setOnClickListener(v -> {

        });
        rvApp.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        channelAppList = new ArrayList<>();
        channelList = new ArrayList<>();

        if (getIntent()!=null){
           // getSerializableExtra returns null when the extra is missing, replacing the empty list
           // created above.
           channelAppList = (List<AppListBean>) getIntent().getSerializableExtra("channelAppList");
        }

        initAdapter();
    }

    private void initAdapter() {
        channelAdapter = new SimpleDataAdapter<TeamsBean>(this,R.layout.adapter_home_app) {

            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TeamsBean itemBean, int position) {
                ImageView logo = (ImageView) holder.getView(R.id.iv_logo);
                TextView name = (TextView) holder.getView(R.id.tv_name);
                TextView statue = (TextView) holder.getView(R.id.tv_statue);


                GlideUtils.loadCircleImage(logo,itemBean.icon_url,R.drawable.icon_team_logo_default,0,false);
                name.setText(itemBean.title);
                setStatue(statue,position);

            }
        };
        rvApp.setAdapter(channelAdapter);

        getTeamList();

    }

    private void getTeamList() {
        TeamRequestHelper.getInstance().getMyTeam(MyTeamsListBean.class, -1, new AbstractRetrofitCallBack<MyTeamsListBean>(this) {
            @Override
            public void onSuccessResult(NormalResult<MyTeamsListBean> result) {
                if (result.data != null){
                    MyTeamsListBean listBean = result.data;
                    // Only the channels list of the response is used; when it is empty or missing
                    // the adapter gets no rows.
                    if (!ListUtils.isEmpty(listBean.channels)){
                        channelList.addAll(listBean.channels);
                        channelAdapter.setmDatas(channelList);
                    }
                }
            }
        });
    }

    private void setStatue(TextView statue, int position) {
        // Rows are recycled, so both branches set enabled state, text, colour and background on
        // every bind.
        TeamsBean bean = channelList.get(position);
        if (!ListUtils.isEmpty(channelAppList)){
            for (AppListBean addedBean : channelAppList){
                // Unlike the app list, the type is not compared: a team with id 42 counts as added
                // when any entry has app_id "42".
                if (TextUtils.equals(String.valueOf(bean.id),addedBean.app_id)){
                    // A disabled view does not deliver clicks, so a listener left from an earlier
                    // bind of this recycled view stays inert.
                    statue.setEnabled(false);
                    statue.setText("已添加");
                    statue.setTextColor(ContextCompat.getColor(this, R.color.text_fourth_color));
                    statue.setBackgroundResource(R.color.transparency);
                    return;
                }
            }
        }

        statue.setEnabled(true);
        statue.setText("添加");
        statue.setTextColor(ContextCompat.getColor(this, R.color.white));
        statue.setBackgroundResource(R.drawable.blue_circle_enable);

        statue.setOnClickListener(v -> {
            // A new entry is built from the team: the id becomes app_id as text, the title becomes
            // app_name, and the type is fixed to CHANNEL-ITEM.
            AppListBean addBean = new AppListBean();
            addBean.app_id = String.valueOf(bean.id);
            addBean.app_name = bean.title;
            addBean.app_type = "CHANNEL-ITEM";

            ApplicationRequestHelper.getInstance().addApp(addBean, new AbstractRetrofitCallBack(this) {
                @Override
                public void onSuccessResult(NormalResult result) {
                    showShortToast("添加成功");
                    EventBus.getDefault().post(EventBusEnum.refreshHomeAppList);

                    // Recording the entry locally and resetting the same data re-binds the rows,
                    // so this team now shows as added without fetching again.
                    channelAppList.add(addBean);
                    channelAdapter.setmDatas(channelList);
                }
            });

        });
    }


    @Override
    public void onClick(View v) {
    }
}
