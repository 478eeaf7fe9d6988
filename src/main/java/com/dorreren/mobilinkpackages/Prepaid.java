/*
 * Fills in the extras PostpaidSecond reads, then defers to it; id 0 picks which section of the
 * fetched page's links gets listed.
 */
package com.dorreren.mobilinkpackages;

import android.os.Bundle;

/**
 * The Prepaid page's link list: PostpaidSecond with that page's Url, TBTitle and id.
 */
public class Prepaid extends PostpaidSecond {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("Url", "http://www.mobilink.com.pk/prepaid/");
        getIntent().putExtra("TBTitle", "Prepaid");
        getIntent().putExtra("id", 0);
        super.onCreate(savedInstanceState);
    }
}
