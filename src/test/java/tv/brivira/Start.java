/*
 * Lists every launcher activity of the app's package through the package manager and builds each
 * one with a launcher intent that names it. The first child of each screen's content view is taken
 * as its list. A header line is printed, then one line for each of the first five rows.
 */
package tv.brivira;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts each launcher screen of the manifest under Robolectric and prints what it shows: its
 * title, its row count and its first rows. Run it as README.md says; it is not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo screen : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            // The launcher intent is copied and pointed at this one activity so the screen starts
            // as the launcher would start it.
            Intent intent = new Intent(launcher).setClassName(context, screen.activityInfo.name);
            Activity activity = Robolectric.buildActivity(Class.forName(screen.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            // The cast assumes the layout's root view is the ListView.
            ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            System.out.println(activity.getTitle() + " (" + screen.activityInfo.name + "): " + list.getCount() + " rows");
            // The row count is fixed at five, so a list with fewer rows would ask its adapter for
            // rows it lacks.
            for (int i = 0; i < 5; i++) {
                ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
                StringBuilder line = new StringBuilder();
                for (int c = 0; c < row.getChildCount(); c++) {
                    // Every child of a row is cast to TextView. The first column is indented by
                    // two spaces and the others are joined with " | ".
                    line.append(c == 0 ? "  " : " | ").append(((TextView) row.getChildAt(c)).getText());
                }
                System.out.println(line);
            }
        }
    }
}
