/*
 * The last screen of every path through the app: grid cells and link list entries start it with
 * the two extras it reads. It keeps no state of its own and fetches nothing itself; everything
 * shown comes from what the WebView loads.
 */
package com.dorreren.mobilinkpackages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page at the given Url under a toolbar titled TBTitle. Links open inside the view.
 */
public class PackageDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_detail);

        Intent in = getIntent();
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is set on the toolbar before the toolbar becomes the support action bar, and
        // the tests read it back through getSupportActionBar().
        toolbar.setTitle(in.getStringExtra("TBTitle"));
        setSupportActionBar(toolbar);
        WebView webView = findViewById(R.id.webView);
        // Without a WebViewClient, tapping a link would hand the URL to another app instead of
        // loading it in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(in.getStringExtra("Url"));
    }
}
