package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.marcel.peakping.FloatingWindowService;
import nl.marcel.peakping.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The start command (see README): starts the Activity, selects the tab named by -Dtab, prints the
 * texts on screen and saves a screenshot under target/. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        String tab = System.getProperty("tab", AppState.TABS[0]);
        activity.appState.selectedTab.setValue(Math.max(0, Arrays.asList(AppState.TABS).indexOf(tab)));
        ShadowLooper.idleMainLooper();
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isEmpty()) step(activity, step);
        }
        // What the app handed to the system: activities (e.g. a share chooser), and services, which
        // are run here as the system would, showing the texts of their windows.
        for (Intent started; (started = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            System.out.println("Started activity: " + started.getAction() + (inner == null ? "" : " of " + inner.getAction()
                    + " " + inner.getType() + " " + inner.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class)));
        }
        for (Intent started; (started = shadowOf(activity.getApplication()).getNextStartedService()) != null; ) {
            System.out.println("Started service: " + started.getComponent().getShortClassName());
            Robolectric.buildService(FloatingWindowService.class, started).create().startCommand(0, 1);
            for (View window : ((ShadowWindowManagerImpl) shadowOf(activity.getSystemService(WindowManager.class))).getViews()) {
                if (window != activity.getWindow().getDecorView()) printTexts(window);
            }
        }
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        System.out.println("Tab " + tab + ", texts on screen:");
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/start-" + tab + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        // Stopping holds recomposition: a state write shows only once the Activity starts again.
        controller.pause().stop();
        activity.appState.showLabels.setValue(!(Boolean) activity.appState.showLabels.getValue());
        ShadowLooper.idleMainLooper();
        System.out.println("Stopped, labels setting changed: label shown = " + (StartTest.findText(decor, AppState.TABS[0]) != null));
        controller.start();
        ShadowLooper.idleMainLooper();
        System.out.println("Started again: label shown = " + (StartTest.findText(decor, AppState.TABS[0]) != null));
    }

    /**
     * One step of -Dsteps, as a user would do it: "fix:lat,lon,altitude" (a GPS fix), "click:text"
     * (the clickable that shows the text, in an open dialog first), "type:text" (into the text
     * field), "wait:millis", "draw:millis" (draw the screen, then give background loading that long),
     * "grant:overlay" (the user allows drawing over other apps).
     */
    private static void step(MainActivity activity, String step) {
        System.out.println("Step " + step);
        String verb = step.substring(0, step.indexOf(':'));
        String arg = step.substring(step.indexOf(':') + 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        if (verb.equals("grant")) {
            // "grant:overlay": the user allows drawing over other apps in the system settings.
            ShadowSettings.setCanDrawOverlays(true);
        } else if (verb.equals("fix")) {
            String[] values = arg.split(",");
            Location location = new Location("gps");
            location.setLatitude(Double.parseDouble(values[0]));
            location.setLongitude(Double.parseDouble(values[1]));
            location.setAltitude(Double.parseDouble(values[2]));
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) activity.getSystemService("location")).simulateLocation(location);
        } else if (verb.equals("click")) {
            if (!click(root, arg)) throw new IllegalArgumentException("Nothing to click shows " + arg);
        } else if (verb.equals("draw")) {
            // Draws the screen once, so that what loads in the background (map tiles) starts, and
            // gives it that many milliseconds.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
            SystemClock.sleep(Long.parseLong(arg));
        } else if (verb.equals("type")) {
            StartTest.find(root, EditText.class, null).setText(arg);
        } else {
            ShadowLooper.idleMainLooper(Long.parseLong(arg), TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the innermost clickable view that shows text. */
    private static boolean click(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return view.hasOnClickListeners() && StartTest.findText(view, text) != null && view.performClick();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
