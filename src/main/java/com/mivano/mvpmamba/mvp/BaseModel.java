package com.mivano.mvpmamba.mvp;

/**
 * The contract every model interface extends; {@link BaseMvpModel} implements it.
 */
public interface BaseModel extends IModel {
}
