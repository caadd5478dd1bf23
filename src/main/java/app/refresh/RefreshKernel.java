package app.refresh;

/**
 * A refresh component (the header or footer view with its callbacks) as the layout's events and
 * component factories hand it around.
 */
public interface RefreshKernel extends RefreshFooter {
}
