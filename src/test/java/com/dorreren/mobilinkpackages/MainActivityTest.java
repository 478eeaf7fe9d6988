/*
 * Checks MainActivity's grid of eight cells, what each tap starts, the offline toast, the native
 * ad in cell 3 and the menu's store links, all under Robolectric with the ad classes under stubs.
 * The stub NativeAdsManager posts onAdsLoaded to the main looper. So a test that only creates the
 * activity still sees cell 3's placeholder, while setupActivity lets the post run and the cell
 * shows "Ad 1".
 */
package com.dorreren.mobilinkpackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds a fresh view for the position from the adapter, so each call returns a new view
     * rather than the one on screen.
     */
    private static View cell(MainActivity activity, int position) {
        GridView gv = activity.findViewById(R.id.gridView1);
        return gv.getAdapter().getView(position, null, gv);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void gridShowsEightLabelledCellsUnderTheToolbarAndAsksForABanner() {
        // Created only: the ad manager's report is still queued, so cell 3 shows its placeholder.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // Index 3 is the ad cell, still showing its placeholder because the ad report has not run.
        String[] labels = {"Prepaid", "Postpaid", "3G", "Loading Ad ...", "Value Added Services", "SMS Packages",
                "Call Packages", "Mobitunes"};
        assertEquals(8, ((GridView) activity.findViewById(R.id.gridView1)).getAdapter().getCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(cell(activity, i), R.id.textView1));
            assertNotNull(cell(activity, i).findViewById(R.id.imageView1).getBackground());
        }
        // The toolbar has the activity's title only once it is the action bar.
        assertEquals("Packages", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // The stub AdView keeps the request as its tag, so an AdRequest there shows that loadAd
        // was called.
        assertTrue(activity.findViewById(R.id.adView).getTag() instanceof AdRequest);
    }

    @Test
    public void tappingACellStartsItsScreenWithItsExtras() {
        // setupActivity lets the queued ad report run, so cell 3 holds an ad and not the
        // placeholder.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView gv = activity.findViewById(R.id.gridView1);
        // The null at index 3 marks the ad cell, whose tap must start nothing.
        Class<?>[] screens = {Prepaid.class, Postpaid.class, ThreeG.class, null, VAS.class, PackageDetail.class,
                PostpaidSecond.class, PackageDetail.class};
        for (int i = 0; i < screens.length; i++) {
            gv.performItemClick(null, i, i);
            // getNextStartedActivity removes what it returns, so each pass sees only its own tap's
            // start.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (screens[i] == null) {
                assertNull(started);
                continue;
            }
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Cells 5 and 7 open PackageDetail directly; cell 6 opens the link list with id 1.
            if (i == 5) {
                assertEquals("http://www.mobilink.com.pk/prepaid/offers/sms-bundles/", started.getStringExtra("Url"));
                assertEquals("SMS Bundles", started.getStringExtra("TBTitle"));
            }
            if (i == 6) {
                assertEquals("http://www.mobilink.com.pk/prepaid/offers/", started.getStringExtra("Url"));
                assertEquals("Call Offers", started.getStringExtra("TBTitle"));
                // The default is 0, so a missing id extra also fails this check.
                assertEquals(1, started.getIntExtra("id", 0));
            }
            if (i == 7) {
                assertEquals("http://www.mobilink.com.pk/mobitunes", started.getStringExtra("Url"));
                assertEquals("Mobitunes", started.getStringExtra("TBTitle"));
            }
        }
    }

    @Test
    public void withNoNetworkATapOnlyShowsAToast() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ((GridView) activity.findViewById(R.id.gridView1)).performItemClick(null, 0, 0);
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loadedNativeAdTakesCellThreeAndALaterOneReplacesIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View first = cell(activity, 3);
        assertEquals("Ad 1", text(first, R.id.nativeAdTitle));
        assertTrue(first.hasOnClickListeners());

        // Calling onAdsLoaded directly plays a second ad report; the stub manager numbers ads in
        // the order it hands them out, so cell 3 now gets "Ad 2".
        activity.onAdsLoaded();
        View second = cell(activity, 3);
        assertEquals("Ad 2", text(second, R.id.nativeAdTitle));
        assertTrue(second.hasOnClickListeners());
        // Ad 1 was unregistered. The stub's unregisterView clears the listener on the last view
        // registered, and first was the newest view built for cell 3 before the swap.
        assertFalse(first.hasOnClickListeners());
        // Replacing the ad does not shift the cells after it.
        assertEquals("Value Added Services", text(cell(activity, 4), R.id.textView1));
    }

    @Test
    public void menuItemsOpenTheStorePages() {
        // Both screens share the same options menu and the same store links.
        for (Class<? extends Activity> screen : new Class[]{MainActivity.class, PostpaidSecond.class}) {
            Activity activity = Robolectric.setupActivity(screen);
            shadowOf(activity).clickMenuItem(R.id.moreapps);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", started.getDataString());
            shadowOf(activity).clickMenuItem(R.id.rate);
            assertEquals("https://play.google.com/store/apps/details?id=com.dorreren.mobilinkpackages",
                    shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }
}
