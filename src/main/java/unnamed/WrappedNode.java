/*
 * Node that always reports itself active and routes values to a DelegateSource. setValue converts
 * the value and resumes the unwrapped delegate directly, while update stores the converted value
 * in the delegate. getSource returns the delegate when it is itself a SourceNode, and otherwise
 * null.
 */
package unnamed;

public class WrappedNode extends BaseNode implements SourceNode {
    public final DelegateSource delegate;

    public WrappedNode(DelegateSource delegate, NodeConfig config) {
        super(config, true);
        this.delegate = delegate;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final SourceNode getSource() {
        DelegateSource delegate = this.delegate;
        if (delegate instanceof SourceNode) {
            return (SourceNode) delegate;
        }
        return null;
    }

    @Override
    public void setValue(Object obj) {
        NodeUtils.resumeDirect(DelegateUtils.unwrap(delegate), LayoutUtils.toValue(obj));
    }

    @Override
    public void update(Object obj) {
        delegate.store(LayoutUtils.toValue(obj));
    }
}
