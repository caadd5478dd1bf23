/*
 * Bundles refresh, load-more and state-change callbacks with separate header and footer event
 * sets, so an implementer must supply all of them. Header events take a RefreshKernel and footer
 * events take a RefreshFooter.
 */
package app.listener;

import app.refresh.RefreshFooter;
import app.refresh.RefreshKernel;

public interface RefreshEventListener extends LayoutCallbacks, LayoutSizeListener {

    /**
     * 这里是对Header的状态进行监听
     */
    void onHeaderPulling(RefreshKernel header,int offset,int extendedOffset);

    void onHeaderReleased(RefreshKernel header,boolean success);

    void onHeaderStateChanged(RefreshKernel header,int oldState,int newState);

    /**
     * Header end event carries the result flag, a float percent and pixel-style offsets and
     * heights in one call.
     */
    void onHeaderStateEnd(RefreshKernel header,boolean result,float percent,int offset,int headerHeight,int extendedOffset);

    /**
     * 这里是对Footer的状态进行监听
     */
    void onFooterPulling(RefreshFooter footer,int offset,int footerHeight);

    void onFooterReleased(RefreshFooter footer,boolean success);

    void onFooterStateChanged(RefreshFooter footer,int oldState,int newState);

    /**
     * Mirrors the header end event, but reports maxDragHeight in place of extendedOffset.
     */
    void onFooterStateEnd(RefreshFooter footer,boolean result,float percent,int offset,int footerHeight,int maxDragHeight);

}
