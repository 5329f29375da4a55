// Stand-in for the map library's tile-complete handler: redraws the map view when a tile has loaded.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public class InvalidationHandler extends Handler {
    public View view;

    public InvalidationHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0 && view != null) view.invalidate();
    }
}
