// Stand-in for the UI toolkit's font weight under its LocationScreens name (FontWeight): i is bold.
package unnamed;

public class ny extends FontWeight {
    public static final ny i = new ny(FontWeight.BOLD.weight);

    public ny(int weight) {
        super(weight);
    }
}
