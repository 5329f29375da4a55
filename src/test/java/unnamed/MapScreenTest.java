/*
 * Starts MainActivity under Robolectric with a location fix and two saved places, switches to tab
 * 1, and finds the TileMapView in the window. The tests read marker titles and snippets from the
 * view's overlays, click buttons found by their text, and check the osmdroid preferences and
 * MapConfiguration written during setup. Each state change is followed by idling the main looper
 * so the UI has applied it before the assertions run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nl.marcel.peakping.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // The limit is raised to Long.MAX_VALUE before the activity starts. The third test can
        // therefore check that setup lowers it to fit the cache folder's free space.
        CoreUtils.getConfiguration().tileFileSystemCacheMaxBytes = Long.MAX_VALUE;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocationListState fix = new LocationListState();
        fix.latitude = 52.3731;
        fix.longitude = 4.8926;
        fix.accuracy = 12.5;
        fix.hasLocation = true;
        activity.appState.location.setValue(fix);
        // 120.07 m north and 681 m east of the fix.
        activity.appState.savedLocations.setValue(List.of(new LocationEntry("Dam", "Square", 2.0, 0L, 52.374179, 4.8926),
                new LocationEntry("Tower", "", 5.0, 0L, 52.3731, 4.9026)));
        activity.appState.selectedTab.setValue(1);
        // Runs the posted state updates so the map tab is showing before any test begins.
        ShadowLooper.idleMainLooper();
    }

    private TileMapView mapView() {
        return StartTest.find(activity.getWindow().getDecorView(), TileMapView.class, null);
    }

    private List<String> markers() {
        List<String> texts = new ArrayList<>();
        // Each entry is the marker's title, a bar, then its snippet.
        for (Object overlay : mapView().getOverlays()) texts.add(((MapMarker) overlay).title + " | " + ((MapMarker) overlay).snippet);
        return texts;
    }

    private void click(String sign) {
        StartTest.clickable(activity.getWindow().getDecorView(), sign).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void markersShowEachPlaceThenTheUserInTheChosenUnits() {
        // Saved places come first in list order, then the user's own marker. Dam joins its
        // distance and description with a middle dot, while Tower's empty description leaves only
        // the distance. The 12.5 m accuracy shows as 12.
        assertEquals(List.of("Dam | 120 m \u00b7 Square", "Tower | 681 m", "You are here | 12 m"), markers());
        TileMapView view = mapView();
        activity.appState.units.setValue(UnitSystem.IMPERIAL);
        ShadowLooper.idleMainLooper();
        // 120.07 m is 393.93 ft and is shown as 393, so the fraction is dropped rather than
        // rounded.
        assertEquals(List.of("Dam | 393 ft \u00b7 Square", "Tower | 2234 ft", "You are here | 41 ft"), markers());
        // Changing units rewrites the markers on the same view instance, and the map stays centred
        // on the fix.
        assertSame(view, mapView());
        assertEquals(52.3731, view.center.latitude, 1e-9);
        assertEquals(4.8926, view.center.longitude, 1e-9);
    }

    @Test
    public void zoomButtonsStepOneLevelWithinTheLimitsAndBackReturnsToTheFirstTab() {
        TileMapView view = mapView();
        assertEquals(15.0, view.zoomLevel, 0.0);
        // Minus is labelled with the Unicode minus sign U+2212, not a hyphen.
        click("+");
        assertEquals(16.0, view.zoomLevel, 0.0);
        click("\u2212");
        assertEquals(15.0, view.zoomLevel, 0.0);
        // Fifteen presses from 15 would reach 0, but zoom stops at 3, the lower limit.
        for (int i = 0; i < 15; i++) click("\u2212");
        assertEquals(3.0, view.zoomLevel, 0.0);
        click("Back");
        assertEquals(0, activity.appState.selectedTab.getValue());
    }

    @Test
    public void configurationIsSavedWithRealFoldersAndCacheLimitsWithinTheFreeSpace() {
        SharedPreferences prefs = activity.getSharedPreferences("osmdroid", 0);
        MapConfiguration config = CoreUtils.getConfiguration();
        // The cache path stored in the "osmdroid" preferences must be an existing folder and match
        // the configuration's tile cache path.
        File cache = new File(prefs.getString("osmdroid.cachePath", null));
        assertTrue(cache.isDirectory());
        assertEquals(config.getTileCachePath(null), cache);
        assertEquals(config.getBasePath(null).getPath(), prefs.getString("osmdroid.basePath", null));
        assertTrue(config.tileFileSystemCacheMaxBytes <= cache.getFreeSpace());
        // Trim bytes stay strictly below the maximum, which itself fits in the free space.
        assertTrue(config.tileFileSystemCacheTrimBytes < config.tileFileSystemCacheMaxBytes);
    }
}
