// Stand-in for the restart scope under its LocationScreens name, whose block field is d.
package unnamed;

public final class lq0 extends RestartScope {
    public EffectBlock d;

    @Override
    public EffectBlock restartBlock() {
        return d != null ? d : block;
    }
}
