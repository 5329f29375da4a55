// Stand-in for the UI toolkit's material Switch.
package androidx.compose.material3

import unnamed.ContentLambda
import unnamed.EmptyModifier
import unnamed.LayoutHelpers
import unnamed.SwitchColorSet
import unnamed.SwitchPolicy
import unnamed.UiComposer
import unnamed.UiModifier

object Switches {
    /** A switch showing checked; toggling it hands the new value to onCheckedChange. The false is a placeholder. */
    @JvmStatic
    fun Switch(
        checked: Boolean, onCheckedChange: ContentLambda, modifier: UiModifier?, unused: Boolean,
        colors: SwitchColorSet, composer: UiComposer, changed: Int
    ) {
        LayoutHelpers.layout(composer, SwitchPolicy(checked, onCheckedChange, colors), modifier ?: EmptyModifier.INSTANCE, null)
    }
}
