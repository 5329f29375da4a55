// Stand-in for the composer companion under its LocationScreens name: a is the empty-slot sentinel.
package unnamed;

public final class si {
    public static final uc1 a = ComposerCompanion.EMPTY;
}
