// Stand-in for the UI toolkit's vertical-scroll modifier element under its short name.
package androidx.compose.foundation

import unnamed.ModifierElement
import unnamed.ScrollPosition
import unnamed.ViewProps

/** Lets the node's content scroll vertically; the state holds the scroll position. */
class e(@JvmField val state: ScrollPosition) : ModifierElement() {
    override fun applyTo(props: ViewProps) {
        props.verticalScroll = true
    }
}
