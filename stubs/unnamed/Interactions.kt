// Stand-in for the UI toolkit's interaction sources and the animated value a button's elevation follows.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

open class InteractionEvent

/** A press: raises a button while it lasts. */
class RaisedInteraction : InteractionEvent()

/** The end of a press; it names the press it ends. */
class ExcludedInteraction(@JvmField val press: RaisedInteraction) : InteractionEvent()

/** Hands each interaction to whoever listens (the toolkit's mutable interaction source). */
class InteractionTracker {
    private val listeners = ArrayList<(InteractionEvent) -> Unit>()

    fun emit(interaction: InteractionEvent) = listeners.toList().forEach { it(interaction) }

    fun listen(listener: (InteractionEvent) -> Unit): () -> Unit {
        listeners.add(listener)
        return { listeners.remove(listener) }
    }
}

/** The interactions in progress; a change asks for a new composition through its version state. */
class InteractionList : ArrayList<InteractionEvent>() {
    @JvmField
    val version: MutableState = StateHelpers.createMutableState(0, SharedConstants.structuralPolicy)

    fun changed() = version.setValue((version.getValue() as Int) + 1)
}

/**
 * Effect block (receiver, continuation): keeps the list in step with the source, a press added
 * and removed when it ends, until the effect is cancelled.
 */
class InteractionCollector(
    @JvmField val source: InteractionTracker,
    @JvmField val interactions: InteractionList,
    @JvmField val completion: Continuation<Any?>?,
    @JvmField val arity: Int
) : EffectBlock {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        source.listen { interaction ->
            if (interaction is ExcludedInteraction) interactions.remove(interaction.press) else interactions.add(interaction)
            interactions.changed()
        }
        return COROUTINE_SUSPENDED
    }
}

/** Converts values to and from the float the animation works on. */
class ValueConverter(@JvmField val toFloat: (Any?) -> Float, @JvmField val fromFloat: (Float) -> Any?)

object TypeConverters {
    @JvmField
    val floatConverter = ValueConverter({ (it as Number).toFloat() }, { it })

    @JvmField
    val dimensionConverter = ValueConverter({ (it as DimensionValue).value }, { DimensionValue.of(it) })
}

class AnimationStateHolder(initial: Any?) {
    @JvmField
    val current: MutableState = StateHelpers.createMutableState(initial, SharedConstants.structuralPolicy)
}

/** An animated value; snapTo moves it at once. */
class AnimatableHolder(initial: Any?, @JvmField val converter: ValueConverter, label: String?, defaults: Int) {
    @JvmField
    val state = AnimationStateHolder(initial)

    fun snapTo(target: Any?) = state.current.setValue(target)
}

/** Effect block: moves the button's elevation to the rest or pressed value (none while disabled). */
class ElevationAnimator(
    @JvmField val animatable: AnimatableHolder,
    @JvmField val target: Float,
    @JvmField val enabled: Boolean,
    @JvmField val elevation: ButtonElevationSpec,
    @JvmField val interaction: InteractionEvent?,
    @JvmField val completion: Continuation<Any?>?
) : EffectBlock {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val dp = if (!enabled) 0f else if (target > 0f) elevation.pressedElevation else elevation.defaultElevation
        animatable.snapTo(DimensionValue.of(dp))
        return Unit
    }
}
