// Stand-in for the activity-result contract that gets content of a MIME type; its result is a Uri.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class GetContentContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object mimeType) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) mimeType);
    }

    /** The picked file's Uri, or null when nothing was picked. */
    @Override
    public Object parseResult(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
