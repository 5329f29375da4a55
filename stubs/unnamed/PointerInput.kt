// Stand-in for the UI toolkit's pointer input: events, the event-waiting scope and its session.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

enum class EventPass { Initial, Main, Final }

class PointerChangeEntry(@JvmField val pressed: Boolean)

class PointerEventBatch(@JvmField val changes: List<PointerChangeEntry>)

class PointerEventHandler {
    @JvmField
    var currentEvent = PointerEventBatch(emptyList())
}

/** The scope a pointer-input block reads events in; dispatch hands each event to the block waiting for it. */
class PointerEventWaiter(@JvmField val handler: PointerEventHandler) {
    private var waiting: Continuation<PointerEventBatch>? = null

    suspend fun awaitEvent(pass: EventPass): PointerEventBatch = suspendCoroutine { waiting = it }

    fun dispatch(event: PointerEventBatch) {
        handler.currentEvent = event
        val continuation = waiting ?: return
        waiting = null
        continuation.resume(event)
    }
}

class PointerInputSession(@JvmField val waiter: PointerEventWaiter) {
    /** Runs the suspend block (receiver, continuation) with the event scope as its receiver. */
    suspend fun awaitEventScope(block: EffectBlock): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> block.invoke(waiter, continuation) }
}

/** A suspend block that runs in the given coroutine context, whatever context it is resumed from. */
class ContextBoundBlock(
    @JvmField val context: CoroutineContext,
    @JvmField val block: EffectBlock,
    @JvmField val completion: Continuation<Any?>?
) : EffectBlock {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val outer = continuation as Continuation<Any?>
        return block.invoke(receiver, Continuation<Any?>(context) { outer.resumeWith(it) })
    }
}
