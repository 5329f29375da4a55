// Stand-in for the UI toolkit's one-axis alignment bias (-1 start, 0 centre, 1 end).
package unnamed;

public final class BiasValue {
    public final float bias;

    public BiasValue(float bias) {
        this.bias = bias;
    }
}
