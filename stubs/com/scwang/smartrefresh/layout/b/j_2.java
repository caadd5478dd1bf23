package com.scwang.smartrefresh.layout.b;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout under its obfuscated name (package
 * com.scwang.smartrefresh.layout.api, not served): the refresh layout as its listeners and
 * callers see it. {@link com.scwang.smartrefresh.layout.SmartRefreshLayout} implements it on top
 * of the served 2.x kernel.
 */
public interface j_2 {

    /** Sets the listener called when the user pulls to refresh or {@link #j()} starts a refresh. */
    j_2 a(com.scwang.smartrefresh.layout.f.d_2 listener);

    /** Sets the listener called when the user pulls up to load more. */
    j_2 a(com.scwang.smartrefresh.layout.f.b listener);

    /** Finishes the running refresh after the given delay in milliseconds. */
    j_2 a(int delayed);

    /** Finishes the running refresh. */
    j_2 c();

    /** Lets a pull-up load more even when the content does not fill the layout. */
    j_2 c(boolean enabled);

    /** Moves the content together with the footer while it is pulled. */
    j_2 d(boolean enabled);

    /** Finishes the running load-more after the given delay in milliseconds. */
    j_2 d(int delayed);

    /** Finishes the running load-more. */
    j_2 g();

    /** Closes whichever of header or footer is open. */
    j_2 h();

    /** Moves the content together with the header while it is pulled. */
    j_2 h(boolean enabled);

    /** Finishes the running load-more and marks that there is no more data. */
    j_2 i();

    /** Sets or clears the no-more-data state of the footer. */
    j_2 i(boolean noMoreData);

    /** Starts a refresh as if the user had pulled, which calls the refresh listener. */
    j_2 j();

    /** Enables or disables pull-up load-more. */
    j_2 o(boolean enabled);

    /** Enables or disables pull-to-refresh. */
    j_2 t(boolean enabled);

    /** Keeps the footer shown below the content once there is no more data. */
    j_2 u(boolean enabled);
}
