/*
 * Checks which address a web screen loads: the two links in the consent dialog's message, and an
 * address passed to openUrlWebView. loaded() asserts the screen's class, waits one second, and
 * reads the WebView's last loaded URL from its Robolectric shadow.
 */
package com.mivano.p7i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.mvp.ui.view.h5.CommonWebViewActivity;
import com.mivano.p7i.mvp.ui.view.h5.UrlWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The agreement pages by type (from the consent dialog's links), and any page by its address. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void theConsentDialogsLinksOpenTheAgreementAndThePrivacyPolicy() {
        run.launch();
        run.allowPermissions();
        TextView message = run.dialog().findViewById(android.R.id.message);
        // Collects the ClickableSpans across the whole message text. The test takes the first as
        // the agreement link and the second as the privacy policy link.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        // Clicking a span with the message view starts the page, which run.next() then returns.
        links[0].onClick(message);
        assertEquals("http://docs.example/user_agreement", loaded(run.next(), CommonWebViewActivity.class));
        links[1].onClick(message);
        assertEquals("http://docs.example/user_secret", loaded(run.next(), CommonWebViewActivity.class));
    }

    @Test
    public void anAddressOpensInTheUrlPage() {
        run.throughStart();
        ArouterNavigator.openUrlWebView(run.server.baseUrl() + "news/1");
        assertEquals(run.server.baseUrl() + "news/1", loaded(run.next(), UrlWebViewActivity.class));
    }

    private String loaded(Activity page, Class<? extends Activity> screen) {
        assertTrue(screen.isInstance(page));
        // Gives the page a second to start loading before the shadow is read.
        run.idle(java.time.Duration.ofSeconds(1));
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
