/*
 * Binds the views of a TopicFragment layout to the fragment's fields and wires its click handling,
 * then undoes both in unbind(). The constructor looks up each required view in source, casts it to
 * the field's type and stores it in target. Seven of those views also get a debouncing click
 * listener that forwards to target.onViewClicked(v), and each of them is also kept in a field here
 * so its listener can be removed later. unbind() may run only once: it clears the fourteen view
 * fields on target and detaches the seven listeners.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicFragment_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and set to null by unbind(); a null value is how unbind() recognises
	 * a second call.
	 */
	private TopicFragment target;

	/**
	 * Each of these fields holds one clickable view only so that unbind() can detach its listener
	 * later.
	 */
	private View view7f0905f7;
	private View view7f0905ec;
	private View view7f090200;
	private View view7f090226;
	private View view7f0901ed;
	private View view7f09059b;
	private View view7f0905ba;

	/**
	 * Must run on the UI thread. Every lookup is required: if source lacks an id, or the view has
	 * another type, Utils throws and any fields set before that point stay set.
	 */
	@UiThread
	public TopicFragment_ViewBinding(final TopicFragment target, View source) {
		this.target = target;

		View view;
		target.rvTopics = Utils.findRequiredViewAsType(source, R.id.rv_topics, "field 'rvTopics'", RecyclerView.class);
		// One lookup serves both the field and the click listener, and the description names both
		// so a failure says which binding broke.
		view = Utils.findRequiredView(source, R.id.tv_no_focus, "field 'tvNoFocus' and method 'onViewClicked'");
		target.tvNoFocus = Utils.castView(view, R.id.tv_no_focus, "field 'tvNoFocus'", TextView.class);
		view7f0905f7 = view;
		// Debouncing drops a repeat click that arrives before the main thread has handled the
		// previous one, so a quick double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// All seven listeners call this same method, so target must tell the views apart
				// by the id of v.
				target.onViewClicked(v);
			}
		});
		target.rlFocus = Utils.findRequiredViewAsType(source, R.id.rl_focus, "field 'rlFocus'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_my_subscription, "field 'tvMySubscription' and method 'onViewClicked'");
		target.tvMySubscription = Utils.castView(view, R.id.tv_my_subscription, "field 'tvMySubscription'", TextView.class);
		view7f0905ec = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_condition, "field 'ivCondition' and method 'onViewClicked'");
		target.ivCondition = Utils.castView(view, R.id.iv_condition, "field 'ivCondition'", ImageView.class);
		view7f090200 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'onViewClicked'");
		target.ivSort = Utils.castView(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
		view7f090226 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
		target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
		view7f0901ed = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Views with no click handler are bound by type only and need no listener field here.
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
		target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_archive, "field 'tvArchive' and method 'onViewClicked'");
		target.tvArchive = Utils.castView(view, R.id.tv_archive, "field 'tvArchive'", TextView.class);
		view7f09059b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
		target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
		view7f0905ba = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
		target.rlDefaultEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_default_empty_list, "field 'rlDefaultEmptyList'", RelativeLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		TopicFragment target = this.target;
		// Stops a second unbind(), which would otherwise hit the listener fields that the first
		// call already set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields below so that this binding no longer refers to the fragment.
		this.target = null;

		target.rvTopics = null;
		target.tvNoFocus = null;
		target.rlFocus = null;
		target.tvMySubscription = null;
		target.ivCondition = null;
		target.ivSort = null;
		target.ivAdd = null;
		target.smartRefreshLayout = null;
		target.llManager = null;
		target.llNormal = null;
		target.tvArchive = null;
		target.tvDelete = null;
		target.tvTip = null;
		target.rlDefaultEmptyList = null;

		// The anonymous listeners capture target, so removing them stops the views from keeping
		// the fragment reachable after unbind.
		view7f0905f7.setOnClickListener(null);
		view7f0905f7 = null;
		view7f0905ec.setOnClickListener(null);
		view7f0905ec = null;
		view7f090200.setOnClickListener(null);
		view7f090200 = null;
		view7f090226.setOnClickListener(null);
		view7f090226 = null;
		view7f0901ed.setOnClickListener(null);
		view7f0901ed = null;
		view7f09059b.setOnClickListener(null);
		view7f09059b = null;
		view7f0905ba.setOnClickListener(null);
		view7f0905ba = null;
	}
}
