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
    public Object e;
    public Object f;
    public Object g;

    public SavedLocationsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 3: {
                // e renames the entry f to the confirmed name; g (the entry being renamed) is
                // cleared, which closes the dialog.
                ((EffectBlock) e).invoke(f, argument);
                ((MutableState) g).setValue(null);
                break;
            }
            default: {
                // argument is the picked file, or null when the picker was cancelled. The parsed
                // list goes to f and a status message to g.
                if (argument == null) {
                    break;
                }
                MutableState message = (MutableState) g;
                try (InputStream in = ((Context) e).getContentResolver().openInputStream((Uri) argument)) {
                    List<LocationEntry> entries = JsonUtils.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    ((ContentLambda) f).invoke(entries);
                    message.setValue("Imported " + entries.size() + (entries.size() == 1 ? " location" : " locations"));
                } catch (Exception failure) {
                    message.setValue("Import failed: not a saved-locations file");
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
