/*
 * Runs one of four actions on target, chosen by kind. Kind 0 returns the FloatingWindowService's
 * private shared preferences. Kind 1 launches the launcher with a JSON MIME type. Kind 2 returns
 * target itself. Any other kind opens an email compose screen through the context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import nl.marcel.peakping.FloatingWindowService;

public final class ServiceActions implements ActionLambda {
    public final int kind;
    public Object target;

    public ServiceActions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run() {
        Object result;
        switch (kind) {
            case 0: {
                FloatingWindowService service = (FloatingWindowService) target;
                result = service.getSharedPreferences("peakping_prefs", Context.MODE_PRIVATE);
                break;
            }
            case 1: {
                ActivityResultLauncher launcher = (ActivityResultLauncher) target;
                launcher.launch("application/json");
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                result = target;
                break;
            }
            default: {
                Context context = (Context) target;
                // ACTION_SENDTO with a mailto: URI restricts the offered apps to those that handle
                // email. A fixed subject is added as an extra.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:feedback@app.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "PeakPing feedback");
                // startActivity throws ActivityNotFoundException if no installed app handles the
                // intent.
                context.startActivity(intent);
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
