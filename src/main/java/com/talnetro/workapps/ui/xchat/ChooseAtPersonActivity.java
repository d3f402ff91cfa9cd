/*
 * Lets the user pick whom to @-mention in a chat and returns the choice to the caller as an
 * activity result. initData loads the candidates from a shared holder and the local member store,
 * drops the current user, sorts by pinyin, counts members by type and puts a placeholder at row 0
 * of allLists so that ListAdapter can draw the "所有人" tab there. ListAdapter's constructor rebuilds
 * the letter index (letterList and mapLetter), which the side RecyclerView uses to jump within
 * listAll. Submitted searches go to a server query for the chat or channel, and the hits appear in
 * listSearch. Every pick ends in setResultString, which sets RESULT_OK with type, atString and an
 * entity list, then finishes.
 */
package com.talnetro.workapps.ui.xchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.welveria.xchat.model.Member;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.pinyin.PinyinUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.addressbook.MemberBean;
import com.talnetro.workapps.bean.chat.AtTypeBean;
import com.talnetro.workapps.bean.query.SpecificMemberBean;
import com.talnetro.workapps.bean.team.TeamMemberBean;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.helper.QueryRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.ui.query.EditSearchUtils;
import com.talnetro.workapps.ui.query.StringHandleUtils;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.AdapterHolder;
import com.talnetro.workapps.view.MAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 聊天 @联系人列表
 */
public class ChooseAtPersonActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener {


    @BindView(R.id.editSearch)
    EditText editSearch;// 搜索
    @BindView(R.id.imageCancel)
    ImageView imageCancel;// 取消搜索

    /**
     * Maps an index letter to the first listAll position whose row starts with it, and "@" to the
     * tab row at 0. ListAdapter's constructor fills it and the letter-click handler reads it.
     */
    private Map<String, Integer> mapLetter = new HashMap<>();
    @BindView(R.id.listAll)
    ListView listAll;// 所有信息展示
    /**
     * setAdapter replaces this with a new ListAdapter each time it runs.
     */
    private BaseAdapter adapter;
    @BindView(R.id.listSearch)
    ListView listSearch;// 搜索结果
    private SearchAdapter searchAdapter;

    private TotalTabAdapter totalTabAdapter;
    /**
     * Built in initTotalTabList. It holds only a "所有人" entry, and only when at least one other
     * member was counted.
     */
    private List<AtTypeBean> atTypeBeanList;

    private Intent intent;
    private String chatType;
    /**
     * The members array is the source of candidates when it is non-null; teamMembers is used only
     * when members is null.
     */
    private List<TeamMemberBean> teamMembers;
    private Member[] members;
    private long channelId;
    private int chatId;
    /**
     * Candidates without the current user, sorted by the pinyin of remark. This list is also the
     * entity sent back for "所有人".
     */
    private List<MemberBean> memberBeanList;
    private String empid; // 当前用户id
    private boolean canAtAll;

    /**
     * Filled by initTotalTabList and getMemberTypeNum. allMember leaves out the current user.
     */
    private int otherMember, attention, guest, allMember;

    /**
     * What listAll shows: memberBeanList plus a blank placeholder at index 0, so list positions
     * equal adapter positions and row 0 can hold the tab list.
     */
    private List<MemberBean> allLists = new ArrayList<>();
    /**
     * Per-type lists filled by getMemberTypeNum and returned by setResultString for "所有成员",
     * "所有关注人" and "所有来宾".
     */
    private List<MemberBean> otherMemberList = new ArrayList<>();
    private List<MemberBean> allAttentionList = new ArrayList<>();
    private List<MemberBean> allGuestList = new ArrayList<>();


    /**
     * Hits from the latest server search. searchAdapter shares this list, and listSearch click
     * positions index into it.
     */
    private List<MemberBean> searchList = new ArrayList<>();
    @BindView(R.id.recyclerLetter)
    RecyclerView recyclerLetter;// 字母排序
    @BindView(R.id.textNoSearchResult)
    TextView textNoSearchResult;// 没有搜索结果展示
    @BindView(R.id.relativeSearch)
    RelativeLayout relativeSearch;
    private SimpleDataAdapter<String> mLetterAdapter;
    /**
     * Index letters in display order, handed to mLetterAdapter.
     */
    private List<String> letterList = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached so that initData can read the extras.
        intent = getIntent();
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.activity_choose_at_person);
        ButterKnife.bind(this);
        subTag = "提醒人页面";
        init();
    }

    @Override
    protected void initData() {
        // Missing extras fall back to canAtAll true, chatId 0 and channelId 0.
        chatType = intent.getStringExtra("chatType");
        canAtAll = intent.getBooleanExtra("canAtAll", true);
        chatId = intent.getIntExtra("chatId", 0);
        channelId = intent.getLongExtra("channelId", 0);

        members = AtMemberListUtils.getInstance().getAtMember();

        // A chatId of 0, which is also the default when the extra is absent, closes the screen
        // before anything is loaded.
        if (chatId == 0) {
            finish();
            return;
        }
        // 团队成员
        teamMembers = AtMemberListUtils.getInstance().getTeamMembers();

        // With neither a members array nor any team members there is nothing to list, so the
        // screen closes.
        if (members != null) {
            memberBeanList = MembersDaoHelper.getInstance().queryMembersByIds(members);
        } else if (!ListUtils.isEmpty(teamMembers)) {
            memberBeanList = MembersDaoHelper.getInstance().queryMembersByIds(teamMembers);
        } else {
            finish();
            return;
        }

        // chatId 为 -1 时不显示搜索
        if (chatId == -1) {
            relativeSearch.setVisibility(View.GONE);
        } else {
            relativeSearch.setVisibility(View.VISIBLE);
        }
        // empid must be set here, before initTotalTabList, which compares each member against it.
        empid = ParseCompanyToken.getEmpid();
        // Removes only the first entry for the current user. The break also stops the loop from
        // indexing a list that has just shrunk.
        for (int i = 0; i < memberBeanList.size(); i++) {
            MemberBean memberBean = memberBeanList.get(i);
            if (TextUtils.equals(memberBean.empid, empid)) { // 当前用户id
                memberBeanList.remove(memberBean);
                break;
            }
        }

        // remark is overwritten with the display name, which the sort, the letter index and the
        // rows all read.
        for (int i = 0; i < memberBeanList.size(); i++) {
            MemberBean memberBean = memberBeanList.get(i);
            memberBeanList.get(i).remark = StringHandleUtils.getShowName(memberBean);
        }

        // Sorting must come before allLists is filled and before ListAdapter builds the letter
        // index, which assumes that rows sharing a first letter are adjacent.
        Comparator comparator = new PinyinComparator();
        Collections.sort(memberBeanList, comparator);

        initTotalTabList(); // 设置顶部 @所有人 列表，并统计各类成员


        allLists.addAll(memberBeanList);

        listAll.setAdapter(adapter);
        listAll.setOnScrollListener(this);

        searchAdapter = new SearchAdapter(listSearch, searchList, R.layout.item_at_top);
        listSearch.setAdapter(searchAdapter);

        layoutManager = new LinearLayoutManager(context);
        recyclerLetter.setLayoutManager(layoutManager);
        initAdapter();
        recyclerLetter.setAdapter(mLetterAdapter);

        // Placeholder for row 0. ListAdapter draws the tab list there instead of a member, and
        // item clicks at position 0 are ignored.
        MemberBean allBean = new MemberBean();
        allBean.name = "";
        allBean.remark = "";
        allBean.name_pinyin = "1";
        allLists.add(0,allBean);
        // Must follow initAdapter, because ListAdapter's constructor pushes the letter list into
        // mLetterAdapter.
        setAdapter(allLists, atTypeBeanList);

    }

    /**
     * Each letter row shows a toast with its letter and scrolls listAll to the position stored in
     * mapLetter. Letters with no stored position do nothing.
     */
    private void initAdapter() {
        mLetterAdapter = new SimpleDataAdapter<String>(context, R.layout.item_letter) {
            @Override
            public void convert(final SimpleRecyclerViewViewHolder holder, final String letter, int pos) {
                TextView textName = (TextView) holder.getView(R.id.textName); // 名称
                textName.setText(letter);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showShortToast(context, letter);
                        Integer firstPosition = mapLetter.get(letter);
                        if (firstPosition  == null || firstPosition == -1) {
                            return;
                        } else {
                            // 滚动
                            listAll.setSelection(firstPosition);
                        }
                    }
                });
            }
        };
    }

    /**
     * 设置顶部 @所有人 列表，并统计成员、关注人、来宾
     */
    private void initTotalTabList() {
        // The counters restart at zero on each call.
        otherMember = 0;
        attention = 0;
        guest = 0;
        allMember = 0;

        // With a members array, canAtAll false returns before any counting and leaves
        // atTypeBeanList and totalTabAdapter unset. The teamMembers branch does not check
        // canAtAll.
        if (members != null && members.length > 0) {
            if (canAtAll == false) {
                return;
            }
            // Starts from the full count and subtracts one for each entry matching the current
            // user. For example, 6 members including the user give allMember 5 and a tab reading
            // 所有人(5).
            allMember = members.length;
            for (int i = 0; i < members.length; i++) {
                Member member = members[i];
                if (TextUtils.equals(member.eid, empid)) {
                    allMember--;
                    continue;
                }

                getMemberTypeNum(member.type, member.eid);
            }
        } else if (!ListUtils.isEmpty(teamMembers)) {
            allMember = teamMembers.size(); //群成员 关注人 来宾
            for (TeamMemberBean teamMemberBean : teamMembers) {
                if (TextUtils.equals(teamMemberBean.Eid, empid)) {
                    allMember--;
                    continue;
                }
                int type = -1;
                // Team member types become 5, 15 or -1 here before they are counted.
                if (TextUtils.equals(teamMemberBean.Type, MemberTypeEnum.MEMBER_TYPE_FOCUS.name())) {// 关注人
                    type = 5;
                } else if (TextUtils.equals(teamMemberBean.Type, MemberTypeEnum.MEMBER_TYPE_EXTERNAL.name())) {// 来宾
                    type = 15;
                }
                getMemberTypeNum(type, teamMemberBean.Eid);
            }
        }

        atTypeBeanList = new ArrayList<>();
        // A "所有人" entry is added only when someone besides the current user is present.
        if (allMember > 0) {
            atTypeBeanList.add(new AtTypeBean("所有人", allMember));
        }
        totalTabAdapter = new TotalTabAdapter(context);
        totalTabAdapter.setList(atTypeBeanList);
    }

    /**
     * 分别得到成员 关注人 来宾，并得到个数
     *
     * @param memberType 成员类型
     * @param empid      成员id
     */
    private void getMemberTypeNum(int memberType, String empid) {
        // Does one local store lookup per member, files the bean under exactly one of the three
        // lists and bumps the matching counter.
        MemberBean memberBean = MembersDaoHelper.getInstance().queryMemberInfo(empid);
        switch (memberType) {
            case 5:// 关注人
                allAttentionList.add(memberBean);
                attention++;
                break;
            case 15:// 来宾
                allGuestList.add(memberBean);
                guest++;
                break;
            case -1:
            default:// 成员
                otherMemberList.add(memberBean);
                otherMember++;
                break;
        }
    }


    @Override
    protected void initListener() {

        // Runs when a search is submitted. An empty query only shows a toast. Otherwise the old
        // hits are cleared, and the letter index and full list are hidden while the server query
        // runs.
        EditSearchUtils.setEditSearch(editSearch, new EditSearchUtils.SearchCallBack() {
            @Override
            protected void search() {
                String searchStr = editSearch.getText().toString();
                if (TextUtils.isEmpty(searchStr)) {
                    showShortToast("请输入搜索内容");
                } else {
                    searchList.clear();
                    recyclerLetter.setVisibility(View.GONE);
                    listAll.setVisibility(View.GONE);
                    loadSearchData(searchStr);
                }
            }
        });

        // Only a change to empty text matters here: it restores the full list and letter index and
        // hides every search view. Non-empty text changes nothing until a search is submitted.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchStr = s.toString();
                if (TextUtils.isEmpty(searchStr)) {
                    recyclerLetter.setVisibility(View.VISIBLE);
                    listAll.setVisibility(View.VISIBLE);
                    listSearch.setVisibility(View.GONE);
                    textNoSearchResult.setVisibility(View.GONE);
                    imageCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        listAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder holding the tab list, so member rows start at 1
                // and index allLists directly.
                if (position >= 1) {// 跳过tab栏
                    MemberBean memberBean = allLists.get(position);
                    setResultString("成员", memberBean.name, memberBean);
                }
            }
        });

        listSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the text also fires the watcher above, which restores the same views
                // and hides imageCancel.
                editSearch.setText("");
                recyclerLetter.setVisibility(View.VISIBLE);
                listAll.setVisibility(View.VISIBLE);
                listSearch.setVisibility(View.GONE);
                textNoSearchResult.setVisibility(View.GONE);

                // The watcher does not clear searchList, so the clicked position still indexes the
                // hits that were shown.
                MemberBean memberBean = searchList.get(position);
                setResultString("成员", StringHandleUtils.getQueryShowName(memberBean), memberBean);
            }
        });

    }

    private void loadSearchData(String searchStr) {
        // A positive channelId selects the channel query; otherwise the chat query uses chatId.
        // Both hand their result to setSearchData on success.
        if (channelId > 0) {
            QueryRequestHelper.getInstance().querySpecificChannelMember(SpecificMemberBean.class, channelId, searchStr, new AbstractRetrofitCallBack<SpecificMemberBean>(context) {
                @Override
                public void onSuccessResult(NormalResult data) {
                    setSearchData(data);
                }
            });
        } else {
            QueryRequestHelper.getInstance().querySpecificChatMember(SpecificMemberBean.class, chatId, searchStr, new AbstractRetrofitCallBack<SpecificMemberBean>(context) {
                @Override
                public void onSuccessResult(NormalResult data) {
                    setSearchData(data);
                }
            });
        }
    }

    /**
     * A null result changes nothing. Otherwise the hit list replaces searchList, and either
     * listSearch or the no-result text is shown.
     */
    private void setSearchData(NormalResult data) {
        if (data != null) {
            // The cast matches the SpecificMemberBean class passed to the query in loadSearchData.
            SpecificMemberBean resultData = (SpecificMemberBean) data.data;

            searchList.clear();
            if (ListUtils.isEmpty(resultData.member_hits.result_list)) {
                textNoSearchResult.setVisibility(View.VISIBLE);
                listSearch.setVisibility(View.GONE);
            } else {
                searchList.addAll(resultData.member_hits.result_list);
                textNoSearchResult.setVisibility(View.GONE);
                listSearch.setVisibility(View.VISIBLE);
            }

            searchAdapter.refresh(searchList);
        }
    }


    /**
     * Each call builds a new ListAdapter, and its constructor also rebuilds the letter index.
     */
    private void setAdapter(List<MemberBean> memberBeanList, List<AtTypeBean> atTypeBeanList) {
        adapter = new ListAdapter(context, memberBeanList, atTypeBeanList);
        listAll.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnLeft:
                finish();
                break;

            // Setting empty text triggers the text watcher, which brings back the full list.
            case R.id.imageCancel:// 清空搜索
                editSearch.setText("");
                break;
        }
    }

    /**
     * 得到需要@ 的member
     *
     * @param type     @ 的类型
     * @param atString @ 显示的文字
     */
    private void setResultString(String type, String atString, MemberBean member) {
        // Every result carries type, atString and an entity list of MemberBean: the prepared list
        // for "所有人" and the other "所有" types, otherwise a one-item list holding member.
        Intent intent = new Intent();
        intent.putExtra("type", type).putExtra("atString", atString);

        if (TextUtils.equals(type, "所有人")) {
            intent.putExtra("entity", (Serializable) memberBeanList);
        } else if (TextUtils.equals(type, "所有成员")) {
            intent.putExtra("entity", (Serializable) otherMemberList);
        } else if (TextUtils.equals(type, "所有关注人")) {
            intent.putExtra("entity", (Serializable) allAttentionList);
        } else if (TextUtils.equals(type, "所有来宾")) {
            intent.putExtra("entity", (Serializable) allGuestList);
        } else {
            ArrayList<MemberBean> list = new ArrayList<>();
            list.add(member);
            intent.putExtra("entity", (Serializable) list);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Orders members by the pinyin of remark using String.compareTo, so the order follows
     * character codes and is case-sensitive.
     */
    public class PinyinComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            MemberBean a = (MemberBean) o1;
            MemberBean b = (MemberBean) o2;
            return PinyinUtils.getPingYin(a.remark).compareTo(PinyinUtils.getPingYin(b.remark));
        }
    }

    /**
     * Returns the first character of the trimmed string, uppercased, when it is an ASCII letter,
     * and "@" otherwise, including for null or blank input. For example, "zhang" gives "Z" and "1"
     * gives "@".
     */
    private String getAlpha(String str) {
        if (str == null) {
            return "@";
        }
        if (str.trim().length() == 0) {
            return "@";
        }
        char c = str.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            if (str.equals("0")) {

            }
            return "@";
        }
    }

    /**
     * Set once listAll is dragged or flung; onScroll returns early until then.
     */
    private boolean isScroll = false;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            isScroll = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isScroll) {
            return;
        }
    }

    /**
     * Renders each AtTypeBean as the at-all icon with "type(count)", for example 所有人(5). It
     * inflates a new view on every call, and getItem returns the index, not the bean.
     */
    public class TotalTabAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<AtTypeBean> list;

        public TotalTabAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setList(List<AtTypeBean> atTypeBeans) {
            list = atTypeBeans;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = inflater.inflate(R.layout.item_at_top, null);
            ImageView logo = view.findViewById(R.id.imageLogo);
            TextView name = view.findViewById(R.id.textName);// 名称

            AtTypeBean atTypeBean = list.get(i);
            logo.setImageResource(R.drawable.ic_at_all_person);
            name.setText(atTypeBean.type + "(" + atTypeBean.count + ")");
            return view;
        }
    }


    public class ListAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<MemberBean> list;
        private List<AtTypeBean> topList;
        ViewHolder holder;

        /**
         * Two view types: 0 for the tab row at position 0 and 1 for member rows.
         */
        final int VIEW_TYPE = 2;

        ListAdapter(Context context, List<MemberBean> memberBeanList, List<AtTypeBean> atTypeBeanList) {
            inflater = LayoutInflater.from(context);
            list = memberBeanList;
            topList = atTypeBeanList;

            // The index is rebuilt from scratch, so a new adapter never keeps letters from the
            // previous list.
            letterList.clear();
            mapLetter.clear();
            // Position 0 is the placeholder and is skipped. For each later row, the first letter
            // of its uppercased pinyin goes into letterList the first time it appears. The
            // position goes into mapLetter when the previous row's first spell differs, which on
            // the sorted list is a letter's first row. For example, sorted pinyin AN, BAI, BI
            // after the placeholder give a letterList of A, B.
            for (int i = 0; i < memberBeanList.size(); i++) {// 得到索引列表
                String pinyin = PinyinUtils.getPingYin(memberBeanList.get(i).remark).toUpperCase();
                String firstLetter = "";
                if (!TextUtils.isEmpty(pinyin)) {
                    firstLetter = pinyin.substring(0, 1);
                }

                if (i != 0) {
                    if (!letterList.contains(firstLetter)) {
                        letterList.add(firstLetter);
                    }
                    if (!TextUtils.equals(PinyinUtils.getFirstUpSpell(memberBeanList.get(i - 1).remark), firstLetter)) {
                        mapLetter.put(firstLetter, i);
                    }
                }
            }

            // When the tab list has entries, "@" heads the index and jumps to row 0.
            if (!ListUtils.isEmpty(topList)) {
                letterList.add(0, "@");
                mapLetter.put("@", 0);
            }

            // mLetterAdapter must already exist, so this constructor can run only after
            // initAdapter.
            mLetterAdapter.setmDatas(letterList);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 0 for position 0 and 1 for every other position.
            return position < 1 ? position : 1;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The tab row is inflated fresh each time with totalTabAdapter. A click on it passes
            // the chosen type as both type and atString, with no member.
            if (this.getItemViewType(position) == 0) {
                convertView = inflater.inflate(R.layout.item_at_top_list, null);
                ListView listView = convertView.findViewById(R.id.listTop);
                listView.setAdapter(totalTabAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String type = topList.get(position).type;
                        setResultString(type, type, null);
                    }
                });
            } else {
                // Member rows reuse views through the ViewHolder tag. ListView recycles views per
                // view type, so a recycled view here is a member row.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_at_member, null);
                    holder = new ViewHolder();
                    holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
                    holder.textName = convertView.findViewById(R.id.textName);// 名称
                    holder.textImageName = convertView.findViewById(R.id.textImageName);
                    holder.imageLogo = convertView.findViewById(R.id.imageLogo); // 头像

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                if (position >= 1) {
                    MemberBean member = list.get(position);

                    // A letter header shows when this row's getAlpha differs from the previous
                    // row's, so only the first row of each letter group shows it. Row 1 is
                    // compared with the placeholder.
                    String currentPinyin = PinyinUtils.getPingYin(member.remark);
                    String preLetter = " ";
                    if (position - 1 >= 0) {
                        preLetter = PinyinUtils.getPingYin(list.get(position - 1).remark);
                    }

                    holder.textName.setText(member.remark);
                    String currentAlpha = getAlpha(currentPinyin);
                    preLetter = getAlpha(preLetter);

                    if (!preLetter.equals(currentAlpha)) {
                        holder.alpha.setVisibility(View.VISIBLE);
                        holder.alpha.setText(currentAlpha);
                    } else {
                        holder.alpha.setVisibility(View.GONE);
                    }
                    StringHandleUtils.setMemberLogo(member.avatar_url, member.remark, holder.imageLogo);
                }
            }
            return convertView;
        }

        private class ViewHolder {
            TextView textName, textImageName, alpha;
            ImageView imageLogo;
        }
    }

    /**
     * Renders each search hit through MAdapter's convert callback, using the name from
     * StringHandleUtils.getShowName and the avatar from setMemberLogo.
     */
    public class SearchAdapter extends MAdapter<MemberBean> {
        public SearchAdapter(AbsListView view, Collection<MemberBean> mDatas, int itemLayoutId) {
            super(view, mDatas, itemLayoutId);
        }

        @Override
        public void convert(AdapterHolder helper, final MemberBean member, boolean isScrolling, int position) {
            helper.setText(R.id.textName, StringHandleUtils.getShowName(member));// 名称

            ImageView logo = (ImageView) helper.getView(R.id.imageLogo);// 头像
            TextView imageName = (TextView) helper.getView(R.id.textImageName);
            StringHandleUtils.setMemberLogo(member.avatar_url, member.remark, logo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
