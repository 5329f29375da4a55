// Stand-in for the UI toolkit's effect blocks that the Kotlin file builds: a lifecycle event observer and paired add/remove effects.
package unnamed

/** Runs callback on each lifecycle event equal to event (kind 2). */
class EventObserverLambda(@JvmField val kind: Int) : LifecycleEventListener {
    @JvmField var event: LifecycleEventKind? = null
    @JvmField var callback: EventCallback? = null

    override fun onStateChanged(source: LifecycleOwnerRef?, event: LifecycleEventKind?) {
        if (event == this.event) callback!!.run()
    }
}

/**
 * A DisposableEffect block over two objects. Kind 20: adds the animation (second) to the group
 * (first) and removes it on dispose. Kind 26: registers the observer (second) with the lifecycle
 * (first) and unregisters it on dispose.
 */
class PairedLambda(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : ContentLambda {
    override fun invoke(scope: Any?): Any? {
        if (kind == 20) {
            val group = first as InfiniteAnimationGroup
            val animation = second as TransitionAnimation
            group.animations!!.add(animation)
            group.refreshPending!!.setValue(true)
            return DisposableEffectResult { group.animations!!.remove(animation) }
        }
        val lifecycle = first as LifecycleOwnerRef
        val observer = second as LifecycleEventListener
        lifecycle.addObserver(observer)
        return DisposableEffectResult { lifecycle.removeObserver(observer) }
    }
}
