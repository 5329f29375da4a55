/*
 * Drives the Saved tab of MainActivity under Robolectric the way a user would. It finds views by
 * their exact text, clicks the nearest clickable ancestor and types into EditTexts. It then checks
 * both what the window shows and the list in the app state's savedLocations. Each test starts from
 * a fresh activity after resetting the static location source to its initial state. The main
 * looper is idled after every action, so state writes and recomposition settle before any
 * assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nl.marcel.peakping.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Saved tab of the start: save, rename, delete with undo, import. */
@RunWith(RobolectricTestRunner.class)
public class SavedLocationsTest {
    private MainActivity activity;

    @Before
    public void start() {
        // The source is static, so it is reset before the activity reads it; otherwise a fix from
        // an earlier test would still show.
        LocationTracker.locationSource.updateState(null, LocationListState.INITIAL);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first TextView, depth first, whose whole text equals the given string, or null
     * if none does.
     */
    private static TextView find(View root, String text) {
        List<TextView> found = new ArrayList<>();
        findAll(root, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void findAll(View root, String text, List<TextView> found) {
        // Only an exact match on the full text counts; a label that merely contains the string is
        // not found.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) found.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                findAll(((ViewGroup) root).getChildAt(i), text, found);
            }
        }
    }

    /**
     * The activity's decor view; dialogs have their own windows, so tests search a dialog through
     * its own decor view.
     */
    private View screen() {
        return activity.getWindow().getDecorView();
    }

    /** Clicks the first clickable view that holds the text. */
    private static void click(View root, String text) {
        List<TextView> found = new ArrayList<>();
        findAll(root, text, found);
        for (View view : found) {
            // Walks up from each matching text through its parents until one has a click listener.
            // The walk stops where the parent is no longer a View.
            for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                if (view.hasOnClickListeners()) {
                    view.performClick();
                    // Idles after the click so its effects are on screen before the caller checks
                    // them.
                    idle();
                    return;
                }
            }
        }
        // Reached when no match has a clickable ancestor.
        throw new AssertionError("nothing to click: " + text);
    }

    /**
     * Returns the first EditText found depth first, or null.
     */
    private static EditText field(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = field(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private List<LocationEntry> saved() {
        // Unchecked cast: the tests store a List<LocationEntry> in this state.
        return (List<LocationEntry>) activity.appState.savedLocations.getValue();
    }

    /**
     * Pushes a GPS fix with the given place name and altitude, at fixed coordinates, through the
     * shared source.
     */
    private void fix(String placeName, double altitude) {
        LocationListState state = LocationListState.INITIAL.copy();
        state.hasLocation = true;
        state.placeName = placeName;
        state.altitude = altitude;
        state.latitude = 46.5;
        state.longitude = 7.9;
        LocationTracker.locationSource.updateState(null, state);
        idle();
    }

    private void showSaved(LocationEntry... entries) {
        // Stores a mutable ArrayList of the entries, not the fixed-size List.of result.
        activity.appState.savedLocations.setValue(new ArrayList<>(List.of(entries)));
        idle();
    }

    private static LocationEntry entry(String name) {
        // Every entry uses elevation 123.7, the same timestamp and the same coordinates; only the
        // name differs.
        return new LocationEntry(name, "", 123.7, 1_700_000_000_000L, 46.5, 7.9);
    }

    @Test
    public void emptyListShowsTheHint() {
        assertNotNull(find(screen(), "No saved locations yet.\nGet a GPS fix and tap Save."));
    }

    @Test
    public void cardOpensTheSaveDialogWithThePlaceAndSavesTheTrimmedNameButNoBlankOne() {
        fix("Jungfraujoch", 3454.2);
        click(screen(), "Tap to save this location");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText name = field(dialog.getWindow().getDecorView());
        assertEquals("Jungfraujoch", name.getText().toString());
        // The whole 12-letter place name is selected, 0 to 12.
        assertEquals(0, name.getSelectionStart());
        assertEquals(12, name.getSelectionEnd());

        // A whitespace-only name is refused: nothing is saved and the dialog stays open.
        name.setText("   ");
        idle();
        click(dialog.getWindow().getDecorView(), "Save");
        assertTrue(saved().isEmpty());
        assertTrue(dialog.isShowing());

        // The leading and trailing spaces are trimmed on save, and the elevation comes from the
        // fix's altitude.
        name.setText("  Top station ");
        idle();
        click(dialog.getWindow().getDecorView(), "Save");
        assertFalse(dialog.isShowing());
        assertEquals(1, saved().size());
        assertEquals("Top station", saved().get(0).name);
        assertEquals(3454.2, saved().get(0).elevation, 0.0);
        assertNotNull(find(screen(), "Top station"));
    }

    @Test
    public void rowShowsElevationInTheChosenUnitsWithTheDate() {
        showSaved(new LocationEntry("Hut", "", 123.0, 1_700_000_000_000L, 46.5, 7.9));
        // Uses the screen's own date format, so the expected text follows whatever pattern and
        // zone it uses.
        String date = LocationScreens.dateFormat.format(new Date(1_700_000_000_000L));
        assertNotNull(find(screen(), "123 m  \u00b7  " + date));
        activity.appState.units.setValue(UnitSystem.IMPERIAL);
        idle();
        // 123 m is about 403.5 ft, shown as 403; the two spaces around the dot are part of the
        // text.
        assertNotNull(find(screen(), "403 ft  \u00b7  " + date));
    }

    @Test
    public void renameChangesTheName() {
        showSaved(entry("Hut"));
        click(screen(), "Edit");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = field(dialog.getWindow().getDecorView());
        assertEquals("Hut", name.getText().toString());
        name.setText("Mountain hut");
        idle();
        click(dialog.getWindow().getDecorView(), "Rename");
        assertFalse(dialog.isShowing());
        assertEquals("Mountain hut", saved().get(0).name);
        assertNotNull(find(screen(), "Mountain hut"));
    }

    @Test
    public void deleteShowsUndoAndIsCommittedOnlyAfterTheWindow() {
        showSaved(entry("Hut"), entry("Lake"));
        click(screen(), "Delete");
        // The row leaves the screen at once and a message with an Undo action appears.
        assertNull(find(screen(), "Hut"));
        assertNotNull(find(screen(), "Deleted \u201cHut\u201d"));
        click(screen(), "Undo");
        assertNotNull(find(screen(), "Hut"));
        assertNull(find(screen(), "Deleted \u201cHut\u201d"));

        click(screen(), "Delete");
        // Moves the looper clock on 3.9 s: the entry is still in the list, so the delete has not
        // been committed yet.
        ShadowLooper.idleMainLooper(3900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(2, saved().size());
        // At 4.1 s in total the delete is committed, and the extra idle lets the list change reach
        // the screen.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        idle();
        assertEquals(1, saved().size());
        assertEquals("Lake", saved().get(0).name);
        assertNull(find(screen(), "Deleted \u201cHut\u201d"));
    }

    @Test
    public void importReadsThePickedJsonFileIntoTheListAndSaysSo() throws Exception {
        showSaved(entry("Hut"));
        Uri uri = Uri.parse("content://files/locations.json");
        // The file holds Hut and Lake, and the list already holds Hut; afterwards the list has 2
        // entries, not 3.
        String json = JsonUtils.toJson(List.of(entry("Hut"), entry("Lake")));
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
        click(screen(), "Import");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("application/json", picker.getType());
        // Returns the picked file to the activity as the picker would, with RESULT_OK and the
        // file's uri as data.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        assertEquals(2, saved().size());
        assertNotNull(find(screen(), "Lake"));
        assertNotNull(find(screen(), "Imported 2 locations"));

        Uri notJson = Uri.parse("content://files/notes.txt");
        // Plain text that is not JSON: the list keeps its 2 entries and a failure message shows.
        shadowOf(activity.getContentResolver()).registerInputStream(notJson, new ByteArrayInputStream("hello".getBytes(StandardCharsets.UTF_8)));
        click(screen(), "Import");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(notJson));
        idle();
        assertEquals(2, saved().size());
        assertNotNull(find(screen(), "Import failed: not a saved-locations file"));
    }
}
