/*
 * Launches activities for tests with the same explicit intent a launcher would send. Both test
 * classes use it to build their screens.
 */
package com.briririx.millerplane;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts an activity as the launcher does: through its MAIN/LAUNCHER entry in the manifest. */
final class Launcher {

    static <T extends Activity> T start(Class<T> activity) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.briririx.millerplane");
        // Queries the package manager for every MAIN/LAUNCHER activity in the app package and
        // picks the one whose class name matches.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.equals(activity.getName())) {
                launcher.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                // setup() takes the activity through create, start and resume, so its views are
                // laid out and clickable.
                return Robolectric.buildActivity(activity, launcher).setup().get();
            }
        }
        // An activity with no launcher entry fails the test instead of being started some other
        // way.
        throw new AssertionError("no launcher entry for " + activity.getName());
    }
}
