/*
 * Shows the app's home screen: a grid of eight cells built from the parallel arrays logosMain and
 * txtMain, with a banner ad above it and a Facebook native ad that can take over cell 3. onCreate
 * starts both ad loads, builds MyAdapter and sets the click listener. When the native ad manager
 * reports loaded ads, onAdsLoaded hands one ad to the adapter, which inflates it and stores its
 * view at AD_INDEX so getView returns it for that cell. Grid taps first check connectivity, then
 * open a screen chosen by position, some with Url and TBTitle extras. The options menu opens Play
 * Store links.
 */
package com.dorreren.mobilinkpackages;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NativeAdsManager.Listener, AdListener {

    /**
     * logosMain and txtMain are parallel arrays indexed by grid position, so position 2 shows
     * threegimg with "3G"; index 3 is the placeholder shown until a native ad is loaded.
     */
    int[] logosMain = {R.drawable.prepaid, R.drawable.postpaidimg, R.drawable.threegimg, R.drawable.ic_aderror, R.drawable.vasimg, R.drawable.smspackageimg, R.drawable.callpack, R.drawable.mobitunesimgg};
    /**
     * The length of this array (8) sets the grid's cell count through MyAdapter.getCount.
     */
    String[] txtMain = {"Prepaid", "Postpaid", "3G", "Loading Ad ...", "Value Added Services", "SMS Packages", "Call Packages", "Mobitunes"};
    MyAdapter adapter;
    GridView gv;
    /**
     * Created in onCreate; its loaded callback is onAdsLoaded below.
     */
    private NativeAdsManager listNativeAdsManager;

    /**
     * These ad click and error callbacks do nothing, so if no native ad loads, cell 3 keeps
     * showing its placeholder image and text.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdError(AdError error) {

    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdsLoaded() {
        // Takes one ad from the loaded batch, registers this activity as its listener and passes
        // it to the adapter, which must already be assigned further down in onCreate.
        NativeAd ad = listNativeAdsManager.nextNativeAd();
        ad.setAdListener(this);
        adapter.addNativeAd(ad);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //ads
        AdView mAdView = findViewById(R.id.adView);
        // A default banner request with no targeting options.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //First facebook ad
        listNativeAdsManager = new NativeAdsManager(this, "YOUR_FACEBOOK_PLACEMENT_ID", 2);
        // The manager was asked for up to 2 ads; the listener is set before loadAds so the load
        // result reaches onAdsLoaded.
        listNativeAdsManager.setListener(this);
        listNativeAdsManager.loadAds();

        gv = findViewById(R.id.gridView1);
        adapter = new MyAdapter(this);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long rowId) {

                // Connectivity is checked on every tap, before any screen is opened.
                if (!isNetworkAvailable()) {
                    Toast.makeText(getBaseContext(), "No internet connection.", Toast.LENGTH_SHORT).show();
                } else {
                    // Each branch tests one position; position 3, the ad cell, matches none, so
                    // tapping it opens no screen from here.
                    if (position == 0) {
                        Intent in = new Intent(getBaseContext(), Prepaid.class);
                        startActivity(in);
                    }
                    if (position == 1) {
                        Intent in = new Intent(getBaseContext(), Postpaid.class);
                        startActivity(in);
                    }
                    if (position == 2) {
                        Intent in = new Intent(getBaseContext(), ThreeG.class);
                        startActivity(in);
                    }
                    if (position == 4) {
                        Intent in = new Intent(getBaseContext(), VAS.class);
                        startActivity(in);
                    }
                    // Cells 5 and 7 open PackageDetail directly with a Url and a toolbar title.
                    // Cell 6 goes to PostpaidSecond and also passes an id extra.
                    if (position == 5) {
                        Intent in = new Intent(getBaseContext(), PackageDetail.class);
                        in.putExtra("Url", "http://www.mobilink.com.pk/prepaid/offers/sms-bundles/");
                        in.putExtra("TBTitle", "SMS Bundles");
                        startActivity(in);
                    }
                    if (position == 6) {
                        Intent in = new Intent(getBaseContext(), PostpaidSecond.class);
                        in.putExtra("Url", "http://www.mobilink.com.pk/prepaid/offers/");
                        in.putExtra("TBTitle", "Call Offers");
                        // An id of 1 makes PostpaidSecond scrape with its page-item-530 selector.
                        in.putExtra("id", 1);
                        startActivity(in);
                    }
                    if (position == 7) {
                        Intent in = new Intent(getBaseContext(), PackageDetail.class);
                        in.putExtra("Url", "http://www.mobilink.com.pk/mobitunes");
                        in.putExtra("TBTitle", "Mobitunes");
                        startActivity(in);
                    }
                }
            }
        });
    }

    /**
     * Fills the ad layout's title and media view from the native ad, then registers the whole
     * container so taps on it are handled as ad clicks.
     */
    public static void inflateAd(NativeAd nativeAd, View adView, Context context) {
        MediaView nativeAdMedia = adView.findViewById(R.id.nativeAdMedia);
        TextView nativeAdTitle = adView.findViewById(R.id.nativeAdTitle);

        // Setting the Text.
        nativeAdTitle.setText(nativeAd.getAdTitle());

        // Setting the cover image.
        nativeAdMedia.setNativeAd(nativeAd);

        // Register the ad view as clickable
        nativeAd.registerViewForInteraction(adView);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so both the null check and
        // isConnected must pass.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.moreapps) {
            // Both ifs are checked independently, and after either link opens, the call still
            // falls through to the superclass result.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));

        }
        if (id == R.id.rate) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dorreren.mobilinkpackages")));

        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner class so it can read the activity's logosMain and txtMain arrays directly.
     */
    public class MyAdapter extends BaseAdapter {
        private static final int AD_INDEX = 3;
        Context context;
        List<Object> AList;
        private NativeAd ad;
        private LayoutInflater inflater;
        ImageView img;
        TextView txt;

        public MyAdapter(Context c) {
            context = c;
            // AList starts with the seven Integers 1 to 7; getView reads it only at AD_INDEX,
            // after addNativeAd has put the ad view there.
            AList = new ArrayList<Object>();
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 1; i < txtMain.length; i++) {
                AList.add(i);
            }
        }

        public int getCount() {
            // The count stays at 8 however many entries AList holds, so adding the ad view fills
            // cell 3 instead of adding a cell.
            return txtMain.length;
        }

        public Object getItem(int position) {
            return AList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            // Once a native ad is loaded, its view takes the AD_INDEX cell
            if (position == AD_INDEX && ad != null) {
                v = (View) AList.get(position);
            } else {
                // A new cell view is inflated on every call without reusing convertView, and the
                // img and txt fields are overwritten each time.
                v = inflater.inflate(R.layout.layout_custom_gv_main, null);
                img = v.findViewById(R.id.imageView1);
                txt = v.findViewById(R.id.textView1);
                img.setBackgroundResource(logosMain[position]);
                txt.setText(txtMain[position]);
            }
            return v;
        }

        /**
         * Synchronized so two ad deliveries cannot interleave their updates to ad and AList; a
         * null ad is ignored.
         */
        public synchronized void addNativeAd(NativeAd nativeAd) {
            if (nativeAd == null) {
                return;
            }
            // A previously shown ad is unregistered so its old view stops taking clicks before it
            // is replaced.
            if (ad != null) {
                ad.unregisterView();
                txtMain[AD_INDEX] = null;
                ad = null;
                notifyDataSetChanged();
            }
            ad = nativeAd;
            View nativeAdContainer = inflater.inflate(R.layout.ad_unit, null);
            inflateAd(nativeAd, nativeAdContainer, context);
            // add inserts at index 3 and shifts later entries right: the first ad grows AList from
            // 7 to 8 entries with the view at 3, and a second ad puts its view at 3 and moves the
            // old one to 4.
            AList.add(AD_INDEX, nativeAdContainer);
            notifyDataSetChanged();
        }
    }
}
