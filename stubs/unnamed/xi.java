// Stand-in for the composer under its LocationScreens name: one-letter forwards, and P / O mirror compoundKeyHash / inserting.
package unnamed;

public class xi extends Composer {
    public int P;
    public boolean O;

    @Override
    protected void publish() {
        super.publish();
        P = compoundKeyHash;
        O = inserting;
    }

    public Composer Y(int key) { return startRestartGroup(key); }

    public boolean f(Object value) { return changed(value); }

    public boolean h(Object value) { return changedInstance(value); }

    public boolean d(int value) { return changed(value); }

    public boolean D() { return getSkipping(); }

    public void R() { skipToGroupEnd(); }

    public Object M() { return rememberedValue(); }

    public void g0(Object value) { updateRememberedValue(value); }

    public lq0 u() { return (lq0) endRestartGroup(); }

    public Object k(CompositionLocal local) { return consume(local); }

    public LocalMap m() { return currentCompositionLocalMap(); }

    public void a0() { startReusableNode(); }

    public void l(NodeFactory factory) { createNode(factory); }

    public void j0() { useNode(); }

    public void q(boolean isNode) { end(isNode); }

    public void W(int key) { startReplaceGroup(key); }
}
