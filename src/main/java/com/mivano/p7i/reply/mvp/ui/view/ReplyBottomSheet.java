/*
 * Shows a full-height bottom sheet dialog that hosts one reply list: ReplyFragment for top-level
 * replies to a subject, or ReplyChildFragment for replies under one comment. The static factories
 * and setChildParams fill in the ids. onSaveInstanceState and onCreate carry them across a rebuild
 * by the system. onStart runs its setup once per instance: it sizes the sheet and picks the child
 * fragment. While the sheet is alive it listens for EBHasReadEvent, and on closing notifyResult
 * passes the registered ResultCallback the replyType if a read event arrived, or null otherwise.
 */
package com.mivano.p7i.reply.mvp.ui.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mivano.databinding.common.dataobject.eventbus.EBHasReadEvent;
import com.mivano.p7i.reply.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论底部滑动框
 */
public class ReplyBottomSheet extends BottomSheetDialogFragment {

	/**
	 * Guards onStart, which runs again each time the dialog returns to the foreground, so sizing,
	 * the callback and the fragment replace happen once per instance.
	 */
	private boolean started = false;

	// true = 二级回复，false = 一级回复
	private boolean replyMode = true;

	/**
	 * Subject id used only when replyMode is false; childPid holds the parent comment id used when
	 * it is true.
	 */
	private Long pid;
	private Long childPid;
	private Integer commentType;
	private BottomSheetBehavior behavior;
	private ResultCallback listener;
	/**
	 * Set together with replyType by setChildParams; a non-null parentId selects the factory
	 * variants that also take replyType.
	 */
	private Long parentId;
	private Integer replyType;

	/**
	 * Set from EBHasReadEvent; decides whether notifyResult reports replyType or null.
	 */
	private boolean read = false;

	/**
	 * replace swaps out whatever is in fragment_container, and using the child manager ties the
	 * content's lifetime to this sheet.
	 */
	private void showFragment(Fragment fragment) {
		FragmentTransaction t = getChildFragmentManager().beginTransaction();
		t.replace(R.id.fragment_container, fragment);
		t.commit();
	}

	/**
	 * 一级回复
	 */
	public static ReplyBottomSheet newReplyDialog(Integer commentType, Long id) {
		// Top-level mode sets only pid; childPid stays null.
		ReplyBottomSheet sheet = new ReplyBottomSheet();
		sheet.setPid(id);
		sheet.setCommentType(commentType);
		sheet.setReplyMode(false);
		return sheet;
	}

	/**
	 * 初始化二级回复Dialog
	 *
	 * @param commentType 回复评论的类型
	 * @param pid         一级回复Id
	 * @return ReplyBottomSheet实例
	 */
	public static ReplyBottomSheet newChildReplyDialog(Integer commentType, Long pid) {
		// Child mode keeps the given id in childPid and leaves pid null.
		ReplyBottomSheet sheet = new ReplyBottomSheet();
		sheet.setCommentType(commentType);
		sheet.setChildPid(pid);
		sheet.setReplyMode(true);
		return sheet;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made again by the system (a turned screen): the parameters come back from the saved state.
		if (savedInstanceState != null) {
			replyMode = savedInstanceState.getBoolean("replyMode");
			pid = (Long) savedInstanceState.getSerializable("pid");
			childPid = (Long) savedInstanceState.getSerializable("childPid");
			commentType = (Integer) savedInstanceState.getSerializable("commentType");
			parentId = (Long) savedInstanceState.getSerializable("parentId");
			replyType = (Integer) savedInstanceState.getSerializable("replyType");
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("replyMode", replyMode);
		// putSerializable rather than putLong or putInt lets null ids come back as null; read and
		// the listener are not saved, so a rebuilt sheet has no listener until setListener is
		// called again.
		outState.putSerializable("pid", pid);
		outState.putSerializable("childPid", childPid);
		outState.putSerializable("commentType", commentType);
		outState.putSerializable("parentId", parentId);
		outState.putSerializable("replyType", replyType);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Paired with the unregister in onDestroy, so read can change for as long as the sheet
		// exists.
		EventBus.getDefault().register(this);
		// Inflated with no parent; this layout must contain R.id.fragment_container, the target of
		// showFragment.
		return View.inflate(getContext(), R.layout.bottomsheet_reply_view, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EBHasReadEvent event) {
		this.read = event.isRead();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (started) {
			return;
		}
		started = true;

		//初始化fragment内容
		AppCompatDialog dialog = (BottomSheetDialog) getDialog();
		// design_bottom_sheet is the Material sheet container inside BottomSheetDialog; setting
		// its height to MATCH_PARENT makes the sheet fill the screen.
		FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate()
						.findViewById(R.id.design_bottom_sheet);
		((CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams()).height = CoordinatorLayout.LayoutParams.MATCH_PARENT;
		behavior = BottomSheetBehavior.from(bottomSheet);
		// Expanded with zero peek height, so a collapse leaves nothing visible; the callback below
		// treats that collapse as a close.
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		behavior.setPeekHeight(0);
		behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onSlide(@NonNull View bottomSheet, float slideOffset) {
			}

			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState) {
				// Both hidden and collapsed count as closing. Hidden is reported by the dismiss
				// listener, since the dialog cancels itself when hidden; collapsed is reported here.
				// A listener gets onResult once per close.
				if (newState == BottomSheetBehavior.STATE_HIDDEN) {
					dismiss();
				} else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
					notifyResult();
				}
			}
		});
		// Example: newChildReplyDialog(t, 5) followed by setChildParams(s, 9) gives
		// ReplyChildFragment.newInstanceWithSort(dialog, 5, t, s, 9); without setChildParams it
		// gives newInstance(dialog, 5, t).
		if (replyMode) {
			if (parentId != null) {
				showFragment(ReplyChildFragment.newInstanceWithSort(dialog, childPid, commentType, replyType, parentId));
			} else {
				showFragment(ReplyChildFragment.newInstance(dialog, childPid, commentType));
			}
		} else {
			if (parentId != null) {
				showFragment(ReplyFragment.newInstanceWithTarget(dialog, pid, commentType, replyType, parentId));
			} else {
				showFragment(ReplyFragment.newInstance(dialog, pid, commentType));
			}
		}

		// A Dialog holds a single dismiss listener, so this one routes closing by any path through
		// notifyResult.
		getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				notifyResult();
			}
		});

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public void setListener(ResultCallback listener) {
		this.listener = listener;
	}

	/**
	 * Example: with replyType 2 and a read event already seen, the listener gets onResult(2);
	 * before any event it gets onResult(null). The sheet is dismissed in every case, even with no
	 * listener.
	 */
	private void notifyResult() {
		if (listener != null) {
			if (read) {
				listener.onResult(this.replyType);
			} else {
				listener.onResult(null);
			}
		}
		this.dismiss();
	}

	public void setReplyMode(boolean replyMode) {
		this.replyMode = replyMode;
	}

	public boolean isReplyMode() {
		return replyMode;
	}

	public void setChildPid(Long pid) {
		this.childPid = pid;
	}

	public void setCommentType(Integer commentType) {
		this.commentType = commentType;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	/**
	 * 设置初始化显示的排序
	 *
	 * @param sortType 排序
	 * @param targetId 目标评论Id
	 */
	public void setChildParams(Integer sortType, Long targetId) {
		// targetId is stored as parentId and sortType as replyType; call this before the sheet
		// starts, because onStart reads both only once.
		this.parentId = targetId;
		this.replyType = sortType;
	}

	/**
	 * Receives replyType when the sheet closes after a read event, otherwise null.
	 */
	public interface ResultCallback {
		void onResult(Integer replyType);
	}
}
