// The Kotlin file's names for Java classes and members: typealiases and one-line forwards (see DESIGN "One implementation per concept").
package unnamed

typealias Callback0 = ActionLambda
typealias Callback1 = ContentLambda
typealias Callback2 = EffectBlock
