/*
 * Runs the link list screens under Robolectric against a local HttpServer, which answers PAGE only
 * for servedPath and 404 for every other path. Each test builds its activity through open. open
 * drains the paused AsyncTask executor and then the main looper, so the fetch and its handling
 * have finished before any assertion. entries reads back the labels the ListView shows. Category
 * screens point at fixed site URLs; they are routed to this server through the JVM's http proxy
 * properties, which stop clears afterwards.
 */
package com.dorreren.mobilinkpackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The link list screens, fed by pages that a server on this machine serves. */
@RunWith(RobolectricTestRunner.class)
public class LinkListTest {

    /** Markup for every selector PostpaidSecond knows, one link each, labelled with its id. */
    private static final String PAGE = "<ul>"
            + section("li class='page_item page-item-527 page_item_has_children current_page_item'", 0)
            + section("li class='page_item page-item-530 page_item_has_children current_page_item'", 1)
            + "<li class='pagenav'><ul>" + section("li id='postpaid'", 2) + "</ul></li>"
            + section("li class='page_item page-item-1283 page_item_has_children current_page_item'", 4)
            + section("li class='page_item page-item-543 page_item_has_children current_page_item'", 5)
            + "</ul>";

    /**
     * Bound to an ephemeral port, so tests build their URLs from getAddress().getPort().
     */
    private HttpServer server;
    /**
     * The single path that returns PAGE. Each test sets it before opening a screen.
     */
    private String servedPath;
    /**
     * Takes the place of the AsyncTask executor, so background fetches run only when open calls
     * runAll.
     */
    private PausedExecutorService executor;

    private static String section(String li, int id) {
        return "<" + li + "><ul class='children'><li class='page_item'><a href='http://example.test/" + id
                + "'>Link " + id + "</a></li></ul></li>";
    }

    @Before
    public void serve() throws Exception {
        // Port 0 lets the OS choose a free port; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
            // When the proxy properties are set, the request arrives carrying the full site URL,
            // so only its path, such as /prepaid/, is compared.
            boolean found = exchange.getRequestURI().getPath().equals(servedPath);
            // A length of -1 sends the 404 with no body, which the screen sees as a failed fetch.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        executor = new PausedExecutorService();
        // In paused looper mode, AsyncTask work is queued on this executor instead of running at
        // once.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        // Clearing the properties stops a later test from sending requests to a proxy port that no
        // longer listens.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through its start-up callbacks; any AsyncTask it starts waits
        // on the paused executor.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // runAll does the background work, which posts its result to the main thread; idle then
        // runs that post, so the list is filled when open returns.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> entries(Activity activity) {
        ListView lv = activity.findViewById(R.id.listView1);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row, and each row is expected to
            // be a TextView.
            shown.add(((TextView) lv.getAdapter().getView(i, null, lv)).getText().toString());
        }
        return shown;
    }

    @Test
    public void listsTheLinksPickedByIdUnderItsTitleAndOpensOne() {
        servedPath = "/prepaid/offers/";
        // The Url path matches servedPath, so the fetch succeeds; id 1 selects the page-item-530
        // section, which holds only Link 1.
        Intent intent = new Intent().putExtra("Url", "http://127.0.0.1:" + server.getAddress().getPort() + servedPath)
                .putExtra("TBTitle", "Call Offers").putExtra("id", 1);
        PostpaidSecond activity = open(PostpaidSecond.class, intent);
        assertEquals(Arrays.asList("Link 1"), entries(activity));
        assertEquals("Call Offers", activity.getSupportActionBar().getTitle());
        // The progress header is hidden once loading ends.
        assertEquals(View.GONE, activity.findViewById(R.id.linlaHeaderProgress).getVisibility());

        ListView lv = activity.findViewById(R.id.listView1);
        lv.performItemClick(null, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageDetail.class.getName(), started.getComponent().getClassName());
        assertEquals("http://example.test/1", started.getStringExtra("Url"));
        assertEquals("Link 1", started.getStringExtra("TBTitle"));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen treats the device as offline, so a second tap on the
        // same entry should only toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        lv.performItemClick(null, 0, 0);
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
        // The earlier getNextStartedActivity call consumed the first start, so null here means the
        // offline tap started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedFetchEndsInAnEmptyList() {
        // The requested /offers/ differs from servedPath, so the server answers 404; even then the
        // list ends empty and the progress header is hidden.
        servedPath = "/elsewhere/";
        Intent intent = new Intent().putExtra("Url", "http://127.0.0.1:" + server.getAddress().getPort() + "/offers/");
        PostpaidSecond activity = open(PostpaidSecond.class, intent);
        assertEquals(0, entries(activity).size());
        assertEquals(View.GONE, activity.findViewById(R.id.linlaHeaderProgress).getVisibility());
    }

    @Test
    public void eachCategoryScreenListsItsOwnPage() {
        // The category screens have fixed site URLs, so the JVM's http proxy is pointed at the
        // local server to receive those requests.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // Each row holds the screen class, the path the server must answer, the expected title and
        // the single expected entry.
        Object[][] screens = {{Prepaid.class, "/prepaid/", "Prepaid", "Link 0"},
                {Postpaid.class, "/postpaid/", "Postpaid", "Link 2"}, {ThreeG.class, "/3g/", "3G", "Link 4"},
                {VAS.class, "/vas/", "Value Added Services", "Link 5"}};
        for (Object[] screen : screens) {
            // The server answers only one path, so the path is switched for each screen before it
            // opens.
            servedPath = (String) screen[1];
            @SuppressWarnings("unchecked")
            AppCompatActivity activity = open((Class<AppCompatActivity>) screen[0], new Intent());
            assertEquals(screen[2], activity.getSupportActionBar().getTitle());
            assertEquals(Arrays.asList(screen[3]), entries(activity));
        }
    }

    @Test
    public void packageDetailShowsThePageUnderItsTitle() {
        Intent intent = new Intent().putExtra("Url", "http://example.test/1").putExtra("TBTitle", "Link 1");
        // The server plays no part here; the WebView shadow only records the URL passed to
        // loadUrl.
        PackageDetail activity = Robolectric.buildActivity(PackageDetail.class, intent).setup().get();
        assertEquals("Link 1", activity.getSupportActionBar().getTitle());
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://example.test/1", shadowOf(webView).getLastLoadedUrl());
    }
}
