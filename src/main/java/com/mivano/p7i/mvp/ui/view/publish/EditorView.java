/*
 * A LinearLayout that hosts a block editor: a RecyclerView of EditContentEntity blocks, plus a
 * draggable insert line (insertEditView) whose top margin marks the block after which the next
 * insert lands. Judging by the insert methods, the block types are 1 text, 2 image, 3 video, 4
 * location and 5 cover. Each insert method builds an entity and calls addEntity, which places it
 * after currentPosition, scrolls to it and re-places the line. Scrolling, the keyboard, dragging
 * and deleting also re-place the line through moveEditLine, mostly after 200 ms delays so layout
 * can settle first. pendingPosition lets an insert or delete override where the line goes once
 * scrolling stops. initView must run before anything else touches views, and setListener must come
 * before user actions, because most paths call the listener without a null check.
 */
package com.mivano.p7i.mvp.ui.view.publish;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.dataobject.editor.EditContentEntity;
import com.mivano.p7i.common.dataobject.editor.EditMenuEntity;
import com.mivano.databinding.common.dataobject.editor.ItemCoordinateEntity;
import com.mivano.p7i.common.utils.MyDrawableUtils;
import com.mivano.p7i.common.utils.RichTextSourceBuilder;
import com.mivano.p7i.common.utils.ViewUtil;
import com.mivano.p7i.common.utils.log.L;
import com.mivano.p7i.richtext.ContentFormatter;
import com.mivano.p7i.mvp.ui.view.publish.adapter.EditAdapter;
import com.mivano.p7i.mvp.ui.view.publish.adapter.EditMenuAdapter;
import com.mivano.p7i.widget.myextend.MentionSpan;
import com.mivano.p7i.widget.myextend.TopSmoothScroller;
import com.mivano.p7i.widget.myview.view.divider.LinearEdgeDecoration;

import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class EditorView extends LinearLayout {
    private RecyclerView recyclerView;
    /**
     * Created with the field, so it exists even when initView never runs; it is attached to the
     * RecyclerView only in setupDrag.
     */
    private EditAdapter adapter = new EditAdapter();
    private DraggableCoordinatorLayout draggableLayout;
    private View insertEditView;
    private FloatingActionButton insertButton;
    private Activity activity;
    private QuickMenuPopup menuPopup;
    /**
     * Shown by updateTip while the list is empty; only initAnswer and initQuestion set it, so it
     * stays null otherwise.
     */
    private String tipText;
    private TextView insertEditTip;
    /**
     * reachedBottom and reachedTop are refreshed from canScrollVertically in onScrolled and read
     * only when scrolling goes idle, so they reflect the last scroll event, not the current
     * layout.
     */
    private boolean reachedBottom = false;
    private boolean reachedTop = false;
    private AppCompatEditText currentEditText;
    private TopSmoothScroller smoothScroller;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter index of the block the insert line sits under. moveToTop sets -1, so the next
     * addEntity increments it to 0 and inserts at the top.
     */
    private int currentPosition = 0;
    private int lineOffset = 0;
    /**
     * Stays 0 until the zero-delay runnable posted in initView has measured the list. Until then
     * moveEditLine shows the line only for an offset of exactly 0.
     */
    private int recyclerHeight = 0;
    private Context context;
    /**
     * -1 means no move is pending. Any other value is the index the scroll-idle handler moves the
     * line to before it clears the field.
     */
    private int pendingPosition = -1;
    private EditActionListener listener;

    /**
     * Unlike the attribute constructor, this one does not inflate anything, so the caller must
     * call initView before using any method that touches views.
     */
    public EditorView(Context context) {
        super(context);
        this.context = context;
    }

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Reads the un-namespaced "init" attribute and defaults to true, so a layout must set
        // init="false" to skip inflation.
        boolean showButton = attrs.getAttributeBooleanValue(null, "init", true);
        if (showButton) {
            initView();
        }
    }

    public interface EditActionListener {
        /**
         * Receives 0 to 3 in menu order: text, image, video and location.
         */
        void onMenuItemSelected(int position);

        /**
         * Callers fill the arguments unevenly. Text edits pass (length, null), inserts pass (null,
         * count), and removal and mention insertion pass (0, count).
         */
        void onContentChanged(Integer position, Integer wordsCount);
    }

    public void setListener(EditActionListener listener) {
        this.listener = listener;
    }

    /**
     * Counts each character of a type-1 block and 1 for any other block. For example, blocks [text
     * "abc", image, text ""] give 3 + 1 + 0 = 4.
     */
    private int countTextLength() {
        int length = 0;
        List<EditContentEntity> editContent = adapter.g();
        for (EditContentEntity editContentEntity : editContent) {
            if (editContentEntity.getType() == 1) {
                length += editContentEntity.getTextContent().length();
            } else {
                length += 1;
            }
        }
        return length;
    }

    /**
     * Wires drag-to-reorder and is also the only place the adapter is set on the RecyclerView, so
     * initView must call it or the list stays empty.
     */
    private void setupDrag() {
        OnItemDragListener listener2 = new OnItemDragListener() {
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder source, int pos) {
                BaseViewHolder viewHolder = (BaseViewHolder) source;
                // After a drop, the line follows the block to its new index. The full refresh then
                // rebinds every row so positions match the reordered data.
                moveEditLine(pos);
                insertEditView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                updateTip();
            }

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder source, int pos) {
                BaseViewHolder viewHolder = (BaseViewHolder) source;
                // The insert line is hidden while dragging because its margin would point at a
                // stale row; onItemDragEnd shows it again.
                insertEditView.setVisibility(View.GONE);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }
        };

        DragAndSwipeCallback itemDragAndSwipeCallback = new MyItemDragAndSwipeCallback(adapter.j());

        ItemTouchHelper touchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // 15 is UP | DOWN | LEFT | RIGHT (1 + 2 + 4 + 8) in ItemTouchHelper terms, so a row can be
        // dragged in any direction.
        itemDragAndSwipeCallback.setDragMoveFlags(15);
        touchHelper.attachToRecyclerView(recyclerView);
        adapter.j().a(R.id.btn_drag);
        adapter.j().b(false);
        adapter.j().a(touchHelper);
        adapter.j().a(itemDragAndSwipeCallback);
        adapter.j().a(true);
        adapter.j().a(listener2);

        // Setting the adapter after the touch helper is attached means the first layout already
        // has drag support in place.
        recyclerView.setAdapter(adapter);

    }

    /**
     * Connects the adapter's row callbacks to editor state. Remove and move events are ignored
     * here.
     */
    private void setupAdapterListener() {
        adapter.setListener(new EditAdapter.EditItemListener() {
            @Override
            public void onItemRemoved(int pos) {

            }

            @Override
            public void onItemMoved(int pos) {

            }

            @Override
            public void onEditTextReady(AppCompatEditText editText) {
                // Remembers the EditText that insertMention and insertTextAtCursor write into.
                // Until a row reports one, those methods have no target.
                currentEditText = editText;
            }

            @Override
            public void onTextLengthChanged(int length) {
                // Typing changes a row's height, so after 200 ms the line is re-placed at
                // currentPosition. This is skipped while an insert or delete has a move pending,
                // so it does not fight that move.
                listener.onContentChanged(length, null);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pendingPosition == -1) {
                            moveEditLine(currentPosition);
                        }
                    }
                }, 200);
            }
        });
    }

    /**
     * 支持的类型
     * <p>
     * 1.文字
     * 2.图片
     * 3.视频
     * 4.定位
     */
    private void setupMenu() {
        // Makes setupMenu idempotent, so a second call does not build a second popup or
        // re-register the click listeners.
        if (menuPopup != null) {
            return;
        }
        EditMenuEntity e1 = new EditMenuEntity("&#xe6ec;", "插入一段文本");
        EditMenuEntity e2 = new EditMenuEntity("&#xe6e9;", "插入一张图片");
        EditMenuEntity e3 = new EditMenuEntity("&#xe6f5;", "插入一个视频");
        EditMenuEntity e4 = new EditMenuEntity("&#xe64b;", "插入一个位置");
        List<EditMenuEntity> entities = new ArrayList<>();
        entities.addAll(Lists.newArrayList(new EditMenuEntity[]{e1, e2, e3, e4}));
        EditMenuAdapter adapter = new EditMenuAdapter(context, entities);
        // Builds the list-style popup at 45 dp by 200 dp from the four menu entities, whose order
        // fixes the positions passed to onMenuItemSelected.
        menuPopup = new QuickMenuPopup(context, ConvertUtils.dp2px(45.0F), ConvertUtils.dp2px(200.0F), adapter);
        menuPopup.a(ConvertUtils.dp2px(45.0F), ConvertUtils.dp2px(200.0F),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // This is the only path that checks listener for null; the quick-action
                        // handlers below call it directly.
                        if (listener != null) {
                            listener.onMenuItemSelected(position);
                        }

                        menuPopup.a();
                    }
                }
        );
        // The debounced insert button builds a fresh QMUI quick action on every tap. Its four
        // actions report indices 0 to 3, the same order as the list popup.
        insertButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Hides the keyboard through the activity stored by bindKeyboard, so bindKeyboard
                // should be called before the button is used.
                KeyboardUtils.hideSoftInput(activity);
                QMUIPopups.quickAction(
                        getContext(),
                        QMUIDisplayHelper.dp2px(getContext(), 56),
                        QMUIDisplayHelper.dp2px(getContext(), 56))
                        .shadow(true)
                        .edgeProtection(QMUIDisplayHelper.dp2px(getContext(), 20))
                        .a(new QMUIQuickAction.Action()
                                .icon(R.drawable.ic_text_fields_black_24dp)
                                .text("插入文本")
                                .icon(new QMUIQuickAction.OnClickListener() {
                                    @Override
                                    public void onClick(QMUIQuickAction quickAction,
                                                  QMUIQuickAction.Action action, int pos) {
                                        quickAction.dismiss();
                                        listener.onMenuItemSelected(0);
                                    }
                                }))
                        .a(new QMUIQuickAction.Action()
                                .icon(R.drawable.ic_image_black_24dp)
                                .text("图片")
                                .icon(new QMUIQuickAction.OnClickListener() {
                                    @Override
                                    public void onClick(QMUIQuickAction quickAction,
                                                  QMUIQuickAction.Action action, int pos) {
                                        quickAction.dismiss();
                                        listener.onMenuItemSelected(1);
                                    }
                                }))
                        .a(new QMUIQuickAction.Action()
                                .icon(R.drawable.ic_videocam_black_24dp)
                                .text("视频")
                                .icon(new QMUIQuickAction.OnClickListener() {
                                    @Override
                                    public void onClick(QMUIQuickAction quickAction,
                                                  QMUIQuickAction.Action action, int pos) {
                                        quickAction.dismiss();
                                        listener.onMenuItemSelected(2);
                                    }
                                }))
                        .a(new QMUIQuickAction.Action()
                                .icon(R.drawable.ic_location_on_black_24dp)
                                .text("插入位置")
                                .icon(new QMUIQuickAction.OnClickListener() {
                                    @Override
                                    public void onClick(QMUIQuickAction quickAction,
                                                  QMUIQuickAction.Action action, int pos) {
                                        quickAction.dismiss();
                                        listener.onMenuItemSelected(3);
                                    }
                                }))
                        .a(v);
            }
        });
        // A tap on the tip goes through menuPopup instead of the quick action. Its picks reach
        // onMenuItemSelected through the onItemClick handler above.
        insertEditTip.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                menuPopup.a(insertButton);
            }
        });
    }

    /**
     * Stores the activity and ties the insert line to the keyboard. When the keyboard appears, the
     * line jumps to the first fully visible block; when it hides, the line returns to
     * currentPosition.
     */
    public void bindKeyboard(Activity activity) {
        this.activity = activity;
        QMUIKeyboardHelper.setVisibilityEventListener(activity, (isShowing, keyboardHeight) -> {
            if (isShowing) {
                moveEditLineToCurrent();
            } else {
                moveEditLine(currentPosition);
            }
            return false;
        });
    }

    /**
     * Adds a type-2 block after the insert line and reports the new count, which includes the
     * block just added.
     */
    public void insertImage(String imageUrl) {
        EditContentEntity editContent = new EditContentEntity();
        editContent.setImageUrl(imageUrl);
        editContent.setType(2);
        addEntity(editContent);
        listener.onContentChanged(null, countTextLength());
    }

    /**
     * Same as insertImage but with type 5. countTextLength counts it as one unit.
     */
    public void insertCover(String imageUrl) {
        EditContentEntity editContent = new EditContentEntity();
        editContent.setImageUrl(imageUrl);
        editContent.setType(5);
        addEntity(editContent);
        listener.onContentChanged(null, countTextLength());
    }

    /**
     * Snaps the insert line to a visible row after the user releases it.
     */
    private void moveEditLineNear(View dummyView) {
        // With no attached children there is nothing to snap to, and getChildAt(0) below would
        // fail.
        if (recyclerView.getChildCount() == 0) {
            return;
        }
        // The adapter position of the first attached child. The loop assumes the attached children
        // have consecutive positions from here on.
        int globalScale = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0)
                .getLayoutParams()).getViewAdapterPosition();
        int showCount = recyclerView.getChildCount();
        List<ItemCoordinateEntity> itemCoordinateEntityList = new ArrayList<>();
        int i = 0;
        while (i < showCount) {

            int finalPosition = globalScale + i;

            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(finalPosition);
            // Each entry pairs a row's adapter position and bottom edge with the released view's
            // bottom edge.
            ItemCoordinateEntity itemCoordinateEntity = new ItemCoordinateEntity(finalPosition,
                    viewHolder.itemView.getBottom(), dummyView.getBottom(), 1);
            itemCoordinateEntityList.add(itemCoordinateEntity);
            i++;
        }
        Ordering<ItemCoordinateEntity> ordering = new Ordering<ItemCoordinateEntity>() {
            @Override
            public int compare(ItemCoordinateEntity o1, ItemCoordinateEntity o2) {
                return (o1.getValue() - o2.getValue());
            }
        };
        // Sorting ascending by getValue and taking the first element picks the entry with the
        // smallest value, and the line moves to that row.
        List<ItemCoordinateEntity> minItem = ordering.sortedCopy(itemCoordinateEntityList);
        moveEditLine(minItem.get(0).getPos());
    }

    private void moveEditLine(int newPosition) {
        // currentPosition is updated even when no holder exists for the index, so a later insert
        // still uses the requested position.
        currentPosition = newPosition;
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) adapter.getViewHolders().get(newPosition);
        L.d("最终移动的位置:" + newPosition);
        if (viewHolder != null) {
            L.d("itemHeight:" + viewHolder.itemView.getHeight() + "_____recyclerView-height:" + recyclerView.getHeight());
            // The line sits at the item's bottom minus ConvertUtils.dp2px(16.0F). It is shown only when 0 <=
            // offset <= recyclerHeight and hidden otherwise. For example, if the bottom is 300 and
            // ConvertUtils.dp2px(16.0F) gives 48, the top margin is 252.
            int offset = viewHolder.itemView.getBottom() - ConvertUtils.dp2px(16.0F);
            L.d("offset:" + offset);
            // Only offsets inside the measured list height show the line; above the top or below
            // the bottom it is hidden rather than clamped.
            if (offset >= 0 && offset <= recyclerHeight) {
                ViewUtil.setMargins(insertEditView, 0, offset, 0, 0);
                insertEditView.setVisibility(View.VISIBLE);

            } else if (offset > recyclerHeight) {
                insertEditView.setVisibility(View.GONE);
                //  超出
            } else if (offset < 0) {
                insertEditView.setVisibility(View.GONE);

            }
        } else {
            L.d("findViewHolderForAdapterPosition is null");
        }
    }

    /**
     * 滑动停止,移动到当前位置
     */
    public void moveEditLineToCurrent() {
        // Places the line under the first fully visible row, and is used when scrolling stops and
        // when the keyboard opens.
        int showCount = recyclerView.getChildCount();
        L.d("showCount:" + showCount);
        // With no rows laid out yet, the line is parked at a fixed 50 dp margin.
        if (showCount == 0) {
//            recyclerview还没有数据
            ViewUtil.setMargins(insertEditView, 0, ConvertUtils.dp2px(50.0F), 0, 0);
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // This local shadows the field; the field is updated only inside moveEditLine.
        int currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

        // A row taller than the viewport leaves no fully visible item, which gives -1, so the
        // partly visible first row is used instead.
        if (currentPosition == -1 && showCount >= 1) {
            currentPosition = layoutManager.findFirstVisibleItemPosition();
        }
        L.d("moveEditLine2One:currentPosition:" + currentPosition + " showCount:" + showCount);
        moveEditLine(currentPosition);
    }

    private void moveToBottom() {
        // For an empty list this gives -1.
        currentPosition = adapter.g().size() - 1;
        insertEditView.setVisibility(VISIBLE);
        moveEditLine(currentPosition);
    }

    private void moveToTop() {
        insertEditView.setVisibility(VISIBLE);
        // Setting -1 makes the next addEntity insert at index 0, above every existing block.
        currentPosition = -1;
        ViewUtil.setMargins(insertEditView, 0, 0, 0, 0);
    }

    private void updateTip() {
        // The mode-specific tip shows only while there are no blocks; otherwise a fixed string
        // resource is shown.
        if (adapter.g().size() == 0) {
            insertEditTip.setText(tipText);
        } else {
            insertEditTip.setText(getResources().getText(R.string.zaicichucharuyitiaoneirong));
        }
    }

    /**
     * Sets up answer mode: a hint, a tip and one empty type-1 block given to the adapter, then the
     * tip is refreshed.
     */
    public void initAnswer() {
        adapter.setHintText("请输入您的回答");
        tipText = "点击添加您的回答";
        EditContentEntity editContentEntity = new EditContentEntity();
        editContentEntity.setType(1);
        editContentEntity.setTextContent("");
        adapter.a(editContentEntity);
        updateTip();
    }

    public void initQuestion() {
        adapter.setHintText("请输入您的问题具体描述");
        // Question mode turns off autofocus on the adapter, which answer mode leaves unchanged.
        adapter.setAutoFocus(false);
        tipText = "点击添加您的问题具体描述";
        EditContentEntity editContentEntity = new EditContentEntity();
        editContentEntity.setType(1);
        editContentEntity.setTextContent("");
        adapter.a(editContentEntity);
        updateTip();
    }

    public void initView() {
        // Inflates into this layout; every view lookup below depends on ids from
        // view_editor_layout.
        LayoutInflater.from(context).inflate(R.layout.view_editor_layout, this, true);
        recyclerView = findViewById(R.id.recyclerView);
        draggableLayout = findViewById(R.id.draggableCoordinatorLayout);
        insertEditView = findViewById(R.id.insert_edit_view);
        insertButton = findViewById(R.id.btn_insert);

        insertEditTip = findViewById(R.id.insert_edit_view_tip);

//        列表测试
        List<EditContentEntity> editContentEntities = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            EditContentEntity e = new EditContentEntity();
            e.setSelect(false);
            e.setTextContent(i + "");
            switch (i % 4 + 1) {
                case 1:
                    e.setType(1);
                    e.setTextContent("\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86\u53ef\u53e3\u53ef\u4e50\u4e86 @[{\"userName\":\"demo_user\",\"userId\":100000000000000001}] \u770b\u770b[\u96be\u8fc7]" + i);
                    break;
                case 2:
                    e.setType(2);
                    break;
                case 3:
                    e.setType(3);
                    e.setVideoCaptureUrl(null);
                    e.setVideoUrl("http://vfx.mtime.cn/Video/2019/02/04/mp4/190204084208765161.mp4");
                    break;
                case 4:
                    e.setType(4);
                    e.setPosInfo("浙江传媒学院生活区南二门");
                    break;
                default:
            }
            editContentEntities.add(e);
        }

        // Reads the layout manager from the RecyclerView. addEntity later uses it to run the
        // smooth scroll.
        layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        smoothScroller = new TopSmoothScroller(getContext());

        adapter.a(BaseQuickAdapter.AnimationType.AlphaIn);

        // Tapping a block moves the insert line under it, so the next insert follows that block.
        adapter.a(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                moveEditLine(position);
            }
        });

        adapter.a(new int[]{R.id.btn_remove});
        adapter.a(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_remove) {
                    // The block above the removed one becomes the pending target. For example,
                    // removing index 3 makes pendingPosition 2, and the line then lands under
                    // index 2.
                    pendingPosition = position - 1;
                    adapter.remove(position);
                    // The full refresh rebinds the rows that follow, since their adapter positions
                    // all shift by one.
                    adapter.notifyDataSetChanged();
                    listener.onContentChanged(0, countTextLength());
                    updateTip();
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Removing the first block has no block above it, so the line goes to
                            // the top instead.
                            if (position == 0) {
                                moveToTop();
                            } else {
                                scheduleMoveEditLine(position - 1);
                            }
                        }
                    }, 200);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state triggers a move, so the line is not repositioned on every
                // frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A pending insert or delete target wins over the top, bottom and current-row
                    // rules.
                    if (pendingPosition != -1) {
                        L.d("插入或者删除媒体后，编辑指针移动到:" + pendingPosition);
                        scheduleMoveEditLine(pendingPosition);
                        pendingPosition = -1;
                    } else {
                        L.d("是否已经到顶部:" + reachedTop + " 是否滑动到底部:" + reachedBottom);
                        // At the very top the line goes to the top edge, and the next insert lands
                        // at index 0.
                        if (reachedTop) {
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    moveToTop();
                                }
                            }, 200);
                        } else {
                            // At the bottom the line goes under the last block, so a new block is
                            // appended.
                            if (reachedBottom) {
                                recyclerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        moveToBottom();
                                    }
                                }, 200);
                            } else {
                                recyclerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        moveEditLineToCurrent();
                                    }
                                }, 200);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

//                判断是否已经滑动到底部
                if (recyclerView.canScrollVertically(1)) {
                    reachedBottom = false;
                } else {
                    reachedBottom = true;
                }
//                判断是否已经到达顶部
                if (recyclerView.canScrollVertically(-1)) {
                    reachedTop = false;
                } else {
                    reachedTop = true;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // A zero-delay post runs after the first layout pass, when getHeight returns the measured
        // height rather than 0.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerHeight = recyclerView.getHeight();
                lineOffset = ConvertUtils.dp2px(58.0F);
                // Passes 16 dp and the list height minus 58 dp to the decoration. For example,
                // with a 1600 px list and 58 dp equal to 174 px, the second value is 1426.
                recyclerView.addItemDecoration(new LinearEdgeDecoration(ConvertUtils.dp2px(16.0F), recyclerHeight - lineOffset, 1, false));
                // After the height is known, the line is placed for the first time.
                moveEditLineToCurrent();
            }
        }, 0);


        draggableLayout.setDragListener(new DraggableCoordinatorLayout.DragListener() {
            @Override
            public void onDragStateChanged(@NonNull View dragView, int newState) {
                // Any drag of the insert line stops all Jzvd players.
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onDragReleased(@NonNull View releasedChild, float xVel, float yVel) {
                // Once released, the line snaps to a visible row, chosen by moveEditLineNear.
                moveEditLineNear(releasedChild);
            }
        });
        draggableLayout.addDraggableView(insertEditView);
        // setupMenu needs insertButton and insertEditTip from the lookups above. setupDrag is what
        // attaches the adapter.
        setupMenu();
        setupDrag();
        setupAdapterListener();
    }

    /**
     * Adds an empty type-1 block. addEntity then focuses that block's EditText after 200 ms.
     */
    public void insertText() {
        EditContentEntity editContent = new EditContentEntity();
        editContent.setType(1);
        editContent.setTextContent("");
        addEntity(editContent);
        listener.onContentChanged(null, countTextLength());
    }

    /**
     * Stores the capture URL and video URL as given on a type-3 block.
     */
    public void insertVideo(String captureUrl, String videoUrl) {
        EditContentEntity editContent = new EditContentEntity();
        editContent.setVideoUrl(videoUrl);
        editContent.setVideoCaptureUrl(captureUrl);
        editContent.setType(3);
        addEntity(editContent);
        listener.onContentChanged(null, countTextLength());
    }

    /**
     * Stores the place text and coordinates on a type-4 block.
     */
    public void insertLocation(String posInfo, double lat, double lng) {
        EditContentEntity editContent = new EditContentEntity();
        editContent.setPosInfo(posInfo);
        editContent.setLat(lat);
        editContent.setLng(lng);
        editContent.setType(4);
        addEntity(editContent);
        listener.onContentChanged(null, countTextLength());
    }

    /**
     * 插入在光标所示位置
     */
    public void insertMention(Long userId, String userName) {
        // Reported before the mention is inserted, using the count taken from the adapter's
        // entities at this moment.
        listener.onContentChanged(0, countTextLength());
        // Inflates a chip layout with the user name and turns it into a BitmapDrawable, which the
        // span then draws in place of the source text.
        View viewBg = LayoutInflater.from(getContext()).inflate(R.layout.view_at_layout, null);
        EasyTextView easyTextView = viewBg.findViewById(R.id.at);
        easyTextView.b(userName);


        BitmapDrawable catImageDrawable = MyDrawableUtils.createDrawable(getContext(), viewBg);


        MentionSpan span = new MentionSpan(catImageDrawable, -100, ConvertUtils.dp2px(10.0F),
                ConvertUtils.dp2px(10.0F)) {
            @Override
            public void a(View widget, String at) {

            }
        };
        // The span's text is the source form produced by RichTextSourceBuilder.buildAT, so what is
        // stored differs from what is drawn.
        SpannableString spannableString = new SpannableString(RichTextSourceBuilder.buildAT(userId, userName));
        // One span covers the whole mention source, so it displays as a single unit.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at its start or its end out of the span.
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Inserts at the selection start of the last EditText recorded by onEditTextReady or
        // setCurrentEditText; calling this before either has run has no target.
        currentEditText.getText().insert(currentEditText.getSelectionStart(), spannableString);
    }

    // 在当前光标位置插入文本
    public void insertTextAtCursor(String text) {
        // 获取当前光标位置
        int startPosition = currentEditText.getSelectionStart();

        // 将字符串插入到当前光标位置
        StringBuilder tempEditable = new StringBuilder(currentEditText.getText());
        // StringBuilder keeps only the characters of the field, so existing spans are dropped. The
        // result then goes through both ContentFormatter.a calls before setText.
        tempEditable.insert(startPosition, text);

        SpannableString stringBuilder = new SpannableString(tempEditable);
        stringBuilder = ContentFormatter.a(context, currentEditText, stringBuilder);
        stringBuilder = ContentFormatter.a(context, stringBuilder, null);
        currentEditText.setText(stringBuilder);

        // 设置光标位置在插入文本后的位置
        currentEditText.setSelection(startPosition + text.length());
    }


    private void addEntity(EditContentEntity editContent) {
        // Stops any playing Jzvd video before the list changes, since inserting rebinds the rows.
        Jzvd.releaseAllVideos();
        if (adapter.g().size() == 0) {
            currentPosition = 0;
            // An empty list always takes index 0. Otherwise the block goes right after
            // currentPosition: with currentPosition 2 it lands at 3, and currentPosition becomes
            // 3.
            adapter.a(0, editContent);
        } else {
            currentPosition++;
            L.d("向" + currentPosition + "位置插入数据");
            adapter.a(currentPosition, editContent);
        }
        adapter.notifyDataSetChanged();
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only a text block gets focus, by looking up et_text in the holder at the new
                // index once the 200 ms delay has given it time to bind.
                if (editContent.getType() == 1) {
                    AppCompatEditText editText = ((RecyclerView.ViewHolder) adapter.getViewHolders().get(currentPosition)).itemView
                            .findViewById(R.id.et_text);
                    editText.requestFocus();
                }
                // Marks the new index as pending so the scroll-idle handler places the line there
                // when the smooth scroll ends.
                pendingPosition = currentPosition;
                smoothScroller.setTargetPosition(currentPosition);
                layoutManager.startSmoothScroll(smoothScroller);
                // This extra move covers the case where no scroll happens, so no idle event
                // arrives to consume pendingPosition.
                scheduleMoveEditLine(currentPosition);
                updateTip();
            }
        }, 200);
    }

    /**
     * Moves the line after 200 ms. It clears pendingPosition only if the list is idle; during a
     * scroll, the idle handler consumes the pending value instead.
     */
    private void scheduleMoveEditLine(int i) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveEditLine(i);
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingPosition = -1;
                }
            }
        }, 200);
    }

    /**
     * Replaces the blocks with a Gson-parsed list. If parsing or the adapter call throws, the
     * stored question draft is deleted, so a broken draft is not retried.
     */
    public void restoreDraft(String draft) {
        try {
            List<EditContentEntity> editContentEntities =
                    new Gson().fromJson(draft, new TypeToken<List<EditContentEntity>>() {
                    }.getType());
            adapter.c(editContentEntities);
            updateTip();
        } catch (Exception exception) {
            Logger.e("问题草稿不可用，删除一下");
            SPStaticUtils.remove(SharedPrefKey.QUESTION_DRAFT_CONTENT.name());
        }

    }

    /**
     * Lets a host set the mention and cursor target directly, in place of the adapter's
     * onEditTextReady callback.
     */
    public void setCurrentEditText(AppCompatEditText editText) {
        currentEditText = editText;
    }

    /**
     * Serializes the List<EditContentEntity> from adapter.g() with fastjson, while restoreDraft
     * parses with Gson.
     */
    public String toJson() {
        return JSON.toJSONString(adapter.g());
    }

}
