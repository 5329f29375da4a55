// Stand-in for the compiled restart lambda of MapUtils.MapScreen: runs it again with its stored arguments (MapScreen
// stores no change flags, so bit 0 alone asks for a forced run).
package unnamed;

import java.util.List;

import kotlin.Unit;

public class MapScreenRestarter implements EffectBlock {
    public final int kind;
    public UserLocation location;
    public List places;
    public UnitSystem unitSystem;
    public MapColors colors;
    public ActionLambda onBack;

    public MapScreenRestarter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        MapUtils.MapScreen(location, places, unitSystem, colors, onBack, (Composer) composer, 1);
        return Unit.INSTANCE;
    }
}
