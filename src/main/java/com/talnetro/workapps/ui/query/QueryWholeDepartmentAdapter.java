/*
 * Binds department search results into rows of the shared query item layout, one DepartmentBean
 * per row. Each row gets a fixed group icon and the department name, with the keyword highlighted
 * when set. keyword, total, list and needMore, set by the owner, control the header, the "more"
 * button and highlighting. Tapping a row opens QueryAdActivity for that department, and tapping
 * "more" opens MoreQueryInfoActivity with the whole list.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryWholeDepartmentAdapter extends SimpleDataAdapter<DepartmentBean> {
    private Context context;
    /**
     * Must match the bound rows in count and order, since positions are compared with its size
     * when placing "more".
     */
    List<DepartmentBean> list = new ArrayList<>();
    private int total;
    /**
     * Defaults to true; when false, rows render with no header or "more" button.
     */
    private boolean needMore = true;
    private String keyword;

    public QueryWholeDepartmentAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    //高亮显示的关键字
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    //总共有多少条数据
    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<DepartmentBean> list) {
        this.list = list;
    }

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, final DepartmentBean departmentBean, int position) {
        TextView textTitle = (TextView) holder.getView(R.id.textTitle);
        TextView textImageName = (TextView) holder.getView(R.id.textImageName);
        TextView textName = (TextView) holder.getView(R.id.textName);
        TextView textDes = (TextView) holder.getView(R.id.textDes);
        ImageView imageLogo = (ImageView) holder.getView(R.id.imageLogo);
        LinearLayout linearMore = (LinearLayout) holder.getView(R.id.linearMore);

        //根据条件设置Title
        if (needMore && position == 0) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText("部门");
        } else {
            textTitle.setVisibility(View.GONE);
        }
        //根据条件设置是否显示更多按钮
        if (needMore && ((list.size() > 3 && position == 2) || (total > list.size() && position == list.size() - 1))) {
            linearMore.setVisibility(View.VISIBLE);
        } else {
            linearMore.setVisibility(View.GONE);
        }

        // Every department row uses the same icon, reset on each bind because recycled rows may
        // hold another image.
        imageLogo.setImageResource(R.drawable.icon_group_logo);
        // An empty or null keyword falls back to the plain name without spans.
        if (!TextUtils.isEmpty(keyword))
            textName.setText(SpannableStringUtil.toSpannableString(context, departmentBean.name, keyword, R.color.text_blue));
        else
            textName.setText(departmentBean.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //部门点击跳转
                context.startActivity(new Intent(context, QueryAdActivity.class).putExtra("parent_id",departmentBean.id));
            }
        });

        if (needMore) {
            holder.getView(R.id.linearMore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // queryType 16 marks departments; the cast requires list to implement
                    // Serializable.
                    context.startActivity(new Intent(context, MoreQueryInfoActivity.class)
                            .putExtra("keyword", keyword)
                            .putExtra("queryType", 16)//部门
                            .putExtra("entity", (Serializable) list));
                }
            });
        }
    }
}
