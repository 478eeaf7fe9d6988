/*
 * Shows a list of package links scraped from a web page. onCreate reads the Url, TBTitle and id
 * extras, shows a spinner and starts MyAsyncTask, which downloads the page off the main thread
 * with getContents. Then, on the main thread, onPostExecute parses it with Jsoup using a CSS
 * selector picked by id. Each matching anchor adds its text to ArrTxt and its href to ArrLink at
 * the same index; the list shows ArrTxt, and tapping a row passes the matching link and title to
 * PackageDetail. The options menu opens Play Store links.
 */
package com.dorreren.mobilinkpackages;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PostpaidSecond extends AppCompatActivity {

    /**
     * Parallel lists: index i holds the text and the href of the same scraped anchor.
     */
    ArrayList<String> ArrTxt, ArrLink;
    ListView lv;
    LinearLayout progressSpinner;
    /**
     * Picks which CSS selector onPostExecute uses; it comes from the id extra, which defaults to 0
     * when absent.
     */
    int id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postpaid_second);

        //ads
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent in = getIntent();
        String Url = in.getStringExtra("Url");
        id = in.getIntExtra("id", 0);
        String TBTitle = in.getStringExtra("TBTitle");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(TBTitle);
        setSupportActionBar(toolbar);
        progressSpinner = findViewById(R.id.linlaHeaderProgress);
        progressSpinner.setVisibility(View.VISIBLE);
        lv = findViewById(R.id.listView1);
        ArrTxt = new ArrayList<String>();
        ArrLink = new ArrayList<String>();
        // The fetch runs in the background; the list and click handler are only set up once the
        // page has been parsed.
        new MyAsyncTask().execute(Url);

    }

    /**
     * Returns the page body as text, or an empty string if the URL is malformed or the connection
     * or read fails, so callers never get null.
     */
    public static String getContents(String url) {
        String contents = "";
        try {
            URLConnection conn = new URL(url).openConnection();
            InputStream in = conn.getInputStream();
            contents = convertStreamToString(in);
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        }
        return contents;
    }

    private static String convertStreamToString(InputStream is) throws UnsupportedEncodingException {
        // The body is decoded as UTF-8 regardless of any charset the server declares.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // Each line gets a "\n" appended, so the result ends with a newline and any "\r\n"
                // endings become "\n".
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            // On a read error the lines read so far are still returned.
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed in finally whether reading succeeded or not.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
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
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));

        }
        if (id == R.id.rate) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dorreren.mobilinkpackages")));

        }

        return super.onOptionsItemSelected(item);
    }

    private class MyAdapter extends ArrayAdapter<String> {
        public MyAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row view is inflated for every position, ignoring convertView.
            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.layout_custom_lv_second, null);
            TextView txt = v.findViewById(R.id.textView1);
            // Reads ArrTxt directly; it is the same list passed to the constructor, so the two
            // stay in step.
            txt.setText(ArrTxt.get(position));


            return v;
        }
    }

    private class MyAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread; params[0] is the Url extra given to execute.
            return getContents(params[0]);
        }

        @Override
        protected void onPostExecute(String DocText) {
            try {
                // An empty string from a failed fetch parses to an empty document, so no selector
                // matches and the list ends up empty.
                Document Doc = Jsoup.parse(DocText);
                // Only ids 0, 1, 2, 4 and 5 have selectors; any other id adds no rows.
                if (id == 0) {
                    Elements eletxt = Doc.select("li[class=page_item page-item-527 page_item_has_children current_page_item] ul.children li.page_item a");
                    for (Element ele : eletxt) {
                        ArrTxt.add(ele.text());
                        ArrLink.add(ele.attr("href"));
                    }
                }
                if (id == 1) {
                    Elements eletxt = Doc.select("li[class=page_item page-item-530 page_item_has_children current_page_item] ul.children li.page_item a");
                    for (Element ele : eletxt) {
                        ArrTxt.add(ele.text());
                        ArrLink.add(ele.attr("href"));
                    }
                }
                if (id == 2) {
                    Elements eletxt = Doc.select("li.pagenav li#postpaid ul.children li.page_item a");
                    for (Element ele : eletxt) {
                        ArrTxt.add(ele.text());
                        ArrLink.add(ele.attr("href"));
                    }
                }
                if (id == 4) {
                    Elements eletxt = Doc.select("li[class=page_item page-item-1283 page_item_has_children current_page_item] ul.children li.page_item a");
                    for (Element ele : eletxt) {
                        ArrTxt.add(ele.text());
                        ArrLink.add(ele.attr("href"));
                    }
                }
                if (id == 5) {
                    Elements eletxt = Doc.select("li[class=page_item page-item-543 page_item_has_children current_page_item] ul.children li.page_item a");
                    for (Element ele : eletxt) {
                        ArrTxt.add(ele.text());
                        ArrLink.add(ele.attr("href"));
                    }
                }

                // The adapter is created only after ArrTxt is filled, since this is the single
                // point where the list is populated.
                MyAdapter adapter = new MyAdapter(getBaseContext(), R.layout.layout_custom_lv_second, ArrTxt);
                lv.setAdapter(adapter);
                // The spinner is hidden only after the adapter is set; an exception before this
                // line leaves it visible.
                progressSpinner.setVisibility(View.GONE);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long rowId) {
                        // Connectivity is checked again on each row tap before opening the detail
                        // screen.
                        if (!isNetworkAvailable()) {
                            Toast.makeText(getBaseContext(), "No internet connection.", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent in = new Intent(getBaseContext(), PackageDetail.class);
                            // The list position is also the index into both ArrTxt and ArrLink.
                            in.putExtra("Url", ArrLink.get(position));
                            in.putExtra("TBTitle", ArrTxt.get(position));
                            startActivity(in);
                        }
                    }
                });

            } catch (Exception e) {
            }


        }

    }
}
