/*
 * Dialog fragment that collects a discussion subject for one team and asks the activity-scoped
 * DiscussionModel to create it. It must be built through newInstance, because onCreate throws when
 * the teamId argument is missing. The start button is enabled only while the trimmed subject is
 * non-empty, and it is disabled while a request is pending. It is turned back on only when either
 * result stream reports failure. A successful result for this team leads on to queryDiscussion.
 */
package com.talnetro.workapps.ui.team;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.github.welveria.xchat.model.ChatType;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.CreateDiscussionResult;
import com.talnetro.workapps.bean.CreateDiscussionResult2;
import com.talnetro.workapps.helper.DiscussionModel;
import com.talnetro.workapps.utils.lifecycle.NoStickyObserver;
import com.talnetro.workapps.widget.SimpleTextWatcher;

public class DiscussionCreatorDialogFragment extends DialogFragment {
	private DiscussionModel mModel;
	private EditText mSubject;
	private View mStartDiscuss;

	/**
	 * One listener serves both buttons by switching on the view id.
	 */
	private View.OnClickListener mClick = (view) -> {
		int id = view.getId();
		if (id == R.id.iv_close) {
			dismiss();
		} else if (id == R.id.btn_start_discuss) {
			postNewDiscussion();
		}
	};

	private long mTeamId;
	/**
	 * Forwarded to from onDismiss when non-null.
	 */
	private DialogInterface.OnDismissListener mListener;

	public static DiscussionCreatorDialogFragment newInstance(long teamId) {
		Bundle args = new Bundle();
		args.putLong("teamId", teamId);
		DiscussionCreatorDialogFragment fragment = new DiscussionCreatorDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No frame, with the dialog's look taken from its own style.
		setStyle(STYLE_NO_FRAME, R.style.CreateDiscussionDialog);

		Bundle arguments = getArguments();
		if (arguments != null) {
			// Long.MIN_VALUE marks a missing key, so a missing Bundle and a missing id both reach
			// the throw below.
			mTeamId = arguments.getLong("teamId", Long.MIN_VALUE);
		}
		if (arguments == null || mTeamId == Long.MIN_VALUE) {
			throw new IllegalArgumentException("teamId not exists");
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.dialog_fragment_discussion_creator, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.iv_close).setOnClickListener(mClick);
		mStartDiscuss = view.findViewById(R.id.btn_start_discuss);
		// The button starts disabled because the subject is empty.
		mStartDiscuss.setEnabled(false);
		mStartDiscuss.setOnClickListener(mClick);

		mSubject = view.findViewById(R.id.et_subject);
		mSubject.setFocusable(true);
		mSubject.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				// The subject is trimmed first, so input such as "  " has length 0 and keeps the
				// button disabled.
				mStartDiscuss.setEnabled(s.toString().trim().length() > 0);
			}
		});

		setupViewModel();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Focus is requested on every resume, not only on the first show.
		mSubject.requestFocusFromTouch();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (mListener != null) {
			mListener.onDismiss(dialog);
		}
	}

	private void setupViewModel() {
		// The view model is scoped to the activity, so this dialog shares one DiscussionModel
		// instance with the host and with anything else that requests it from that activity.
		mModel = ViewModelProviders.of(requireActivity()).get(DiscussionModel.class);
		mModel.getCreateDiscussionResult().observe(this, new NoStickyObserver<CreateDiscussionResult>() {
			@Override
			public void onReceived(CreateDiscussionResult r) {
				// team id check
				if (r.teamId == mTeamId) {
					if (!r.succeeded) {
						mStartDiscuss.setEnabled(true);
						ToastUtils.showShort(R.string.create_discussion_failed);
					} else {
						// On success the returned id is narrowed to int and queried with the
						// channel chat type's name.
						mModel.queryDiscussion(r.data.intValue(), ChatType.CHANNEL.name);
					}

				}
			}
		});
		mModel.getCreateDiscussionResult2().observe(this, new NoStickyObserver<CreateDiscussionResult2>() {
			@Override
			public void onReceived(CreateDiscussionResult2 r) {
				// This stream has no team check; any failure re-enables the button and shows the
				// same toast.
				if (!r.succeeded) {
					mStartDiscuss.setEnabled(true);
					ToastUtils.showShort(R.string.create_discussion_failed);
				}
			}
		});
	}

	private void postNewDiscussion() {
		// The button is disabled before posting, so repeated taps cannot send duplicates until a
		// failure result turns it back on.
		mStartDiscuss.setEnabled(false);
		mModel.postNewDiscussion(mSubject.getText().toString().trim(), mTeamId);
	}
}
