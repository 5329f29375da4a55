// Stand-in for the UI toolkit's map of provided composition locals.
package unnamed;

import java.util.HashMap;

public class LocalMap {
    public final HashMap<CompositionLocal, Object> values = new HashMap<>();

    public Object get(CompositionLocal local) {
        return values.containsKey(local) ? values.get(local) : local.defaultValue;
    }
}
