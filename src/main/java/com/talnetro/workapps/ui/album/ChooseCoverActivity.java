/*
 * Shows one album's photos in a four-column grid and makes the tapped photo the album's cover.
 * initData reads the album id, binds the adapter to the shared photoList and loads page 1.
 * loadData fetches page begin and either replaces or appends to photoList. Pull-to-refresh resets
 * begin to 1, and load-more advances it until photoList reaches the server's totalCount. A
 * successful cover update raises AlbumListActivity's refresh flag and closes the screen.
 */
package com.talnetro.workapps.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.talnetro.workapps.bean.album.AlbumInfoBean;
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.bean.album.PhotoListBean;
import com.talnetro.workapps.databinding.ActivityChooseCoverBinding;
import com.talnetro.workapps.helper.team.AlbumRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.file.FileUploadOrDownloadUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择相册封面页面
 */
public class ChooseCoverActivity extends BaseMVActivity<ActivityChooseCoverBinding, ChooseCoverViewModel> implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener{

    private AlbumInfoBean albumInfoBean;
    /**
     * Album id from the "parent_id" extra. It addresses both the photo list request and the cover
     * update, and 0 is treated as no album.
     */
    private long parent_id;

    /**
     * Last page response, null until the first successful load. onLoadMore compares against its
     * totalCount to stop paging.
     */
    private PhotoListBean photoListBean;
    /**
     * One-based page number sent with each list request. Refresh sets it back to 1 and load-more
     * increments it.
     */
    private int begin = 1;
    /**
     * The list the adapter displays. loadData clears it for page 1 and appends later pages to it.
     */
    public List<PhotoBean> photoList = new ArrayList<>();

    /**
     * Each cell first resolves the photo's url_id into a real path, then loads that path into its
     * image view. Tapping the cell sets that photo as the cover.
     */
    SimpleDataAdapter adapter = new SimpleDataAdapter<PhotoBean>(context,R.layout.item_photo) {
        @Override
        public void convert(SimpleRecyclerViewViewHolder holder, final PhotoBean photoBean, int position) {
            RelativeLayout layoutChoose = (RelativeLayout) holder.getView(R.id.relativeChoose);
            ImageView imageView = (ImageView) holder.getView(R.id.imageLogo);

            //利用图片url_id获取真实的路径
            imageView.setTag(R.id.imageLogo, photoBean);
            FileUploadOrDownloadUtils.getInstance().getRealPath(ChooseCoverActivity.this.context, photoBean.url_id, 4, parent_id, new FileUploadOrDownloadUtils.RealPathCallBack() {
                @Override
                public void getPath(String url) {
                    // Views are recycled, so by the time the path arrives this image view may be
                    // bound to another photo. The tag set before the request then no longer
                    // matches, and the stale result is dropped instead of overwriting the newer
                    // image.
                    if (imageView.getTag(R.id.imageLogo) != photoBean) {
                        return;
                    }
                    GlideUtils.loadImage(imageView, url, R.drawable.ic_album_error,R.drawable.icon_member_error_photo, true);
                }
            });

            // The cover request sends the album id and this photo's id, with empty name and
            // introduction strings and null scopes.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设为相册封面
                    AlbumRequestHelper.getInstance().updateAlbumInfo(parent_id, "", "", photoBean.id, null, new AbstractRetrofitCallBack(ChooseCoverActivity.this.context) {
                        @Override
                        public void onSuccessResult(NormalResult normalResult) {
                            DialogUtils.showShortToast(ChooseCoverActivity.this.context,"设置成功");
                            // Raises the static flag read by AlbumListActivity before this screen
                            // closes.
                            AlbumListActivity.needRefresh = true;
                            finish();
                        }
                    });
                }
            });

        }
    };


    @Override
    public void initData() {
        subTag = "选择相册封面页面";
        Intent intent = getIntent();
        // A missing extra yields 0, which the check below treats as no album.
        parent_id = intent.getLongExtra("parent_id",0);
        albumInfoBean = (AlbumInfoBean)intent.getSerializableExtra("entity");
        if(parent_id == 0){
            finish();
        }

        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 4));
        binding.recycler.setAdapter(adapter);
        adapter.setmDatas(photoList);

        loadData();
    }

    private void loadData() {
        // Requests page begin of the album's photos. The response is handled only when the result
        // is non-null.
        AlbumRequestHelper.getInstance().getPhotoList(PhotoListBean.class,parent_id,begin,new AbstractRetrofitCallBack<PhotoListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if(result != null){
                    photoListBean = (PhotoListBean)result.data;
                    // An empty first page, such as an album with no photos, only redraws the grid,
                    // which is already empty or was cleared by onRefresh, and returns.
                    if(ListUtils.isEmpty(photoListBean.itemList) && begin ==1){
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Page 1 replaces the list contents and later pages are appended, so reloading
                    // page 1 cannot duplicate items.
                    if(begin == 1){
                        photoList.clear();
                    }
                    photoList.addAll(photoListBean.itemList);
                    adapter.setmDatas(photoList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.buttonReturn:
                finish();
                break;
        }

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Before any page has loaded there is no totalCount to compare with, so the spinner is
        // just stopped.
        if(photoListBean == null){
            binding.smartRefreshLayout.finishLoadMore();
            return;
        }
        // begin is advanced before the end check. For example, with 30 photos held and totalCount
        // 30 the toast shows and no request is sent, yet begin has still gone up by one until the
        // next refresh resets it.
        begin++;
        if(photoList.size() >= photoListBean.totalCount){
            DialogUtils.showShortToast(context,"已全部加载完成");
            binding.smartRefreshLayout.finishLoadMore();
            return;
        }
        loadData();
        // The spinner is stopped right after the request starts, not when its response arrives.
        binding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        begin = 1;
        // The data is emptied at once, and the grid redraws when the page-1 response calls
        // notifyDataSetChanged.
        photoList.clear();
        loadData();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout the base activity inflates and binds.
        return R.layout.activity_choose_cover;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the base class sets the view model.
        return BR.viewModel;
    }

}
