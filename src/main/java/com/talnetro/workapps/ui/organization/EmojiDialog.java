/*
 * Shows emoji in a six-column grid and hands the characters of the tapped emoji to a callback the
 * caller supplies. The list comes from the local store for "userstat" when that store has entries,
 * otherwise from a network request with the same key. Both paths copy into items and refresh the
 * same adapter.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.organization.EmojiBean;
import com.talnetro.workapps.bean.organization.EmojiListBean;
import com.talnetro.workapps.handledao.EmojiDaoHelper;
import com.talnetro.workapps.helper.CompanyManagerRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

//表情提示
public class EmojiDialog extends BaseDialog {

    /**
     * Null until setItemCallBack is called; while it is null, tapping an emoji does nothing, and
     * the dialog does not close either.
     */
    ItemCallBack callBack;
    public EmojiDialog(Activity activity) {
        super(activity);
    }

    public void setItemCallBack(ItemCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Filled in by EmojiDialog_ViewBinding; initView uses both views, so binding must happen
     * first.
     */
    @BindView(R.id.recycleEmoji)
    RecyclerView recycleEmoji;
    @BindView(R.id.viewClose)
    RelativeLayout viewClose;

    private SimpleDataAdapter<EmojiBean> mAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled rather than replaced.
     */
    public List<EmojiBean> items = new ArrayList<>();

    @Override
    protected int contentViewId() {
        return R.layout.dialog_emoji;
    }

    @Override
    protected void initView() {
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        recycleEmoji.setLayoutManager(new GridLayoutManager(context, 6));
        // Must run before the adapter is attached, because mAdapter is null until setAdapter
        // creates it.
        setAdapter();
        recycleEmoji.setAdapter(mAdapter);
        List<EmojiBean> list = EmojiDaoHelper.getInstance().queryEmojiList("userstat");
        if (ListUtils.isEmpty(list)) {
            // If the response is null or its list is empty, the grid stays empty.
            getEmojiFromNet();
        } else {
            items.clear();
            items.addAll(list);
            mAdapter.setmDatas(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getEmojiFromNet() {
        AbstractRetrofitCallBack<EmojiListBean> callBack = new AbstractRetrofitCallBack<EmojiListBean>(context) {
            @Override
            public void onSuccessResult(NormalResult normalResult) {
                if (normalResult != null) {
                    EmojiListBean bean = (EmojiListBean) normalResult.data;
                    if (bean != null && !ListUtils.isEmpty(bean.list)) {
                        items.clear();
                        items.addAll(bean.list);
                        mAdapter.setmDatas(items);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        CompanyManagerRequestHelper.getInstance().getEmojiList(EmojiListBean.class, "userstat", callBack);
    }

    public void setAdapter() {
        // Each bound cell shows emoji_chars and gets a new click listener, which replaces the one
        // from that cell's previous binding.
        mAdapter = new SimpleDataAdapter<EmojiBean>(context, R.layout.item_emoji) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, EmojiBean emojiBean, int position) {
                TextView textEmoji = (TextView) holder.getView(R.id.textEmoji);
                holder.setText(R.id.textEmoji, emojiBean.emoji_chars);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            // Dismisses the dialog before invoking the callback.
                            dismiss();
                            callBack.itemCallBack(emojiBean.emoji_chars);
                        }
                    }
                });
            }
        };
    }

    /**
     * The abstract method is package-private, so only classes in this package can implement it.
     */
    public abstract static class ItemCallBack {
        abstract void itemCallBack(String text);
    }

    @Override
    protected void initData() {

    }
}
