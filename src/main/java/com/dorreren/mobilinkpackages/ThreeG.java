/*
 * putExtra replaces any value the caller sent under the same key, so this screen shows the 3G page
 * whatever intent started it.
 */
package com.dorreren.mobilinkpackages;

import android.os.Bundle;

/**
 * The 3G page's link list: PostpaidSecond with that page's Url, TBTitle and id.
 */
public class ThreeG extends PostpaidSecond {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("Url", "http://www.mobilink.com.pk/3g/");
        getIntent().putExtra("TBTitle", "3G");
        getIntent().putExtra("id", 4);
        super.onCreate(savedInstanceState);
    }
}
