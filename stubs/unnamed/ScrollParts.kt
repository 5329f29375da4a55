// Stand-in for the UI toolkit's scroll and lazy-list states, fling behaviour and rememberSaveable.
package unnamed

/** How far a scrollable column is scrolled, in pixels. */
class ScrollPosition(initial: Int) {
    @JvmField
    val valueState: MutableState = StateHelpers.createMutableState(initial, SharedConstants.structuralPolicy)

    companion object {
        /** Saves the position as its pixel value. */
        @JvmField
        val saver = ContentLambda { (it as ScrollPosition).valueState.getValue() }
    }
}

/** The first visible item of a lazy list and its scroll offset. */
class ListScrollState(firstVisibleItem: Int, firstVisibleItemOffset: Int) {
    @JvmField var firstVisibleItem = firstVisibleItem
    @JvmField var firstVisibleItemOffset = firstVisibleItemOffset

    companion object {
        @JvmField
        val saver = ContentLambda { listOf((it as ListScrollState).firstVisibleItem, it.firstVisibleItemOffset) }
    }
}

/** Kind 13 makes a new lazy-list state, kind 14 a new scroll position. */
class IndexedLambda(@JvmField val arity: Int, @JvmField val kind: Int) : ActionLambda {
    override fun run(): Any = if (kind == 13) ListScrollState(0, 0) else ScrollPosition(0)
}

object SaveableHelpers {
    /** remember { init() }: the host keeps no saved instance state, so the saver is not asked. */
    @JvmStatic
    fun rememberSaveableState(
        inputs: Array<Any?>, saver: ContentLambda, init: ActionLambda, composer: UiComposer, key: Int, defaults: Int
    ): Any? {
        var stored = composer.rememberedValue()
        if (stored === ComposerSentinels.empty) {
            stored = init.run()
            composer.updateRememberedValue(stored)
        }
        return stored
    }
}

/** Fling deceleration; decay holds the density it is worked out for. */
class DecayFlingSpec {
    @JvmField
    var decay: FlexibleHolder? = null
}

class FlingBehaviorSpec(@JvmField val decaySpec: DecayFlingSpec)

/** A modifier around one element (the scroll element). */
class ScrollModifierWrapper : ModifierElement() {
    @JvmField
    var inner: ModifierElement? = null

    override fun applyTo(props: ViewProps) {
        inner?.applyTo(props)
    }
}
