package app.refresh;

/**
 * The footer component the layout's footer setters take and getRefreshFooter returns.
 */
public interface RefreshFooterComponent extends RefreshFooter {
}
