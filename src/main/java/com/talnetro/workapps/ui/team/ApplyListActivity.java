/*
 * Hosts one team's application lists in a tabbed ViewPager. initData reads the team id from the
 * launching intent, passes it to the page fragment in a Bundle, and builds a pager adapter from
 * the fragment and title lists. That adapter is published in the static fragmentAdapter so that
 * fragments can retitle tabs.
 */
package com.talnetro.workapps.ui.team;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.talnetro.utilsmanager.TabUtil;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.MyFragmentPagerAdapter;
import com.talnetro.workapps.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ApplyListActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Static, so the last activity to run initData replaces it. ApplyInListFragment writes its
     * pending count into tab 0 through this field.
     */
    public static MyFragmentPagerAdapter fragmentAdapter;
    private long teamId;//小组teamId

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_list);
        ButterKnife.bind(this);
        subTag = "申请加入/退出列表";
        init();
    }

    @Override
    protected void initData() {
        TabUtil.setTabLayoutIndicator(tab);//设置TabLayout指示器
        ivLeft.setOnClickListener(this);
        tvTitle.setText("退出申请");

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        //获取小组id，传给Fragment
        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent.
            teamId = getIntent().getLongExtra("teamId", 0);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("teamId", teamId);
        ApplyOutListFragment fragment = new ApplyOutListFragment();//退出申请
        fragment.setArguments(bundle);
        fragmentList.add(fragment);
        //添加标题
        titleList.add("加入申请");
        titleList.add("退出申请");
        //创建适配器
        fragmentAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled, and it closes the screen.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
