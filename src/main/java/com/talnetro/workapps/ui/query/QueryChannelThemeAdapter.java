/*
 * Renders topics that matched a search in a channel. The title uses its highlighted form when one
 * exists. In the content snippet, each image tag is replaced by a text placeholder before
 * highlighting. The creator's avatar comes from the local member store. Header and "more"
 * visibility follow the same list, total and needMore rules as the sibling adapters. Tapping a row
 * opens TopicDetailActivity. Tapping "more" opens SecondQueryActivity with query type 7.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.query.TopicResultBean;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.ui.team.TopicDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueryChannelThemeAdapter extends SimpleDataAdapter<TopicResultBean> {
    private Context context;
    private boolean needMore = true;
    private String keyword;
    /**
     * Mirrors the bound topics only for the "more" rule and must be updated via setList.
     */
    List<TopicResultBean> list = new ArrayList<>();
    private int total;
    private long channelId;
    private String title;
    /**
     * Matches Markdown-style image syntax, an exclamation mark followed by [alt](url). The lazy
     * quantifiers stop each match at the first closing bracket and parenthesis, so two images on
     * one line give two matches, not one.
     */
    private static Pattern IMAGE_TAG_PATTERN = Pattern.compile("!\\[.*?\\]\\(.*?\\)");

    public QueryChannelThemeAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setList(List<TopicResultBean> list) {
        this.list = list;
    }

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, final TopicResultBean topicResultBean, int position) {
        // The creator's MemberBean supplies both the display name and the avatar for the row.
        MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(topicResultBean.creator);
        TextView titleView = (TextView) holder.getView(R.id.textTitle);
        TextView imageNameView = (TextView) holder.getView(R.id.textImageName);
        TextView nameView = (TextView) holder.getView(R.id.textName);
        TextView desView = (TextView) holder.getView(R.id.textDes);
        ImageView logoView = (ImageView) holder.getView(R.id.imageLogo);
        LinearLayout moreView = (LinearLayout) holder.getView(R.id.linearMore);
        String showName = StringHandleUtils.getShowName(memberBean);
        if (needMore && position == 0) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("主题");
        } else {
            titleView.setVisibility(View.GONE);
        }
        //条目数大于3或者条目数大于已有数据的时候，需要显示查看更多
        if (needMore && ((list.size() > 3 && position == 2) || (total > list.size() && position == list.size() - 1))) {
            moreView.setVisibility(View.VISIBLE);
        } else {
            moreView.setVisibility(View.GONE);
        }
        // Without a title highlight, the raw title is shown with no styling.
        if (TextUtils.isEmpty(topicResultBean.title_highlight)) {
            nameView.setText(topicResultBean.title);
        } else {
            StringHandleUtils.setTextLight(context, topicResultBean.title_highlight, nameView);
        }

        if (!TextUtils.isEmpty(topicResultBean.content_highlight)) {
            // 将图片标记替换为文字占位
            Matcher matcher = IMAGE_TAG_PATTERN.matcher(topicResultBean.content_highlight);
            // The matcher scans the original string, while replace rewrites the bean's field,
            // which is safe because the matcher keeps its own copy. For "a ![x](p.png) b", the
            // field becomes "a [图片] b". Because the bean itself is changed, a later rebind finds
            // no tags left to replace.
            while (matcher.find()) {
                String tag = matcher.group().trim();
                topicResultBean.content_highlight = topicResultBean.content_highlight.replace(tag, "[图片]");
            }
            desView.setVisibility(View.VISIBLE);
            StringHandleUtils.setTextLight(context, topicResultBean.content_highlight, desView);
        } else {
            // Hiding the snippet when content has no highlight keeps a recycled holder from
            // showing another topic's text.
            desView.setVisibility(View.GONE);
        }
        // Unlike the chat adapter, this row lets setMemberLogo choose between the image and the
        // initials.
        StringHandleUtils.setMemberLogo(memberBean.avatar_url, showName, logoView, imageNameView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, TopicDetailActivity.class).putExtra("topicId", topicResultBean.topic_id));
            }
        });
        // This listener is attached even when needMore is false. The "more" view is hidden in that
        // case, so it cannot be tapped.
        holder.getView(R.id.linearMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,
                        SecondQueryActivity.class).putExtra("queryType", 7).putExtra("channelId", channelId).putExtra("keyword", keyword).putExtra("title", title));
            }
        });
    }
}
