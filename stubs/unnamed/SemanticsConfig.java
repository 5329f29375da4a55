// Stand-in for the UI toolkit's semantics configuration: properties and actions by key.
package unnamed;

import java.util.LinkedHashMap;

public class SemanticsConfig {
    public boolean isMergingSemanticsOfDescendants;
    public final LinkedHashMap<SemanticsKey, Object> props = new LinkedHashMap<>();
}
