// Stand-in for the UI toolkit's font weight (100..900; 700 is bold).
package unnamed;

public class FontWeight {
    public static final FontWeight BOLD = new FontWeight(700);

    public final int weight;

    public FontWeight(int weight) {
        this.weight = weight;
    }
}
