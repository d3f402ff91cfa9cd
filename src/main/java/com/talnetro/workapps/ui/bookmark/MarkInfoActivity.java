/*
 * Shows the bookmark feature's info page. It fetches the list of usable apps from the server,
 * picks the first entry typed "BOOKMARK", and shows its description, or a default string, together
 * with its icon. Only managers see the entry that opens the organization bookmark management web
 * page. addEnter offers two places for a quick entry: the home app list, added through the server,
 * or a launcher shortcut that opens MarkMainActivity.
 */
package com.talnetro.workapps.ui.bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.AddShortcutUtil;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.application.AppListBean;
import com.talnetro.workapps.bean.application.SearchResultListBean;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.helper.ApplicationRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Title: MarkInfoActivity
 * <p>
 * Description: 书签详情页
 **/
public class MarkInfoActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_mark_manager)
    TextView tvMarkManager;
    private String orgId;
    private AppListBean bookMarkInfo;
    /**
     * The order matters: index 0 adds to the home list and index 1 adds a launcher shortcut,
     * matching the positions checked in addEnter.
     */
    private String[] entranceType = new String[]{"将书签添加到首页", "将书签添加到手机桌面"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_info);
        ButterKnife.bind(this);
        subTag = "书签详情页";
        init();
    }

    @Override
    protected void initData() {
        tvTitle.setText("书签");

        // The view binding sets no click listeners, so this activity registers itself for the back
        // icon and the manager entry here.
        ivLeft.setOnClickListener(this);
        tvMarkManager.setOnClickListener(this);

        orgId = ParseCompanyToken.getOid();
        // Visibility is set right away from the token; the description fills in later, when the
        // network reply arrives.
        getUserIdentity();
        getBookMarkInfo();
    }

    private void getBookMarkInfo() {
        getDescFromNet();
    }

    private void getDescFromNet() {
        ApplicationRequestHelper.getInstance()
                .getCanUseApps(SearchResultListBean.class,
                        new AbstractRetrofitCallBack<SearchResultListBean>(context) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                // The description is updated only when the reply has data and a
                                // non-empty result list; otherwise the page keeps its layout
                                // defaults.
                                if (result.data != null) {
                                    SearchResultListBean bookMarkInfoBean = (SearchResultListBean) result.data;
                                    if (!ListUtils.isEmpty(bookMarkInfoBean.result_list)) {
                                        setBookMarkDesc(bookMarkInfoBean.result_list);
                                    }
                                }
                            }
                        });
    }

    /**
     * The first entry whose app_type is exactly "BOOKMARK" wins. When none matches, bookMarkInfo
     * keeps its earlier value, null at first, and setInfo returns without change.
     */
    private void setBookMarkDesc(List<AppListBean> result_list) {
        for (AppListBean bookMarkInfo : result_list) {
            if (TextUtils.equals("BOOKMARK", bookMarkInfo.app_type)) {
                this.bookMarkInfo = bookMarkInfo;
                break;
            }
        }

        setInfo();
    }

    private void setInfo() {
        if (bookMarkInfo == null) {
            return;
        }
        String description = bookMarkInfo.description;
        // A null or empty description falls back to the book_mark_desc string resource.
        description = TextUtils.isEmpty(description) ? context.getResources().getString(R.string.book_mark_desc) : description;
        tvDesc.setText(description);

        // Loads app_icon into the icon view through GlideUtils' circle loader, with the bookmark
        // logo drawable passed as well.
        GlideUtils.loadCircleImage(ivIcon, bookMarkInfo.app_icon, R.drawable.icon_book_mark_logo, 0, false);
    }

    private void getUserIdentity() {
        if (ParseCompanyToken.isManager()) {
            tvMarkManager.setVisibility(View.VISIBLE);
        } else {
            tvMarkManager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_mark_manager:
                // Opens the organization bookmark management page in JsBridgeWebActivity.
                JsBridgeWebActivity.open(this, "组织书签管理", "https://mbase.example/bookmark");
                break;
            case R.id.tv_add_enter:
                addEnter();
                break;
        }
    }

    private void addEnter() {
        DialogUtils.showItemDialog(context, "选择添加快捷入口的位置", entranceType,
                -1, (parent, v, position, id) -> {
                    if (position == 0) {
                        // The home entry is sent as a new AppListBean with an empty app_id, the
                        // display name and type "BOOKMARK".
                        AppListBean appListBean = new AppListBean();
                        appListBean.app_id = "";
                        appListBean.app_name = "书签";
                        appListBean.app_type = "BOOKMARK";
                        ApplicationRequestHelper.getInstance().addApp(appListBean, new AbstractRetrofitCallBack(context) {
                            @Override
                            public void onSuccessResult(NormalResult result) {
                                ToastUtils.showShort("添加成功");
                                DialogUtils.closeItemDialog();
                                // Tells subscribers to reload the home app list, so the new entry
                                // shows up without a restart.
                                EventBus.getDefault().post(EventBusEnum.refreshHomeAppList);
                            }
                        });
                    } else if (position == 1) {
                        addShortcut();
                    }
                    // Runs for every choice, right after the tap, so the dialog usually closes
                    // before the home-list request returns.
                    DialogUtils.closeItemDialog();
                });
    }

    /**
     * The toast appears only when AddShortcutUtil reports success.
     */
    private void addShortcut() {
        if (AddShortcutUtil.addShortcut(this, "书签", R.drawable.icon_book_mark_logo,
                new Intent(this, MarkMainActivity.class), 2)) {
            DialogUtils.closeItemDialog();
            ToastUtils.showShort("添加成功");
        }
    }

}
