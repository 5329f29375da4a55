// Stand-in for the UI toolkit's semantics modifier, its role property, and the material shape tokens.
package unnamed

/** Carries a node's semantics properties; the host keeps no semantics tree, so views are unchanged. */
class SemanticsElement(@JvmField val mergeDescendants: Boolean, @JvmField val properties: ContentLambda) : ModifierElement() {
    override fun applyTo(props: ViewProps) {}
}

object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: UiModifier, mergeDescendants: Boolean, properties: ContentLambda): UiModifier =
        modifier.then(SemanticsElement(mergeDescendants, properties))
}

object SemanticsLambdas {
    /** Marks the node as a button in the semantics properties it is given. */
    @JvmField
    val buttonRole = ContentLambda { properties ->
        @Suppress("UNCHECKED_CAST")
        (properties as MutableMap<String, Any?>)["role"] = "Button"
        Unit
    }
}

object ShapeTokens {
    /** Token 5 is the fully rounded corner (a pill); the rest are square. */
    @JvmStatic
    fun shapeFor(token: Int, composer: UiComposer): UiShape = UiShape(if (token == 5) 1000f else 0f, false)
}

object SemanticsKeyRefs {
    /** The property that hides a node from accessibility services. */
    @JvmField
    val markerKey = SemanticsKey("InvisibleToUser", false)
}
