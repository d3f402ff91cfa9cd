/*
 * Shows who has liked one album photo and lets the current user like or unlike it. The photo
 * arrives as a serialized PhotoBean extra. initData sets the title button from the photo's like
 * flag, then loadLikeList fetches the likers' ids into likeList. LikeAdapter shares that list by
 * reference and draws each row by looking up the member in the local member store. Tapping the
 * right title button sends the toggle request; on success it updates the flag, marks the album for
 * refresh and reloads the list. Going back returns the new like state to the caller only when it
 * differs from the state the screen opened with.
 */
package com.talnetro.workapps.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.bean.album.PhotoLikeBean;
import com.talnetro.workapps.bean.album.PhotoLikeListBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.team.AlbumRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.addressbook.MemberInfoActivity;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.List;

public class PhotoLikeActivity extends BaseActivity {
    private PhotoBean photoBean;
    private String empid;
    private LikeAdapter likeAdapter;

    @BindView(R.id.listViewRead)
    ListView listViewRead; // 点赞列表头像
    private int textColor;
    private int grayColor;
    @BindView(R.id.relativeTitle)
    MyRelativeTitle relativeTitle;
    @BindView(R.id.relativeNoData)
    RelativeLayout relativeNoData;

    /**
     * Holds the like state the screen opened with and is not touched by setMsgLike; onBackPressed
     * compares it with photoBean.like to decide whether to return a result.
     */
    private boolean haveThumbs; //记录有没有改变点赞状态

    /**
     * Employee ids of the likers, in the order the server returns them; the same list object is
     * handed to LikeAdapter, so clearing or filling it here changes what the adapter shows.
     */
    List<String> likeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_like);
        ButterKnife.bind(this);
        subTag = "照片点赞状态页面";

        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        textColor = ContextCompat.getColor(context, R.color.text_color);
        grayColor = ContextCompat.getColor(context, R.color.text_fourth_color);

        empid = ParseCompanyToken.getEmpid();
        photoBean = (PhotoBean) intent.getSerializableExtra("photoBean");
        // Without a photo nothing can be requested, so the screen closes, and the return keeps the
        // rest of initData from dereferencing null.
        if (photoBean == null) {
            finish();
            return;
        }

        haveThumbs = false;
        // The adapter must be attached before loadLikeList runs, because the response callback
        // calls setList and notifyDataSetChanged on likeAdapter.
        getAdapter();
        if (photoBean.like) {
            haveThumbs = true;
            relativeTitle.setRightBtnText("取消赞");
        } else {
            haveThumbs = false;
            relativeTitle.setRightBtnText("赞");
        }

        loadLikeList();
    }

    @Override
    protected void initListener() {
        listViewRead.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter's list, which is likeList, so a row position maps
                // straight to a liker's employee id; this local hides the empid field that holds
                // the current user's id.
                String empid = likeAdapter.list.get(position);
                startActivity(new Intent(context, MemberInfoActivity.class).putExtra("memberId", empid));
            }
        });
    }

    private void getAdapter() {
        likeAdapter = new LikeAdapter();
        likeAdapter.setList(likeList);
        listViewRead.setAdapter(likeAdapter);
    }

    private class LikeAdapter extends BaseAdapter {
        public LikeAdapter() {

        }

        public List<String> list = new ArrayList<>();

        /**
         * Replaces the reference rather than copying it, so later changes to the passed list
         * appear after notifyDataSetChanged.
         */
        public void setList(List<String> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A fresh row is inflated and its child views cached in the tag only when the ListView
            // has no recycled view to offer; otherwise the cached holder is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_chat_member, null);
                holder.textName = (TextView) convertView.findViewById(R.id.textName);
                holder.textImageName = (TextView) convertView.findViewById(R.id.textImageName);
                holder.imageLogo = (ImageView) convertView.findViewById(R.id.imageLogo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //从本地获取成员信息
            MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(list.get(position));

            // The display name comes from the member record read from the local store for this
            // row's id, and the same name is passed to setMemberLogo along with the avatar URL.
            String showName = StringHandleUtils.getShowName(memberBean);
            holder.textName.setText(showName);
            StringHandleUtils.setMemberLogo(memberBean.avatar_url, showName, holder.imageLogo);

            return convertView;
        }

        class ViewHolder {
            TextView textName;
            TextView textImageName;
            ImageView imageLogo;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                onBackPressed();
                break;
            case R.id.btnRight:
                setMsgLike();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: the screen opens with like false, the user taps 赞 and the request succeeds, so
        // photoBean.like becomes true while haveThumbs stays false, and the caller receives
        // RESULT_OK with like=true; after two successful toggles the values match again and no
        // result is set.
        if (haveThumbs != photoBean.like)
            setResult(RESULT_OK, new Intent().putExtra("like", photoBean.like));
        super.onBackPressed();
    }

    // 点赞或取消赞
    public void setMsgLike() {
        // The requested state is the inverse of the current flag, and the flag is only changed
        // inside the success callback, so the flag and title button stay as they were unless the
        // request succeeds.
        final boolean islike = !photoBean.like;
        AlbumRequestHelper.getInstance().thumbsPhoto(photoBean.id, islike, new AbstractRetrofitCallBack(context) {
            @Override
            public void onSuccessResult(NormalResult bean) {
                photoBean.like = islike;

                if (photoBean.like) {
                    relativeTitle.setRightBtnText("取消赞");
                } else {
                    relativeTitle.setRightBtnText("赞");
                }

                // After a successful change, sets the static needRefresh flag on AlbumActivity and
                // reloads the likers so the title count reflects the change.
                AlbumActivity.needRefresh = true;
                loadLikeList();
            }
        });
    }

    private void loadLikeList() {
        AlbumRequestHelper.getInstance().getPhotoThumbsList(PhotoLikeListBean.class, photoBean.id, new AbstractRetrofitCallBack<PhotoLikeListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult<PhotoLikeListBean> photoLikeListResult) {
                // A null response leaves the list and title as they were.
                if (photoLikeListResult == null)
                    return;

                List<PhotoLikeBean> list = photoLikeListResult.data.itemList;

                if (ListUtils.isEmpty(list)) {
                    // The no-data view and the plain "点赞" title are shown. likeList is emptied
                    // in this branch.
                    likeList.clear();
                    relativeNoData.setVisibility(View.VISIBLE);
                    relativeTitle.setTitleText("点赞");
                } else {
                    relativeNoData.setVisibility(View.GONE);
                    likeList.clear();
                    // Only the eid of each PhotoLikeBean is kept; the title then shows the count,
                    // so three likers give "3人赞".
                    for (int i = 0; i < list.size(); i++) {
                        likeList.add(list.get(i).eid);
                    }
                    relativeTitle.setTitleText(list.size() + "人赞");
                }

                // likeList is the same object the adapter already holds, so setList changes
                // nothing, and notifyDataSetChanged redraws the rows from it.
                likeAdapter.setList(likeList);
                likeAdapter.notifyDataSetChanged();
            }
        });
    }

}
