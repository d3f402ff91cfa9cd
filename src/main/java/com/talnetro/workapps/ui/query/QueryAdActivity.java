/*
 * Shows an address-book department in an embedded AdsBKFragment and keeps the title bar in step as
 * the user moves into subgroups. The starting group id and title come from the Intent. Each
 * DepartmentBean posted on EventBus pushes a name onto the titles stack, and each back press pops
 * one before the default back handling runs. The activity registers with EventBus in initData and
 * unregisters in onDestroy.
 */
package com.talnetro.workapps.ui.query;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;
import com.talnetro.workapps.ui.addressbook.AdsBKFragment;
import com.talnetro.workapps.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录查询页面
 */
public class QueryAdActivity extends BaseActivity {

    @BindView(R.id.myRelativeTitle)
    MyRelativeTitle myRelativeTitle;

    /**
     * Stack of titles shown so far; the last entry is the one on screen.
     */
    private List<String> titles;
    private AdsBKFragment adsBKFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_ad);
        ButterKnife.bind(this);
        init();
        subTag = "通讯录查询页面";
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        titles = new ArrayList<>();
        // A missing parent_id gives 0, which is passed to the fragment as groupId.
        long parent_id = intent.getLongExtra("parent_id", 0);
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            myRelativeTitle.setTitleText(title);
            titles.add(title);
        }
        adsBKFragment = new AdsBKFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", parent_id);
        bundle.putBoolean("showSearch", false);
        adsBKFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.ads_fragment, adsBKFragment).show(adsBKFragment).commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Pops only while more than one title remains, so the first title is never removed; for
        // example, [A, B] becomes [A] and the bar shows A, while [A] stays as it is.
        // super.onBackPressed() then runs in every case.
        if (!ListUtils.isEmpty(titles) && titles.size() > 1) {
            titles.remove(titles.size() - 1);
            myRelativeTitle.setTitleText(titles.get(titles.size() - 1));
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 观察者接收事件(进入子群组)，改变标题
     * 必须要加@Subscribe标注
     * ThreadMode的类型决定了本方法在哪一个线程里调用
     * @param departmentBean 部门数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageObservable(DepartmentBean departmentBean) {
        // Ignores null events, the main address book and nameless departments, so only named
        // subgroups push a title.
        if (departmentBean != null && !departmentBean.isMainAds && !TextUtils.isEmpty(departmentBean.name)) {
            titles.add(departmentBean.name);
            myRelativeTitle.setTitleText(departmentBean.name);
        }
    }

}
