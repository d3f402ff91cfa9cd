/*
 * Shows grouped search results in a RecyclerView: each QueryGlobalGroupBean becomes a header row
 * (view type 1) followed by one row for each entry in its list (view type 2). The header text is
 * the description looked up from the group's queryType. Each item row sets its "show more" footer
 * and bottom divider, then hands the filling of the row to the QueryGlobalAdapterManager method
 * chosen by that same queryType. Channel-scoped types get channelId, which stays 0 unless
 * setChannelId is called before binding.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cc.colorcat.adapter.GroupRvAdapter;
import cc.colorcat.adapter.RvHolder;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.query.QueryGlobalGroupBean;
import com.talnetro.workapps.enumerate.query.QueryTypeEnum;

import java.util.List;

public class QueryGroupRvAdapter extends GroupRvAdapter {
    /**
     * Held as passed in, not copied, so the caller's changes to this list appear after the next
     * notify.
     */
    private List<QueryGlobalGroupBean> mData;
    private Context context;
    /**
     * Chooses between setMoreTypeData and setTypeData for item rows, and also hides the divider
     * when there is a single group.
     */
    private boolean ifMoreQuery;
    private long channelId;

    public QueryGroupRvAdapter(Context context, List<QueryGlobalGroupBean> data, boolean ifMoreQuery) {
        mData = data;
        this.context = context;
        this.ifMoreQuery = ifMoreQuery;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Matches getGroupViewType, which returns 1, and getGroupItemViewType, which returns 2;
        // any other value throws.
        switch (viewType) {
            case 1://组
                return R.layout.item_global_query_group;
            case 2://子项
                return R.layout.item_rv_query_item;
            default:
                throw new IllegalArgumentException("illegal viewType: " + viewType);

        }
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getGroupItemCount(int group) {
        // Counts entries in list, while the show-more check in bindGroupItemView looks at listAll
        // and total instead.
        return mData.get(group).list.size();
    }

    @Override
    public void bindGroupView(@NonNull RvHolder holder, int group) {
        holder.getHelper().setText(R.id.textTitle, QueryTypeEnum.GlobalQueryType.getDescByValue(mData.get(group).queryType));
    }

    @Override
    public void bindGroupItemView(@NonNull RvHolder holder, int group, int position) {
        RvHolder.Helper helper = holder.getHelper();
        QueryGlobalGroupBean querySecStepBean = mData.get(group);
        Object o = querySecStepBean.list.get(position);
        LinearLayout linearLayout = (LinearLayout) helper.get(R.id.linearMore);
        View dividerBottom = helper.get(R.id.viewDividerBottom);
        //set「展示更多」
        boolean readMore = querySecStepBean.needMore && (querySecStepBean.listAll.size() > 3 || querySecStepBean.total > querySecStepBean.listAll.size());
        if (readMore && position == querySecStepBean.list.size() - 1) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        int size = mData.size();
        // With several groups, the last row of each group gets a divider before the next header;
        // with one group it does so only when ifMoreQuery is false.
        if (size > 1) {
            if (position == querySecStepBean.list.size() - 1) {
                dividerBottom.setVisibility(View.VISIBLE);
            } else {
                dividerBottom.setVisibility(View.GONE);
            }
        } else {
            if (!ifMoreQuery && size == 1 && position == querySecStepBean.list.size() - 1) {
                dividerBottom.setVisibility(View.VISIBLE);
            } else {
                dividerBottom.setVisibility(View.GONE);
            }
        }
        if (ifMoreQuery) {
            setMoreTypeData(helper, o, querySecStepBean);
        } else {
            setTypeData(helper, o, querySecStepBean);
        }
    }

    private void setTypeData(RvHolder.Helper helper, Object o, QueryGlobalGroupBean querySecStepBean) {
        QueryTypeEnum.GlobalQueryType globalQueryType = QueryTypeEnum.GlobalQueryType.getTypeByValue(querySecStepBean.queryType);
        // CHANNEL_MEMBER, CHANNEL_CHAT, CHANNEL_THEME and CHANNEL_FILE also receive channelId; the
        // other cases pass only context, helper, item and group.
        switch (globalQueryType) {
            case CHAT_MEMBER:
                QueryGlobalAdapterManager.globalMemberAdapter(context, helper, o, querySecStepBean);
                break;
            case DEPARTMENT:
                QueryGlobalAdapterManager.globalDepartmentAdapter(context, helper, o, querySecStepBean);
                break;
            case CHANNEL_MEMBER:
                QueryGlobalAdapterManager.globalChannelMemberAdapter(context, helper, o, querySecStepBean, channelId);
                break;
            case GROUP_CHAT:
                QueryGlobalAdapterManager.globalChatAdapter(context, helper, o, querySecStepBean);
                break;
            case CHAT_RECORD:
                QueryGlobalAdapterManager.globalChatRecordAdapter(context, helper, o, querySecStepBean);
                break;
            case CHANNEL:
                QueryGlobalAdapterManager.globalChannelAdapter(context, helper, o, querySecStepBean);
                break;
            case CHANNEL_CONTENT:
                QueryGlobalAdapterManager.globalChannelContentAdapter(context, helper, o, querySecStepBean);
                break;
            case APPLICATION:
                QueryGlobalAdapterManager.globalApplicationAdapter(context, helper, o, querySecStepBean);
                break;
            case CHANNEL_CHAT:
                QueryGlobalAdapterManager.globalChannelChatAdapter(context, helper, o, querySecStepBean, channelId);
                break;
            case CHANNEL_THEME:
                QueryGlobalAdapterManager.globalChannelThemeAdapter(context, helper, o, querySecStepBean, channelId);
                break;
            case CHANNEL_FILE:
                QueryGlobalAdapterManager.globalChannelFileAdapter(context, helper, o, querySecStepBean, channelId);
                break;
            case ADDRESS_BOOK:
                QueryGlobalAdapterManager.globalAddressBookAdapter(context, helper, o, querySecStepBean);
                break;
        }
    }

    private void setMoreTypeData(RvHolder.Helper helper, Object o, QueryGlobalGroupBean querySecStepBean) {

    }


    @Override
    public int getGroupItemViewType(int section, int position) {
        return 2;
    }


    @Override
    public int getGroupViewType(int section) {
        return 1;
    }

}
