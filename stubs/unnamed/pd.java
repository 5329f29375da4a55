// Stand-in for the UI toolkit's card colours: a container, b content, c disabled container, d disabled content.
package unnamed;

public class pd {
    public final long a;
    public final long b;
    public final long c;
    public final long d;

    public pd(long a, long b, long c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
