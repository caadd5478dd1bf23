/*
 * Implements a block-based post editor as a LinearLayout. A RecyclerView holds text, image, video
 * and location blocks (EditContentEntity, told apart by an int type), and a draggable floating
 * marker (insertEditView) shows where the next block will go. currentIndex records the item the
 * marker sits under. Each insert, delete, drag, scroll or keyboard change ends by recomputing the
 * marker's top margin from that item's bottom edge, often after a 200 ms post so the list has laid
 * out first. pendingIndex carries a target across a smooth scroll until the idle-scroll handler
 * applies it. Callers must have initView run, bind an Activity and set an EditorListener before
 * using the insert methods.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import app.drag.ItemDragCallback;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.collect.Ordering;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.MentionUtils;
import com.mivano.laoyoutiao.ViewBitmapHelper;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.dataobject.editor.EditContentEntity;
import com.mivano.databinding.common.dataobject.editor.ItemCoordinateEntity;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.widget.DraggableCoordinatorLayout;
import com.mivano.p7i.common.widget.SourceClickableSpan;
import com.mivano.p7i.common.widget.divider.EdgeOffsetDecoration;
import com.mivano.p7i.publish.R;
import com.mivano.p7i.publish.mvp.ui.view.adapter.EditContentAdapter;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

/**
 * Content is saved and restored as a JSON list of blocks. A block's type selects its kind: 1 text,
 * 2 image, 3 video, 4 location, 5 an image added through insertImageLater.
 */
public class EditorView extends LinearLayout {

    /**
     * Used as the smooth scroller handed to the RecyclerView's LinearLayoutManager, with its
     * target set to the newly inserted block.
     */
    private NoLimitLayoutManager noLimitLayoutManager;
    private RecyclerView recyclerView;
    private EditContentAdapter adapter = new EditContentAdapter();
    private DraggableCoordinatorLayout draggableLayout;
    private Context context;
    /**
     * The insert marker. It is placed purely by its top margin inside the draggable coordinator
     * layout and hidden when its computed position falls outside the list.
     */
    private View insertEditView;
    /**
     * Both flags are recomputed on every onScrolled call from canScrollVertically, and read when
     * scrolling goes idle to decide where the marker snaps.
     */
    private boolean atBottom = false;
    private boolean atTop = false;
    /**
     * Adapter position of the block the marker sits below; new blocks go in at currentIndex + 1.
     * The value -1 means the marker is above the first block.
     */
    private int currentIndex = 0;
    private FloatingActionButton insertButton;
    private Activity activity;
    private int bottomOffset = 0;
    /**
     * Stays 0 until the post in initView measures the list, so moveEditLine hides the marker for
     * any positive offset before then.
     */
    private int recyclerHeight = 0;
    /**
     * -1 means no pending move. Insert and delete set it to the position the marker should reach
     * once the list stops scrolling.
     */
    private int pendingIndex = -1;
    private LinearLayoutManager layoutManager;
    /**
     * Tappable tip on the marker; its text switches between hintText and a fixed string depending
     * on whether the list is empty.
     */
    private TextView insertEditViewTip;
    /**
     * Set only by initAnswerEditor or initQuestionEditor; shown while the editor has no blocks.
     */
    private String hintText;


    /**
     * Does not inflate anything, so initView must be called before any other method here touches
     * the views.
     */
    public EditorView(Context context) {
        super(context);
        this.context = context;
    }

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Reads an "init" attribute with no namespace, defaulting to true; setting it false defers
        // inflation to an explicit initView call.
        boolean defaultInit = attrs.getAttributeBooleanValue(null, "init", true);
        if (defaultInit) {
            initView();
        }
    }

    /**
     * Called without a null check from text changes, deletes, inserts and the insert menu, so it
     * must be set before any of those happen.
     */
    private EditorListener editorListener;

    /**
     * Text blocks count their character length and every other block counts as 1. For example,
     * text "abc", an empty text block and one image give 3 + 0 + 1 = 4.
     */
    private int countContentLength() {
        int length = 0;
        List<EditContentEntity> editContentEntities = adapter.getData();
        for (EditContentEntity entity : editContentEntities) {
            if (entity.getType() == 1) {
                length += entity.getTextContent().length();
            } else {
                length++;
            }
        }
        return length;
    }

    /**
     * Dragging starts only from each row's btn_drag handle, because long-press drag is turned off.
     * The marker is hidden while a row is dragged and placed under the row's drop position
     * afterwards.
     */
    private void initDrag() {
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // Marks the dropped row as the current block, so the next insert lands right after
                // it.
                moveEditLine(pos);
                insertEditView.setVisibility(VISIBLE);
                // A full refresh rebinds every row, so the adapter's holder list matches the new
                // order before later marker moves read it.
                adapter.notifyDataSetChanged();
                updateTipText();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from,
                          RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                insertEditView.setVisibility(GONE);
            }
        };

        ItemDragCallback dragCallback = new DragModule(adapter.getDraggableModule());
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        dragCallback.setDragFlags(15);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.getDraggableModule().setToggleViewId(R.id.btn_drag);
        adapter.getDraggableModule().setDragOnLongPressEnabled(false);
        adapter.getDraggableModule().setItemTouchHelper(itemTouchHelper);
        adapter.getDraggableModule().setItemTouchHelperCallback(dragCallback);
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(listener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Registers the adapter callbacks; onFocusRequested keeps the last focused text field so
     * insertMention and appendText know where to write.
     */
    private void initEditListener() {
        adapter.setEditListener(new EditContentAdapter.EditContentListener() {
            @Override
            public void onTextLengthChanged(int textLength) {
                // An empty text block reports the whole content length; a non-empty one reports
                // only its own length and passes null for the count.
                if (textLength == 0)
                    editorListener.onLineMoved(textLength, countContentLength());
                else
                    editorListener.onLineMoved(textLength, null);

                // A text block can change height as it grows. After 200 ms the marker is re-placed
                // under the current block, unless an insert or delete has a move pending.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pendingIndex == -1)
                            moveEditLine(currentIndex);
                    }
                }, 200);

            }

            @Override
            public void onPositionClick(int position) {

            }

            @Override
            public void onRemovePosition(int position) {

            }

            @Override
            public void onFocusRequested(AppCompatEditText editText) {
                EditorView.this.editText = editText;
            }
        });
    }


    /**
     * The floating button and the tip text open the same insert menu; the debouncing listener
     * drops rapid repeat taps.
     */
    private void initClicks() {
        insertButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                showInsertMenu(v);
            }

        });
        insertEditViewTip.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                showInsertMenu(v);
            }
        });
    }

    private AppCompatEditText editText;

    /**
     * Stops any playing video, then inserts one position after the marker. With an empty list the
     * block goes to 0. Otherwise currentIndex is incremented first, so a marker at the top (-1)
     * inserts at 0, and a marker under block 3 inserts at 4, which then becomes the current block.
     */
    private void insertEntity(EditContentEntity entity) {
        Jzvd.releaseAllVideos();
        if (adapter.getData().size() == 0) {
            currentIndex = 0;
            adapter.addData(0, entity);
        } else {
            currentIndex++;
            AppLogger.logDebug("向" + currentIndex + "位置插入数据");
            adapter.addData(currentIndex, entity);
        }
        // The full refresh comes before the delayed step, so the new row has a holder by the time
        // it is looked up.
        adapter.notifyDataSetChanged();
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only text blocks have the et_text field, so focus is requested for type 1 alone.
                if (entity.getType() == 1) {
                    AppCompatEditText textView = ((RecyclerView.ViewHolder) adapter.getViewHolders().get(currentIndex)).itemView.findViewById(R.id.et_text);
                    textView.requestFocus();
                }

                // pendingIndex is set before the smooth scroll starts. The idle-scroll handler
                // then moves the marker to the new block once the scroll ends, and
                // moveEditLineDelayed covers the case where no scroll happens.
                pendingIndex = currentIndex;
                noLimitLayoutManager.setTargetPosition(currentIndex);
                layoutManager.startSmoothScroll(noLimitLayoutManager);
                moveEditLineDelayed(currentIndex);
                updateTipText();
            }
        }, 200);
    }


    /**
     * Serialises the adapter's current list as-is, in display order, with fastjson; loadDraft
     * reads the same shape back with Gson.
     */
    public String getContentJson() {
        List<EditContentEntity> editContentEntities = adapter.getData();
        return JSON.toJSONString(editContentEntities);
    }

    /**
     * Replaces every block with the parsed list. The marker is re-placed 200 ms later, after the
     * new rows are laid out.
     */
    public void loadDraft(String json) {
        try {
            Gson gson = new Gson();
            List<EditContentEntity> entities = gson.fromJson(json, new TypeToken<List<EditContentEntity>>() {
            }.getType());
            adapter.setList(entities);
            updateTipText();
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateEditLine();
                }
            }, 200);

        } catch (Exception e) {
            // Any parse failure leaves the list untouched and deletes the stored question draft
            // key, so a broken draft is not offered again.
            Logger.e("问题草稿不可用，删除一下");
            SPStaticUtils.remove(SharedPrefKey.QUESTION_DRAFT_CONTENT.name());
        }
    }

    /**
     * Keeps the Activity for hiding the keyboard in showInsertMenu and routes QMUI keyboard
     * visibility events to onKeyboardChanged.
     */
    public void bindKeyboard(Activity activity) {
        this.activity = activity;
        QMUIKeyboardHelper.setVisibilityEventListener(activity, (isOpen, keyboardHeight) -> {
            EditorView view = this;
            return view.onKeyboardChanged(isOpen, keyboardHeight);
        });
    }

    /**
     * When the keyboard opens, the marker follows the first fully visible block, because the
     * visible area shrinks. When it closes, the marker returns under currentIndex.
     */
    private boolean onKeyboardChanged(boolean isOpen, int keyboardHeight) {
        if (isOpen) {
            updateEditLine();
        } else {
            moveEditLine(currentIndex);
        }
        return false;
    }

    /**
     * Used when a scroll settles at the bottom; on an empty list currentIndex becomes -1 and
     * moveEditLine receives -1.
     */
    private void moveToLastItem() {
        currentIndex = adapter.getData().size() - 1;
        insertEditView.setVisibility(VISIBLE);
        moveEditLine(currentIndex);
    }

    /**
     * Inflates the layout, wires adapter clicks, scroll and attach listeners, measures the list
     * after layout, and makes the marker draggable. It then installs the click, drag and text
     * callbacks, in that order.
     */
    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_editor_layout, this, true);
        recyclerView = findViewById(R.id.recyclerView);
        draggableLayout = findViewById(R.id.draggableCoordinatorLayout);
        insertEditView = findViewById(R.id.insert_edit_view);
        insertButton = findViewById(R.id.btn_insert);
        insertEditViewTip = findViewById(R.id.insert_edit_view_tip);


        List<EditContentEntity> datas = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            EditContentEntity entity = new EditContentEntity();
            entity.setSelect(false);
            entity.setTextContent(i + "");
            int type = i % 4 + 1;
            if (type == 1) {
                entity.setType(1);
                entity.setTextContent("可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了可口可乐了 @[{\"userName\":\"demo_user\",\"userId\":100000000000000001}] 看看[难过]" + i);
            } else if (type == 2) {
                entity.setType(2);
            } else if (type == 3) {
                entity.setType(3);
                entity.setVideoCaptureUrl(null);
                entity.setVideoUrl("http://vfx.mtime.cn/Video/2019/02/04/mp4/190204084208765161.mp4");
            } else if (type == 4) {
                entity.setType(4);
                entity.setPosInfo("浙江传媒学院生活区南二门");
            }
            datas.add(entity);
        }
        // Relies on the inflated layout having given the RecyclerView a LinearLayoutManager; the
        // cast fails otherwise.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        noLimitLayoutManager = new NoLimitLayoutManager(getContext());
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Tapping a block moves the marker directly below it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                moveEditLine(position);
            }
        });
        adapter.addChildClickViewIds(R.id.btn_remove);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.btn_remove) {
                    // Records the block above the removed one as the pending target, so the marker
                    // reappears there after the list settles.
                    pendingIndex = position - 1;
                    baseQuickAdapter.remove(position);
                    baseQuickAdapter.notifyDataSetChanged();
                    editorListener.onLineMoved(0, countContentLength());
                    updateTipText();
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Removing the first block leaves nothing above it, so the marker goes
                            // to the top and currentIndex becomes -1.
                            if (position == 0) {
                                moveEditLineToTop();
                            } else {
                                moveEditLineDelayed(position - 1);
                            }
                        }
                    }, 200);
                }
            }
        });

        //滑动到底部后自动移动编辑指针

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is idle. A pending target from an insert or delete wins over the
                // top/bottom/middle snapping below, and it is cleared once applied.
                if (newState == 0) {
                    if (pendingIndex != -1) {
                        AppLogger.logDebug("插入或者删除媒体后，编辑指针移动到:" + pendingIndex);
                        moveEditLineDelayed(pendingIndex);
                        pendingIndex = -1;
                    } else {
                        AppLogger.logDebug("是否已经到顶部:" + atTop + " 是否滑动到底部:" + atBottom);
                        if (atTop) {
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    moveEditLineToTop();
                                }
                            }, 200);
                        } else if (atBottom) {
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    moveToLastItem();
                                }
                            }, 200);
                        } else {
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EditorView.this.updateEditLine();
                                }
                            }, 200);
                        }
                    }


                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false only when no more content lies below;
                // canScrollVertically(-1) is the same test for above.
                if (recyclerView.canScrollVertically(1)) {
                    atBottom = false;
                } else {
                    // 已经滑动到了底部
                    atBottom = true;
                }

                if (recyclerView.canScrollVertically(-1)) {
                    // 非顶部
                    atTop = false;
                } else {
                    //顶部
                    atTop = true;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row scrolls off screen while its video is the one playing, every video is
                // released. This does not happen when the current player's screen value is 1.
                JzvdStd jzvdStd = view.findViewById(R.id.video);
                if (jzvdStd != null
                        && Jzvd.CURRENT_JZVD != null
                        && jzvdStd.jzDataSource != null
                        && jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null
                            && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
        });


        // Posting with no delay runs after the first layout pass, so getHeight returns the
        // measured height rather than 0.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerHeight = recyclerView.getHeight();
                //计算底部偏移
                bottomOffset = ConvertUtils.dp2px(58.0F);
                recyclerView.addItemDecoration(new EdgeOffsetDecoration(
                        ConvertUtils.dp2px(16.0F), bottomOffset,
                        RecyclerView.VERTICAL,
                        false));
                updateEditLine();
            }
        }, 0);

        // Dropping the dragged marker snaps it to the nearest block edge through alignEditLine,
        // and moving it stops any video.
        draggableLayout.setDragListener(new DraggableCoordinatorLayout.DragListener() {

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xVelocity, float yVelocity) {
                alignEditLine(releasedChild);
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int top) {
                //关闭视频
                Jzvd.releaseAllVideos();
            }
        });
        draggableLayout.addDraggableChild(insertEditView);

        initClicks();
        initDrag();
        initEditListener();
    }

    /**
     * 对齐输入指针
     *
     * @param releasedChild 操作view
     */
    private void alignEditLine(View releasedChild) {
        if (recyclerView.getChildCount() == 0)
            return;
        //第一个可见child
        View child = recyclerView.getChildAt(0);
        // Child 0 is the first laid-out row, so its adapter position is the base for numbering the
        // visible rows.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                child.getLayoutParams();
        //第一个可见item的位置
        int firstPosition = params.getViewAdapterPosition();
        //得到充满屏幕的item数量，例如12.5 则为13
        int showCount = recyclerView.getChildCount();

        List<ItemCoordinateEntity> list = new ArrayList<>();

        for (int i = 0; i < showCount; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i + firstPosition);
            if (viewHolder == null)
                return;
            if (viewHolder.itemView == null)
                return;
            //当前item的距离
            int itemDisBottom = viewHolder.itemView.getBottom();
            int itemDisTop = viewHolder.itemView.getTop();
            //参照物
            int releasedViewDisBottom = releasedChild.getBottom();

            ItemCoordinateEntity b = new ItemCoordinateEntity(i + firstPosition, itemDisBottom, releasedViewDisBottom, 1);
            ItemCoordinateEntity t = new ItemCoordinateEntity(i + firstPosition, itemDisTop, releasedViewDisBottom, 2);
            list.add(b);
            list.add(t);

        }

        // sortedCopy leaves list unchanged and returns a new sorted list.
        List<ItemCoordinateEntity> result = new Ordering<ItemCoordinateEntity>() {
            @Override
            public int compare(ItemCoordinateEntity o1, ItemCoordinateEntity o2) {
                return o1.getValue() - o2.getValue();
            }
        }.sortedCopy(list);

        ItemCoordinateEntity result1 = result.get(0);
        if (result1.getGravity() == 1) {
            moveEditLine(result1.getPos());
        } else if (result1.getGravity() == 2) {
            if (result1.getPos() == 0) {
                moveEditLineToTop();
            } else {
                moveEditLine(result1.getPos() - 1);
            }
        }

    }

    /**
     * 将编辑指针移动到某处
     *
     * @param pos 某处
     */
    private void moveEditLine(int pos) {
        // currentIndex is updated even when no holder is found for pos, so a later insert still
        // uses the new position.
        currentIndex = pos;
        //获取pos的位置holder
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) adapter.getViewHolders().get(pos);
        AppLogger.logDebug("最终移动的位置:" + pos);
        if (holder != null) {
            AppLogger.logDebug("itemHeight:" + holder.itemView.getHeight() + "_____recyclerView-height:" + recyclerView.getHeight());
            //输入指针所在y坐标
            int offset = holder.itemView.getBottom() - ConvertUtils.dp2px(16.0F);
            AppLogger.logDebug("offset:" + offset);
            // Offsets from 0 to recyclerHeight inclusive show the marker; anything above or below
            // that range hides it rather than pinning it to an edge.
            if (offset >= 0 && offset <= recyclerHeight) {
                ViewVisibilityUtils.setMargins(insertEditView, 0, offset, 0, 0);
                insertEditView.setVisibility(VISIBLE);
            } else if (offset > recyclerHeight) {
                insertEditView.setVisibility(GONE);
            } else if (offset < 0) {
                insertEditView.setVisibility(GONE);
            }
        } else {
            AppLogger.logDebug("findViewHolderForAdapterPosition is null");
        }
    }

    /**
     * 延迟移动指针
     *
     * @param pos 某处
     */
    private void moveEditLineDelayed(int pos) {
        // Waits 200 ms for layout to finish. pendingIndex is cleared only if the list is idle by
        // then; during a scroll the idle handler still needs it.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveEditLine(pos);
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingIndex = -1;
                }
            }
        }, 200);
    }

    /**
     * 移动到顶部
     */
    private void moveEditLineToTop() {
        // A zero top margin puts the marker above the first block, and -1 makes the next insert go
        // to position 0.
        insertEditView.setVisibility(VISIBLE);
        currentIndex = -1;
        ViewVisibilityUtils.setMargins(insertEditView, 0, 0, 0, 0);

    }


    /**
     * 将编辑指针移动到子布局之后
     */
    public void updateEditLine() {
        // With no visible rows the marker gets a fixed ConvertUtils.dp2px(50.0F) margin and currentIndex is
        // left unchanged. Otherwise, when t2() yields -1, the last adapter item is used.
        int showCount = recyclerView.getChildCount();
        AppLogger.logDebug("showCount:" + showCount);
        if (showCount == 0) {
            ViewVisibilityUtils.setMargins(insertEditView, 0, ConvertUtils.dp2px(50.0F), 0, 0);
        } else {
            // findFirstCompletelyVisibleItemPosition returns -1 when no row fits entirely on
            // screen, such as a single block taller than the list.
            int currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            if (currentPosition == -1 && showCount >= 1) {
                currentPosition = adapter.getItemCount() - 1;
            }
            AppLogger.logDebug("moveEditLine2One:currentPosition:" + currentPosition + " showCount:" + showCount);
            moveEditLine(currentPosition);
        }
    }

    /**
     * Hides the keyboard first so the popup is not covered. Each action only reports a code
     * through onAddMedia (0 text, 1 image, 2 video, 3 location), and the listener then calls the
     * matching insert method.
     */
    private void showInsertMenu(View v) {
        KeyboardUtils.hideSoftInput(activity);
        QMUIPopups.quickAction(getContext(), QMUIDisplayHelper.dp2px(getContext(), 56), QMUIDisplayHelper.dp2px(getContext(), 56))
                .shadow(true)
                .edgeProtection(QMUIDisplayHelper.dp2px(getContext(), 20))
                .addAction(new QMUIQuickAction.Action()
                        .icon(R.drawable.ic_text_fields_black_24dp)
                        .text("插入文本")
                        .onClick(new QMUIQuickAction.OnClickListener() {
                            @Override
                            public void onClick(QMUIQuickAction popup, QMUIQuickAction.Action item, int position) {
                                popup.dismiss();
                                editorListener.onAddMedia(0);
                            }
                        }))
                .addAction(new QMUIQuickAction.Action()
                        .icon(R.drawable.ic_image_black_24dp)
                        .text("图片")
                        .onClick(new QMUIQuickAction.OnClickListener() {
                            @Override
                            public void onClick(QMUIQuickAction popup, QMUIQuickAction.Action item, int position) {
                                popup.dismiss();
                                editorListener.onAddMedia(1);
                            }
                        }))
                .addAction(new QMUIQuickAction.Action()
                        .icon(R.drawable.ic_videocam_black_24dp)
                        .text("视频")
                        .onClick(new QMUIQuickAction.OnClickListener() {
                            @Override
                            public void onClick(QMUIQuickAction popup, QMUIQuickAction.Action item, int position) {
                                popup.dismiss();
                                editorListener.onAddMedia(2);
                            }
                        }))
                .addAction(new QMUIQuickAction.Action()
                        .icon(R.drawable.ic_location_on_black_24dp)
                        .text("插入位置")
                        .onClick(new QMUIQuickAction.OnClickListener() {
                            @Override
                            public void onClick(QMUIQuickAction popup, QMUIQuickAction.Action item, int position) {
                                popup.dismiss();
                                editorListener.onAddMedia(3);
                            }
                        }))
                .show(v);
    }

    public void setEditorListener(EditorListener editorListener) {
        this.editorListener = editorListener;
    }

    /**
     * Requires editText to have been set by a focus callback or setEditText. Reports the current
     * content length, renders the mention view to a bitmap, and inserts the mention text carrying
     * that image span at the field's cursor.
     */
    public void insertMention(Long userId, String userName) {
        editorListener.onLineMoved(0, countContentLength());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_at_layout, null);
        EasyTextView at = view.findViewById(R.id.at);
        at.z(userName);
        BitmapDrawable bitmapDrawable = ViewBitmapHelper.createBitmapDrawable(getContext(), view);
        SourceClickableSpan sourceClickableSpan = new SourceClickableSpan(bitmapDrawable, -100, ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(10.0F)) {
            @Override
            public void onSourceClick(View view, String source) {
            }
        };
        SpannableString spannableString = new SpannableString(MentionUtils.buildUserMention(userId, userName));
        // The span covers the whole mention text, so the chip replaces its full source string on
        // screen; text typed at either edge stays outside it.
        spannableString.setSpan(sourceClickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The mention goes in at the selection start, so any selected text stays and the mention
        // lands before it.
        int selectionStart = editText.getSelectionStart();
        Editable text = editText.getText();
        text.insert(selectionStart, spannableString);


    }

    public void setEditText(AppCompatEditText editText) {
        this.editText = editText;
    }

    /**
     * Appends at the end of the focused field, whatever the cursor position.
     */
    public void appendText(String text) {
        editText.append(text);
    }

    /**
     * Copies the image's size, shoot time and location onto a type 2 block, inserts it after the
     * marker, then reports the new total length with a null first argument.
     */
    public void insertImage(ImageMedia imageMedia) {
        EditContentEntity entity = new EditContentEntity();
        entity.setImageUrl(imageMedia.getImageUrl());
        entity.setType(2);
        entity.setMediaWidth(imageMedia.getMediaWidth());
        entity.setMediaHeight(imageMedia.getMediaHeight());
        entity.setShootTime(imageMedia.getShootTime());
        entity.setLat(imageMedia.getLat());
        entity.setLng(imageMedia.getLng());
        entity.setPosInfo(imageMedia.getPosInfo());
        insertEntity(entity);
        editorListener.onLineMoved(null, countContentLength());
    }

    /**
     * Adds a type 5 block. The fields set after insertEntity are written onto the same object the
     * adapter now holds.
     */
    public void insertImageLater(ImageMedia imageMedia) {
        EditContentEntity entity = new EditContentEntity();
        entity.setImageUrl(imageMedia.getImageUrl());
        entity.setType(5);
        insertEntity(entity);
        entity.setMediaWidth(imageMedia.getMediaWidth());
        entity.setMediaHeight(imageMedia.getMediaHeight());
        entity.setShootTime(imageMedia.getShootTime());
        entity.setLat(imageMedia.getLat());
        entity.setLng(imageMedia.getLng());
        entity.setPosInfo(imageMedia.getPosInfo());
        editorListener.onLineMoved(null, countContentLength());
    }

    /**
     * Builds a type 3 block with the remote and local cover URLs, size and location, inserts it
     * after the marker, and reports the new length.
     */
    public void insertVideo(VideoMedia videoMedia) {
        EditContentEntity entity = new EditContentEntity();
        entity.setVideoUrl(videoMedia.getVideoUrl());
        entity.setVideoCaptureUrl(videoMedia.getVideoCaptureUrl());
        entity.setMediaWidth(videoMedia.getMediaWidth());
        entity.setMediaHeight(videoMedia.getMediaHeight());
        entity.setType(3);
        entity.setLat(videoMedia.getLat());
        entity.setLng(videoMedia.getLng());
        entity.setShootTime(videoMedia.getShootTime());
        entity.setPosInfo(videoMedia.getPosInfo());
        entity.setLocalVideoCaptureUrl(videoMedia.getLocalVideoCaptureUrl());
        insertEntity(entity);
        editorListener.onLineMoved(null, countContentLength());
    }


    /**
     * Carries a picked video's metadata into insertVideo. The constructor fills size, URL, cover
     * URL and shoot time; location and the local cover come through setters.
     */
    public static class VideoMedia {
        public VideoMedia(int mediaWidth, int mediaHeight, String videoUrl, String videoCaptureUrl, Long shootTime) {
            this.mediaWidth = mediaWidth;
            this.mediaHeight = mediaHeight;
            this.videoUrl = videoUrl;
            this.videoCaptureUrl = videoCaptureUrl;
            this.shootTime = shootTime;
        }

        private String videoUrl;
        private int mediaWidth;
        private int mediaHeight;
        private Double lng;
        private Double lat;
        private String posInfo; // 拍摄地点
        private Long shootTime; // 拍摄时间
        private String videoCaptureUrl;

        public String getVideoCaptureUrl() {
            return videoCaptureUrl;
        }

        public int getMediaHeight() {
            return mediaHeight;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public String getLocalVideoCaptureUrl() {
            return localVideoCaptureUrl;
        }

        private String localVideoCaptureUrl;

        public String getPosInfo() {
            return posInfo;
        }

        public Long getShootTime() {
            return shootTime;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoCaptureUrl(String videoCaptureUrl) {
            this.videoCaptureUrl = videoCaptureUrl;
        }

        public int getMediaWidth() {
            return mediaWidth;
        }

        public void setMediaHeight(int mediaHeight) {
            this.mediaHeight = mediaHeight;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public void setLocalVideoCaptureUrl(String localVideoCaptureUrl) {
            this.localVideoCaptureUrl = localVideoCaptureUrl;
        }

        public void setPosInfo(String posInfo) {
            this.posInfo = posInfo;
        }

        public void setShootTime(Long shootTime) {
            this.shootTime = shootTime;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setMediaWidth(int mediaWidth) {
            this.mediaWidth = mediaWidth;
        }

        /**
         * The cover saved on the device while the video uploads; shown until the remote one loads.
         */
        public void setVideoCapFile(String videoCapFile) {
            this.localVideoCaptureUrl = videoCapFile;
        }
    }

    /**
     * Carries a picked image's metadata into insertImage or insertImageLater; location fields stay
     * null unless set.
     */
    public static class ImageMedia {

        private String imageUrl;
        private int mediaWidth;
        private int mediaHeight;
        private Double lng;
        private Double lat;
        private String posInfo; // 拍摄地点
        private Long shootTime; // 拍摄时间

        public int getMediaHeight() {
            return mediaHeight;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public ImageMedia(int mediaWidth, int mediaHeight, String imageUrl, Long shootTime) {
            this.mediaWidth = mediaWidth;
            this.mediaHeight = mediaHeight;
            this.imageUrl = imageUrl;
            this.shootTime = shootTime;
        }

        public String getPosInfo() {
            return posInfo;
        }

        public Long getShootTime() {
            return shootTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getMediaWidth() {
            return mediaWidth;
        }

        public void setMediaHeight(int mediaHeight) {
            this.mediaHeight = mediaHeight;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public void setPosInfo(String posInfo) {
            this.posInfo = posInfo;
        }

        public void setShootTime(Long shootTime) {
            this.shootTime = shootTime;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMediaWidth(int mediaWidth) {
            this.mediaWidth = mediaWidth;
        }
    }


    /**
     * Inserts a type 4 block with the place text and coordinates after the marker, then reports
     * the new length.
     */
    public void insertLocation(String posInfo, double lat, double lng) {
        EditContentEntity entity = new EditContentEntity();
        entity.setPosInfo(posInfo);
        entity.setLat(lat);
        entity.setLng(lng);
        entity.setType(4);
        insertEntity(entity);
        editorListener.onLineMoved(null, countContentLength());
    }


    /**
     * Inserts an empty text block after the marker. insertEntity focuses its field once the row is
     * laid out.
     */
    public void insertText() {
        EditContentEntity entity = new EditContentEntity();
        entity.setType(1);
        entity.setTextContent("");
        insertEntity(entity);
        editorListener.onLineMoved(null, countContentLength());
    }

    /**
     * Starts the editor with one empty text block and sets the hints shown in that block and in
     * the tip when the list is empty.
     */
    public void initAnswerEditor() {
        adapter.setHintText("请输入您的回答");
        hintText = "点击添加您的回答";

        EditContentEntity entity = new EditContentEntity();
        entity.setType(1);
        entity.setTextContent("");
        adapter.addData(entity);
        updateTipText();
    }

    public void initQuestionEditor() {
        adapter.setHintText("请输入您的问题具体描述");
        // Unlike the answer editor, the question editor turns off the adapter's auto focus, so its
        // first block does not grab focus on its own.
        adapter.setAutoFocus(false);
        hintText = "点击添加您的问题具体描述";
        EditContentEntity entity = new EditContentEntity();
        entity.setType(1);
        entity.setTextContent("");
        adapter.addData(entity);
        updateTipText();
    }

    /**
     * Must run after every change to the list's size, because the tip text depends only on whether
     * the list is empty.
     */
    private void updateTipText() {
        if (adapter.getData().size() == 0) {
            insertEditViewTip.setText(hintText);
        } else {
            insertEditViewTip.setText(getResources().getText(R.string.zaicichucharuyitiaoneirong));
        }
    }

    // The publish screens call the editor under these names; each is the member above of the
    // same meaning.

    public void setFocusedEditText(AppCompatEditText editText) {
        setEditText(editText);
    }

    public void insertEmoji(String emoji) {
        appendText(emoji);
    }

    public String getContent() {
        return getContentJson();
    }

    public void setContent(String content) {
        loadDraft(content);
    }

    public void bindActivity(Activity activity) {
        bindKeyboard(activity);
    }

    public void attachActivity(Activity activity) {
        bindKeyboard(activity);
    }

    public void init(Activity activity) {
        bindKeyboard(activity);
    }

    public void insertAt(Long userId, String userName) {
        insertMention(userId, userName);
    }

    public void insertAtUser(Long userId, String userName) {
        insertMention(userId, userName);
    }

    public void insertUser(Long userId, String userName) {
        insertMention(userId, userName);
    }

    public void insertPoi(String posInfo, double lat, double lng) {
        insertLocation(posInfo, lat, lng);
    }

    public void insertGif(ImageMedia imageMedia) {
        insertImageLater(imageMedia);
    }

    /**
     * Empties the editor before other content is loaded into it.
     */
    public void clearContent() {
        adapter.setList(new ArrayList<>());
        updateTipText();
    }

    /**
     * Forgets the marker position and any pending move, as after a fresh start.
     */
    public void resetState() {
        currentIndex = 0;
        pendingIndex = -1;
    }

    /**
     * Implemented by the hosting screen. onAddMedia receives the insert menu's code (0 to 3), and
     * onLineMoved receives a text length or null, then a total from countContentLength or null.
     */
    public interface EditorListener {
        void onAddMedia(int type);

        void onLineMoved(Integer pos, Integer count);
    }
}
