package unnamed;

/** A composable content slot, run with the composer and its changed flags. */
public interface ItemContent {
    void invoke(Composer composer, int changed);
}
