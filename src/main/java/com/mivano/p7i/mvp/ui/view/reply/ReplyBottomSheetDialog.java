/*
 * Comment sheet that holds a non-swipeable pager with a top-level reply list on page 0 and a
 * child-reply list on page 1; in childOnly mode only the child list is created. Callers set the
 * target and selection through the constructors and setters before showing; these values are used
 * when a ReplyViewCreatedEvent arrives over EventBus, which is registered in onCreateView and
 * unregistered in onDestroy. Other events switch to the child page, update the comment count in
 * the title or record whether the content was read. Closing through a toolbar or by the sheet
 * reaching the hidden state reports selectedIndex to the dismiss listener if read, otherwise null.
 */
package com.mivano.p7i.mvp.ui.view.reply;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.type.SortOrder;
import com.mivano.p7i.common.dataobject.eventbus.EBCommentCount;
import com.mivano.databinding.common.dataobject.eventbus.EBHasReadEvent;
import com.mivano.p7i.common.dataobject.eventbus.GoReplyChildEvent;
import com.mivano.databinding.common.dataobject.eventbus.ReplyViewCreatedEvent;
import com.mivano.p7i.common.dataobject.net.ReplyEntity;
import com.mivano.p7i.common.utils.NullUtil;
import com.mivano.p7i.common.widget.BottomSheetDialog;
import com.mivano.p7i.core.bottomsheet.BottomSheetDialogFragment;
import com.mivano.p7i.common.widget.ViewPagerBottomSheetBehavior;
import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;
import com.mivano.p7i.mvp.ui.adapter.list.ReplyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论主视图
 */
public class ReplyBottomSheetDialog extends BottomSheetDialogFragment {
    private ViewPagerBottomSheetBehavior behavior;
    private QMUIViewPager viewPager;
    private ReplyFragment replyFragment;
    private ReplyChildFragment childFragment;
    private MaterialToolbar mainToolbar;
    private MaterialToolbar replyToolbar;
    private MaterialToolbar childToolbar;
    private MaterialCheckBox sortCheckBox;

    /**
     * selectedIndex and selectedId reach the fragments as paging parameters only when selectedId
     * is non-null.
     */
    private Integer selectedIndex;
    private Long selectedId;
    private Long replyId;
    private ReplyDismissListener dismissListener;
    /**
     * Set by EBHasReadEvent; decides whether closing reports selectedIndex or null.
     */
    private boolean isRead = false;
    /**
     * Fixed at construction and decides which fragments and toolbars onCreateView sets up.
     */
    private boolean childOnly = false;
    private Integer targetId;
    private Long childCommentId;
    /**
     * The behavior that already holds the hide callback, so onStart adds it only once.
     */
    private ViewPagerBottomSheetBehavior callbackBehavior;

    public interface ReplyDismissListener {
        void onReplySelected(Integer selectedIndex);
    }

    public ReplyBottomSheetDialog() {
    }

    public ReplyBottomSheetDialog(Integer targetId) {
        this.targetId = targetId;
    }

    public ReplyBottomSheetDialog(Integer targetId, boolean childOnly) {
        this.childOnly = childOnly;
        this.targetId = targetId;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The parent class must return this BottomSheetDialog type for the cast and getDelegate
        // call to work.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setContentView(R.layout.bottomsheet_reply_view);
        View bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        // The sheet half-expands to 0.5 of its height, peeks at 50dp and stops 25dp below the top
        // when fully expanded.
        behavior.setHalfExpandedRatio(0.5f);
        behavior.setHideable(false);
        behavior.setPeekHeight(ConvertUtils.dp2px(50.0F));

        behavior.setExpandedOffset(ConvertUtils.dp2px(25.0F));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here pairs with unregistration in onDestroy, so events are delivered only
        // between the two.
        EventBus.getDefault().register(this);
        List fragments = new ArrayList<>();
        View view = View.inflate(getContext(), R.layout.bottomsheet_reply_view, null);
        viewPager = view.findViewById(R.id.viewPager);
        mainToolbar = view.findViewById(R.id.toolbar);
        replyToolbar = view.findViewById(R.id.toolbar2);
        childToolbar = view.findViewById(R.id.toolbar3);
        if (childOnly) {
            childFragment = new ReplyChildFragment(getDialog());
            fragments.add(childFragment);
            mainToolbar.setVisibility(View.GONE);
            replyToolbar.setVisibility(View.GONE);
            childToolbar.setVisibility(View.VISIBLE);
        }
        else {
            replyFragment = new ReplyFragment(getDialog());
            childFragment = new ReplyChildFragment(getDialog());
            // Order sets the page indices: replies at 0 and child replies at 1, which
            // onPageSelected and the setCurrentItem(1) calls depend on.
            fragments.add(replyFragment);
            fragments.add(childFragment);
            childToolbar.setVisibility(View.GONE);
        }
        sortCheckBox = view.findViewById(R.id.btn_sort);
        // A transparent button drawable hides the check box itself, leaving only the label as the
        // sort toggle.
        sortCheckBox.setButtonDrawable(R.color.transparent);

        viewPager.setAdapter(new CommonFragmentPagerAdapter(getChildFragmentManager(), null, fragments));
        // A limit of 2 keeps both pages alive, so the child list keeps its state while the user
        // moves between pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setSwipeable(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (childOnly) {
                    return;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Posted so the sheet recomputes its layout after the pager has switched to the
                // new page's content.
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        behavior.refreshLayout();
                    }
                });
                if (position == 0) {
                    mainToolbar.setVisibility(View.VISIBLE);
                    replyToolbar.setVisibility(View.GONE);
                    viewPager.setSwipeable(false);
                    // Leaving the child page clears its replies, so the next child view does not
                    // show the previous thread.
                    childFragment.resetReplies();
                    return;
                }
                else if (position == 1) {
                    // Swiping is only enabled on the child page, letting the user swipe back to
                    // the list; page 0 turns it off again.
                    viewPager.setSwipeable(true);
                    mainToolbar.setVisibility(View.GONE);
                    replyToolbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mainToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports selectedIndex only if an EBHasReadEvent marked the content read;
                // otherwise null.
                if (dismissListener != null) {
                    if (isRead) {
                        dismissListener.onReplySelected(selectedIndex);
                    } else {
                        dismissListener.onReplySelected(null);
                    }
                }
                dismiss();
            }
        });
        replyToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back to the top-level list rather than closing the sheet.
                viewPager.setCurrentItem(0);
            }
        });
        childToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dismissListener != null) {
                    if (isRead) {
                        dismissListener.onReplySelected(selectedIndex);
                    } else {
                        dismissListener.onReplySelected(null);
                    }
                }
                dismiss();
            }
        });

        sortCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sorts replies ascending and unchecked descending; this needs
                // replyFragment, which exists only when childOnly is false.
                if (isChecked) {
                    replyFragment.refreshByType(SortOrder.ASC.getCode());
                }
                else {
                    replyFragment.refreshByType(SortOrder.DESC.getCode());
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyViewCreatedEvent event) {
        if (childOnly) {
            childFragment.loadReplies(childCommentId, targetId, SortOrder.DESC.getCode());
            if (NullUtil.isNotNullLong(selectedId)) {
                childFragment.setPagingParams(selectedIndex, selectedId);
            }
        }
        else {
            replyFragment.setCommentParams(targetId, replyId);
            if (NullUtil.isNotNullLong(selectedId)) {
                replyFragment.setPageParams(selectedIndex, selectedId);
            }
            replyFragment.getAdapter().setChildListener(new ReplyAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(ReplyEntity entity) {
                    viewPager.setCurrentItem(1);
                    childFragment.loadReplies(entity.getId(), targetId, SortOrder.ASC.getCode());
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        viewPager.setCurrentItem(0);
        // Compared by identity, so the hide callback is added once per behavior, and a behavior
        // made by a new onCreateDialog gets its own.
        if (callbackBehavior != behavior) {
            callbackBehavior = behavior;
            behavior.addBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // 5: hidden
                    if (newState == 5) {
                        if (dismissListener != null) {
                            if (isRead) {
                                dismissListener.onReplySelected(selectedIndex);
                            } else {
                                dismissListener.onReplySelected(null);
                            }
                        }
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }
        // 3: expanded
        behavior.setState(3);
    }

    public static ReplyBottomSheetDialog newInstance(Integer targetId) {
        return new ReplyBottomSheetDialog(targetId);
    }

    public static ReplyBottomSheetDialog newChildInstance(Integer targetId) {
        return new ReplyBottomSheetDialog(targetId, true);
    }

    /**
     * Must be called before the ReplyViewCreatedEvent arrives to affect paging.
     */
    public void setSelectedReply(Integer index, Long id) {
        selectedId = id;
        selectedIndex = index;
    }

    public void setReplyId(Long id) {
        replyId = id;
    }

    public void setChildCommentId(Long id) {
        childCommentId = id;
    }

    public void setDismissListener(ReplyDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoReplyChildEvent event) {
        viewPager.setCurrentItem(1);
        childFragment.loadReplies(event.getId(), targetId, SortOrder.DESC.getCode());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBCommentCount count) {
        // For example, a count of 12 gives the title "全部 12 条评论".
        mainToolbar.setTitle("全部 " + count.getCount() + " 条评论");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBHasReadEvent event) {
        isRead = event.isRead();
    }
}
