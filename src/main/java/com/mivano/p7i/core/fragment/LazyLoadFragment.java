/*
 * Delays a fragment's data load until its view exists and it is shown, then loads it once. When
 * useUserVisibleHint returns true, visibility comes from setUserVisibleHint (ViewPager paging);
 * otherwise it comes from onHiddenChanged (FragmentManager show/hide). onActivityCreated and both
 * callbacks update their flag and call tryLazyLoad, so whichever condition arrives last triggers
 * loadData.
 */
package com.mivano.p7i.core.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 1. ViewPager:
 * 重写useUserVisibleHint, userVisible作为数据加载标记
 * 2. FragmentManager:
 * 重写onHiddenChanged, 用变量hidden作为数据加载标记
 */
public abstract class LazyLoadFragment extends BaseFragment {

    /**
     * Set after every load and never cleared here, so later visibility changes skip loading unless
     * force is passed.
     */
    public boolean dataLoaded;

    abstract protected void loadData();

    abstract public boolean useUserVisibleHint();

    protected boolean userVisible;
    protected boolean viewCreated;
    /**
     * Starts true, so in hide/show mode nothing loads before onHiddenChanged(false) arrives.
     */
    protected boolean hidden = true;


    /**
     * layout good to go, not dataLoaded.
     * return true -> dataLoaded
     */
    public boolean tryLazyLoad() {
        return loadIfNeeded(false);
    }

    /**
     * Returns true only when loadData ran. force skips the dataLoaded check but still needs
     * visibility and a created view.
     */
    public boolean loadIfNeeded(boolean force) {
        if(useUserVisibleHint()) {
            if(userVisible && viewCreated && (!dataLoaded || force)) {
                loadData();
                dataLoaded = true;
                return true;
            }
        } else {
            if(!hidden && viewCreated && (!dataLoaded || force)) {
                loadData();
                dataLoaded = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        tryLazyLoad();
    }

    /**
     * Loading needs both viewCreated and userVisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        tryLazyLoad();
    }
}
