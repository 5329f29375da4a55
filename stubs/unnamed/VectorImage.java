// Stand-in for the UI toolkit's vector image (a cached icon).
package unnamed;

public final class VectorImage {
    public final String name;

    public VectorImage(String name) {
        this.name = name;
    }
}
