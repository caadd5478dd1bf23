/*
 * Connects an emoji panel to a text field. It fills the given ViewPager with a fragment adapter
 * holding a single QqFaceFragment page. It also gives the EditText to the activity's
 * EmojiInputController, which is where the emoji grids get their item click listeners. The binder
 * keeps its fragment list and adapter but exposes neither, so a caller can use create and drop the
 * result.
 */
package com.mivano.p7i.reply.kitmoji;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;
import com.mivano.p7i.reply.kitmoji.qqface.QqFaceFragment;
import com.mivano.databinding.reply.kitmoji.utils.EmojiInputController;

import java.util.ArrayList;

public class EmojiPanelBinder {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommonFragmentPagerAdapter adapter;

    public EmojiPanelBinder(ViewPager emotionViewPager, final EditText mEtChat, FragmentManager fragmentManager, Activity activity) {

        // This is the only page the pager ever holds.
        fragments.add(new QqFaceFragment());

        adapter = new CommonFragmentPagerAdapter(fragmentManager, fragments);
        emotionViewPager.setAdapter(adapter);
        // Index 0 is the QqFaceFragment added above, the single page.
        emotionViewPager.setCurrentItem(0);

        // The controller is looked up by activity. QqFaceFragment also asks
        // getInstance(getActivity()) for its click listeners, so both sides reach the controller
        // through the same activity.
        EmojiInputController.getInstance(activity)
                .setEditText(mEtChat);
    }

    public static EmojiPanelBinder create(ViewPager emotionViewPager, final EditText mEtChat, FragmentManager fragmentManager, Activity activity) {
        return new EmojiPanelBinder(emotionViewPager, mEtChat, fragmentManager, activity);
    }
}
