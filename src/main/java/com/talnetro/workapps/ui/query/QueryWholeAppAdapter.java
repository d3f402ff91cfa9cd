/*
 * Binds the app results of a global search into item_query_item rows and routes clicks to the
 * right screen for each app type. The caller sets keyword, total, list and needMore before
 * binding. With needMore on, the first row gets the section header, and one row gets a More link
 * that hands the keyword and list to MoreQueryInfoActivity as query type 0. A row click goes
 * through toAppDetailActivity, which maps app_type to a web page or an activity.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.query.AppBean;
import com.talnetro.workapps.constants.ConstantsNetworkUrl;
import com.talnetro.workapps.ui.JsBridgeWebActivity;
import com.talnetro.workapps.ui.album.AlbumListActivity;
import com.talnetro.workapps.ui.bookmark.MarkMainActivity;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryWholeAppAdapter extends SimpleDataAdapter<AppBean> {
    private Context context;
    private String keyword;
    /**
     * total is the full hit count the caller reports; it is compared with list.size() to tell
     * whether more results exist than are shown.
     */
    private int total;
    /**
     * True by default, so the header and More link appear unless the caller turns them off.
     */
    private boolean needMore = true;
    /**
     * The list handed to MoreQueryInfoActivity. It is kept apart from the rows the adapter binds,
     * and it must be Serializable for the cast in the More click.
     */
    List<AppBean> list = new ArrayList<>();

    public QueryWholeAppAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<AppBean> list) {
        this.list = list;
    }

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, final AppBean appBean, int position) {
        TextView textTitle = (TextView) holder.getView(R.id.textTitle);
        TextView textImageName = (TextView) holder.getView(R.id.textImageName);
        TextView textName = (TextView) holder.getView(R.id.textName);
        TextView textDes = (TextView) holder.getView(R.id.textDes);
        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
        LinearLayout linearMore = (LinearLayout) holder.getView(R.id.linearMore);
        if (needMore && position == 0) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText("应用");
        } else {
            textTitle.setVisibility(View.GONE);
        }

        // && binds tighter than ||. More shows on row 2 when list holds over 3 items, or on the
        // last row when total exceeds list.size(). A list of 5 shows it at row 2; a list of 2 with
        // total 4 shows it at row 1; a list of 3 with total 3 shows none.
        if (needMore && (list.size() > 3 && position == 2 || total > list.size() && position == list.size() - 1)) {
            linearMore.setVisibility(View.VISIBLE);
        } else {
            linearMore.setVisibility(View.GONE);
        }
        // A non-empty keyword is coloured text_blue inside app_name; otherwise the name is shown
        // plain.
        if (!TextUtils.isEmpty(keyword)) {
            textName.setText(SpannableStringUtil.toSpannableString(context, appBean.app_name, keyword, R.color.text_blue));
        } else {
            textName.setText(appBean.app_name);
        }
        GlideUtils.loadRoundImage(imageLogo, appBean.app_icon, 6, R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toAppDetailActivity(appBean);
            }
        });
        if (needMore) {
            holder.getView(R.id.linearMore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MoreQueryInfoActivity.class)
                            .putExtra("keyword", keyword)
                            .putExtra("queryType", 0)
                            .putExtra("entity", (Serializable) list)
                    );
                }
            });
        }
    }

    /**
     * Unmatched app_type values leave intent null and open nothing. A null app_type would throw
     * NullPointerException from the String switch.
     */
    private void toAppDetailActivity(AppBean appBean) {
        Intent intent = null;
        switch (appBean.app_type) {
            case "CONTACT":
                // Contacts open directly in a web page; no intent is started afterwards
                String oid = ParseCompanyToken.getOid();
                context.startActivity(new Intent(context, JsBridgeWebActivity.class).putExtra("url", "https://directory.sample-corp.example/departments?oid=" + oid));
                break;
            case "CHANNEL-ITEM":
                intent = new Intent(context, TeamMainActivity.class);
                // app_id is a string, converted to a long team id for TeamMainActivity.
                intent.putExtra("teamId", NumberUtils.formatStringToLong(appBean.app_id));
                break;
            case "ALBUM":
                intent = new Intent(context, AlbumListActivity.class);
                break;
            case "BOOKMARK":
                intent = new Intent(context, MarkMainActivity.class);
                break;
            case "HRS100":
                intent = new Intent(context, JsBridgeWebActivity.class).putExtra("title", "企业服务").putExtra("url", ConstantsNetworkUrl.HRS100_URL);
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
