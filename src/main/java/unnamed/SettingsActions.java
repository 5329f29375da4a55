/*
 * Runs one of four settings actions chosen by kind, reading target and state as different types in
 * each case. Kind 0 picks the next theme from the one stored in state and applies it through the
 * ThemeSetter. Kind 1 writes the location list in state as JSON to a cache file and offers it
 * through a share chooser. Kind 2 runs the refresh action only while the list state is enabled.
 * Any other kind trims the prompt text and passes it on unless it is blank. Every path returns
 * Unit except an unknown theme ordinal, and any throwable is rethrown unchecked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.List;

public final class SettingsActions implements ActionLambda {
    public final int kind;
    public Object target;
    public Object state;

    public SettingsActions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run() {
        try {
            switch (kind) {
                case 0: {
                    ThemeSetter setter = (ThemeSetter) target;
                    ThemeMode mode = (ThemeMode) ((MutableState) state).getValue();
                    ThemeMode next;
                    int i = mode.ordinal();
                    if (i == 0) {
                        next = ThemeMode.DARK;
                    } else if (i == 1) {
                        next = ThemeMode.LIGHT;
                    } else if (i == 2) {
                        next = ThemeMode.SYSTEM;
                    } else {
                        // Any ordinal other than 0, 1 or 2 is reported, no theme is set, and run
                        // returns null instead of Unit.
                        DebugLog.report();
                        return null;
                    }
                    setter.setTheme(next);
                    break;
                }
                case 1: {
                    Context ctx = (Context) target;
                    List locations = (List) ((MutableState) state).getValue();
                    File dir = new File(ctx.getCacheDir(), "share");
                    // The result of mkdirs is ignored; if the directory cannot be created, opening
                    // the stream below throws instead.
                    dir.mkdirs();
                    File file = new File(dir, "peakping_locations.json");
                    String json = JsonUtils.toJson(locations);
                    Charset utf8 = Charsets.UTF_8;
                    // FileOutputStream truncates any earlier export at this path, so each share
                    // carries only the current list.
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        Helpers.writeText(out, json, utf8);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closeables.closeFinally(out, th);
                        }
                    }
                    out.close();
                    // The authority must match a FileProvider declared for this package whose
                    // paths cover the cache share directory, otherwise getUriForFile throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("application/json");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.addFlags(1);
                    ctx.startActivity(Intent.createChooser(intent, null));
                    break;
                }
                case 2: {
                    LocationListState listState = (LocationListState) target;
                    ActionLambda onRefresh = (ActionLambda) state;
                    // When the list state is not enabled, the refresh is skipped without notice.
                    if (listState.enabled) {
                        onRefresh.run();
                        break;
                    }
                    break;
                }
                default: {
                    ContentLambda onGeneratePrompt = (ContentLambda) target;
                    MutableState promptState = (MutableState) state;
                    // Text that StringUtils.isBlank accepts sends nothing.
                    if (!StringUtils.isBlank(((TextFieldState) promptState.getValue()).value.text)) {
                        String prompt = ((TextFieldState) promptState.getValue()).value.text;
                        int startIndex = 0;
                        int endIndex = prompt.length() - 1;
                        boolean startFound = false;
                        // Two-phase trim: startIndex first moves past leading whitespace, then
                        // endIndex moves back past trailing whitespace. Example, if spaces count
                        // as whitespace: "  hi " stops with startIndex 2 and endIndex 3, so "hi"
                        // is sent.
                        while (startIndex <= endIndex) {
                            char chr = prompt.charAt(!startFound ? startIndex : endIndex);
                            boolean isWhitespace = ComposeUtils.isWhitespace(chr);
                            if (!startFound) {
                                if (!isWhitespace) {
                                    startFound = true;
                                } else {
                                    startIndex++;
                                }
                            } else {
                                if (!isWhitespace) {
                                    break;
                                }
                                endIndex--;
                            }
                        }
                        String inputText = prompt.subSequence(startIndex, endIndex + 1).toString();
                        onGeneratePrompt.invoke(inputText);
                        break;
                    }
                    break;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
