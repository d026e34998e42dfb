/*
 * Opens the web page screen on the stub server's root url, checks that the WebView loaded exactly
 * that url, then taps back and expects the screen to finish.
 */
package com.quaridor.modules;

import android.app.Activity;
import android.webkit.WebView;

import com.quaridor.modules.config.UIHelper;
import com.quaridor.modules.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static com.quaridor.modules.TestSupport.click;
import static com.quaridor.modules.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** UIHelper.toWebViewActivity opens the web page on its url; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Test
    public void opensThePageAtItsUrlAndBackCloses() throws Exception {
        BackendServer server = TestSupport.startServer();
        UIHelper.toWebViewActivity(RuntimeEnvironment.getApplication(), server.url());
        Activity page = startNext();

        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals(server.url(), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(page.findViewById(R.id.image_back));
        assertTrue(page.isFinishing());
        server.stop();
    }
}
