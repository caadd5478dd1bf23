package com.mivano.mvpmamba.mvp;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.mivano.p7i.common.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base of the presenters: holds the model, the view and its context, the paging state of a list
 * screen, the ids the screen hands over, and the subscriptions it has started.
 *
 * @param <M> the model
 * @param <V> the view
 */
public class BasePresenter<M, V> implements IPresenter {

    protected M model;
    protected M mModel;
    protected V view;
    protected V mRootView;
    protected V rootView;
    protected Context context;
    protected Context errorHandler;
    protected Context mErrorHandler;

    /** The page to request, from 1. */
    protected int page = 1;
    protected int pageNum = 1;
    protected int pageSize = 20;
    protected int rows = 20;
    /** The list's total, as the first page reported it. */
    protected int total;
    protected int sortType;
    protected String nextPageValue;

    private Integer sortOrder;
    private Long id;
    private Long pid;
    private Long targetId;
    private Long notifyId;
    private Integer commentType;
    private boolean noMoreData;
    private boolean loadingMore;
    private boolean empty;
    private final List<Disposable> disposables = new ArrayList<>();

    public BasePresenter(M model) {
        this.model = model;
        this.mModel = model;
    }

    public void attachView(V view) {
        this.view = view;
        this.mRootView = view;
        this.rootView = view;
        if (view instanceof BaseView) {
            attachContext(((BaseView) view).getContext());
        } else if (view instanceof Context) {
            attachContext((Context) view);
        }
    }

    public void attachContext(Context context) {
        this.context = context;
        this.errorHandler = context;
        this.mErrorHandler = context;
    }

    /**
     * Ends the presenter's subscriptions when the owner is destroyed.
     */
    public void bindLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                detachView();
            }
        });
    }

    public void detachView() {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void addDispose(Disposable disposable) {
        addDisposable(disposable);
    }

    /** Whether a request this presenter started is still running. */
    public boolean isLoading() {
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                return true;
            }
        }
        return false;
    }

    public boolean isRequesting() {
        return isLoading();
    }

    public void nextPage() {
        page++;
        pageNum++;
    }

    /** Moves to the next page for a load-more request. */
    public void markLoading() {
        nextPage();
    }

    public void resetPaging() {
        page = 1;
        pageNum = 1;
        noMoreData = false;
        loadingMore = false;
    }

    public void resetPage() {
        resetPaging();
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public boolean isLastPage() {
        return noMoreData;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void markLoadingMore() {
        loadingMore = true;
    }

    public void startLoadingMore() {
        loadingMore = true;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    /** The id of the item the screen shows, under the names the screens hand it over by. */
    public void setId(Long id) {
        this.id = id;
    }

    public void setQid(Long qid) {
        this.id = qid;
    }

    public void setDetailId(Long detailId) {
        this.id = detailId;
    }

    public Long getId() {
        return id;
    }

    public Long getOrderId() {
        return id;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public Long getTargetId() {
        return targetId;
    }

    /** The commented subject's id, or, for a reply list, the comment the replies belong to. */
    public Long getCommentId() {
        return pid != null ? pid : targetId;
    }

    public void setCommentType(Integer commentType) {
        this.commentType = commentType;
    }

    public Integer getCommentType() {
        return commentType;
    }

    public void setNotifyId(Long notifyId) {
        this.notifyId = notifyId;
    }

    public Long getNotifyId() {
        return notifyId;
    }

    /** The signed-in user's id. */
    public Long getUserId() {
        return UserSession.getUserId();
    }
}
