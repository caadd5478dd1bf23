/*
 * Supplies defaults for the abstract switches: no swipe-back or animation, no recycler or login
 * view, no notch view, and visibility taken from setUserVisibleHint.
 */
package com.mivano.p7i.core.fragment;

public abstract class P7IFragment extends TipDialogFragment {

	@Override
	public boolean isSwipeBackEnabled() {
		return false;
	}

	@Override
	public boolean isAnimationEnabled() {
		return false;
	}

	@Override
	public boolean hasRecyclerView() {
		return false;
	}

	@Override
	public boolean hasNeedLoginView() {
		return false;
	}

	@Override
	public boolean useNotchPadding() {
		return false;
	}

	@Override
	public int notchViewId() {
		return 0;
	}

	@Override
	public boolean useUserVisibleHint() {
		return true;
	}

}
