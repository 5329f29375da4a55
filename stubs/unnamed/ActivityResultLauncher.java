// Stand-in for the activity-result library's launcher: startActivityForResult, the result routed back by the host.
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ActivityResultLauncher implements RememberObserver {
    public final ComposeHostView host;
    public final int requestCode;
    public ActivityResultContract contract;
    public ContentLambda onResult;

    public ActivityResultLauncher(ComposeHostView host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }

    /**
     * Starts the intent directly through startActivityForResult on the host's Activity, unlike the
     * library's launcher, which passes the request to an ActivityResultRegistry.
     */
    public void launch(Object input) {
        Activity activity = (Activity) host.getContext();
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    public void deliver(int resultCode, Intent data) {
        onResult.invoke(contract.parseResult(resultCode, data));
    }

    @Override
    public void onRemembered() {
        host.launchers.put(requestCode, this);
    }

    @Override
    public void onForgotten() {
        host.launchers.remove(requestCode);
    }
}
