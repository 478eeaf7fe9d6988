/*
 * Finds the launcher activity through the package manager from the merged manifest, so it follows
 * whichever activity is declared as launcher, and drives that activity through setup. It then
 * prints the action bar title and each grid cell's label. It asserts nothing and fails only if a
 * step throws, for example when the screen has no gridView1.
 */
package com.dorreren.mobilinkpackages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, as a launcher would, and prints what the first
 * screen shows: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast assumes the launcher is an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(screen, launcher).setup().get();
        System.out.println("Started " + screen.getSimpleName() + ": " + activity.getSupportActionBar().getTitle());
        GridView gv = activity.findViewById(R.id.gridView1);
        for (int i = 0; i < gv.getAdapter().getCount(); i++) {
            TextView label = gv.getAdapter().getView(i, null, gv).findViewById(R.id.textView1);
            // A cell whose view has no textView1 is printed as the native ad.
            System.out.println("  cell " + i + ": " + (label != null ? label.getText() : "(native ad)"));
        }
    }
}
