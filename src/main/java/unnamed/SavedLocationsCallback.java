package unnamed;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The saved-locations screen's one-argument actions: kind 3 confirms a rename, kind 4 takes the import picker's result. */
public final class SavedLocationsCallback implements ContentLambda {
    public final int kind;
    /** The state cleared after a rename (the entry being renamed) or given the import's status message. */
    public MutableState state;
    public EffectBlock onRename;
    public LocationEntry entry;
    public Context context;
    public ContentLambda onImport;

    public SavedLocationsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 3: {
                // onRename renames the entry to the confirmed name; state (the entry being
                // renamed) is cleared, which closes the dialog.
                onRename.invoke(entry, argument);
                state.setValue(null);
                break;
            }
            default: {
                // argument is the picked file, or null when the picker was cancelled. The parsed
                // list goes to onImport and a status message to state.
                if (argument == null) {
                    break;
                }
                try (InputStream in = context.getContentResolver().openInputStream((Uri) argument)) {
                    List<LocationEntry> entries = JsonUtils.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    onImport.invoke(entries);
                    state.setValue("Imported " + entries.size() + (entries.size() == 1 ? " location" : " locations"));
                } catch (Exception failure) {
                    state.setValue("Import failed: not a saved-locations file");
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
