// Stand-in for the coroutine library's base coroutine under a second name: BaseCoroutine, whose after-completion hook is setValue here.
package unnamed;

public class BaseNode extends BaseCoroutine {
    public BaseNode(NodeConfig config, boolean active) {
        super(ExecutionContext.of(config), active);
    }

    /** Whether this is a scope coroutine (its result goes to its caller), not whether its job is active. */
    public boolean isActive() {
        return false;
    }

    @Override
    public void resumeWith(Object state) {
        setValue(state);
    }

    public void setValue(Object state) {
        super.resumeWith(state);
    }
}
