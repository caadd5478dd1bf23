/*
 * Extends DynamicAdapter with the LoadMoreModule interface and registers PersonalPostItem and
 * PersonalPhotoItem as item providers in its constructor.
 */
package com.mivano.p7i.mvp.ui.view.mine.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.mivano.p7i.mvp.ui.view.circle.adapter.DynamicAdapter;
import com.mivano.p7i.mvp.ui.view.mine.adapter.provider.PersonalPhotoItem;
import com.mivano.p7i.mvp.ui.view.mine.adapter.provider.PersonalPostItem;

public class PersonalDynamicAdapter extends DynamicAdapter implements LoadMoreModule {

    public PersonalDynamicAdapter() {
        addItemProvider(new PersonalPostItem());
        addItemProvider(new PersonalPhotoItem());
    }
}
