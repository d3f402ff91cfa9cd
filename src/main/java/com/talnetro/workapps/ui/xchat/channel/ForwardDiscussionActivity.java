/*
 * Forwards a chat message entity to one or more ongoing discussions of a chosen team. The activity
 * first shows a channel selector. It then swaps in a DiscussionSelector fragment, which loads the
 * selected team's discussions and lets the user check them, optionally filtered by title. Both
 * fragments drive the activity through the ForwardToDiscussionDispatcher methods. The activity
 * owns the chosen channel id, the choice mode and the selected set, and it forwards through a view
 * model whose result closes the screen on success.
 */
package com.talnetro.workapps.ui.xchat.channel;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.welveria.xchat.model.UserChat;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.workapps.bean.Discussion;
import com.talnetro.workapps.bean.DiscussionsResult;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.helper.DiscussionModel;
import com.talnetro.workapps.helper.ForwardToDiscussionModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 转发到小站讨论: pick a team (ChannelSelectorFragment), then one or more of its ongoing
 * discussions (DiscussionSelector, with a title filter as the searcher), then send the message.
 */
public class ForwardDiscussionActivity extends AppCompatActivity implements ForwardToDiscussionDispatcher {
    /**
     * At most nine discussions can be selected in multiple mode; checking a tenth is refused.
     */
    private static final int MAX_SELECTED = 9;
    private ForwardMsgEntity entity;
    /**
     * Written by the channel selector and read by DiscussionSelector, both to request discussions
     * and to discard results for other teams.
     */
    private long selectedChannelId;
    private int choiceMode = AbsListView.CHOICE_MODE_MULTIPLE;
    /**
     * Insertion order is kept, so forwarding follows the order of checking. Duplicate detection
     * relies on Discussion's equals and hashCode.
     */
    private final Set<Discussion> selected = new LinkedHashSet<>();
    private ForwardToDiscussionModel forwardModel;

    public static void launch(Context context, ForwardMsgEntity msg) {
        context.startActivity(new Intent(context, ForwardDiscussionActivity.class).putExtra("entity", msg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entity = (ForwardMsgEntity) getIntent().getSerializableExtra("entity");
        // Without an entity there is nothing to forward, so the screen closes before any model or
        // fragment is created.
        if (entity == null) {
            finish();
            return;
        }
        forwardModel = ViewModelProviders.of(this).get(ForwardToDiscussionModel.class);
        // On failure or a null result, the screen stays open after the failure toast so the user
        // can send again.
        forwardModel.getForwardResult().observe(this, ok -> {
            ToastUtils.showShort(Boolean.TRUE.equals(ok) ? "转发成功" : "转发失败");
            if (Boolean.TRUE.equals(ok)) finish();
        });
        // After recreation the fragment manager restores the current fragment itself, so a second
        // channel selector is not added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new ChannelSelectorFragment()).commit();
        }
    }

    @Override
    public void toDiscussionSelector() {
        // Selections from a previously viewed team are dropped. The back-stack entry lets back
        // return to the channel selector.
        selected.clear();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DiscussionSelector())
                .addToBackStack(null).commit();
    }

    @Override
    public void toDiscussionSearcher() {
        // Has no effect unless a DiscussionSelector is the fragment currently in the content
        // container.
        DiscussionSelector selector = selector();
        if (selector != null) selector.setSearching(true);
    }

    @Override
    public void backToDiscussionSelector() {
        DiscussionSelector selector = selector();
        if (selector != null) selector.setSearching(false);
    }

    @Override
    public void backToChannelSelector() {
        selected.clear();
        // Popping the back stack removes the DiscussionSelector added by toDiscussionSelector.
        getSupportFragmentManager().popBackStack();
    }

    private DiscussionSelector selector() {
        Fragment f = getSupportFragmentManager().findFragmentById(android.R.id.content);
        return f instanceof DiscussionSelector ? (DiscussionSelector) f : null;
    }

    @Override
    public void setSelectedChannelId(long selectedChannelId) {
        this.selectedChannelId = selectedChannelId;
    }

    @Override
    public long getSelectedChannelId() {
        return selectedChannelId;
    }

    @Override
    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
        // Switching mode clears the selection, so a multiple selection never survives into single
        // mode.
        selected.clear();
    }

    @Override
    public int getChoiceMode() {
        return choiceMode;
    }

    /**
     * Returns false when the choice is refused: a tenth discussion. In single mode a check
     * replaces the previous choice.
     */
    @Override
    public boolean setSelectedDiscussions(Discussion discussion, boolean isChecked) {
        // Unchecking returns whether the discussion was selected. In single mode a check clears
        // the previous choice first. With nine already selected, checking a new one shows a toast
        // and returns false. Re-checking one of those nine passes the guard, and add then returns
        // false because it is already in the set.
        if (!isChecked) return selected.remove(discussion);
        if (choiceMode == AbsListView.CHOICE_MODE_SINGLE) selected.clear();
        else if (selected.size() >= MAX_SELECTED && !selected.contains(discussion)) {
            ToastUtils.showShort("最多选取" + MAX_SELECTED + "个讨论");
            return false;
        }
        return selected.add(discussion);
    }

    @Override
    public Set<Discussion> getSelectedDiscussions() {
        // Returns the live set, not a copy; the adapter reads it on every bind.
        return selected;
    }

    @Override
    public void dispatchForward() {
        // With nothing selected, a toast is shown and no forward request is made.
        if (selected.isEmpty()) {
            ToastUtils.showShort("请选择讨论");
            return;
        }
        List<UserChat> chats = new ArrayList<>();
        for (Discussion d : selected) chats.add(d.getUserChat());
        forwardModel.forward(entity, chats);
    }

    @Override
    public void onBackPressed() {
        DiscussionSelector selector = selector();
        // While searching, back only leaves search mode instead of popping back to the channel
        // selector.
        if (selector != null && selector.searching) backToDiscussionSelector();
        else super.onBackPressed();
    }

    /**
     * The ongoing discussions of the selected team, each a check box; "发送" forwards to the
     * checked ones. While searching, only titles containing the typed text are listed.
     */
    public static class DiscussionSelector extends Fragment {
        private ForwardDiscussionActivity host;
        /**
         * all holds the last loaded discussions; shown is the filtered subset the adapter
         * displays.
         */
        private final List<Discussion> all = new ArrayList<>(), shown = new ArrayList<>();
        private EditText search;
        private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        /**
         * Package-private so the activity's back handling can read it.
         */
        boolean searching;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Assumes the hosting activity is ForwardDiscussionActivity; any other host fails on
            // this cast.
            host = (ForwardDiscussionActivity) requireActivity();
            Context c = requireContext();
            LinearLayout root = new LinearLayout(c);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xffffffff);
            LinearLayout bar = new LinearLayout(c);
            root.addView(bar);
            button(bar, "返回", v -> host.backToChannelSelector());
            TextView title = button(bar, "选择讨论", v -> host.toDiscussionSearcher());
            // Weight 1 makes the title fill the spare width, which pushes 发送 to the right end.
            // Tapping the title opens search.
            title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            button(bar, "发送", v -> host.dispatchForward());
            search = new EditText(c);
            search.setHint("搜索讨论");
            // The search box stays hidden until setSearching(true) is called.
            search.setVisibility(View.GONE);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    filter();
                }
            });
            root.addView(search);
            RecyclerView list = new RecyclerView(c);
            list.setLayoutManager(new LinearLayoutManager(c));
            adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    CheckBox box = new CheckBox(parent.getContext());
                    box.setPadding(24, 24, 24, 24);
                    return new RecyclerView.ViewHolder(box) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    Discussion d = shown.get(position);
                    CheckBox box = (CheckBox) holder.itemView;
                    // The old listener is removed before setChecked, so a recycled box does not
                    // report the previous row's discussion as changed.
                    box.setOnCheckedChangeListener(null);
                    box.setText(d.getTitle());
                    box.setChecked(host.getSelectedDiscussions().contains(d));
                    box.setOnCheckedChangeListener((b, checked) -> {
                        host.setSelectedDiscussions(d, checked);
                        // Rebinding every row makes a refused tenth check revert to unchecked and,
                        // in single mode, unchecks the previous choice.
                        notifyDataSetChanged();
                    });
                }

                @Override
                public int getItemCount() {
                    return shown.size();
                }
            };
            list.setAdapter(adapter);
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            DiscussionModel model = ViewModelProviders.of(this).get(DiscussionModel.class);
            model.getDiscussionsResult().observe(getViewLifecycleOwner(), result -> {
                // Results for another team, failed requests and null data are ignored, so the list
                // keeps its current contents.
                if (result.teamId != host.getSelectedChannelId() || !result.succeeded || result.data == null) return;
                all.clear();
                all.addAll(result.data);
                filter();
            });
            model.listDiscussions(DiscussionsResult.STATUS_ON_GOING, host.getSelectedChannelId(), true);
            return root;
        }

        private TextView button(LinearLayout bar, String text, View.OnClickListener click) {
            TextView v = new TextView(bar.getContext());
            v.setText(text);
            v.setPadding(24, 24, 24, 24);
            v.setOnClickListener(click);
            bar.addView(v);
            return v;
        }

        void setSearching(boolean on) {
            searching = on;
            search.setVisibility(on ? View.VISIBLE : View.GONE);
            // Clearing the text on exit means the next search starts empty; that setText also
            // triggers the watcher's filter.
            if (!on) search.setText("");
            filter();
        }

        private void filter() {
            // When not searching, the key is empty and every discussion is shown. Matching is a
            // case-sensitive substring test, so the key 周会 keeps 周会纪要 and drops 月报. String.valueOf
            // turns a null title into "null" instead of throwing.
            String key = searching ? search.getText().toString().trim() : "";
            shown.clear();
            for (Discussion d : all) {
                if (TextUtils.isEmpty(key) || String.valueOf(d.getTitle()).contains(key)) shown.add(d);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
