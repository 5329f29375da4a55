/*
 * Checks that EmptyModifier acts as an identity: then returns the other modifier itself, foldIn
 * gives back the initial value unchanged, and all holds even for a predicate that rejects
 * everything.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EmptyModifierTest {
    @Test
    public void isNeutral() {
        UiModifier other = new UiModifier() {
            public boolean all(ContentLambda predicate) { return false; }
            public Object foldIn(Object initial, EffectBlock operation) { return null; }
            public UiModifier then(UiModifier next) { return this; }
        };
        Object initial = new Object();
        assertSame(other, EmptyModifier.INSTANCE.then(other));
        assertSame(initial, EmptyModifier.INSTANCE.foldIn(initial, (a, b) -> b));
        assertTrue(EmptyModifier.INSTANCE.all(x -> Boolean.FALSE));
    }
}
