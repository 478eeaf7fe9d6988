/*
 * The extras must be set before super.onCreate, because the parent reads the intent there; id 5
 * selects the Value Added Services section.
 */
package com.dorreren.mobilinkpackages;

import android.os.Bundle;

/**
 * The Value Added Services page's link list: PostpaidSecond with that page's Url, TBTitle and id.
 */
public class VAS extends PostpaidSecond {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("Url", "http://www.mobilink.com.pk/vas/");
        getIntent().putExtra("TBTitle", "Value Added Services");
        getIntent().putExtra("id", 5);
        super.onCreate(savedInstanceState);
    }
}
