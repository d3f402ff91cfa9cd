/*
 * Shows a group's members in one list, with a column of index letters beside it. setManagerList
 * reads the owner and manager ids from the chat's member roles. setAdapterData then puts the owner
 * first, managers next in input order, and all other members sorted by the pinyin of their display
 * name. It also builds the letter column and a map from letter to list position, which a tap on a
 * letter uses to scroll the member list. Selection lives in selectList and is drawn on each bind,
 * so setManagerList must run before setAdapterData for grouping to work.
 */
package com.talnetro.workapps.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.welveria.xchat.model.Member;
import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.pinyin.PinyinUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.ui.xchat.XChatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberLetterView extends RelativeLayout {
    private Context mContext;
    private LinearLayoutManager mMemberLayoutManager;
    private RecyclerView mRecyclerMember;    // 成员
    private RecyclerView mRecyclerLetter;    // 字择顺序
    private SimpleDataAdapter<MemberBean> mMemberAdapter;
    private SimpleDataAdapter<String> mLetterAdapter;
    private PinYinComparator mComparator;
    /**
     * Keys come from PinyinUtils.getFirstUpSpell, while the letter column uses
     * getPinYinFistLetter, so a tapped letter finds a position only when both give the same
     * string.
     */
    private Map<String, Integer> mMapLetterPosition = new HashMap<>(); // key 为字母，value 为位置
    // 当前群主
    public String mOwnerId = "";
    // 当前管理员
    private List<String> mManagerIdList = new ArrayList<>();
    // 当前成员
    public List<MemberBean> mMemberList = new ArrayList<>();
    //    选择的id
    public List<String> selectList = new ArrayList<>();
    //    不可操作的id（不能选、变灰色的人）
    public List<String> canNotHandleList = new ArrayList<>();
    //    是否可进行选择（此页面多功能）
    public boolean canChoose = false;
    //    是聊天群还是频道（不同地方显示字不一样）
    public boolean ifChannel = false;

    public MemberLetterView(Context context) {
        super(context);
        init(context);
    }

    public MemberLetterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberLetterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflated without a parent and attached with addView at the end of init, so this layout
        // becomes this RelativeLayout's child.
        View mView = View.inflate(context, R.layout.letter_list_view, null);
        mRecyclerLetter = mView.findViewById(R.id.recyclerLetter);
        mRecyclerMember = mView.findViewById(R.id.recyclerMember);
        // 根据 A-Z 排序
        mComparator = new PinYinComparator();
        mMemberLayoutManager = new LinearLayoutManager(context);
        mRecyclerMember.setLayoutManager(mMemberLayoutManager);
        mRecyclerLetter.setLayoutManager(new LinearLayoutManager(context));
        // Both adapters are created here, before any data call, because setAdapterData and refresh
        // use them directly.
        setMemberAdapter();
        setLetterAdapter();
        addView(mView);
    }

    //    切换选中状态
    public void setChoose(String userId) {
//        有选中则remove,没选中则add
        if (selectList.contains(userId)) {
            // Removes the first equal id; refresh then rebinds every row so the check icons match
            // selectList.
            selectList.remove(userId);
        } else {
            selectList.add(userId);
        }
//        刷新
        refresh();
    }

    //    只能选择一个 取消之前的选
    public void setChooseOnlyOne(String userId) {
//        选中过这个id
        if (selectList.contains(userId)) {
//            取消选中
            selectList.remove(userId);
        } else {
//            没选中过
            selectList.clear();
            // Clearing first keeps at most one id selected; tapping the selected id again leaves
            // the list empty.
            selectList.add(userId);

        }
//        刷新
        refresh();
    }

    //    是否可选择
    public void setCanChoose(boolean canCheck) {
        // Only stored; rows change on the next bind, so a shown list needs refresh afterwards.
        this.canChoose = canCheck;
    }

    //    设置不可操作的id
    public void setCanNotHandle(List<String> canNotHandleList) {
        // The given list is kept as passed, not copied, so the caller's later changes show on the
        // next bind. setCheckUI calls contains on it, so it must not be null.
        this.canNotHandleList = canNotHandleList;
    }

    //    设置频道还是群的显示不同
    public void setIfChannel(boolean ifChannel) {
        // Read only when a row binds, where it picks the owner badge text.
        this.ifChannel = ifChannel;
    }

    private void setMemberAdapter() {
        mMemberAdapter = new SimpleDataAdapter<MemberBean>(mContext, R.layout.item_group_member) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, MemberBean memberBean, int position) {
                RelativeLayout rlItem = holder.getView(R.id.rlItem);
                TextView tvName = holder.getView(R.id.textName);
                ImageView imageCheck = holder.getView(R.id.imageCheck);
                TextView tvOwner = holder.getView(R.id.textOwner);
                TextView tvManager = holder.getView(R.id.textManager);
                TextView letterTV = holder.getView(R.id.textLetter);
                TextView textLogoName = holder.getView(R.id.textImageName);
                ImageView imageLogo = holder.getView(R.id.imageLogo);

//              选择状态颜色变化。
                setCheckUI(memberBean,imageCheck);

//                拼音排序 显示第一个字母
                String showName = StringHandleUtils.getShowName(memberBean);
                tvName.setText(showName);
                // The label is set on every row, but the check below shows it only on the owner's
                // row.
                tvOwner.setText(ifChannel ? "主持人" : "群主");
                // First pinyin letter of the display name, uppercased. For example, pinyin
                // starting with "li" gives "L", and an empty name gives "".
                String firstLetter = getPinYinFistLetter(showName);
//                主持人显示
                if (TextUtils.equals(memberBean.empid, mOwnerId)) {
                    tvOwner.setVisibility(VISIBLE);
                } else {
                    tvOwner.setVisibility(GONE);
                }

                if (ListUtils.isEmpty(mManagerIdList)) {
                    tvManager.setVisibility(GONE);
                } else {
                    if (bIsManager(memberBean)) {
                        tvManager.setVisibility(VISIBLE);
                    } else {
                        tvManager.setVisibility(GONE);
                    }
                }
//               显示头一个字母
                if (position == 0) {
                    if (TextUtils.equals(memberBean.empid, mOwnerId)) {
//                        如果是群主则不需要排序
                        letterTV.setVisibility(GONE);
                    } else {
//                        不是群主 则姓排序
                        letterTV.setVisibility(VISIBLE);
                        letterTV.setText(firstLetter);
                    }
                } else {
//                   获取成员备注的全拼的第一个字母（继续判断上一个字母和本次字母是否一样）
                    String previousLetter = getPinYinFistLetter(mDatas.get(position - 1).remark);
//                  如果连续两相同则不显示
                    if (TextUtils.equals(previousLetter, firstLetter)) {
                        letterTV.setVisibility(GONE);
                    } else {
//                    非相同的  显示排序字母 A
                        letterTV.setVisibility(VISIBLE);
                        letterTV.setText(firstLetter);
                    }
                }
//              头像
                textLogoName.setVisibility(GONE);
                imageLogo.setVisibility(VISIBLE);
                GlideUtils.loadRoundImage(imageLogo, memberBean.avatar_url, 4,
                        R.drawable.default_member_photo_40, R.drawable.default_member_photo_40, true);

//              单击事件
                rlItem.setOnClickListener(v -> {
                    if (mItemClickListener != null) {
                        // Passes the position captured at bind time; getMemberItem maps it back to
                        // a bean because mMemberList is in the same order.
                        mItemClickListener.memberItemClick(position);
                    }
                });
//                长按事件
                rlItem.setOnLongClickListener(v -> {
                    if (mItemClickListener != null) {
                        mItemClickListener.memberItemLongClick(position);
                    }
                    // Returning false leaves the long press unconsumed, so the view may also
                    // deliver a click afterwards.
                    return false;
                });
            }
        };
        mRecyclerMember.setAdapter(mMemberAdapter);
    }

    //    设置选中颜色改变
    private void setCheckUI(MemberBean memberBean, ImageView imageCheck) {
//        如果可操作
        if (canChoose) {
            imageCheck.setVisibility(VISIBLE);
//            如果是不能操作的id
            if (canNotHandleList.contains(memberBean.empid)) {
                // A member in canNotHandleList gets the gray icon even if its id is also in
                // selectList.
                imageCheck.setImageResource(R.drawable.icon_circle_checked_gray);
            } else if (selectList.contains(memberBean.empid)) {
//                不是不能操作的id且选中了
                imageCheck.setImageResource(R.drawable.icon_circle_checked);
            } else {
//                未被选中
                imageCheck.setImageResource(R.drawable.icon_circle_unchecked);
            }
        } else {
            imageCheck.setVisibility(GONE);
        }
    }

    //    判断是否是管理员
    private boolean bIsManager(MemberBean memberBean) {
        // Plain linear scan over the manager ids by empid.
        if (ListUtils.isEmpty(mManagerIdList)) {
            return false;
        }
        for (int i = 0; i < mManagerIdList.size(); i++) {
            if (TextUtils.equals(memberBean.empid, mManagerIdList.get(i))) {
                return true;
            }
        }
        return false;
    }

    //    获取当前item位置
    public MemberBean getMemberItem(int pos) {
        // Valid only after setAdapterData; an index outside mMemberList throws
        // IndexOutOfBoundsException.
        return mMemberList.get(pos);
    }

    private void setLetterAdapter() {
        mLetterAdapter = new SimpleDataAdapter<String>(mContext, R.layout.item_letter) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, String item, int position) {
                TextView tvName = holder.getView(R.id.textName);
                tvName.setText(item);
                holder.itemView.setOnClickListener(v -> {
                    DialogUtils.showShortToast(mContext, item);
//                    获取字母对应人的位置
                    Integer integer = mMapLetterPosition.get(item);
                    // No entry means no row starts with that letter under getFirstUpSpell, and the
                    // tap then only shows the toast.
                    if (integer != null) {
//                        滑动至该字母位置
                        moveToPosition(mMemberLayoutManager, mRecyclerMember, integer);
                    }
                });
            }
        };
        mRecyclerLetter.setAdapter(mLetterAdapter);
    }

    //    根据工作人名称获取汉语拼音的首字母
    private String getPinYinFistLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
//        根据汉字获取拼音
        String pinyin = PinyinUtils.getPingYin(name);
        String letter = "";
        if (!TextUtils.isEmpty(pinyin)) {
//           拼音首字母（转大写）
            letter = pinyin.substring(0, 1).toUpperCase();
        }
        return letter;
    }

    //    加载成员数据
    public void setAdapterData(List<MemberBean> memberBeanList) {
        // mMemberList is cleared before the input is read, which is why removeMembers and
        // addMembers pass a copy of it rather than the list itself.
        mMemberList.clear();
        List<MemberBean> listOwner = new ArrayList<>();
        List<MemberBean> listMember = new ArrayList<>();
        // 区分群主
        for (int i = 0; i < memberBeanList.size(); i++) {
            MemberBean memberBean = memberBeanList.get(i);
//            显示名字
            memberBeanList.get(i).remark = StringHandleUtils.getShowName(memberBean);
//            如果是群主
            if (TextUtils.equals(memberBean.empid, mOwnerId)) {
//                群主放在第一个
                listOwner.add(0, memberBean);
            } else {//是成员
                if (ListUtils.isEmpty(mManagerIdList)) {
                    listMember.add(memberBean);
                } else {
                    boolean isFind = false;
                    for (int j = 0; j < mManagerIdList.size(); j++) {
                        if (TextUtils.equals(memberBean.empid, mManagerIdList.get(j))) {
//                            管理员放群主旁边
                            isFind = true;
                            // Managers stay in input order and are never sorted.
                            listOwner.add(memberBean);
                            break;
                        }
                    }
                    if (!isFind) {
                        listMember.add(memberBean);
                    }
                }
            }
        }
//        默认的排序
        Collections.sort(listMember, mComparator);
//      记录有哪些字母
        List<String> letterList = new ArrayList<>();
//       循环排序好的成员数据  可判断有哪些字母
        for (int i = 0; i < listMember.size(); i++) {
            //获取拼音首字母
            String pinYinFistLetter = getPinYinFistLetter(listMember.get(i).remark);
            // Letters come only from ordinary members, so an owner's or manager's letter appears
            // only if some member shares it. Each letter is added once, in sorted order, and a
            // blank name adds an empty letter.
            if (i == 0) {
                letterList.add(pinYinFistLetter);
            } else if (!letterList.contains(pinYinFistLetter)) {
//                不能连续相同  如果不包含 就添加字母
                letterList.add(pinYinFistLetter);
            }
        }
        // 群主 (群主排第一，其他排后面)
        if (!ListUtils.isEmpty(listOwner)) {
            mMemberList.addAll(listOwner);
        }
        // 成员 根据拼音排序
        if (!ListUtils.isEmpty(listMember)) {
            mMemberList.addAll(listMember);
        }
//        字母index数据
        mMapLetterPosition.clear();
        // The map covers the whole list, owner and managers included. For example, letters A, B,
        // B, C at positions 0 to 3 give A→0, B→1, C→3.
        for (int i = 0; i < mMemberList.size(); i++) {
//           获取成员首个汉字全拼的首个字母（大写）
            String spell = PinyinUtils.getFirstUpSpell(mMemberList.get(i).remark);
            if (i == 0) {
                mMapLetterPosition.put(spell, i);
            } else {
//                获取上一个成员首个汉字全拼的首个字母（大写）
                String previousLetter = PinyinUtils.getFirstUpSpell(mMemberList.get(i - 1).remark);
//                获取本次成员首个汉字全拼的首个字母（大写）
                String currentLetter = PinyinUtils.getFirstUpSpell(mMemberList.get(i).remark);
//               本次与上次的字母不一致 则记录本次字母的位置
                if (!TextUtils.equals(previousLetter, currentLetter)) {
                    // If a letter appears in two separate runs, the later run's start overwrites
                    // the earlier one.
                    mMapLetterPosition.put(currentLetter, i);
                }
            }
        }
//       成员集合数据 刷新
        mMemberAdapter.setmDatas(mMemberList);
        mLetterAdapter.setmDatas(letterList);
    }

    // 按备注的拼音对成员排序
    private class PinYinComparator implements Comparator<MemberBean> {
        @Override
        public int compare(MemberBean memberBean1, MemberBean memberBean2) {
//            获取拼音
            String s1 = PinyinUtils.getPingYin(memberBean1.remark);
            String s2 = PinyinUtils.getPingYin(memberBean2.remark);
            // Compares the full pinyin of each remark, so members with the same first letter are
            // ordered by the rest of the string.
            return s1.compareTo(s2);
        }
    }

    // 获取群的管理员
    public void setManagerList(UserChat userChat) {
        // Clears managers but not mOwnerId, so the previous owner id stays if no member has type
        // 92. Nothing is redrawn; setAdapterData must run afterwards to regroup.
        mManagerIdList.clear();
        for (int i = 0; i < userChat.members.length; i++) {
            Member member = userChat.members[i];
//            member.type = 85 管理员   92  群主  95  管理员
            switch (member.type) {
                // Type 85 has no break and falls through to 95, so both types count as manager;
                // any other type is ignored.
                case 85:

                case 95:
                    mManagerIdList.add(member.eid);
                    break;
                case 92:
                    mOwnerId = member.eid;
                    break;

            }
        }
    }

    // 滑动到指定位置
    private void moveToPosition(LinearLayoutManager manager, RecyclerView mRv, int position) {
        // 先从RecyclerView的LayoutManager中获取首末item的位置
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // Example: rows 10 to 20 are visible and the target is 4; scrollToPosition puts row 4 at
        // the top edge.
        if (position <= firstItem) {
            //当要置顶的项在当前显示的第一个項的前面时
            mRv.scrollToPosition(position);
        } else if (position <= lastItem) {
//            当要置顶的项已经在屏幕上显示时
//            计算指定位置与第一个可视item的位置，进行滑动
            int top = mRv.getChildAt(position - firstItem).getTop();
            mRv.scrollBy(0, top);
        } else {
//            当要置顶的项在当前显示项的最后项尚在屏幕下方
            mRv.scrollToPosition(position);
        }
    }

    /**
     * While null, taps and long presses on rows do nothing.
     */
    private AbstractMemberListClickListener mItemClickListener;

    public abstract static class AbstractMemberListClickListener {
        public abstract void memberItemClick(int position);

        public abstract void memberItemLongClick(int position);
    }

    public void setMemberOnClickListener(AbstractMemberListClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void removeMembers(List<MemberBean> memberList){
        for(int i = 0;i<memberList.size();i++){
           // remove(Object) matches by equals and removes one occurrence for each element given.
           mMemberList.remove(memberList.get(i));
        }
        // Rebuilding from a copy regroups the remaining members and recomputes the letters and
        // positions.
        setAdapterData(new ArrayList<>(mMemberList));
    }

    public void addMembers(List<MemberBean> memberList){
        // Appended beans are regrouped and resorted by setAdapterData; duplicates are not
        // filtered.
        mMemberList.addAll(memberList);
        setAdapterData(new ArrayList<>(mMemberList));
    }

    public boolean getIsOwnerOrManager() {
        // Compares the signed-in user's eid from XChatUtils with the ids from the last
        // setManagerList call.
        String mEid = XChatUtils.getInstance().getEid();
//        是群主？
        if (TextUtils.equals(mEid, mOwnerId)) {
            return true;
        } else {
            if (ListUtils.isEmpty(mManagerIdList)) {
                return false;
            } else {
                for (String manager : mManagerIdList) {
//                    是管理员？
                    if (TextUtils.equals(mEid, manager)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    public void refresh(){
        // Rebinds every row, which redraws check icons, badges and letter headers.
        mMemberAdapter.notifyDataSetChanged();
    }

}
