/*
 * Covers profile screens against run.server: following and unfollowing from another user's
 * profile, and that user's activity tab across a rotation. It also covers editing nickname and
 * sex, and the follower, followee and user-search lists. setUp only creates the run and sets a
 * position. Each test calls throughStart and logIn itself, some after seeding users or questions.
 * Nicknames default to 用户 plus the phone's last four digits, e.g. 13800001111 shows as 用户1111.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.mvp.ui.view.user.SearchUser2FollowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Another user's profile (follow), editing my profile, the follow lists. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static final String PHONE = "13800007777";

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
        run.position(31.2304, 121.4737);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void followingFromAProfileChangesBothUsersLists() {
        long other = run.server.signUp("13800001111");
        run.throughStart();
        run.logIn(PHONE);
        long me = run.server.userIdByPhone(PHONE);
        // openMine with another user's id shows their profile, which lacks my own function grid.
        ArouterNavigator.openMine(other);
        Activity profile = run.next();
        run.idle(Duration.ofSeconds(2));
        ((TabLayout) profile.findViewById(R.id.tabLayout)).getTabAt(0).select();
        run.idle(Duration.ofSeconds(2));
        List<String> shown = AppRun.texts(profile.getWindow().getDecorView());
        // another user's page holds no function grid of my own (我的钱包 ...)
        assertTrue(shown.toString(), shown.contains("用户1111") && !shown.contains("我的钱包"));

        // The first tap follows at once and both sides change: my followees and their followers.
        run.tapShown(R.id.btn_follow);
        run.idle(Duration.ofSeconds(1));
        assertEquals(Collections.singletonList(other), run.server.followees(me));
        assertEquals(Collections.singletonList(me), run.server.followers(other));

        // Tapping again while following asks for confirmation, and only the positive button
        // unfollows.
        run.tapShown(R.id.btn_follow);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(1));
        assertTrue(run.server.followees(me).isEmpty());
        assertTrue(run.server.followers(other).isEmpty());

        // their 粉丝 count opens the list of their followers
        run.server.follow(me, other);
        // The follow is restored on the server, so the followers list opened next holds me as
        // 用户7777.
        run.tapShown(R.id.btn_follower);
        Activity followers = run.next();
        run.idle(Duration.ofSeconds(2));
        assertTrue(AppRun.texts(followers.getWindow().getDecorView()).contains("用户7777"));
    }

    @Test
    public void aTurnedProfileStillListsThatUsersActivity() {
        long other = run.server.signUp("13800001111");
        Map<String, String> form = new HashMap<>();
        form.put("title", "西湖边哪里能租自行车");
        form.put("lat", "30.2500");
        form.put("lng", "120.1500");
        form.put("posInfo", "西湖");
        run.server.publishQuestion(other, form);
        run.throughStart();
        run.logIn(PHONE);
        ArouterNavigator.openMine(other);
        Activity profile = run.next();
        run.idle(Duration.ofSeconds(2));
        // Tab 1 is checked twice: once as opened and once on the activity run.rotate recreates,
        // which replaces profile for the next turn.
        for (int turn = 0; turn < 2; turn++) {
            ((TabLayout) profile.findViewById(R.id.tabLayout)).getTabAt(1).select();
            run.idle(Duration.ofSeconds(2));
            List<String> shown = AppRun.texts(profile.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("西湖边哪里能租自行车")));
            profile = run.rotate();
        }
    }

    @Test
    public void editedNicknameAndSexAreSavedAndShownBack() {
        run.throughStart();
        run.logIn(PHONE);
        ArouterNavigator.openEditUserInfo(run.current());
        Activity edit = run.next();
        run.idle(Duration.ofSeconds(1));

        // Rows of the edit screen are found by tag, not by id.
        edit.getWindow().getDecorView().findViewWithTag("nickname").performClick();
        run.idle(Duration.ofMillis(500));
        AlertDialog nickname = run.dialog();
        ((EditText) nickname.findViewById(R.id.edit_text)).setText("小明_01");
        run.tap(nickname, DialogInterface.BUTTON_POSITIVE);
        edit.getWindow().getDecorView().findViewWithTag("sex").performClick();
        run.idle(Duration.ofMillis(500));
        AlertDialog sex = run.dialog();
        // Item 1 of the sex list is picked, and it is later shown as 男.
        sex.getListView().performItemClick(null, 1, 1);
        run.tap(sex, DialogInterface.BUTTON_POSITIVE);
        run.tap(R.id.submit_button);
        run.idle(Duration.ofSeconds(1));
        // Submitting closes the edit screen; reopening it reads the saved values back.
        assertTrue(edit.isFinishing());

        ArouterNavigator.openEditUserInfo(edit);
        Activity again = run.next();
        run.idle(Duration.ofSeconds(1));
        List<String> texts = AppRun.texts(again.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("小明_01") && texts.contains("男"));
    }

    @Test
    public void followListsShowMyPeopleAndTheSearchFollowsAnother() {
        long followee = run.server.signUp("13800001111");
        long follower = run.server.signUp("13800002222");
        // The phone ending 3333 is the user the search for 3333 should find.
        long found = run.server.signUp("13800003333");
        Activity main = run.throughStart();
        run.logIn(PHONE);
        long me = run.server.userIdByPhone(PHONE);
        run.server.follow(me, followee);
        run.server.follow(follower, me);

        // the mine tab's 粉丝 count opens my followers
        main.findViewById(R.id.nav_user).performClick();
        run.idle(Duration.ofSeconds(3));
        run.tapShown(R.id.btn_follower);
        Activity followers = run.next();
        run.idle(Duration.ofSeconds(2));
        List<String> texts = AppRun.texts(followers.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("用户2222") && !texts.contains("用户1111"));

        ArouterNavigator.openFolloweePeople();
        Activity followees = run.next();
        run.idle(Duration.ofSeconds(2));
        texts = AppRun.texts(followees.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("用户1111") && !texts.contains("用户2222"));

        // Started by an explicit intent whose extra selects follow mode.
        Activity search = run.open(new Intent(run.app, SearchUser2FollowActivity.class)
                .putExtra(SearchUser2FollowActivity.FROM_TYPE_EXTRA, SearchUser2FollowActivity.TYPE_FOLLOW));
        ((EditText) search.findViewById(R.id.et_search)).setText("3333");
        run.idle(Duration.ofSeconds(2));
        texts = AppRun.texts(search.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("用户3333") && !texts.contains("用户1111"));
        run.tapShown(R.id.btn_follow);
        run.idle(Duration.ofSeconds(1));
        // Followees come back in the order followed: followee from seeding, then found from the
        // search.
        assertEquals(Arrays.asList(followee, found), run.server.followees(me));
    }

    @Test
    public void aNicknameWithASpaceIsRefused() {
        run.throughStart();
        run.logIn(PHONE);
        ArouterNavigator.openEditUserInfo(run.current());
        Activity edit = run.next();
        run.idle(Duration.ofSeconds(1));

        edit.getWindow().getDecorView().findViewWithTag("nickname").performClick();
        run.idle(Duration.ofMillis(500));
        AlertDialog nickname = run.dialog();
        ((EditText) nickname.findViewById(R.id.edit_text)).setText("小 明");
        run.tap(nickname, DialogInterface.BUTTON_POSITIVE);
        run.tap(R.id.submit_button);
        run.idle(Duration.ofSeconds(1));

        ArouterNavigator.openEditUserInfo(edit);
        Activity again = run.next();
        run.idle(Duration.ofSeconds(1));
        List<String> texts = AppRun.texts(again.getWindow().getDecorView());
        // The spaced nickname is not saved: the default 用户7777 stays and 小 明 appears nowhere.
        assertTrue(texts.toString(), texts.contains("用户7777") && !texts.contains("小 明"));
    }
}
