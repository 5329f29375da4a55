// Stand-in for the UI toolkit's restart scope: block re-runs the composable with its stored arguments.
package unnamed;

public class RestartScope {
    public EffectBlock block;

    /** The block the code stored, invoked as (composer, changed). */
    public EffectBlock restartBlock() {
        return block;
    }
}
