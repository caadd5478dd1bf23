package com.mivano.mvpmamba.mvp;

/**
 * The presenter side of a screen.
 */
public interface IPresenter {
}
