/*
 * Exercises the regional board for code 310000. One test publishes from the board's ask button and
 * reopens the board to find the question. The other checks that the board's first card shows the
 * ad configured in setUp. The ad config and the position are set before throughStart, so they are
 * in place when the main screen starts.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.databinding.common.constant.type.AdType;
import com.mivano.p7i.plate.mvp.ui.adapter.PlateAdapter;
import com.mivano.p7i.plate.mvp.ui.view.PlateActivity;
import com.mivano.p7i.publish.mvp.ui.view.PublishQuestionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

/** A question published from a region's board (plate/publish) carries the region and shows on its board. */
@RunWith(RobolectricTestRunner.class)
public class PlatePublishTest {

    private AppRun run;

    @Before
    public void setUp() throws IOException {
        run = new AppRun();
        // the board's ad card: its image and the page it opens, as the main screen loads them
        run.server.addConfig(AdType.AD_3.getCode(), 1, "广告", "file://" + run.imageFile("ad.png", 30, 20) + ",http://ad.example/1");
        run.position(31.2304, 121.4737);
        run.throughStart();
        run.logIn("13800009999");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void aQuestionAskedOnARegionsBoardShowsOnThatBoard() {
        ArouterNavigator.openPlate("310000");
        Activity board = run.next();
        assertTrue(board instanceof PlateActivity);
        run.idle(Duration.ofSeconds(2));
        // btn_question on the board opens the question editor.
        run.tap(R.id.btn_question);
        Activity editor = run.next();
        assertTrue(editor instanceof PublishQuestionActivity);
        run.idle(Duration.ofSeconds(2));
        ((EditText) editor.findViewById(R.id.et_title)).setText("上海哪里能看到最好的日出");
        // The body text lives in the first row of the editor's own list, not in a plain field.
        RecyclerView items = editor.findViewById(R.id.editorView).findViewById(R.id.recyclerView);
        ((EditText) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_text)).setText("想拍照");
        run.tap(R.id.btn_publish);
        run.tap(run.dialog(), DialogInterface.BUTTON_POSITIVE);
        run.idle(Duration.ofSeconds(2));

        ArouterNavigator.openPlate("310000");
        Activity again = run.next();
        run.idle(Duration.ofSeconds(2));
        // The title shows with a question mark appended.
        assertTrue(AppRun.texts(again.getWindow().getDecorView()).contains("上海哪里能看到最好的日出?"));
    }

    @Test
    public void theBoardsAdCardShowsTheConfiguredImage() {
        ArouterNavigator.openPlate("310000");
        Activity board = run.next();
        run.idle(Duration.ofSeconds(2));
        // The board's list is the RecyclerView whose adapter is a PlateAdapter, and its row 0 is
        // the ad card.
        RecyclerView list = AppRun.find(board.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof PlateAdapter);
        ImageView ad = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image);
        // the 30x20 picture, scaled to fit the card (the error picture is square)
        assertEquals(3 * ad.getDrawable().getIntrinsicHeight(), 2 * ad.getDrawable().getIntrinsicWidth());
    }
}
