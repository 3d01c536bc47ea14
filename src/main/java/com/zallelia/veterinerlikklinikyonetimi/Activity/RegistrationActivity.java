/*
 * Shows the registration form URL from resources in a WebView with JavaScript on, keeps link
 * navigation inside it, and shows a non-cancellable progress dialog while pages load. The
 * loadingFinished and redirect flags are shared by the three client callbacks and decide which
 * finished page is the final one, so the dialog is dismissed only then.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.R;

public class RegistrationActivity extends AppCompatActivity {

    WebView webView;
    String urlString;
    ProgressDialog pd;
    /**
     * True while no load is in progress; a link request or page start sets it false.
     */
    boolean loadingFinished = true;
    /**
     * Set when a new URL is requested before the previous load finished, so the next
     * onPageFinished counts as an intermediate step.
     */
    boolean redirect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getString(R.string.form_url));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage(getString(R.string.loading));

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true tells the WebView the app handled the URL; loading it here keeps
                // navigation in this view.
                if(!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                urlString = request.getUrl().toString();
                webView.loadUrl(urlString);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                loadingFinished = false;
                pd.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Example: a link is requested mid-load, so redirect is true. The next
                // onPageFinished keeps the dialog up and clears redirect, and the one after that
                // sets loadingFinished and dismisses the dialog.
                if(!redirect){
                    loadingFinished = true;
                }

                if(loadingFinished && !redirect){

                    pd.dismiss();

                } else{
                    redirect = false;
                }

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
