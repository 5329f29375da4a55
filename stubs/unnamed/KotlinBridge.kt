// The Kotlin file's names for Java classes and members: typealiases and one-line forwards (see DESIGN "One implementation per concept").
package unnamed

import java.util.WeakHashMap

typealias Callback0 = ActionLambda
typealias Callback1 = ContentLambda
typealias Callback2 = EffectBlock
typealias EventCallback = ActionLambda

// The feedback click is ServiceActions kind 3 (its target is the Context).
typealias ContextLambda = ServiceActions
var ServiceActions.context: android.content.Context
    get() = target as android.content.Context
    set(value) { target = value }

// The settings screen's back icon is the screens' icon lambda ScreenIcon, kind 9.
typealias PaletteLambda = ScreenIcon
var ScreenIcon.palette: AppPalette
    get() = colors as AppPalette
    set(value) { colors = value }

// Composer.
typealias UiComposer = Composer
fun Composer.canSkip(): Boolean = skipping
fun Composer.currentLocalMap(): LocalMap = currentCompositionLocalMap()
fun Composer.endGroup(isNode: Boolean) = end(isNode)
fun Composer.changedInt(value: Int): Boolean = changed(value)
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)
fun Composer.changedFloat(value: Float): Boolean = changed(value)
fun Composer.startReplaceableGroup(key: Int) = startReplaceGroup(key)
fun Composer.startDefaults() = startReplaceGroup(-127)
fun Composer.endDefaults() = end(false)
/**
 * This stub always answers false. The toolkit's composer answers true when a defaults group has to
 * run again.
 */
fun Composer.isDefaultsInvalid(): Boolean = false
var RestartScope.updateBlock: EffectBlock?
    get() = block
    set(value) { block = value }

object ComposerSentinels { @JvmField val empty: Any = ComposerCompanion.EMPTY }

object EffectHelpers {
    @JvmStatic fun composableLambda(key: Int, block: EffectBlock, composer: Composer) = ComposeFunctions.composableLambda(key, block, composer)
    @JvmStatic fun launchedEffect(composer: Composer, block: EffectBlock, key: Any?) = ComposeFunctions.LaunchedEffect(composer, block, key)
    @JvmStatic fun disposableEffect(key: Any?, effect: ContentLambda, composer: Composer) = ComposeFunctions.DisposableEffect(key, effect, composer)
    @JvmStatic fun disposableEffectWithKeys(key1: Any?, key2: Any?, effect: ContentLambda, composer: Composer) =
        ComposeFunctions.DisposableEffect(listOf(key1, key2), effect, composer)
    @JvmStatic fun sideEffect(effect: ActionLambda, composer: Composer) = ComposeFunctions.SideEffect(effect, composer)
    @JvmStatic fun withInnerInsets(modifier: UiModifier) = ComposeFunctions.statusBarsPadding(modifier)
    @JvmStatic fun withOuterInsets(modifier: UiModifier) = ComposeFunctions.navigationBarsPadding(modifier)
    @JvmStatic fun floatRange(start: Float, end: Float) = start..end
}

object NodeSetters {
    @JvmField val nodeFactory = UiNodeSetters.CONSTRUCTOR
    @JvmField val setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY
    @JvmField val setLocalMap = UiNodeSetters.SET_LOCAL_MAP
    @JvmField val setCompositeKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH
    @JvmField val setModifier = UiNodeSetters.SET_MODIFIER
}

object ModifierMaterializer { @JvmStatic fun materialize(composer: Composer, modifier: UiModifier) = NodeHelpers.materializeModifier(composer, modifier) }

object ComposeOps {
    @JvmStatic fun setNodeProperty(composer: Composer, setter: NodeSetter, value: Any?) = LayoutHelpers.setNodeProperty(composer, setter, value)
    @JvmStatic fun newInteractionSource() = InteractionTracker()
}

object KeyHashHelpers {
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: NodeSetter) =
        ComposeSupport.applyCompoundKeyHash(hash, composer, value, setter)
}

object ColumnLayouts {
    @JvmStatic fun columnMeasurePolicy(arrangement: VerticalArrangement, alignment: HorizontalAlign, composer: Composer, changed: Int) =
        ColumnSupport.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object ArrangementRefs {
    @JvmField val topArrangement: VerticalArrangement = NodeUtils.TOP_ARRANGEMENT
    @JvmField val startArrangement: HorizontalArrangement = NodeUtils.START_ARRANGEMENT
    @JvmStatic fun requireLayoutNode(node: LayoutNodeBase): LayoutNode = NodeUtils.requireCoordinator(node)
    @JvmField val spaceBetweenArrangement: HorizontalArrangement = NodeUtils.SPACE_BETWEEN
    @JvmField val centerArrangement: HorizontalArrangement = Arrangement(Arrangement.CENTER, 0f)
}

typealias ShapeSpec = UiShape
typealias VerticalArrangementSpec = VerticalArrangement
typealias HorizontalAlignmentSpec = HorizontalAlign

// Colours and text.
object ColorValues {
    @JvmField val unspecified = 16L
    @JvmField val transparent = 0L
    @JvmStatic fun withAlpha(color: Long, alpha: Float) = ColorUtils.copyWithAlpha(color, alpha)
}
object BrandColors { @JvmField val accent = ColorUtils.fromArgb(0xFF00838A.toInt()) }
object FontWeightRefs { @JvmField val strongWeight = FontWeight.BOLD }
object FontFamilyRefs {
    @JvmField val primaryFont = FontFamily()
    @JvmField val secondaryFont = FontFamily()
}
/**
 * This stub uses a plain string, while the toolkit's text decorations are TextDecoration values.
 */
object TextDecorationRefs { @JvmField val linkDecoration: Any = "underline" }

private val radioColors = WeakHashMap<ColorPalette, RadioColorSet>()
private val buttonColors = WeakHashMap<ColorPalette, ButtonColorSet>()
var ColorPalette.radioColorsCache: RadioColorSet?
    get() = radioColors[this]
    set(value) { radioColors[this] = value }
var ColorPalette.buttonColorsCache: ButtonColorSet?
    get() = buttonColors[this]
    set(value) { buttonColors[this] = value }
val ColorPalette.surfaceColor: Long get() = tokens[35]

// Lifecycle.
typealias LifecycleEventKind = LifecycleEvent
typealias LifecycleEventListener = LifecycleObserver
typealias LifecycleOwnerRef = LifecycleSource
fun LifecycleSource.lifecycle(): LifecycleSource = this

// Coroutines: the scope coroutine is WrappedNode.
fun ScopedCoroutine(caller: kotlin.coroutines.Continuation<*>, context: kotlin.coroutines.CoroutineContext): WrappedNode {
    @Suppress("UNCHECKED_CAST")
    val delegate = caller as kotlin.coroutines.Continuation<Any?>
    return WrappedNode(object : DelegateSource {
        override val context get() = delegate.context
        override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)
    }, ExecutionContext.of(context))
}

// Semantics and layout nodes: the map library's types.
typealias SemanticsNodeRef = HitTestNode
fun HitTestNode.config(): SemanticsConfig = config
val SemanticsConfig.entries: Map<SemanticsKey, Any?> get() = props
fun HitTestNode.boundsRect(): FloatRect = boundsInRoot
fun FloatRect.center(): Long = LayoutHelpers.packOffset((left + right) / 2f, (top + bottom) / 2f)
typealias ModifierNodeRef = LayoutNodeBase
val LayoutNodeBase.attached: Boolean get() = isAttached
val LayoutNode.nodeChain: NodeChain get() = nodes
val NodeChain.outerCoordinator: NodeCoordinator get() = tail.layoutNode.coordinator
val NodeCoordinator.tailNode: TailNode get() = tail
/**
 * This stub adds the offset to the top-left of the coordinator's bounding box in the root. Layer
 * rotation or scale is not applied, unlike the toolkit's localToRoot, which maps the point through
 * each layer's transform.
 */
fun NodeCoordinator.localToRoot(offset: Long): Long =
    LayoutHelpers.findRootCoordinates(this).localBoundingBoxOf(this, false).let {
        LayoutHelpers.packOffset(it.left + PackedOffset.xOf(offset), it.top + PackedOffset.yOf(offset))
    }
object LayoutDirectionKind { @JvmField val Rtl = LayoutDirection.RTL }
typealias DimensionValue = Dimension
