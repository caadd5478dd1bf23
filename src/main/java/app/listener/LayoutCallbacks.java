/*
 * One object that receives both refresh calls (onInitialize) and load-more calls (onAttach).
 */
package app.listener;

public interface LayoutCallbacks extends StateListener, LayoutCallback {}
