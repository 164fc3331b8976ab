/*
 * Starts the local back end, finds the activity the manifest declares for MAIN with the LAUNCHER
 * category in this package, and builds it under Robolectric with setup(). It then walks the
 * window's view tree depth-first and prints each visible TextView's text. start() does these steps
 * in order and hands the decor view to print(). print() calls itself for each child of a
 * ViewGroup, so the output follows the layout's order.
 */
package com.rensavel.newsurvey;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Jobs;

/**
 * The README's start command: starts the back-end stand-in, opens the manifest's launcher activity
 * under Robolectric, the app's host here, and prints what the screen shows.
 * Run with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Back-end stand-in listening on 127.0.0.1:" + Jobs.backEnd().port());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match. If the manifest declares no launcher activity for this
        // package, the list is empty and get throws IndexOutOfBoundsException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist before the tree is printed.
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        System.out.println("Launcher activity " + screen.getName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown() is false when this view or any ancestor is not VISIBLE, so returning here
        // skips the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An EditText with no text prints its hint in brackets, so hint Name gives [Name], and
            // a null hint gives [null]. Every other TextView prints its own text. An empty result
            // is skipped below.
            String shown = text.getText().length() > 0 || !(view instanceof EditText)
                    ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!shown.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, which is the drawing order of the group.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
