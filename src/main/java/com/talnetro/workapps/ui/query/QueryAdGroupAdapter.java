/*
 * Binds department search results into rows of the shared query item layout. Each row gets a fixed
 * group icon and a name with the keyword highlighted in blue. A section header appears above the
 * first row only. Tapping a row reopens QueryAdActivity scoped to that department, so the user can
 * drill down level by level. setKeyword only stores the value, and convert reads it on every bind.
 * A row already on screen keeps its old highlighting until the adapter rebinds it.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.utilsmanager.SpannableStringUtil;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;

public class QueryAdGroupAdapter extends SimpleDataAdapter<DepartmentBean> {
    private Context context;
    private String keyword;

    public QueryAdGroupAdapter(Context context) {
        super(context, R.layout.item_query_item);
        this.context = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(SimpleRecyclerViewViewHolder holder, DepartmentBean memberBean, int position) {
        TextView nameView = (TextView) holder.getView(R.id.textName);
        TextView titleView = (TextView) holder.getView(R.id.textTitle);
        ImageView logoView = (ImageView) holder.getView(R.id.imageLogo);
        // The icon is set on every bind because holders are recycled and could still show another
        // row's image.
        logoView.setImageResource(R.drawable.icon_group_logo);
        // A null or empty keyword falls back to the plain name, so no highlight work is done when
        // nothing was searched.
        if (!TextUtils.isEmpty(keyword)) {
            nameView.setText(SpannableStringUtil.toSpannableString(context, memberBean.name, keyword, R.color.text_blue));
        } else {
            nameView.setText(memberBean.name);
        }
        // The header belongs to adapter position 0. The else branch must hide it again, because a
        // recycled holder may have shown it for a previous first row.
        if (position == 0) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("部门");
        } else {
            titleView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The department id is passed as parent_id, so the next query screen lists what
                // sits under this department.
                context.startActivity(new Intent(context, QueryAdActivity.class).putExtra("parent_id", memberBean.id));
            }
        });
    }
}
