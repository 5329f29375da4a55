// The Kotlin file's names for Java classes and members: typealiases and one-line forwards (see DESIGN "One implementation per concept").
package unnamed

typealias Callback0 = ActionLambda
typealias Callback1 = ContentLambda
typealias Callback2 = EffectBlock
typealias EventCallback = ActionLambda

// The feedback click is ServiceActions kind 3 (its target is the Context).
typealias ContextLambda = ServiceActions
var ServiceActions.context: android.content.Context
    get() = target as android.content.Context
    set(value) { target = value }
