// Stand-in for the UI toolkit's infinite transition: animations that repeat forever, driven by a frame loop.
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** A growable array (the toolkit's MutableVector). */
class ObjectVector<T>(@JvmField var content: Array<T?>) {
    @JvmField
    var size = 0

    fun add(item: T) {
        if (size == content.size) content = content.copyOf(size * 2 + 1)
        content[size++] = item
    }

    fun remove(item: T) {
        val index = content.indexOf(item)
        if (index < 0 || index >= size) return
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
    }

    fun forEach(action: (T) -> Unit) {
        for (i in 0 until size) action(content[i] as T)
    }
}

/** Repeats the tween from the initial to the target value every durationMillis; reverse plays every other round backwards. */
class RepeatableSpec(@JvmField val durationMillis: Int, @JvmField val reverse: Boolean)

/**
 * The initial velocity is taken but ignored in this stub, while the toolkit's TargetedAnimation
 * starts its motion from it.
 */
class TargetedAnimation(
    @JvmField val spec: RepeatableSpec,
    @JvmField val converter: ValueConverter,
    @JvmField val initialValue: Any?,
    @JvmField val targetValue: Any?,
    initialVelocity: Any?
) {
    fun valueAt(playTimeNanos: Long): Any? {
        val duration = spec.durationMillis * 1_000_000L
        val round = playTimeNanos / duration
        var fraction = (playTimeNanos % duration).toFloat() / duration
        if (spec.reverse && round % 2 == 1L) fraction = 1f - fraction
        val from = converter.toFloat(initialValue)
        return converter.fromFloat(from + (converter.toFloat(targetValue) - from) * fraction)
    }
}

/** One animated value of a group; its state follows the group's play time. */
class TransitionAnimation {
    @JvmField var group: InfiniteAnimationGroup? = null
    @JvmField var initialValue: Any? = null
    @JvmField var targetValue: Any? = null
    @JvmField var converter: ValueConverter? = null
    @JvmField var valueState: MutableState? = null
    @JvmField var animation: TargetedAnimation? = null

    fun onPlayTimeChanged(playTimeNanos: Long) = valueState!!.setValue(animation!!.valueAt(playTimeNanos))

    /** New end values start the animation again from the initial value. */
    fun updateValues(initial: Any?, target: Any?, spec: RepeatableSpec) {
        initialValue = initial
        targetValue = target
        animation = TargetedAnimation(spec, converter!!, initial, target, null)
        valueState!!.setValue(initial)
        group!!.startTimeNanos = Long.MIN_VALUE
        group!!.refreshPending!!.setValue(true)
    }
}

/** SideEffect block: hands changed end values to the animation. */
class UpdateValuesLambda(
    @JvmField val initialValue: Any?,
    @JvmField val animation: TransitionAnimation,
    @JvmField val targetValue: Any?,
    @JvmField val spec: RepeatableSpec,
    @JvmField val arity: Int
) : ActionLambda {
    override fun run(): Any? {
        if (initialValue != animation.initialValue || targetValue != animation.targetValue) {
            animation.updateValues(initialValue, targetValue, spec)
        }
        return Unit
    }
}

class InfiniteAnimationGroup {
    @JvmField var animations: ObjectVector<TransitionAnimation>? = null
    @JvmField var refreshPending: MutableState? = null
    @JvmField var startTimeNanos = Long.MIN_VALUE
    @JvmField var running: MutableState? = null

    /** While running, an effect keyed on the group moves every animation on each frame (about 60 a second). */
    fun run(changed: Int, composer: UiComposer) {
        if (running!!.getValue() == true || refreshPending!!.getValue() == true) {
            EffectHelpers.launchedEffect(composer, FrameLoop(this), this)
        }
    }

    fun onFrame(frameTimeNanos: Long) {
        if (startTimeNanos == Long.MIN_VALUE) startTimeNanos = frameTimeNanos
        val playTime = frameTimeNanos - startTimeNanos
        animations!!.forEach { it.onPlayTimeChanged(playTime) }
        refreshPending!!.setValue(false)
    }

    private class FrameLoop(val group: InfiniteAnimationGroup) : EffectBlock {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: Any?, continuation: Any?): Any? {
            val loop: suspend () -> Unit = {
                while (isCoroutineActive(coroutineContext)) {
                    // In this stub, each frame waits a fixed 16 ms on the main looper and is
                    // stamped with uptime milliseconds scaled to nanoseconds. The toolkit's
                    // infinite transition instead waits on the frame clock and uses that clock's
                    // frame time.
                    suspendCoroutine { frame -> frameHandler.postDelayed({ frame.resume(Unit) }, 16L) }
                    if (isCoroutineActive(coroutineContext)) group.onFrame(SystemClock.uptimeMillis() * 1_000_000L)
                }
            }
            return loop.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }
    }

    private companion object {
        val frameHandler = Handler(Looper.getMainLooper())
    }
}
