/*
 * Menu callbacks: item clicks carry a type and return a boolean; feature clicks carry index and
 * title.
 */
package app.chat.ui;

import cn.jiguang.imui.chatinput.menu.view.MenuFeature;
import cn.jiguang.imui.chatinput.menu.view.MenuItem;

public interface MenuListener {
    boolean onMenuItemClick(String type, MenuItem menuItem);

    void onFeatureClick(int menuIndex, String title, MenuFeature menuFeature);
}
