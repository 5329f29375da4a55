// Stand-in for the UI toolkit's vertical-scroll modifier element.
package androidx.compose.foundation

import unnamed.ModifierElement
import unnamed.ScrollPosition
import unnamed.ViewProps

/** Lets the node's content scroll vertically; the state holds the scroll position. */
class ScrollingLayoutElement(@JvmField val state: ScrollPosition) : ModifierElement() {
    override fun applyTo(props: ViewProps) {
        props.verticalScroll = true
    }
}
