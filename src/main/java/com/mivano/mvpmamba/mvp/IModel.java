package com.mivano.mvpmamba.mvp;

/**
 * The data side of a screen: requests to the backend.
 */
public interface IModel {
}
