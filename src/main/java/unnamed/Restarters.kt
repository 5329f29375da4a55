/*
 * Each class stores the arguments of one composable call and, when invoked with a composer,
 * repeats that call; the second invoke argument is never read. Two classes are filled through
 * mutable properties after construction, and the rest take every argument as read-only constructor
 * values.
 */
package unnamed

// Restart blocks of the Kotlin file's composables: each re-runs its function with the stored
// arguments; `changed or 1` marks the call as a restart (ComposeUtils.updateChangedFlags).

class SettingsScreenRestarter : EffectBlock {
    /**
     * Every lateinit property must be assigned before invoke runs, or Kotlin throws
     * UninitializedPropertyAccessException on the first read.
     */
    lateinit var theme: ThemeMode
    lateinit var onThemeChange: Callback1
    lateinit var units: UnitSystem
    lateinit var onUnitsChange: Callback1
    var showLabels = false
    lateinit var onShowLabelsChange: Callback1
    lateinit var interval: UpdateInterval
    lateinit var onIntervalChange: Callback1
    var hasBarometer = false
    var floatingWindow = false
    lateinit var onFloatingWindowChange: Callback1
    lateinit var palette: AppPalette
    lateinit var onBack: Callback0

    /**
     * No changed mask is stored here, so the flags passed are always updateChangedFlags(1), unlike
     * RadioRowRestarter, which folds in its own.
     */
    override fun invoke(composer: Any?, unused: Any?): Any? {
        settingsScreen(
            theme, onThemeChange, units, onUnitsChange, showLabels, onShowLabelsChange, interval, onIntervalChange,
            hasBarometer, floatingWindow, onFloatingWindowChange, palette, onBack, composer as UiComposer,
            ComposeUtils.updateChangedFlags(1)
        )
        return Unit
    }
}

class RadioRowRestarter : EffectBlock {
    lateinit var label: String
    lateinit var option: Enum<*>
    var selected: Any? = null
    lateinit var onSelect: Callback1
    lateinit var palette: AppPalette
    /**
     * Holds the changed mask of the original call. The restart passes it with bit 0 set, so 6
     * becomes 7 and 7 stays 7.
     */
    var changed = 0

    override fun invoke(composer: Any?, unused: Any?): Any? {
        radioOptionRow(
            label, option, selected, onSelect, palette, composer as UiComposer, ComposeUtils.updateChangedFlags(changed or 1)
        )
        return Unit
    }
}

/**
 * The elevation may be null and is handed to styledButton as it is.
 */
class StyledButtonRestarter(
    private val onClick: Callback0, private val modifier: UiModifier, private val enabled: Boolean,
    private val shape: ShapeSpec, private val colors: ButtonColorSet, private val elevation: ButtonElevationSpec?,
    private val contentPadding: EdgePadding, private val content: ComposableLambda, private val changed: Int,
    private val defaults: Int
) : EffectBlock {
    /**
     * The stored defaults value goes through unchanged as the last argument, after the changed
     * mask.
     */
    override fun invoke(composer: Any?, unused: Any?): Any? {
        styledButton(
            onClick, modifier, enabled, shape, colors, elevation, contentPadding, content, composer as UiComposer,
            ComposeUtils.updateChangedFlags(changed or 1), defaults
        )
        return Unit
    }
}

/**
 * Unlike StyledButtonRestarter, this class carries no elevation.
 */
class DefaultButtonRestarter(
    private val onClick: Callback0, private val modifier: UiModifier, private val enabled: Boolean,
    private val shape: ShapeSpec, private val colors: ButtonColorSet, private val contentPadding: EdgePadding,
    private val content: ComposableLambda, private val changed: Int, private val defaults: Int
) : EffectBlock {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        defaultButton(
            onClick, modifier, enabled, shape, colors, contentPadding, content, composer as UiComposer,
            ComposeUtils.updateChangedFlags(changed or 1)
        )
        return Unit
    }
}

/**
 * content is the list's item-building callback, kept as it is and handed back on every restart.
 */
class LazyListRestarter(
    private val modifier: UiModifier, private val state: ListScrollState, private val contentPadding: EdgePadding,
    private val verticalArrangement: VerticalArrangementSpec, private val horizontalAlignment: HorizontalAlignmentSpec,
    private val flingBehavior: FlingBehaviorSpec, private val userScrollEnabled: Boolean, private val content: Callback1,
    private val changed: Int
) : EffectBlock {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        lazyList(
            modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
            content, composer as UiComposer, ComposeUtils.updateChangedFlags(changed or 1)
        )
        return Unit
    }
}

/** Kind 13: lifecycleResumeEffect. */
class IndexedRestarter(
    private val changed: Int, private val kind: Int, private val handler: EventCallback, private val event: LifecycleEventKind
) : EffectBlock {
    /**
     * Only handler and event reach lifecycleResumeEffect, together with the stored changed mask
     * with bit 0 set.
     */
    override fun invoke(composer: Any?, unused: Any?): Any? {
        lifecycleResumeEffect(handler, event, composer as UiComposer, ComposeUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}
