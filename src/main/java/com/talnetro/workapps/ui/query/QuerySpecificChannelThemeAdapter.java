/*
 * Binds topic search hits from one channel to rows of the shared item_query_item layout. The title
 * line uses the highlighted title when the search returned one and the plain title otherwise. The
 * description line appears only when there is highlighted content. The creator's avatar is loaded
 * from the local member store, and tapping a row opens TopicDetailActivity for that topic id.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.TopicResultBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.team.TopicDetailActivity;

public class QuerySpecificChannelThemeAdapter extends SimpleDataAdapter<TopicResultBean> {

    public String keyword = "";
    private Context context;
    private String title;
    private int chatId;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public QuerySpecificChannelThemeAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder helper, final TopicResultBean topicResultBean, int position) {
        // The creator's record is looked up on each bind and supplies the avatar below.
        final MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(topicResultBean.creator);

        TextView textTitle = helper.getView(R.id.textTitle);
        TextView textImageName = helper.getView(R.id.textImageName);
        TextView textName = helper.getView(R.id.textName);
        TextView textDes = helper.getView(R.id.textDes);
        ImageView imageLogo = helper.getView(R.id.imageLogo);
        LinearLayout linearMore = helper.getView(R.id.linearMore);

        String name = StringHandleUtils.getShowName(memberBean);

        // When the search returns no title highlight, the plain title is shown unstyled; otherwise
        // setTextLight renders the highlight with the keyword marked.
        if (TextUtils.isEmpty(topicResultBean.title_highlight)) {
            textName.setText(topicResultBean.title);
        } else {
            StringHandleUtils.setTextLight(context, topicResultBean.title_highlight, textName);
        }

        // Both branches set visibility, so a recycled row never keeps the description state of the
        // topic it showed before.
        if (!TextUtils.isEmpty(topicResultBean.content_highlight)) {
            textDes.setVisibility(View.VISIBLE);
            StringHandleUtils.setTextLight(context, topicResultBean.content_highlight, textDes);
        } else {
            textDes.setVisibility(View.GONE);
        }

        // Topic rows always show the avatar image, never the letter badge.
        textImageName.setVisibility(View.GONE);
        imageLogo.setVisibility(View.VISIBLE);

        GlideUtils.loadRoundImage(imageLogo, memberBean.avatar_url, 6, R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the topic id is passed; TopicDetailActivity reads it under the key
                // "topicId".
                context.startActivity(new Intent(context, TopicDetailActivity.class).putExtra("topicId", topicResultBean.topic_id));
            }
        });
    }

}
