/*
 * Drives RegistrationActivity, opened from the home screen's button, and checks its WebView. The
 * WebView loads the form_url string with JavaScript on, shows a dialog while a page loads, and
 * loads links in place. open() keeps the WebView and the client the activity installed in fields.
 * Each test then calls that client's callbacks directly, as no page is really loaded under
 * Robolectric.
 */
package com.zallelia.veterinerlikklinikyonetimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallelia.veterinerlikklinikyonetimi.Activity.RegistrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private WebView webView;
    private WebViewClient client;

    @Test
    public void formAndLoadingDialog() {
        RegistrationActivity form = open();
        String url = form.getString(R.string.form_url);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        client.onPageStarted(webView, url, null);
        // The same dialog object is checked across both loads. The assert after the redirect would
        // fail if the second onPageStarted showed a new dialog instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        client.onPageFinished(webView, url);
        assertFalse(dialog.isShowing());

        // A redirect while loading keeps the dialog up until its own page has finished.
        client.onPageStarted(webView, url, null);
        // The redirect target gets an extra query so the two finish events differ. The finish for
        // the old URL must leave the dialog up.
        client.shouldOverrideUrlLoading(webView, request(url + "?next"));
        client.onPageFinished(webView, url);
        assertTrue(dialog.isShowing());
        client.onPageFinished(webView, url + "?next");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLinkInsideTheFormIsLoaded() {
        open();
        String link = "http://clinic-service.example/Fees";
        // true means the client handled the link itself, and the last loaded URL shows it went
        // into this same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, request(link)));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
    }

    /** Opens the form from the home screen's button. */
    private RegistrationActivity open() {
        RegistrationActivity form = Screens.openFromHome(RegistrationActivity.class, R.string.label_registration);
        webView = form.findViewById(R.id.webView);
        client = shadowOf(webView).getWebViewClient();
        return form;
    }

    /** A request for that URL, as the WebView passes it. */
    private static WebResourceRequest request(String url) {
        // The proxy answers every method with the parsed Uri, which fits getUrl. A client calling
        // a method with another return type, such as isRedirect, would get a ClassCastException.
        return (WebResourceRequest) Proxy.newProxyInstance(RegistrationTest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }
}
