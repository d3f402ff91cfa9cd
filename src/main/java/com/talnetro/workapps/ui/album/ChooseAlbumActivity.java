/*
 * Lets the user pick a destination album for a set of photos passed in the intent, then moves the
 * photos there. initData reads the chosen photos, scopes the album query to the current employee,
 * wires refresh and paging, and loads page 1. loadData fetches one page at the current begin value
 * and merges it into albumList, which the adapter renders. Tapping a row joins the photo ids and
 * asks the server to move them into that album. On success it closes MoveToFolderActivity screens,
 * flags other album screens to reload and returns RESULT_OK.
 */
package com.talnetro.workapps.ui.album;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnetro.utilsmanager.AppManager;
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
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.bean.album.ScopeBean;
import com.talnetro.workapps.databinding.ActivityChooseAlbumListBinding;
import com.talnetro.workapps.enumerate.team.VisibleRangeEnum;
import com.talnetro.workapps.helper.team.AlbumRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.talnetro.workapps.ui.file.MoveToFolderActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseAlbumActivity extends BaseMVActivity<ActivityChooseAlbumListBinding, ChooseAlbumListViewModel> implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Query scope. initData adds one entry, the current employee's id with the STAFF target type,
     * and every page request sends this list.
     */
    List<ScopeBean> scopeBeans=new ArrayList<>();
    /**
     * Static, so another screen can set it while this activity is in the background. onResume
     * consumes it and reloads from page 1. initData resets it so a value left over from an earlier
     * instance does not cause a second load.
     */
    public static boolean needRefresh = false;
    /**
     * Photos to move, read from the "chooseList" extra. The row click handler iterates this list.
     */
    private List<PhotoBean> chooseAllList;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_choose_album_list;
    }
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    /**
     * The last page response. It stays null until the first response arrives, and onLoadMore
     * compares against its totalCount.
     */
    private AlbumListBean albumListBean;
    /**
     * One-based page number sent to getAlbumList. It is reset to 1 on refresh and on a flagged
     * resume, and incremented on load-more.
     */
    private int begin = 1;
    @Override
    public void initViewObservable() {
    }
    @Override
    public void initData() {
        chooseAllList = (List<PhotoBean>) this.getIntent().getSerializableExtra("chooseList");
        // 初始化
        needRefresh = false;
        scopeBeans.add(new ScopeBean(VisibleRangeEnum.TARGET_TYPE_STAFF.name(), ParseCompanyToken.getEmpid()));
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // mAdapter is created by a field initializer, so it already exists here. albumList starts
        // empty and fills when loadData returns.
        binding.recycler.setAdapter(mAdapter);
        loadData();
    }
    private void loadData(){
        // Page 1 replaces albumList and later pages append to it. For example, 20 albums on page 1
        // and then 5 on page 2 give 25 rows. A null result leaves the list untouched.
        AlbumRequestHelper.getInstance().getAlbumList(AlbumListBean.class, scopeBeans, begin, new AbstractRetrofitCallBack<AlbumListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null) {
                    albumListBean=(AlbumListBean) result.data;
                    // An empty first page clears the current list and adapter, then returns early.
                    if(ListUtils.isEmpty(albumListBean.itemList)&&begin==1){
                        albumList.clear();
                        mAdapter.setmDatas(albumList);
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    List<AlbumBean> list=albumListBean.itemList;
                    if(begin==1){
                        albumList.clear();
                    }
                    if(!ListUtils.isEmpty(list)){
                        albumList.addAll(list);
                    }
                    mAdapter.setmDatas(albumList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                this.finish();
                break;
            case R.id.linearAdd:
                startActivity(CreateAlbumActivity.class);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before loading, so a later onResume with no new request does not
        // reload again.
        if(needRefresh){
            needRefresh = false;
            begin = 1;
            loadData();
        }

    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No page has arrived yet, so there is no totalCount to compare against. Only the spinner
        // is stopped.
        if(albumListBean==null){
            binding.smartRefreshLayout.finishLoadMore();
            return;
        }
        begin++;
        // Example: with totalCount 25 and 25 rows shown, the toast appears and no request is made.
        // With 20 rows shown, the next page is requested.
        if(albumList.size()>=albumListBean.totalCount){
            DialogUtils.showShortToast(context,"已全部加载完成");
            binding.smartRefreshLayout.finishLoadMore();
            return;
        }
        loadData();
        // The footer spinner is stopped as soon as the request is issued, not when its response
        // arrives. onRefresh does the same for the header.
        binding.smartRefreshLayout.finishLoadMore();
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        begin =1;
        loadData();
        binding.smartRefreshLayout.finishRefresh();
    }
    List<AlbumBean> albumList=new ArrayList<>();
    public SimpleDataAdapter<AlbumBean> mAdapter =new SimpleDataAdapter<AlbumBean>(context,R.layout.item_choose_album) {
        @Override
        public void convert(SimpleRecyclerViewViewHolder holder, AlbumBean albumBean, int position) {
            ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
            TextView textName = (TextView) holder.getView(R.id.textName);
            TextView textCount = (TextView) holder.getView(R.id.textCount);
            textName.setText(albumBean.name);
            textCount.setText(albumBean.photo_count + "");
            // An album with no photos or no cover id shows the placeholder. Clearing the tag makes
            // any pending getPath for this recycled view return without overwriting the
            // placeholder.
            if (albumBean.photo_count == 0 || TextUtils.isEmpty(albumBean.cover)) {
                imageLogo.setTag(R.id.imageLogo, null);
                GlideUtils.loadRoundImage(imageLogo, R.drawable.ic_album_no_pic, 4, true);
            } else {
                String photoId = albumBean.cover;
                if(!TextUtils.isEmpty(photoId)){
                    // The cover id is resolved to a loadable path asynchronously. The image is set
                    // only when getPath is called and the row still shows the same cover.
                    imageLogo.setTag(R.id.imageLogo, albumBean.cover);
                    FileUploadOrDownloadUtils.getInstance().getRealPath(viewModel.context, albumBean.cover, 4, albumBean.id, new FileUploadOrDownloadUtils.RealPathCallBack() {
                        @Override
                        public void getPath(String path) {
                            if (!albumBean.cover.equals(imageLogo.getTag(R.id.imageLogo))) {
                                return;
                            }
                            GlideUtils.loadRoundImage(imageLogo,path,4,R.drawable.ic_album_error,R.drawable.icon_member_error_photo,true);
                        }
                    });
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringBuilder photoIds = new StringBuilder();
                    // Builds a comma-separated id list. For example, photos with ids 3, 7 and 9
                    // become "3,7,9".
                    for (int i = 0; i < chooseAllList.size(); i++) {
                        if (TextUtils.isEmpty(photoIds)) {
                            photoIds = new StringBuilder(String.valueOf(chooseAllList.get(i).id));
                        } else {
                            photoIds.append(",");
                            photoIds.append(chooseAllList.get(i).id);
                        }
                    }
                    // Sends the move request with the tapped album's id and the joined photo ids.
                    // Nothing changes on screen until the request succeeds.
                    FileRequestHelper.getInstance().moveFileOrFolder(4,albumBean.id, photoIds.toString(), albumBean.id, new AbstractRetrofitCallBack(context) {
                        @Override
                        public void onSuccessResult(NormalResult result) {
                            // Finishes any open MoveToFolderActivity instances and sets both
                            // static flags, so the album list and album screens reload on their
                            // next onResume. It then hands RESULT_OK back to the caller.
                            AppManager.getAppManager().finishAllAssignActivity(MoveToFolderActivity.class);
                            AlbumListActivity.needRefresh = true;
                            AlbumActivity.needRefresh = true;
                            ChooseAlbumActivity.this.setResult(RESULT_OK);
                            ChooseAlbumActivity.this.finish();
                        }
                    });
                }
            });
        }
    };
}
