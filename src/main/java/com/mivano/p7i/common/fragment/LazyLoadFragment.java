/*
 * Decides when loadData runs by combining three lifecycle flags (view created, visible to user,
 * hidden) with isLoaded. Each callback that changes one of these flags re-checks them all.
 */
package com.mivano.p7i.common.fragment;

import android.os.Bundle;

/**
 * 数据加载不建议写在 {@link LazyLoadFragment#onCreate(Bundle)} 中，而应该使用 {@link LazyLoadFragment#loadData()} 进行数据的加载。
 * 需要重新加载时使用 {@link LazyLoadFragment#tryLazyLoadForced(boolean)}。
 */
public abstract class LazyLoadFragment extends FragmentBase {
    /** 根布局创建后 */
    protected boolean isViewCreated;
    /** 对用户可见 */
    protected boolean isVisibleToUser;
    /** 是否加载 */
    public boolean isLoaded;
    // 默认视为隐藏
    protected boolean isHidden = true;

    /**
     * @return 是否开启懒加载
     */
    public abstract boolean isLazyLoadEnabled();

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 尝试加载数据
     *
     * @return true-开始加载数据; false-不需要加载数据
     */
    public boolean tryLazyLoad() {
        return tryLazyLoadForced(false);
    }

    /**
     * @param force 已加载过时是否仍重新加载
     */
    public boolean tryLazyLoadForced(boolean force) {
        // With lazy loading on, the user-visible hint gates loading; with it off, the hidden flag
        // does. Example: lazy on, view created, hint false returns false. After
        // setUserVisibleHint(true) the call loads and returns true, and a later call returns false
        // unless force is true.
        if (isLazyLoadEnabled()) {
            if (isVisibleToUser && isViewCreated && (!isLoaded || force)) {
                loadData();
                // Set only after loadData returns, so an exception thrown inside it leaves
                // isLoaded false and a later attempt tries again.
                isLoaded = true;

                return true;
            }
        } else {    // 没启用懒加载
            if (!isHidden && isViewCreated && (!isLoaded || force)) {
                loadData();
                isLoaded = true;

                return true;
            }
        }

        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before tryLazyLoad, since every load path requires isViewCreated.
        isViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLazyLoad();
    }

}
