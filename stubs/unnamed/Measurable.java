// Stand-in for the UI toolkit's measurable child.
package unnamed;

public interface Measurable extends IntrinsicMeasurable {
    Placeable measure(long constraints);
}
