/*
 * Shows the top-level replies to one question or answer as a paged list inside the reply sheet. It
 * also posts new replies, answers single comments, toggles likes, changes the sort and opens
 * nested reply sheets. User actions call CommentPresenter, and results come in through the
 * CommentContract.View methods implemented here. Pull-to-refresh is enabled at setup and just
 * before each programmatic autoRefresh, then turned off once a list arrives or loading ends, so
 * reloads start from onStart, a sort change or a posted reply. Paging runs through the adapter's
 * load-more module, which moves the presenter forward one page at a time.
 */
package com.mivano.p7i.reply.mvp.ui.view;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import adapters.ReplyAdapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.QuestionAnswerType;
import com.mivano.databinding.common.constant.type.SortByType;
import com.mivano.databinding.common.constant.type.SortOrder;
import com.mivano.databinding.common.dataobject.eventbus.EBHasReadEvent;
import com.mivano.p7i.common.dataobject.form.base.BaseUserInfoEntity;
import com.mivano.p7i.common.dataobject.form.set.SetReplyChildForm;
import com.mivano.p7i.common.dataobject.form.set.SetReplyForm;
import com.mivano.p7i.common.fragment.PresenterFragment;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.ListLoadUtils;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.reply.R;
import com.mivano.p7i.reply.R2;
import com.mivano.p7i.reply.kitmoji.EmojiPanelDialogFragment;
import com.mivano.databinding.reply.mvp.model.api.subject.BaseReplyEntity;
import com.mivano.databinding.reply.mvp.model.api.subject.ReplyEntity;
import com.mivano.databinding.reply.mvp.presenter.CommentPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import contract.CommentContract;

/**
 * 创建描述：一级评论回复，Fragment
 */
public class ReplyFragment extends PresenterFragment<CommentPresenter>
                implements CommentContract.View {
	@BindView(R2.id.toolBar)
	MaterialToolbar toolBar;

	@BindView(R2.id.death_editText)
	EditText death_editText;
	@BindView(R2.id.death_emotion_btn)
	ImageView death_emotion_btn;

	/**
	 * Keeps onStart's first load to one per instance, since onStart runs each time the fragment
	 * starts again.
	 */
	private boolean started = false;
	private Long pid;
	private Integer commentType;
	private ReplyAdapter adapter;
	/**
	 * Comes from showReplyList and supplies the nickname for the top-level input label.
	 */
	private BaseUserInfoEntity userInfo;
	/**
	 * The comment most recently chosen for a reply, set just before showChildReplyInput.
	 */
	private ReplyEntity selectedReply;

	/**
	 * Holds a SortByType code set by the sort sheet; the order actually used for loading lives in
	 * the presenter.
	 */
	private Integer sortType = SortOrder.ASC.getCode();


	/**
	 * The host sheet's dialog: dismissing it closes the whole sheet, and ReplyAdapter is built
	 * with it.
	 */
	private Dialog dialog;


	/**
	 * The hosting dialog is held in a field and is not put in the arguments Bundle; the navigation
	 * button and ReplyAdapter both use it. A copy the system makes again takes the host sheet's.
	 */
	public ReplyFragment(Dialog dialog, Long pid, Integer commentType) {
		this.dialog = dialog;
		this.pid = pid;
		this.commentType = commentType;
	}

	/**
	 * Used when the system rebuilds the fragment; initViews then reads the ids from the arguments.
	 */
	public ReplyFragment() {
	}

	/**
	 * Used by newInstanceWithTarget; pageNum and userId are not declared in this class, so they
	 * come from PresenterFragment, and onStart later passes userId to the presenter as the target
	 * id.
	 */
	public ReplyFragment(Dialog dialog, Long pid, Integer commentType, Integer pageNum, Long userId) {
		this.dialog = dialog;
		this.pid = pid;
		this.commentType = commentType;
		this.pageNum = pageNum;
		this.userId = userId;
	}

	/**
	 * 标题栏初始化
	 */
	private void initToolbar() {
		toolBar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
			@Override
			public void onDebouncingClick(View v) {
				// Dismisses the host dialog, which closes the whole sheet and not only this
				// fragment.
				dialog.dismiss();
			}
		});

		toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Forward opens the detail page of the question or answer with id pid; any other
				// commentType does nothing.
				if (item.getItemId() == R.id.action_forward) {
					if (commentType.equals(QuestionAnswerType.QUESTION.getCode())) {
						ArouterNavigator.openQuestionDetail(pid);
					} else if (commentType.equals(QuestionAnswerType.ANSWER.getCode())) {
						ArouterNavigator.openSingleAnswerDetail(pid);
					}
				} else
				if (item.getItemId() == R.id.action_sort) {
					QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
					builder
									.setGravityCenter(false)
									.setSkinManager(QMUISkinManager.defaultInstance(getContext()))
									.setTitle("选择排序")
									.setAddCancelBtn(true)
									.setAllowDrag(true)
									.setNeedRightMark(true)
									.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
										@Override
										public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
											dialog.dismiss();
											// Positions follow the order of the two z() calls
											// below: 0 is the first item and 1 is the second. The
											// list is loaded again from its first page.
											presenter.reset();
											// Position 0, the first item, loads newest first with
											// DESC; position 1 loads oldest first with ASC.
											if (position == 0) {
												presenter.setSortOrder(SortOrder.DESC.getCode());
												sortType = SortByType.DEFAULT.getCode();
											} else if (position == 1) {
												presenter.setSortOrder(SortOrder.ASC.getCode());
												sortType = SortByType.TIME.getCode();
											}
											// Refresh is enabled only for this autoRefresh;
											// showReplyList turns it off again.
											refreshLayout.setEnableRefresh(true);
											refreshLayout.autoRefresh();
										}
									});
					builder.addItem("最新评论");
					builder.addItem("最早评论");
					// The check mark follows the presenter's current order: DESC marks the first
					// item and ASC the second.
					if (presenter.getSortOrder().equals(SortOrder.DESC.getCode())) {
						builder.setCheckedIndex(0);
					} else if (presenter.getSortOrder().equals(SortOrder.ASC.getCode())) {
						builder.setCheckedIndex(1);
					}
					builder.build().show();
				}
				return false;
			}
		});



	}



	/**
	 * 根据 评论主体id 和 类型，初始化 Fragment
	 */
	public static ReplyFragment newInstance(Dialog dialog, Long pid, Integer commentType) {
		// The arguments hold pid and commentType for rebuilds; putLong and putInt unbox, so a null
		// pid or commentType throws NullPointerException here.
		Bundle args = new Bundle();
		ReplyFragment fragment = new ReplyFragment(dialog, pid, commentType);
		args.putLong("pid", pid);
		args.putInt("commentType", commentType);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * replyType and targetid reach the constructor as pageNum and userId; the Bundle gets the same
	 * two keys as newInstance and those two.
	 */
	public static ReplyFragment newInstanceWithTarget(Dialog dialog, Long pid, Integer commentType, Integer replyType, Long targetid) {
		Bundle args = new Bundle();
		ReplyFragment fragment = new ReplyFragment(dialog, pid, commentType, replyType, targetid);
		args.putLong("pid", pid);
		args.putInt("commentType", commentType);
		// putInt unboxes replyType, so it must be non-null; the target id is stored as
		// Serializable, so it may be null.
		args.putInt("pageNum", replyType);
		args.putSerializable("userId", targetid);
		fragment.setArguments(args);
		return fragment;
	}


	/**
	 * Nothing happens here; the first load starts from onStart through autoRefresh.
	 */
	@Override
	protected void loadData() {
	}

	@Override
	public Object getLayoutId() {
		return R.layout.fragment_reply_layout;
	}


	@Override
	public void initViews(@Nullable Bundle savedInstanceState, @NonNull View v) {
		if (dialog == null) {
			// Made again by the system: the ids come from the arguments, the dialog is the host sheet's.
			dialog = ((DialogFragment) getParentFragment()).getDialog();
			pid = getArguments().getLong("pid");
			commentType = getArguments().getInt("commentType");
			// When the arguments came from newInstance, getInt gives 0 for pageNum and
			// getSerializable gives null for userId.
			pageNum = getArguments().getInt("pageNum");
			userId = (Long) getArguments().getSerializable("userId");
		}

		initToolbar();
		refreshLayout.setEnableRefresh(true);

		//点击输入框，弹出编辑框+表情
		death_editText.setFocusable(false);
		death_editText.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
			@Override
			public void onDebouncingClick(View v) {
				showCommentInput(false);
			}
		});
		//点击表情，弹出编辑框+表情
		death_emotion_btn.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
			@Override
			public void onDebouncingClick(View v) {
				showCommentInput(true);
			}
		});


		// The refresh layout's own load-more is off; paging uses the adapter's load-more module
		// set up below.
		refreshLayout.setEnableLoadMore(false);

		adapter = new ReplyAdapter(dialog);

		recyclerView.addItemDecoration(DividerFactory.createThinDivider(getContext()));
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout scrollableLayout) {
				// Loads whatever page the presenter is on; presenter.reset before the sort and
				// post-success refreshes brings it back to the first page.
				presenter.loadReplyList();
			}
		});

		adapter.setOnItemActionListener(new ReplyAdapter.OnItemActionListener() {
			@Override
			public void onLikeClick(Long id, Integer type, TextView textView, int position) {
				// Only the YES and NO codes are passed on, with the row position so onLikeChanged
				// can update that row.
				if (YesNoFlag.YES.getCode().equals(type)) {
					presenter.changeLikeStatus(id, YesNoFlag.YES.getCode(), position);
				} else if (YesNoFlag.NO.getCode().equals(type)){
					presenter.changeLikeStatus(id, YesNoFlag.NO.getCode(), position);
				}
			}

			@Override
			public void onReplyClick(ReplyEntity comment) {
				selectedReply = comment;
				showChildReplyInput(selectedReply);
			}
		});

		adapter.setOnChildReplyClickListener(new ReplyAdapter.OnChildReplyClickListener() {
			@Override
			public void onChildReplyClick(ReplyEntity item) {
				// Opens a nested sheet with this comment's replies, owned by this fragment's child
				// manager.
				ReplyBottomSheet.newChildReplyDialog(commentType, item.getId()).show(getChildFragmentManager(), "tag");
			}
		});



		// Registering the avatar id is what makes the adapter call onItemChildClick for it.
		adapter.addChildClickViewIds(R.id.avatar);

		adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
				if (view.getId() == R.id.avatar) {
					ReplyEntity replyEntity = (ReplyEntity) adapter.getItem(position);
					ArouterNavigator.openMine(replyEntity.getUserId());
				}
			}
		});

		adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {

				// After 200 ms it either turns load-more off on the last page, or advances the
				// presenter one page before loading so that page is the one requested.
				recyclerView.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (presenter.isLastPage()) {
							getAdapter().getLoadMoreModule().setEnableLoadMore(false);
						} else {

							presenter.nextPage();

							presenter.loadReplyList();
						}
					}
				}, 200);
			}
		});

	}

	/**
	 * 开启输入编辑框，并且可选显示Emoji表情框
	 */
	private void showCommentInput(boolean openEmoji) {

		EmojiPanelDialogFragment fragment = new EmojiPanelDialogFragment();
		// showNow adds the dialog synchronously, so the setters below act on a dialog that is
		// already added.
		fragment.showNow(getFragmentManager(), "tag");
		// userInfo is set by showReplyList; until then no nickname label is shown.
		if (userInfo != null) {
			fragment.setNickName("回复给 " + userInfo.getNickName());
		}
		fragment.setSendListener(new EmojiPanelDialogFragment.EmojiSendListener() {
			@Override
			public void send(String content) {
				// A top-level reply targets the subject itself: id is pid and type is commentType.
				SetReplyForm data = new SetReplyForm();
				data.setContent(content);
				data.setResType(1);
				data.setId(pid);
				data.setType(commentType);
				presenter.sendReply(data);
				fragment.dismiss();
			}
		});
		if (openEmoji) {
			fragment.clickEmotionButton();
		} else {
			fragment.hidePanel();
		}


	}

	/**
	 * 回复二级评论
	 */
	private void showChildReplyInput(BaseReplyEntity entity) {

		EmojiPanelDialogFragment fragment = new EmojiPanelDialogFragment();
		fragment.showNow(getFragmentManager(), "tag");
		fragment.setNickName("回复给 " + entity.getNickName());
		fragment.hidePanel();

		fragment.setSendListener(new EmojiPanelDialogFragment.EmojiSendListener() {
			@Override
			public void send(String content) {
				SetReplyChildForm childForm = new SetReplyChildForm();
				childForm.setContent(content);
				childForm.setResType(1);
				// parentId is the comment being answered, while pid stays the subject id.
				childForm.setParentId(entity.getId());
				childForm.setPid(pid);
				childForm.setType(commentType);
				presenter.sendChildReply(childForm, entity.getId(), entity.getPid(), entity.getNickName());
				fragment.dismiss();
			}
		});

	}



	@Override
	public boolean hasRecyclerView() {return true;}

	@Override
	public boolean useEventBus() {
		return true;
	}

	@Override
	public void appendReplyList(List<ReplyEntity> datas) {
		ListLoadUtils.appendListCheckEnd(refreshLayout, adapter, datas);
	}

	@Override
	public void hideLoading() {
		dismissLoading();
		// Ends any running refresh and turns pull-to-refresh off until the next programmatic
		// refresh.
		refreshLayout.finishRefresh();
		refreshLayout.setEnableRefresh(false);
	}

	@Override
	public void finishLoad() {
		refreshLayout.setEnableRefresh(false);
	}

	@Override
	public void showLoading() {
		showLoading("正在发布...");
	}

	@Override
	public void notifyHasRead() {
		// 消息已读事件
		EventBus.getDefault().post(new EBHasReadEvent(true));
	}

	@Override
	public void showErrorMessage() {
		// 3000 is a duration in milliseconds, which Snackbar accepts in place of its LENGTH
		// constants.
		Snackbar.make(getView(), R.string.haoxiangchuledianwenti, 3000).show();
	}

	@Override
	public void showReplyList(List<ReplyEntity> datas, long answerCnt, BaseUserInfoEntity infoEntity, String title) {
		userInfo = infoEntity;

		ListLoadUtils.refreshListAndLoadMoreComplete(refreshLayout, adapter, emptyPage.getEmptyView(), datas);

		// Example: an answerCnt of 12 gives the title 全部12条评论; a subtitle is set only for
		// questions.
		toolBar.setTitle("全部" + answerCnt + "条评论");
		if (commentType.equals(QuestionAnswerType.QUESTION.getCode())) {
			toolBar.setSubtitle(title);
		}

		refreshLayout.setEnableRefresh(false);
	}

	@Override
	public void showErrorDialog() {
		MyAlertDialog myAlertDialog = new MyAlertDialog(getContext());
		myAlertDialog
						.setTitle(R.string.haoxiangchuledianwenti)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								ignoreConfirm(dialog, which);
							}
						})
						.show();
	}

	private static void ignoreConfirm(DialogInterface dialogInterface, int id) {

	}




	@Override
	public void onStart() {
		super.onStart();
		if (started) {
			return;
		}
		started = true;

		// pid and commentType reach the presenter before autoRefresh starts the first
		// loadReplyList.
		presenter.setPid(pid);

		presenter.setCommentType(commentType);

		refreshLayout.autoRefresh();

		// userId is the target id from newInstanceWithTarget; it is null when newInstance was
		// used.
		presenter.setTargetId(userId);

	}


	@Override
	public void onLikeChanged(int position, Integer status) {
		// A status of YES sets the row to NO and lowers the count by one, never below zero; NO
		// sets it to YES and adds one. Example: a liked row with 3 becomes unliked with 2, and a
		// liked row with 0 stays at 0.
		if (YesNoFlag.YES.getCode().equals(status)) {
			ReplyEntity entity = adapter.getData().get(position);

			entity.setLikeStatus(YesNoFlag.NO.getCode());
			if (entity.getLikeCount() >= 1) {
				entity.setLikeCount(entity.getLikeCount() - 1);
			}
			adapter.getData().set(position, entity);

		} else if (YesNoFlag.NO.getCode().equals(status)){
			ReplyEntity entity = adapter.getData().get(position);
			entity.setLikeStatus(YesNoFlag.YES.getCode());
			entity.setLikeCount(entity.getLikeCount() + 1);
			adapter.getData().set(position, entity);
		}
		// Redraws the row in every case, even when status matched neither code.
		adapter.notifyItemChanged(position);
	}

	public ReplyAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void onChildLikeChanged(int position, Integer status) {

	}


	@Override
	public void onReplySuccess(Long replyId, SetReplyForm form) {
		// 清空Editor输入框
		death_editText.setText("");

		MyAlertDialog myAlertDialog = new MyAlertDialog(getContext());
		myAlertDialog
						.setTitle("评论成功")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								resetSortAndReload(dialog, which);
							}
						})
						.show();

		// Hides the keyboard left open by the input dialog.
		KeyboardUtils.hideSoftInput(getActivity());

	}

	/**
	 * 回复成功后，重置排序，并且刷新评论列表
	 */
	private void resetSortAndReload(DialogInterface dialog, int which) {
		// reset returns the presenter to the first page, and the order goes back to DESC whatever
		// the sort sheet chose.
		presenter.reset();
		presenter.setSortOrder(SortOrder.DESC.getCode());
		refreshLayout.setEnableRefresh(true);
		refreshLayout.autoRefresh();
	}

	@Override
	public void onChildReplySuccess(Long myReplyId, Long parentId, Long targetId, String targetName) {
		// 清空Editor输入框
		death_editText.setText("");

		MyAlertDialog myAlertDialog = new MyAlertDialog(getContext());
		myAlertDialog.setTitle("回复成功").setPositiveButton("前往查看", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				showChildReplies(parentId, dialogInterface, i);
			}
		}).setNegativeButton("取消", null).show();
	}




	private void showChildReplies(Long parentId, DialogInterface dialogInterface, int i) {
		// Opens a nested sheet on the comment that was just answered, so the new reply can be
		// seen.
		ReplyBottomSheet.newChildReplyDialog(commentType, parentId).show(getChildFragmentManager(), "tag");
	}
}
