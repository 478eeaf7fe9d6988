/*
 * Writes the Postpaid page's extras onto its own launch intent before PostpaidSecond.onCreate
 * runs, so the parent reads them as if the caller had sent them.
 */
package com.dorreren.mobilinkpackages;

import android.os.Bundle;

/**
 * The Postpaid page's link list: PostpaidSecond with that page's Url, TBTitle and id.
 */
public class Postpaid extends PostpaidSecond {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("Url", "http://www.mobilink.com.pk/postpaid/");
        getIntent().putExtra("TBTitle", "Postpaid");
        getIntent().putExtra("id", 2);
        super.onCreate(savedInstanceState);
    }
}
