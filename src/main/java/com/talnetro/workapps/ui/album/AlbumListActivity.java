/*
 * Shows the current employee's albums in a two-column grid with pull-to-refresh and paging.
 * initData registers with EventBus, builds a single staff scope from the company token's employee
 * id, attaches listeners and the adapter, then loads page 1. loadData requests page begin, and
 * setData either replaces albumList on page 1 or appends later pages, with the adapter sharing
 * that list. Reloads of page 1 happen on pull-to-refresh, on the refreshAlbumList event, and on
 * resume when the static needRefresh flag is set. The top-right button offers creating an album or
 * opening the application info page.
 */
package com.talnetro.workapps.ui.album;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.album.AlbumBean;
import com.talnetro.workapps.bean.album.AlbumListBean;
import com.talnetro.workapps.bean.album.ScopeBean;
import com.talnetro.workapps.databinding.ActivityAlbumListBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.team.VisibleRangeEnum;
import com.talnetro.workapps.helper.team.AlbumRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumListActivity extends BaseMVActivity<ActivityAlbumListBinding, AlbumListViewModel> implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Static and public, so it can be set without a reference to this activity; initData clears
     * it, and onResume checks it, clears it and reloads page 1.
     */
    public static boolean needRefresh = false;
    /**
     * Latest page response; onLoadMore compares against its totalCount and skips paging while it
     * is still null.
     */
    private AlbumListBean albumListBean;

    /**
     * 1-based page number sent with each request; every refresh path resets it to 1.
     */
    private int begin = 1;

    List<ScopeBean> scopeBeans = new ArrayList<>();
    /**
     * Backing list handed to the adapter; page 1 clears it and later pages append to it.
     */
    List<AlbumBean> albumList = new ArrayList<>();

    private SimpleDataAdapter mAdapter;

    // 照片数量后的单位文字
    private String pieceString;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_album_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "相册列表页面";

        needRefresh = false;

        // 订阅
        EventBus.getDefault().register(this);

        // Reads the unit text before the adapter is built, since convert appends it after every
        // photo count.
        getResourcesInfo();

        // The only scope sent with album requests: staff type with the current employee id.
        scopeBeans.add(new ScopeBean(VisibleRangeEnum.TARGET_TYPE_STAFF.name(), ParseCompanyToken.getEmpid()));
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 2));
        getAdapter();
        binding.recycler.setAdapter(mAdapter);
        loadData();
    }

    private void getResourcesInfo() {
        pieceString = context.getText(R.string.piece).toString();
    }

    @Override
    public void initViewObservable() {

    }

    private void loadData() {
        AlbumRequestHelper.getInstance().getAlbumList(AlbumListBean.class, scopeBeans, begin,
                new AbstractRetrofitCallBack<AlbumListBean>(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        if (result != null) {
                            albumListBean = (AlbumListBean) result.data;

                            // The empty state is shown only when page 1 comes back empty; an empty
                            // later page keeps haveAlbum true and leaves the list unchanged.
                            if (ListUtils.isEmpty(albumListBean.itemList) && begin == 1) {
                                // 没有相册
                                viewModel.haveAlbum.set(false);
                            } else {
                                viewModel.haveAlbum.set(true);
                                setData(albumListBean);
                            }
                        }
                    }
                });
    }

    private void setData(AlbumListBean albumBean) {
        // Page 1 replaces the list, so a refresh does not duplicate items.
        if (begin == 1) {
            albumList.clear();
        }

        if (!ListUtils.isEmpty(albumBean.itemList)) {
            albumList.addAll(albumBean.itemList);
        }
        // Hands over the same list instance each time and redraws all rows.
        mAdapter.setmDatas(albumList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnImageRight:
                DialogUtils.showItemDialog(context,
                        "",
                        new String[]{"创建相册", "应用详情"},
                        R.color.text_color,
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Position 0 opens CreateAlbumActivity, any other position opens
                                // AlbumApplicationInfoActivity; the dialog is closed in both
                                // cases.
                                if (position == 0) {
                                    startActivity(CreateAlbumActivity.class);
                                    DialogUtils.closeItemDialog();
                                } else {
                                    DialogUtils.closeItemDialog();
                                    startActivity(AlbumApplicationInfoActivity.class);
                                }
                            }
                        });
                break;
            case R.id.buttonReturn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag before loading makes each request trigger exactly one reload.
        if (needRefresh) {
            needRefresh = false;
            begin = 1;
            loadData();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Without a first response there is no totalCount to compare against, so the loading
        // indicator is just stopped.
        if (albumListBean == null) {
            binding.smartRefreshLayout.finishLoadMore();
            return;
        }
        // Example: with 10 of totalCount 25 loaded, begin goes from 1 to 2 and page 2 is
        // requested; with 25 of 25, the toast is shown and nothing is requested.
        begin++;

        if (albumList.size() >= albumListBean.totalCount) {
            DialogUtils.showShortToast(context, "已全部加载完成");
            binding.smartRefreshLayout.finishLoadMore();
        } else {
            loadData();
            // The loading indicator is stopped right after the request is sent, not when its
            // response arrives.
            binding.smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        begin = 1;
        loadData();
        // As with load-more, the refresh indicator stops as soon as the request is sent.
        binding.smartRefreshLayout.finishRefresh();
    }

    /**
     * 创建适配器
     */
    public void getAdapter() {
        mAdapter = new SimpleDataAdapter<AlbumBean>(context, R.layout.item_album) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, AlbumBean albumBean, int position) {
                TextView textName = (TextView) holder.getView(R.id.textName);
                TextView textCount = (TextView) holder.getView(R.id.textCount);
                ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);

                textName.setText(albumBean.name);
                textCount.setText(albumBean.photo_count + pieceString);

                // The bound AlbumBean is stored as a tag keyed by R.id.imageLogo so the
                // asynchronous path callback can tell whether this view still shows the same
                // album.
                imageLogo.setTag(R.id.imageLogo, albumBean);
                // A cover is fetched only when the album has photos and a non-empty cover;
                // otherwise the no-picture drawable is shown.
                if (albumBean.photo_count != 0 && !TextUtils.isEmpty(albumBean.cover)) {
                    if (!TextUtils.isEmpty(albumBean.cover)) {
                        // The placeholder is drawn first so a recycled view does not keep the
                        // previous album's cover while the real path resolves.
                        GlideUtils.loadRoundImage(imageLogo, R.drawable.ic_album_no_pic, 4, true);
                        // Resolves the cover reference to a loadable path asynchronously and
                        // reports it through getPath.
                        FileUploadOrDownloadUtils.getInstance().getRealPath(viewModel.context, albumBean.cover, 4, albumBean.id, new FileUploadOrDownloadUtils.RealPathCallBack() {
                            @Override
                            public void getPath(String path) {
                                // Reference comparison: if the view has been rebound to another
                                // album meanwhile, the late path is ignored.
                                if (imageLogo.getTag(R.id.imageLogo) != albumBean) {
                                    return;
                                }
                                GlideUtils.loadRoundImage(imageLogo, path, 4, R.drawable.ic_album_error, R.drawable.icon_member_error_photo, true);
                            }
                        });
                    }
                } else {
                    imageLogo.setImageResource(R.drawable.ic_album_no_pic);
                    GlideUtils.loadRoundImage(imageLogo, R.drawable.ic_album_no_pic, 4, true);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click listener is reassigned on each bind, so it always opens the
                        // album currently shown in this row.
                        AlbumActivity2.launch(AlbumListActivity.this, albumBean.id);
                    }
                });
            }
        };
    }

    /**
     * EventBus接收数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceiver(EventBusEnum event) {
        switch (event) {
            case refreshAlbumList:
                // onRefresh never reads its argument, so null is passed; this reloads page 1.
                onRefresh(null);
                break;
            default:
                break;
        }
    }

    /**
     * 解除EventBus注册
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters only when registered, matching the registration made in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
