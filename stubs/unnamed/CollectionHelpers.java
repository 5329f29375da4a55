// Stand-in for Kotlin's collection extension functions; the work is the Kotlin runtime's.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** joinToString with defaults: null prefix and postfix are empty, a null transform prints each item. */
    public static String joinItems(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                   kotlin.jvm.functions.Function1<Object, CharSequence> transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix,
                -1, "...", transform);
    }

    public static Object first(List<?> list) {
        return CollectionsKt.first(list);
    }

    public static Object lastOrNull(List<?> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
