// Stand-in for the UI toolkit's restart scope: block re-runs the composable with its stored arguments.
package unnamed;

public class RestartScope {
    public EffectBlock block;
}
