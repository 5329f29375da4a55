/*
 * Helpers for a Compose-style UI runtime and for coroutine jobs. The job helpers read the element
 * under SharedConstants.jobKey from a CoroutineContext, and the activity checks treat a missing
 * job as active. The slot-table walkers step through a SlotWriterTable, report leaving objects to
 * a RememberTracker with positions counted back from the end of the slots, and release recompose
 * scopes. The composable functions share one order of calls: startRestartGroup, a dirty bitmask
 * built from the caller's changed bits, either skipToGroupEnd or the body, then endRestartGroup
 * and a restarter. Remembered objects are built only when rememberedValue returns
 * ComposerSentinels.empty.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.view.View
import android.view.autofill.AutofillId
import androidx.compose.foundation.FoundationModifiers
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingModifiers
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.material3.Switches
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@JvmField
var firstVectorCache: VectorImage? = null

@JvmField
var secondVectorCache: VectorImage? = null

/**
 * Silent when the context has no element under jobKey, or when that element is not an ActiveJob.
 * Only a job that is present and inactive makes this throw.
 */
fun throwIfJobCancelled(scope: CoroutineContext) {
    val job = scope.get(SharedConstants.jobKey) as? ActiveJob
    if (job != null && !job.isActive()) {
        // Throws the job's own cancellation cause rather than a new exception, so the caller sees
        // the same cause the job carries.
        throw job.cancellationCause()
    }
}

/**
 * The separator goes before every element except the first, so [a, b, c] with ", " gives "a, b,
 * c". An empty list gives an empty string. Elements go through StringBuilder.append(Any?), so a
 * null element prints as "null".
 */
fun <T> joinToStringWith(list: List<T>, separator: String): String {
    return buildString {
        append("")
        list.forEachIndexed { index, element ->
            if (index > 0) {
                append(separator)
            }
            append(element)
        }
        append("")
    }
}

/**
 * Binary search over a list sorted ascending by offset. It returns the index of a matching entry,
 * or -(insertionPoint + 1) when there is none. Example with offsets [10, 20, 30] and a search for
 * 25: mid 1 (20 < 25) sets low to 2, mid 2 (30 > 25) sets high to 1, and the result is -3, which
 * callers decode back to insertion point 2. With duplicate offsets, any matching index may come
 * back.
 */
fun findIndexByOffset(offset: Int, list: List<OffsetEntry>): Int {
    var low = 0
    var high = list.size - 1

    while (low <= high) {
        // The unsigned shift keeps the midpoint non-negative even if low + high overflows Int.
        val mid = (low + high).ushr(1)
        val range = list[mid]

        val comparison = CoreHelpers.compareInts(range.offset, offset)
        when {
            comparison < 0 -> low = mid + 1
            comparison > 0 -> high = mid - 1
            else -> return mid
        }
    }
    // The result is always negative here, even when the insertion point is 0 (the result is then
    // -1), so it cannot be confused with a found index.
    return -(low + 1)
}

/**
 * Wraps the view's autofill id in a FlexibleHolder built with the arguments (4, false).
 */
fun createAutofillHolder(view: View): FlexibleHolder {
    val autofillId: AutofillId? = AutofillCompat.autofillIdOf(view)
    val holder = FlexibleHolder(4, false)
    // The id may be null and is stored as is, so readers of holder.value must accept null.
    holder.value = autofillId
    return holder
}

/**
 * Unlike throwIfJobCancelled, a missing job is an error here: Errors.failWithSubject gets the
 * context and message. The null return is reached only if that call returns normally.
 */
fun requireCurrentJob(scope: CoroutineContext): ActiveJob? {
    val job = scope.get(SharedConstants.jobKey) as? ActiveJob
    if (job != null) {
        return job
    }
    Errors.failWithSubject(scope, "Current context doesn't contain Job in it: ")
    return null
}

// Packs the value with the sp unit type in the upper bits.
fun spFromDouble(value: Double): Long = withFloatPacked(4294967296L, value.toFloat())

/**
 * Same packing as spFromDouble, but from an Int. Example: 15 becomes 15.0f, whose IEEE bits are
 * 0x41700000, so the result is 0x1_4170_0000L.
 */
fun packIntToLong(it: Int): Long = withFloatPacked(4294967296L, it.toFloat())

/**
 * A context without an ActiveJob counts as active, so code running outside any job keeps going.
 */
fun isCoroutineActive(scope: CoroutineContext): Boolean {
    val job = scope.get(SharedConstants.jobKey) as? ActiveJob
    return job?.isActive() ?: true
}

/**
 * The same check as isCoroutineActive, reading the context through the TaskScope.
 */
fun isScopeActive(scope: TaskScope): Boolean {
    val job = scope.scopeContext().get(SharedConstants.jobKey) as? ActiveJob
    return job?.isActive() ?: true
}

/**
 * True only when bits 32 to 39 are all zero. A value from withFloatPacked(4294967296L, x) has bit
 * 32 set, so it returns false. A bare float bit pattern below 2^32 returns true.
 */
fun isUnpackedFlagClear(value: Long): Boolean = (value and 0xFF00000000L) == 0L

@JvmField
val negativeOneDp = BiasValue(-(1.0).toFloat())

@JvmField
val positiveOneDp = BiasValue((1.0).toFloat())

fun makeIntHolder(it: Int): IntBox {
    return IntBox(it)
}

/**
 * ORs the float's raw bits into the low 32 bits and keeps the high bits of packed, so packed
 * should have its low 32 bits clear. The 0xffffffff mask is needed because toLong sign-extends:
 * -1.0f has bits 0xBF800000, and without the mask it would become 0xFFFFFFFFBF800000 and overwrite
 * the high tag.
 */
fun withFloatPacked(packed: Long, f: Float): Long = packed or (f.toBits().toLong() and 0xffffffffL)

/**
 * On the first pass, builds and stores an InfiniteAnimationGroup. On every pass, the first
 * included, it then calls run(0, composer) on the stored group.
 */
fun rememberLazyTracker(composer: UiComposer): InfiniteAnimationGroup {
    // The same slot is read on every pass, so the group is reused for as long as the composer
    // keeps that slot.
    var stored = composer.rememberedValue()
    if (stored === ComposerSentinels.empty) {
        val group = InfiniteAnimationGroup()
        stored = group
        group.animations = ObjectVector(arrayOfNulls<TransitionAnimation>(16))
        val policy = SharedConstants.structuralPolicy
        group.refreshPending = StateHelpers.createMutableState(false, policy)
        // The fields are set once, when the group is created: an animation vector with 16 null
        // slots, refreshPending false, running true, and startTimeNanos at Long.MIN_VALUE.
        group.startTimeNanos = Long.MIN_VALUE
        group.running = StateHelpers.createMutableState(true, policy)
        composer.updateRememberedValue(stored)
    }
    val group = stored as InfiniteAnimationGroup
    // run is called on every pass, not only the first, so work the group does there repeats on
    // each recomposition.
    group.run(0, composer)
    return group
}

/**
 * Returns a ScrollPosition from rememberSaveableState, built from an empty inputs array,
 * ScrollPosition.saver and an initializer stored in the composer.
 */
fun rememberDefaultState(composer: UiComposer): ScrollPosition {
    val inputs = arrayOfNulls<Any>(0)
    val saver = ScrollPosition.saver
    // Compares the constant 0 on every pass, so this slot position is filled whether or not the
    // initializer is rebuilt.
    val changed = composer.changedInt(0)
    var stored = composer.rememberedValue()
    if (changed || stored === ComposerSentinels.empty) {
        stored = IndexedLambda(0, 14)
        composer.updateRememberedValue(stored)
    }
    return SaveableHelpers.rememberSaveableState(inputs, saver, stored as Callback0, composer, 0, 4) as ScrollPosition
}

@JvmField
val providerKey = GroupObjectKey("provider")

/**
 * Shares the "provider" label with providerKey but is a separate instance, so any identity
 * comparison tells the two keys apart.
 */
@JvmField
val providerValuesKey = GroupObjectKey("provider")

@JvmField
val compositionLocalMapKey = GroupObjectKey("compositionLocalMap")

@JvmField
val providersKey = GroupObjectKey("providers")

@JvmField
val referenceKey = GroupObjectKey("reference")

@JvmField
val firstIndexedToken = IndexedToken(1)

/**
 * Each NamedSymbol call builds its own instance, so these five markers are distinct objects. Their
 * names only label them.
 */
@JvmField
val completingAlready = NamedSymbol("COMPLETING_ALREADY")

@JvmField
val completingWaitingChildren = NamedSymbol("COMPLETING_WAITING_CHILDREN")

@JvmField
val completingRetry = NamedSymbol("COMPLETING_RETRY")

@JvmField
val tooLateToCancel = NamedSymbol("TOO_LATE_TO_CANCEL")

@JvmField
val sealedSymbol = NamedSymbol("SEALED")

/**
 * Two shared EmptyJobState instances, one built with false and one with true, so no new object is
 * needed per use.
 */
@JvmField
val emptyInactive = EmptyJobState(false)

@JvmField
val emptyActive = EmptyJobState(true)

@JvmField
val version015 = byteArrayOf(48, 49, 53, 0)

@JvmField
val version010 = byteArrayOf(48, 49, 48, 0)

@JvmField
val version009 = byteArrayOf(48, 48, 57, 0)

@JvmField
val version005 = byteArrayOf(48, 48, 53, 0)

@JvmField
val version001 = byteArrayOf(48, 48, 49, 0)

@JvmField
val metadataVersion001 = byteArrayOf(48, 48, 49, 0)

@JvmField
val metadataVersion002 = byteArrayOf(48, 48, 50, 0)

/**
 * One shared node with a zero count and zero-length key and value arrays.
 */
@JvmField
val emptyLongKeyedNode = LongKeyedNode(0, LongArray(0), arrayOfNulls<Any>(0))

/**
 * Removes the current group after handling each object stored in its data slots. Lifecycle
 * callbacks are added to the tracker's releasingSet and recorded as leaving. Remembered holders
 * are recorded through their listener, with the owner group when the anchor is still valid.
 * Recompose scope holders are released. All recording happens before removeCurrentGroup, because
 * the addresses are computed on the table as it stands.
 */
fun applyGroupChanges(iterator: SlotWriterTable, rawBuilder: RememberTracker) {
    val startSlot = iterator.groupIndexToAddress(iterator.currentGroup)
    val endSlot = iterator.dataIndex(iterator.groups, startSlot)
    val currentSlot = iterator.currentGroup
    // The end of the walk is the data index of the group that follows this one, found at
    // currentGroup + groupSize(currentGroup). So the loop covers only this group's data slots and
    // its descendants' data slots.
    val endOfGroupSlot = iterator.dataIndex(
        iterator.groups,
        iterator.groupIndexToAddress(iterator.groupSize(currentSlot) + currentSlot)
    )

    var currentAddress = endSlot
    while (currentAddress < endOfGroupSlot) {
        val obj = iterator.slots[iterator.slotAddress(currentAddress)]

        // The three type checks are separate ifs, so an object that matches more than one type is
        // handled by each matching branch.
        if (obj is NodeLifecycleCallback) {
            // Positions are passed as distances from the end of the slots. Example: 100 slots with
            // the object at address 40 gives 60.
            val endPos = iterator.slotsSize() - currentAddress
            // The release set is created on first use and stored back on the tracker, so later
            // objects in this walk, and in later walks, add to the same set.
            val collections = (rawBuilder.releasingSet as HashObjectSet?)
                ?: HashObjectSet().also { rawBuilder.releasingSet = it }
            val index = collections.findInsertIndex(obj)
            collections.elements[index] = obj

            rawBuilder.recordLeaving(obj, endPos, -1, -1)
        }

        if (obj is RememberedHolder) {
            val endPos = iterator.slotsSize() - currentAddress
            val node = obj.anchor
            // A missing or invalid anchor is recorded with -1 for the owner index and distance,
            // the same as the lifecycle case.
            if (node == null || !node.isValid()) {
                rawBuilder.recordLeaving(obj.listener, endPos, -1, -1)
            } else {
                // For a valid anchor, the owner group's index goes with the record, along with how
                // far the end of the owner's data lies from the end of the slots.
                val ownerIndex = iterator.anchorIndex(node)
                val endOfOwnerSlot = iterator.dataIndex(
                    iterator.groups,
                    iterator.groupIndexToAddress(iterator.groupSize(ownerIndex) + ownerIndex)
                )
                val distanceToEndOfOwner = iterator.slotsSize() - endOfOwnerSlot
                rawBuilder.recordLeaving(obj.listener, endPos, ownerIndex, distanceToEndOfOwner)
            }
        }

        // Released in place, in the same step as its slot is visited.
        if (obj is RecomposeScopeHolder) {
            obj.release()
        }
        currentAddress++
    }
    // Runs last, after every slot of the group has been visited.
    iterator.removeCurrentGroup()
}

/**
 * A false value ends in throwCompositionError with "Check failed", which never returns.
 */
fun checkOrThrow(value: Boolean) {
    if (!value) {
        throwCompositionError("Check failed")
    }
}

/**
 * Returns the inner value of a ValueWrapper, or the argument itself otherwise. Because of the
 * elvis operator, a wrapper whose inner value is null comes back as the wrapper, not as null.
 */
fun unwrapSnapshot(it: Any?): Any? {
    return (it as? ValueWrapper)?.inner ?: it
}

/**
 * Wraps a ScrollingLayoutElement for the state in a ScrollModifierWrapper and chains it after the
 * given modifier. The scroll behaviour therefore sits inside whatever the modifier already holds,
 * such as the background and insets in settingsScreen.
 */
fun withScrollElement(modifier: UiModifier, state: ScrollPosition): UiModifier {
    val element = ScrollingLayoutElement(state)
    val wrapper = ScrollModifierWrapper()
    wrapper.inner = element
    return modifier.then(wrapper)
}

fun styledButton(
    onClick: Callback0,
    modifier: UiModifier,
    enabled: Boolean,
    shape: ShapeSpec,
    colors: ButtonColorSet,
    elevation: ButtonElevationSpec?,
    contentPadding: EdgePadding,
    content: ComposableLambda,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(650121315)
    // Each parameter owns a three-bit slot in changed and dirty: onClick bits 1 to 3, modifier 4
    // to 6, enabled 7 to 9, and so on. When the caller left a slot at zero, the composer is asked,
    // and the slot gets its "changed" value (4 shifted into place) or its "same" value (2
    // shifted). A slot the caller filled is kept unchanged.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    // Bit 1 of defaults means no modifier was given. The slot is then set to 0x30 without asking
    // the composer.
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    var currentEnabled = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
    }
    var currentShape = shape
    // When the default bit for shape is set, && short-circuits, so composer.changed is not called
    // and the slot gets its "same" value 1024. Colors and elevation below follow the same pattern.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if ((defaults and 8) == 0 && composer.changed(shape)) 2048 else 1024)
    }
    var currentColors = colors
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(colors)) 16384 else 8192)
    }
    var currentElevation = elevation
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changed(elevation)) 131072 else 65536)
    }
    // This slot, and the one at 0x6000000, belong to no parameter of this function. null is
    // compared in their place so each slot still holds a value.
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(null)) 1048576 else 524288)
    }
    val paddingDefault = defaults and 0x80
    var currentPadding = contentPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(contentPadding)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
    }
    // The mask picks bit 0 and the low bit of each of the ten slots (bits 1, 4, ..., 28). The test
    // passes only when bit 0 is clear and every slot reads "same". Example: if onClick changed,
    // slot 0 holds 4, bit 1 is clear, the masked value differs from 0x12492492, and the body runs.
    if ((dirty and 0x12492493) == 306783378 && composer.canSkip()) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        // The caller's arguments are kept and defaults are not recomputed. The slots of defaulted
        // shape, colors and elevation are cleared, though, so their "same" values from above are
        // not passed on.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
        } else {
            // Defaults are computed here only for the parameters whose defaults bit is set; the
            // other arguments keep the caller's values.
            if (modifierDefault != 0) {
                currentModifier = EmptyModifier.INSTANCE
            }
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            if ((defaults and 8) != 0) {
                currentShape = ShapeTokens.shapeFor(5, composer)
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                currentColors = ButtonDefaultsSpec.defaultColors(
                    composer.consume(ColorTokens.localColorScheme) as ColorPalette
                )
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                currentElevation = ButtonElevationSpec()
                dirty = dirty and 0x70000.inv()
            }
            if (paddingDefault != 0) {
                currentPadding = ButtonDefaultsSpec.defaultContentPadding
            }
        }
        composer.endDefaults()
        // The interaction source is built once, in its own replace group, and the same instance
        // then feeds both the elevation collector and the surface.
        composer.startReplaceGroup(-239156623)
        var storedSource = composer.rememberedValue()
        val empty = ComposerSentinels.empty
        if (storedSource === empty) {
            storedSource = ComposeOps.newInteractionSource()
            composer.updateRememberedValue(storedSource)
        }
        val interactionSource = storedSource as InteractionTracker
        composer.endGroup(false)
        // The enabled flag picks between the normal and disabled color pairs. The choice is made
        // on every pass, so toggling enabled needs no remembered state.
        val containerColor = if (currentEnabled) currentColors.containerColor else currentColors.disabledContainerColor
        val contentColor = if (currentEnabled) currentColors.contentColor else currentColors.disabledContentColor
        composer.startReplaceGroup(-239150048)
        val elevationState: AnimationStateHolder?
        if (currentElevation == null) {
            elevationState = null
        } else {
            // Builds a changed value for the animator from dirty: the enabled slot (bits 7 to 9)
            // moves down to bits 1 to 3, and the elevation slot (bits 16 to 18) moves to bits 7 to
            // 9. Example: enabled reading 256 in dirty becomes 4 here.
            val elevationBits = ((dirty shr 6) and 0xe) or ((dirty shr 9) and 0x380)
            var storedInteractions = composer.rememberedValue()
            if (storedInteractions === empty) {
                storedInteractions = InteractionList()
                composer.updateRememberedValue(storedInteractions)
            }
            val interactions = storedInteractions as InteractionList
            // The collector is rebuilt when the interaction source differs. The launched effect is
            // keyed on the source too, so collection restarts with it.
            val sourceChanged = composer.changed(interactionSource)
            var storedCollector = composer.rememberedValue()
            if (sourceChanged || storedCollector === empty) {
                storedCollector = InteractionCollector(interactionSource, interactions, null, 0)
                composer.updateRememberedValue(storedCollector)
            }
            EffectHelpers.launchedEffect(composer, storedCollector as Callback2, interactionSource)
            // The target is 1.0 only when the button is enabled and the last interaction is a
            // RaisedInteraction that is not an ExcludedInteraction. An empty list gives null, and
            // null !is RaisedInteraction is true, so the target is 0.0.
            val lastInteraction = CollectionHelpers.lastOrNull(interactions) as InteractionEvent?
            val target = if (!currentEnabled || lastInteraction is ExcludedInteraction || lastInteraction !is RaisedInteraction) {
                0.0f
            } else {
                1.0f
            }
            // The animatable starts at the target of the first pass and is never rebuilt
            // afterwards. Later targets reach it through the animator effect.
            var storedAnimatable = composer.rememberedValue()
            if (storedAnimatable === empty) {
                storedAnimatable = AnimatableHolder(DimensionValue.of(target), TypeConverters.dimensionConverter, null, 12)
                composer.updateRememberedValue(storedAnimatable)
            }
            val animatable = storedAnimatable as AnimatableHolder
            val targetValue = DimensionValue.of(target)
            // The outer operators are eager Boolean or, so every composer comparison runs on each
            // pass. The enabled term asks the composer only when its slot is undecided. Slot 0: 0
            // xor 6 = 6 > 4, so the composer is asked. Slot 4: 4 xor 6 = 2, so it is not asked,
            // but 4 and 6 == 4 marks it changed. Slot 2: neither term holds. The elevation term
            // works the same way on bits 7 to 9.
            val invalid = composer.changedInstance(animatable) or composer.changedFloat(target) or
                ((((elevationBits and 0xe) xor 6) > 4 && composer.changedBoolean(currentEnabled)) || (elevationBits and 6) == 4) or
                (if ((((elevationBits and 0x380) xor 0x180) <= 256 || !composer.changed(currentElevation)) &&
                    (elevationBits and 0x180) != 256
                ) false else true) or
                composer.changedInstance(lastInteraction)
            var storedAnimator = composer.rememberedValue()
            // The animator is rebuilt when any of its inputs changed, so it always captures the
            // current target, enabled flag, spec and interaction.
            if (invalid || storedAnimator === empty) {
                val animator = ElevationAnimator(animatable, target, currentEnabled, currentElevation, lastInteraction, null)
                composer.updateRememberedValue(animator)
                storedAnimator = animator
            }
            // The effect is keyed on the target value, so a new target restarts the animation
            // toward it.
            EffectHelpers.launchedEffect(composer, storedAnimator as Callback2, targetValue)
            elevationState = animatable.state
        }
        composer.endGroup(false)
        // Reads the animated current value, so the shadow follows the animation rather than
        // jumping to the target.
        val shadowElevation = if (elevationState != null) (elevationState.current.value as DimensionValue).value else 0.0f
        val semanticsModifier = SemanticsModifiers.semantics(currentModifier, false, SemanticsLambdas.buttonRole)
        val buttonContent = ButtonContentLambda(contentColor, currentPadding, content, 1)
        // The changed bits are remapped for surface: the onClick, enabled and shape slots keep
        // their positions, and the slot at bits 19 to 21 moves up to bits 25 to 27.
        SurfaceComposables.surface(
            onClick, semanticsModifier, currentEnabled, currentShape, containerColor, contentColor, 0.0f,
            shadowElevation, interactionSource, EffectHelpers.composableLambda(956488494, buttonContent, composer),
            composer, (dirty and 0x1f8e) or (0xe000000 and (dirty shl 6)), 64
        )
    }
    // The scope is null when nothing can restart this group. Otherwise the restarter stores the
    // resolved values together with the original changed and defaults, so a rerun repeats this
    // call.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = StyledButtonRestarter(
            onClick, currentModifier, currentEnabled, currentShape, currentColors, currentElevation,
            currentPadding, content, changed, defaults
        )
    }
}

/**
 * Adds a new JobInstance(null) only when the context has no element under jobKey. A context that
 * already has one is wrapped unchanged.
 */
fun wrapWithJob(capability: CoroutineContext): WrappedScope {
    val job = capability.get(SharedConstants.jobKey)
    return WrappedScope(
        if (job == null) capability.plus(JobInstance(null)) else capability
    )
}

fun lazyList(
    modifier: UiModifier,
    state: ListScrollState,
    contentPadding: EdgePadding,
    verticalArrangement: VerticalArrangementSpec,
    horizontalAlignment: HorizontalAlignmentSpec,
    flingBehavior: FlingBehaviorSpec,
    userScrollEnabled: Boolean,
    content: Callback1,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-740714857)
    // Only content is compared with the composer. Every other slot gets fixed bits from 0xcb2d96,
    // so a change in those arguments alone cannot make this skip check fail.
    val dirty = changed or 0xcb2d96 or (if (composer.changedInstance(content)) 67108864 else 33554432)
    var currentModifier: UiModifier
    var currentState = state
    var currentPadding = contentPadding
    var currentArrangement: VerticalArrangementSpec
    var currentAlignment: HorizontalAlignmentSpec
    var currentFling: FlingBehaviorSpec
    var scrollEnabled = userScrollEnabled
    // The skip test works as in styledButton, with the mask covering nine slots: 0x2492493 must
    // equal 0x2492492, which is 38347922.
    if ((0x2492493 and dirty) == 38347922 && composer.canSkip()) {
        composer.skipToGroupEnd()
        currentModifier = modifier
        currentArrangement = verticalArrangement
        currentAlignment = horizontalAlignment
        currentFling = flingBehavior
    } else {
        composer.startDefaults()
        val innerDirty: Int
        // The caller's values are kept and no defaults are computed on this path.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            currentModifier = modifier
            innerDirty = dirty and 0x38e070.inv()
            currentArrangement = verticalArrangement
            currentAlignment = horizontalAlignment
            currentFling = flingBehavior
        } else {
            // This branch replaces every argument except content with its default: the state comes
            // from rememberSaveableState, padding is zero, arrangement is top, alignment is start,
            // modifier is empty and scrolling is enabled.
            val inputs = arrayOfNulls<Any>(0)
            val saver = ListScrollState.saver
            val inputsChanged = composer.changedInt(0) or composer.changedInt(0)
            var storedInit = composer.rememberedValue()
            val empty = ComposerSentinels.empty
            if (inputsChanged || storedInit === empty) {
                storedInit = IndexedLambda(0, 13)
                composer.updateRememberedValue(storedInit)
            }
            currentState = SaveableHelpers.rememberSaveableState(inputs, saver, storedInit as Callback0, composer, 0, 4) as ListScrollState
            currentPadding = EdgePadding(0.0f, 0.0f, 0.0f, 0.0f)
            val topArrangement = ArrangementRefs.topArrangement
            currentAlignment = SharedConstants.startAlignment
            val density = composer.consume(CompositionLocalsHolder.localDensity) as DensityProvider
            // The decay spec is rebuilt when the density value changes. The fling behavior is
            // rebuilt when the decay spec instance changes, so a density change flows through
            // both.
            val densityChanged = composer.changedFloat(density.density())
            var storedDecay = composer.rememberedValue()
            if (densityChanged || storedDecay === empty) {
                val decayHolder = FlexibleHolder(density)
                val decaySpec = DecayFlingSpec()
                storedDecay = decaySpec
                decaySpec.decay = decayHolder
                composer.updateRememberedValue(storedDecay)
            }
            val decaySpec = storedDecay as DecayFlingSpec
            val specChanged = composer.changed(decaySpec)
            var storedFling = composer.rememberedValue()
            if (specChanged || storedFling === empty) {
                storedFling = FlingBehaviorSpec(decaySpec)
                composer.updateRememberedValue(storedFling)
            }
            currentFling = storedFling as FlingBehaviorSpec
            currentArrangement = topArrangement
            innerDirty = dirty and 0x38e070.inv()
            currentModifier = EmptyModifier.INSTANCE
            scrollEnabled = true
        }
        composer.endDefaults()
        // Moves content's slot (bits 25 to 27) down to bits 7 to 9 with shr 18, so
        // lazyColumnContent reads it in its own slot layout.
        CoreHelpers.lazyColumnContent(
            currentModifier, currentState, currentPadding, currentFling, scrollEnabled, currentAlignment,
            currentArrangement, content, composer, 102264198, (innerDirty shr 18) and 0x380
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = LazyListRestarter(
            currentModifier, currentState, currentPadding, currentArrangement, currentAlignment, currentFling,
            scrollEnabled, content, changed
        )
    }
}

fun lifecycleResumeEffect(handler: EventCallback, event: LifecycleEventKind, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1770945943)
    var currentEvent = event
    // The event slot is forced to 0x30, so only the handler is compared. Example: an unchanged
    // handler gives 2 | 0x30 = 0x32, 0x32 and 0x5b = 0x12 = 18, and the body is skipped. A changed
    // handler gives 0x34, which masks to 0x10, and the body runs.
    val dirty = (if (composer.changed(handler)) 4 else 2) or changed or 0x30
    if ((dirty and 0x5b) == 18 && composer.canSkip()) {
        composer.skipToGroupEnd()
    } else {
        // The event argument is replaced with ON_RESUME in the body. After the first run, the
        // restarter therefore stores ON_RESUME, whatever the caller passed.
        currentEvent = LifecycleEventKind.ON_RESUME
        composer.startReplaceableGroup(-899069829)
        // The observer is rebuilt only when the handler slot reads 4, that is, changed.
        val invalid = (dirty and 0xe) == 4
        var stored = composer.rememberedValue()
        if (invalid || stored === ComposerSentinels.empty) {
            val observer = EventObserverLambda(2)
            stored = observer
            observer.event = currentEvent
            observer.callback = handler
            composer.updateRememberedValue(stored)
        }
        val lifecycleObserver = stored as LifecycleEventListener
        composer.endGroup(false)
        val lifecycle = (composer.consume(LifecycleLocals.localOwner) as LifecycleOwnerRef).lifecycle()
        // Keyed on the lifecycle and the observer instance, so the effect is disposed and set up
        // again when either changes.
        EffectHelpers.disposableEffectWithKeys(
            lifecycle, lifecycleObserver, PairedLambda(lifecycle, 26, lifecycleObserver), composer
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = IndexedRestarter(changed, 13, handler, currentEvent)
    }
}

/**
 * Draws a clickable row with a radio button, a spacer and a label. Clicking the row or the radio
 * calls onSelect through a remembered lambda holding the option. The button shows as selected when
 * selected equals option.
 */
fun radioOptionRow(
    label: String,
    option: Enum<*>,
    selected: Any?,
    onSelect: Callback1,
    palette: AppPalette,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-643232597)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(label)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // The third bit of the option slot (0x40) chooses how the option is compared: by equality
        // when it is clear, by instance when it is set. The selected slot uses bit 0x200 the same
        // way.
        val optionChanged = if ((changed and 0x40) == 0) composer.changed(option) else composer.changedInstance(option)
        dirty = dirty or (if (optionChanged) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        val selectedChanged = if ((changed and 0x200) == 0) composer.changed(selected) else composer.changedInstance(selected)
        dirty = dirty or (if (selectedChanged) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 2048 else 1024)
    }
    // Palette owns the slot at bits 13 to 15, and the skip test below covers five slots: 0x2493
    // must equal 0x2492, which is 9362.
    val rowDirty = if ((changed and 0x6000) == 0) dirty or (if (composer.changed(palette)) 16384 else 8192) else dirty
    if ((rowDirty and 0x2493) == 9362 && composer.canSkip()) {
        composer.skipToGroupEnd()
    } else {
        val fill: FillElement = SizeModifiers.FILL_MAX_WIDTH
        val callbackBits = rowDirty and 0x1c00
        val optionBits = rowDirty and 0x70
        // This reduces to: the callback slot reads 2048, or the option slot reads 32, or the
        // instance bit 0x40 is set and changedInstance(option) is true. Example: bit 0x40 set and
        // option changed gives optionBits 0x60, not 32, so the instance check decides.
        val clickInvalid = (callbackBits == 2048) or
            !(optionBits != 32 && ((rowDirty and 0x40) == 0 || !composer.changedInstance(option)))
        var storedClick = composer.rememberedValue()
        val empty = ComposerSentinels.empty
        if (clickInvalid || storedClick === empty) {
            // The row and the radio each get their own OptionClickLambda, built with 0 and with 1,
            // and the two are stored in separate slots.
            val click = OptionClickLambda(0)
            storedClick = click
            click.callback = onSelect
            click.option = option
            composer.updateRememberedValue(storedClick)
        }
        val rowModifier = PaddingModifiers.padding(
            FoundationModifiers.clickable(fill, false, null, storedClick as Callback0, 7), 12.0f, 4.0f
        )
        val centerVertical = SharedConstants.centerVerticalAlignment
        val measurePolicy = RowLayouts.rowMeasurePolicy(ArrangementRefs.startArrangement, centerVertical, composer, 48)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, rowModifier)
        val nodeFactory = NodeSetters.nodeFactory
        // The node is created only while inserting and reused otherwise. Its measure policy,
        // locals, key hash and modifier are set before the children, and endGroup(true) closes it
        // after the text.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeOps.setNodeProperty(composer, NodeSetters.setMeasurePolicy, measurePolicy)
        ComposeOps.setNodeProperty(composer, NodeSetters.setLocalMap, localMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        // The key hash is applied when inserting, or when the value the composer holds differs
        // from it. This avoids redundant updates on unchanged passes.
        if (composer.inserting || !CoreHelpers.areEqual(composer.rememberedValue(), keyHash)) {
            KeyHashHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeOps.setNodeProperty(composer, NodeSetters.setModifier, materialized)
        // Equality with the option decides the selected state, so two equal enum values count as
        // the same choice.
        val isSelected = CoreHelpers.areEqual(selected, option)
        val radioInvalid = (callbackBits == 2048) or
            !(optionBits != 32 && ((rowDirty and 0x40) == 0 || !composer.changedInstance(option)))
        var storedRadioClick = composer.rememberedValue()
        if (radioInvalid || storedRadioClick === empty) {
            val click = OptionClickLambda(1)
            storedRadioClick = click
            click.callback = onSelect
            click.option = option
            composer.updateRememberedValue(storedRadioClick)
        }
        val onRadioClick = storedRadioClick as Callback0
        val accent = BrandColors.accent
        val unselectedColor = palette.secondaryText
        val unspecifiedColor = ColorValues.unspecified
        val colorPalette = composer.consume(ColorTokens.localColorScheme) as ColorPalette
        // The default radio colors are built once per ColorPalette instance and cached on it. They
        // use 0.38 alpha for both disabled states, and later rows reuse the cached set.
        var radioColors = colorPalette.radioColorsCache
        if (radioColors == null) {
            radioColors = RadioColorSet(
                ColorTokens.tokenColor(colorPalette, 26),
                ColorTokens.tokenColor(colorPalette, 19),
                ColorValues.withAlpha(ColorTokens.tokenColor(colorPalette, 18), 0.38f),
                ColorValues.withAlpha(ColorTokens.tokenColor(colorPalette, 18), 0.38f)
            )
            colorPalette.radioColorsCache = radioColors
        }
        // 16L marks an unspecified color, which falls back to the theme default.
        val selectedColor = if (accent == 16L) radioColors.selected else accent
        val unselected = if (unselectedColor == 16L) radioColors.unselected else unselectedColor
        val disabledSelected = if (unspecifiedColor != 16L) unspecifiedColor else radioColors.disabledSelected
        val disabledUnselected = if (unspecifiedColor != 16L) unspecifiedColor else radioColors.disabledUnselected
        CoreHelpers.radioButton(
            isSelected, onRadioClick, null, false,
            RadioColorSet(selectedColor, unselected, disabledSelected, disabledUnselected), composer, 0
        )
        LayoutHelpers.spacer(composer, SizeModifiers.width(EmptyModifier.INSTANCE, 8.0f))
        // The label size is packed with the same tag as spFromDouble, from 15.
        val fontSize = packIntToLong(15)
        TextComposables.text(
            label, null, palette.primaryText, fontSize, null, FontFamilyRefs.primaryFont, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, (rowDirty and 0xe) or 0xc00, 0, 130994
        )
        // Closes the row node opened by startReusableNode.
        composer.endGroup(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Stores every argument and the original changed bits, so a restart recomposes the row
        // with the same inputs.
        val restarter = RadioRowRestarter()
        restarter.label = label
        restarter.option = option
        restarter.selected = selected
        restarter.onSelect = onSelect
        restarter.palette = palette
        restarter.changed = changed
        scope.updateBlock = restarter
    }
}

/**
 * Builds the settings column: a back handler, a header, theme and unit radio groups, two toggle
 * rows, an interval slider with labels, a sources line and a footer. Each setting is shown from
 * its argument and changed only through its callback, so the caller owns all state.
 */
fun settingsScreen(
    theme: ThemeMode,
    onThemeChange: Callback1,
    units: UnitSystem,
    onUnitsChange: Callback1,
    showLabels: Boolean,
    onShowLabelsChange: Callback1,
    interval: UpdateInterval,
    onIntervalChange: Callback1,
    hasBarometer: Boolean,
    floatingWindow: Boolean,
    onFloatingWindowChange: Callback1,
    palette: AppPalette,
    onBack: Callback0,
    composer: UiComposer,
    changed: Int
) {
    val secondaryColor = palette.secondaryText
    val backgroundColor = palette.background
    composer.startRestartGroup(1082865994)
    // Ten parameters fill the ten slots of dirty, theme in bits 1 to 3 through floatingWindow in
    // bits 28 to 30. Enums are compared by ordinal.
    val dirty = changed or (if (composer.changedInt(theme.ordinal)) 4 else 2) or
        (if (composer.changedInstance(onThemeChange)) 32 else 16) or
        (if (composer.changedInt(units.ordinal)) 256 else 128) or
        (if (composer.changedInstance(onUnitsChange)) 2048 else 1024) or
        (if (composer.changedBoolean(showLabels)) 16384 else 8192) or
        (if (composer.changedInstance(onShowLabelsChange)) 131072 else 65536) or
        (if (composer.changedInt(interval.ordinal)) 1048576 else 524288) or
        (if (composer.changedInstance(onIntervalChange)) 8388608 else 4194304) or
        (if (composer.changedBoolean(hasBarometer)) 67108864 else 33554432) or
        (if (composer.changedBoolean(floatingWindow)) 536870912 else 268435456)
    // dirty1 holds onFloatingWindowChange in bits 1 to 3 and palette in bits 4 to 6. onBack's slot
    // is fixed at 0x180 and is never compared.
    val dirty1 = 0x180 or (if (composer.changedInstance(onFloatingWindowChange)) 4 else 2) or
        (if (composer.changed(palette)) 32 else 16)
    // Skips only when both bitmasks read "same" in every slot they check and the composer allows
    // skipping.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && composer.canSkip()) {
        composer.skipToGroupEnd()
    } else {
        // Registers the back callback before any layout, so it is active while the screen is
        // composed.
        ColorAndBackHelpers.backHandler(false, onBack, composer, 48)
        // The modifiers are built inside out: fill max size with the background, then the inner
        // and outer insets, then the scroll element over the remembered ScrollPosition.
        val screenModifier = withScrollElement(
            EffectHelpers.withOuterInsets(
                EffectHelpers.withInnerInsets(
                    FoundationModifiers.background(
                        SizeModifiers.FILL_MAX_SIZE, backgroundColor, StateHelpers.rectangleShape
                    )
                )
            ),
            rememberDefaultState(composer)
        )
        val topArrangement = ArrangementRefs.topArrangement
        val startAlignment = SharedConstants.startAlignment
        val columnPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnModifier = ModifierMaterializer.materialize(composer, screenModifier)
        val nodeFactory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        ComposeOps.setNodeProperty(composer, setMeasurePolicy, columnPolicy)
        val setLocalMap = NodeSetters.setLocalMap
        ComposeOps.setNodeProperty(composer, setLocalMap, columnLocals)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        // The same create-or-reuse sequence as in radioOptionRow. The column stays open until the
        // final endGroup(true) of the body.
        if (composer.inserting || !CoreHelpers.areEqual(composer.rememberedValue(), columnKeyHash)) {
            KeyHashHelpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        ComposeOps.setNodeProperty(composer, setModifier, columnModifier)

        // Header row with back button and title.
        val fill: FillElement = SizeModifiers.FILL_MAX_WIDTH
        val headerModifier = PaddingModifiers.padding(fill, 4.0f, 12.0f, 20.0f, 8.0f)
        val centerVertical = SharedConstants.centerVerticalAlignment
        val startArrangement = ArrangementRefs.startArrangement
        val headerPolicy = RowLayouts.rowMeasurePolicy(startArrangement, centerVertical, composer, 48)
        val headerKeyHash = composer.compoundKeyHash
        val headerLocals = composer.currentLocalMap()
        val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeOps.setNodeProperty(composer, setMeasurePolicy, headerPolicy)
        ComposeOps.setNodeProperty(composer, setLocalMap, headerLocals)
        if (composer.inserting || !CoreHelpers.areEqual(composer.rememberedValue(), headerKeyHash)) {
            KeyHashHelpers.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        ComposeOps.setNodeProperty(composer, setModifier, headerMaterialized)
        val backIcon = PaletteLambda(9)
        backIcon.palette = palette
        ButtonRowComposables.iconButton(
            onBack, null, false, null, EffectHelpers.composableLambda(653384449, backIcon, composer), composer,
            196614, 30
        )
        val titleSize = packIntToLong(22)
        val strongWeight = FontWeightRefs.strongWeight
        val primaryText = palette.primaryText
        val primaryFont = FontFamilyRefs.primaryFont
        TextComposables.text(
            "Settings", null, primaryText, titleSize, strongWeight, primaryFont, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 199686, 0, 130962
        )
        // Closes the header row. Later content goes back into the column.
        composer.endGroup(true)
        val accent = BrandColors.accent
        DividerComposables.divider(null, 0.0f, ColorValues.withAlpha(accent, 0.18f), composer, 384, 3)
        val emptyModifier = EmptyModifier.INSTANCE
        TextComposables.text(
            "THEME", PaddingModifiers.paddingWithDefaults(emptyModifier, 24.0f, 24.0f, 0.0f, 8.0f, 4),
            palette.sectionText, packIntToLong(10), strongWeight, primaryFont, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 199734, 0, 130960
        )
        // The theme slot (bits 1 to 3) and the onThemeChange slot (bits 4 to 6) shift up by six
        // into radioOptionRow's selected (bits 7 to 9) and onSelect (bits 10 to 12) slots. Palette
        // moves from dirty1 bits 4 to 6 to bits 13 to 15.
        val shiftedDirty = dirty shl 6
        val paletteBits = (dirty1 shl 9) and 0xe000
        // The 0x36 sets the label and option slots to both bits, since those are constants.
        // Example: a changed theme reads 4 in dirty, which becomes 256 after the shift and marks
        // selected as changed in all three rows.
        val themeRowChanged = (shiftedDirty and 0x1c00) or ((shiftedDirty and 0x380) or 0x36) or paletteBits
        radioOptionRow("System default", ThemeMode.SYSTEM, theme, onThemeChange, palette, composer, themeRowChanged)
        radioOptionRow("Dark", ThemeMode.DARK, theme, onThemeChange, palette, composer, themeRowChanged)
        radioOptionRow("Light", ThemeMode.LIGHT, theme, onThemeChange, palette, composer, themeRowChanged)
        TextComposables.text(
            "UNITS", PaddingModifiers.paddingWithDefaults(emptyModifier, 24.0f, 24.0f, 0.0f, 8.0f, 4),
            palette.sectionText, packIntToLong(10), strongWeight, primaryFont, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 199734, 0, 130960
        )
        // The units and onUnitsChange slots already sit in bits 7 to 12 of dirty, so they pass
        // through without a shift.
        val unitsRowChanged = (dirty and 0x380) or 0x36 or (dirty and 0x1c00) or paletteBits
        radioOptionRow("Metric (m)", UnitSystem.METRIC, units, onUnitsChange, palette, composer, unitsRowChanged)
        radioOptionRow("Imperial (ft)", UnitSystem.IMPERIAL, units, onUnitsChange, palette, composer, unitsRowChanged)
        TextComposables.text(
            "DISPLAY", PaddingModifiers.paddingWithDefaults(emptyModifier, 24.0f, 24.0f, 0.0f, 8.0f, 4),
            palette.sectionText, packIntToLong(10), strongWeight, primaryFont, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 199734, 0, 130960
        )

        // Bottom bar labels toggle row.
        val labelsInvalid = ((0x70000 and dirty) == 131072) or ((0xe000 and dirty) == 16384)
        var storedLabelsToggle = composer.rememberedValue()
        val empty = ComposerSentinels.empty
        // The toggle is rebuilt when the callback slot (bits 16 to 18) reads changed or the
        // showLabels slot (bits 13 to 15) reads changed, so it captures the current value.
        if (labelsInvalid || storedLabelsToggle === empty) {
            val toggle = ToggleLambda(0)
            storedLabelsToggle = toggle
            toggle.callback = onShowLabelsChange
            toggle.current = showLabels
            composer.updateRememberedValue(storedLabelsToggle)
        }
        val labelsRowModifier = PaddingModifiers.padding(
            FoundationModifiers.clickable(fill, false, null, storedLabelsToggle as Callback0, 7), 24.0f, 8.0f
        )
        val labelsPolicy = RowLayouts.rowMeasurePolicy(startArrangement, centerVertical, composer, 48)
        val labelsKeyHash = composer.compoundKeyHash
        val labelsLocals = composer.currentLocalMap()
        val labelsMaterialized = ModifierMaterializer.materialize(composer, labelsRowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeOps.setNodeProperty(composer, setMeasurePolicy, labelsPolicy)
        ComposeOps.setNodeProperty(composer, setLocalMap, labelsLocals)
        if (composer.inserting || !CoreHelpers.areEqual(composer.rememberedValue(), labelsKeyHash)) {
            KeyHashHelpers.applyKeyHash(labelsKeyHash, composer, labelsKeyHash, setKeyHash)
        }
        ComposeOps.setNodeProperty(composer, setModifier, labelsMaterialized)
        TextComposables.text(
            "Show bottom bar labels", RowScopeModifiers.fillRemaining(), palette.primaryText, packIntToLong(15),
            null, primaryFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130992
        )
        val labelsTrack = ColorValues.withAlpha(accent, 0.4f)
        val labelsUnchecked = palette.secondaryText
        // Moves the showLabels and onShowLabelsChange slots (bits 13 to 18) down to bits 1 to 6
        // with shr 12, the positions of Switch's first two parameters.
        Switches.Switch(
            showLabels, onShowLabelsChange, null, false,
            switchColors(accent, labelsTrack, labelsUnchecked, ColorValues.withAlpha(labelsUnchecked, 0.3f), composer),
            composer, (dirty shr 12) and 0x7e
        )
        composer.endGroup(true)

        // Floating window toggle row.
        val floatingInvalid = ((dirty1 and 0xe) == 4) or ((dirty and 0x70000000) == 536870912)
        var storedFloatingToggle = composer.rememberedValue()
        // The toggle is rebuilt when dirty1's callback slot reads 4 or the floatingWindow slot
        // (bits 28 to 30) reads changed.
        if (floatingInvalid || storedFloatingToggle === empty) {
            val toggle = ToggleLambda(1)
            storedFloatingToggle = toggle
            toggle.callback = onFloatingWindowChange
            toggle.current = floatingWindow
            composer.updateRememberedValue(storedFloatingToggle)
        }
        val floatingRowModifier = PaddingModifiers.padding(
            FoundationModifiers.clickable(fill, false, null, storedFloatingToggle as Callback0, 7), 24.0f, 8.0f
        )
        val floatingPolicy = RowLayouts.rowMeasurePolicy(startArrangement, centerVertical, composer, 48)
        val floatingKeyHash = composer.compoundKeyHash
        val floatingLocals = composer.currentLocalMap()
        val floatingMaterialized = ModifierMaterializer.materialize(composer, floatingRowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeOps.setNodeProperty(composer, setMeasurePolicy, floatingPolicy)
        ComposeOps.setNodeProperty(composer, setLocalMap, floatingLocals)
        if (composer.inserting || !CoreHelpers.areEqual(composer.rememberedValue(), floatingKeyHash)) {
            KeyHashHelpers.applyKeyHash(floatingKeyHash, composer, floatingKeyHash, setKeyHash)
        }
        ComposeOps.setNodeProperty(composer, setModifier, floatingMaterialized)
        // A column nested in the row stacks the title and subtitle and takes the remaining width,
        // which leaves the switch at the end.
        val floatingTextModifier = RowScopeModifiers.fillRemaining()
        val floatingTextPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
        val floatingTextKeyHash = composer.compoundKeyHash
        val floatingTextLocals = composer.currentLocalMap()
        val floatingTextMaterialized = ModifierMaterializer.materialize(composer, floatingTextModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeOps.setNodeProperty(composer, setMeasurePolicy, floatingTextPolicy)
        ComposeOps.setNodeProperty(composer, setLocalMap, floatingTextLocals)
        if (composer.inserting || !CoreHelpers.areEqual(composer.rememberedValue(), floatingTextKeyHash)) {
            KeyHashHelpers.applyKeyHash(floatingTextKeyHash, composer, floatingTextKeyHash, setKeyHash)
        }
        ComposeOps.setNodeProperty(composer, setModifier, floatingTextMaterialized)
        TextComposables.text(
            "Floating elevation window", null, palette.primaryText, packIntToLong(15), null, primaryFont, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130994
        )
        TextComposables.text(
            "Shows altitude over other apps", null, palette.secondaryText, packIntToLong(12), null, primaryFont, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130994
        )
        // Closes the nested text column. The switch that follows belongs to the row.
        composer.endGroup(true)
        val floatingTrack = ColorValues.withAlpha(accent, 0.4f)
        val floatingUnchecked = palette.secondaryText
        // The floatingWindow slot moves from bits 28 to 30 down to 1 to 3, and
        // onFloatingWindowChange moves from dirty1 bits 1 to 3 up to 4 to 6.
        Switches.Switch(
            floatingWindow, onFloatingWindowChange, null, false,
            switchColors(accent, floatingTrack, floatingUnchecked, ColorValues.withAlpha(floatingUnchecked, 0.3f), composer),
            composer, ((dirty shr 27) and 0xe) or ((dirty1 shl 3) and 0x70)
        )
        // Closes the floating-window row.
        composer.endGroup(true)

        // Update frequency section.
        TextComposables.text(
            "UPDATE FREQUENCY", PaddingModifiers.paddingWithDefaults(emptyModifier, 24.0f, 24.0f, 0.0f, 4.0f, 4),
            palette.sectionText, packIntToLong(10), strongWeight, primaryFont, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 199734, 0, 130960
        )
        val intervals = UpdateInterval.allIntervals
        // The slider works on the position in allIntervals, not on the interval itself. If the
        // interval is not in the list, indexOf gives -1 and the slider value is -1.0.
        val indexOf = intervals.indexOf(interval)
        val frequencyRowModifier = PaddingModifiers.paddingWithDefaults(fill, 24.0f, 0.0f, 2)
        val frequencyPolicy = RowLayouts.rowMeasurePolicy(ArrangementRefs.spaceBetweenArrangement, centerVertical, composer, 54)
        val frequencyKeyHash = composer.compoundKeyHash
        val frequencyLocals = composer.currentLocalMap()
        val frequencyMaterialized = ModifierMaterializer.materialize(composer, frequencyRowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeOps.setNodeProperty(composer, setMeasurePolicy, frequencyPolicy)
        ComposeOps.setNodeProperty(composer, setLocalMap, frequencyLocals)
        if (composer.inserting || !CoreHelpers.areEqual(composer.rememberedValue(), frequencyKeyHash)) {
            KeyHashHelpers.applyKeyHash(frequencyKeyHash, composer, frequencyKeyHash, setKeyHash)
        }
        ComposeOps.setNodeProperty(composer, setModifier, frequencyMaterialized)
        TextComposables.text(
            "Update every", null, palette.primaryText, packIntToLong(15), null, primaryFont, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 3078, 0, 130994
        )
        TextComposables.text(
            interval.label, null, accent, packIntToLong(15), null, primaryFont, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 3456, 0, 130994
        )
        composer.endGroup(true)
        val sliderValue = indexOf.toFloat()
        val sliderRange = EffectHelpers.floatRange(0.0f, (intervals.count() - 1).toFloat())
        // With steps counted between the two ends, this gives one stop per interval. Example: 5
        // intervals give the range 0 to 4 with 3 steps, so the stops are 0, 1, 2, 3 and 4.
        val sliderSteps = intervals.count() - 2
        val sliderModifier = PaddingModifiers.paddingWithDefaults(emptyModifier, 16.0f, 0.0f, 2)
        val inactiveTrack = ColorValues.withAlpha(secondaryColor, 0.3f)
        val inactiveTick = ColorValues.withAlpha(secondaryColor, 0.5f)
        val unspecifiedColor = ColorValues.unspecified
        val defaultSliderColors = SliderDefaultsSpec.defaultColors(
            composer.consume(ColorTokens.localColorScheme) as ColorPalette
        )
        val thumbColor: Long
        if (accent != 16L) {
            thumbColor = accent
        } else {
            thumbColor = defaultSliderColors.thumb
        }
        val activeTrackColor = if (accent != 16L) accent else defaultSliderColors.activeTrack
        // The active ticks take the background color, while the active track takes the accent.
        val activeTickColor = if (backgroundColor != 16L) backgroundColor else defaultSliderColors.activeTick
        val inactiveTrackColor = if (inactiveTrack != 16L) inactiveTrack else defaultSliderColors.inactiveTrack
        val inactiveTickColor = if (inactiveTick == 16L) defaultSliderColors.inactiveTick else inactiveTick
        val disabledThumbColor = if (unspecifiedColor != 16L) unspecifiedColor else defaultSliderColors.disabledThumb
        val disabledActiveTrackColor = if (unspecifiedColor != 16L) unspecifiedColor else defaultSliderColors.disabledActiveTrack
        val disabledActiveTickColor = if (unspecifiedColor != 16L) unspecifiedColor else defaultSliderColors.disabledActiveTick
        val disabledInactiveTrackColor = if (unspecifiedColor != 16L) unspecifiedColor else defaultSliderColors.disabledInactiveTrack
        val disabledInactiveTickColor = if (unspecifiedColor != 16L) unspecifiedColor else defaultSliderColors.disabledInactiveTick
        val sliderColors = SliderColorSet(
            thumbColor, activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor,
            disabledThumbColor, disabledActiveTrackColor, disabledActiveTickColor, disabledInactiveTrackColor,
            disabledInactiveTickColor
        )
        // The pick lambda is rebuilt when the onIntervalChange slot (bits 22 to 24) reads changed
        // or the intervals list instance changes. It maps a slider position back through that
        // list.
        val pickInvalid = ((dirty and 0x1c00000) == 8388608) or composer.changedInstance(intervals)
        var storedPick = composer.rememberedValue()
        if (pickInvalid || storedPick === empty) {
            val pick = IntervalPickLambda(1)
            storedPick = pick
            pick.callback = onIntervalChange
            pick.intervals = intervals
            composer.updateRememberedValue(storedPick)
        }
        SliderComposables.slider(
            sliderValue, storedPick as Callback1, sliderModifier, false, sliderRange, sliderSteps, sliderColors, null,
            composer, 384
        )
        val labelsModifier = PaddingModifiers.padding(fill, 16.0f, 2.0f)
        val intervalLabels = IntervalLabelsLambda()
        intervalLabels.intervals = intervals
        intervalLabels.selected = interval
        intervalLabels.palette = palette
        ButtonRowComposables.labelRow(
            labelsModifier, null, EffectHelpers.composableLambda(-1693479402, intervalLabels, composer), composer, 3078
        )
        // GPS and Satellites are always listed, and Barometer only when the device has one.
        val sources = ListBuilderImpl(10)
        sources.add("GPS")
        sources.add("Satellites")
        if (hasBarometer) {
            sources.add("Barometer")
        }
        // Marks the list read-only once it is filled, so it cannot be changed after being handed
        // to the join.
        sources.checkMutable()
        sources.readOnly = true
        // Joins with " · ". Example: with a barometer, the text is "Applies to: GPS · Satellites ·
        // Barometer".
        val appliesText = "Applies to: " + CollectionHelpers.joinItems(
            if (sources.length <= 0) ListBuilderImpl.emptyInstance else sources, " \u00b7 ", null, null, null, 62
        )
        TextComposables.text(
            appliesText, PaddingModifiers.paddingWithDefaults(emptyModifier, 24.0f, 8.0f, 24.0f, 0.0f, 8),
            palette.secondaryText, packIntToLong(12), null, primaryFont, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 3072, 0, 130992
        )

        // Footer with feedback link and version.
        val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
        // Queries the package manager on every pass through the body.
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        LayoutHelpers.spacer(composer, SizeModifiers.height(emptyModifier, 32.0f))
        DividerComposables.divider(
            PaddingModifiers.paddingWithDefaults(emptyModifier, 20.0f, 0.0f, 2), 0.0f,
            ColorValues.withAlpha(accent, 0.18f), composer, 390, 2
        )
        val footerSize = packIntToLong(12)
        val feedbackPadding = PaddingModifiers.paddingWithDefaults(emptyModifier, 24.0f, 16.0f, 0.0f, 0.0f, 12)
        // The feedback lambda holds the context, so it is rebuilt when the context instance
        // changes.
        val contextChanged = composer.changedInstance(context)
        var storedFeedback = composer.rememberedValue()
        if (contextChanged || storedFeedback === empty) {
            val feedback = ContextLambda(3)
            storedFeedback = feedback
            feedback.context = context
            composer.updateRememberedValue(storedFeedback)
        }
        val feedbackModifier = FoundationModifiers.clickable(feedbackPadding, false, null, storedFeedback as Callback0, 7)
        val secondaryFont = FontFamilyRefs.secondaryFont
        TextComposables.text(
            "Share feedback about PeakPing", feedbackModifier, accent, footerSize, null, secondaryFont, 0L,
            TextDecorationRefs.linkDecoration, null, 0L, 0, false, 0, 0, null, null, composer, 100666758, 0, 130736
        )
        // Example: versionName "1.2" and longVersionCode 7 give "Version 1.2 (7)". String
        // concatenation turns a null versionName into "null".
        val versionText = "Version " + packageInfo.versionName + " (" + packageInfo.longVersionCode + ")"
        TextComposables.text(
            versionText, PaddingModifiers.paddingWithDefaults(emptyModifier, 24.0f, 4.0f, 0.0f, 24.0f, 4),
            palette.secondaryText, packIntToLong(12), null, secondaryFont, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 3120, 0, 130992
        )
        composer.endGroup(true)
    }
    // Stores all thirteen arguments for the rerun.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        val restarter = SettingsScreenRestarter()
        restarter.theme = theme
        restarter.onThemeChange = onThemeChange
        restarter.units = units
        restarter.onUnitsChange = onUnitsChange
        restarter.showLabels = showLabels
        restarter.onShowLabelsChange = onShowLabelsChange
        restarter.interval = interval
        restarter.onIntervalChange = onIntervalChange
        restarter.hasBarometer = hasBarometer
        restarter.floatingWindow = floatingWindow
        restarter.onFloatingWindowChange = onFloatingWindowChange
        restarter.palette = palette
        restarter.onBack = onBack
        scope.updateBlock = restarter
    }
}

/**
 * A thin wrapper over styledButton: it resolves its own defaults and always passes a null
 * elevation, so no shadow is animated.
 */
fun defaultButton(
    onClick: Callback0,
    modifier: UiModifier,
    enabled: Boolean,
    shape: ShapeSpec,
    colors: ButtonColorSet,
    contentPadding: EdgePadding,
    content: ComposableLambda,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-2106428362)
    // Only onClick is compared with the composer. The other slots get fixed bits from 0x6db25b0.
    val dirty = (if ((changed and 6) == 0) changed or (if (composer.changedInstance(onClick)) 4 else 2) else changed) or 0x6db25b0
    var currentModifier = modifier
    var currentEnabled = enabled
    var currentShape = shape
    var currentColors = colors
    var currentPadding = contentPadding
    if ((0x12492493 and dirty) == 306783378 && composer.canSkip()) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        val innerDirty: Int
        // The caller's values are kept and only the shape and colors slots (0xfc00) are cleared.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            innerDirty = dirty and 0xfc00.inv()
        } else {
            // This branch replaces every argument except onClick and content with a default.
            currentShape = ShapeTokens.shapeFor(5, composer)
            val colorPalette = composer.consume(ColorTokens.localColorScheme) as ColorPalette
            // Built once per ColorPalette instance and cached on it: a transparent container in
            // both states, a token color for content, and a token color at 0.38 alpha for disabled
            // content.
            var cached = colorPalette.buttonColorsCache
            if (cached == null) {
                val transparent = ColorValues.transparent
                cached = ButtonColorSet(
                    transparent, ColorTokens.tokenColor(colorPalette, 26), transparent,
                    ColorValues.withAlpha(ColorTokens.tokenColor(colorPalette, 18), 0.38f)
                )
                colorPalette.buttonColorsCache = cached
            }
            currentColors = cached
            innerDirty = dirty and 0xfc00.inv()
            currentPadding = ButtonDefaultsSpec.compactContentPadding
            currentModifier = EmptyModifier.INSTANCE
            currentEnabled = true
        }
        composer.endDefaults()
        // Clearing bit 0 and bit 31 with 0x7ffffffe, with defaults 0, makes styledButton take its
        // defaults branch without changing any argument.
        styledButton(
            onClick, currentModifier, currentEnabled, currentShape, currentColors, null, currentPadding, content,
            composer, innerDirty and 0x7ffffffe, 0
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DefaultButtonRestarter(
            onClick, currentModifier, currentEnabled, currentShape, currentColors, currentPadding, content, changed, 0
        )
    }
}

/**
 * Valid indices are 0 to size - 1. Example: with size 3, index 2 passes and index 3 or -1 fails
 * with both the index and the size in the message.
 */
fun checkElementIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index >= 0 && index < size) {
        return
    }
    Errors.failIndexOutOfBounds("Index ", index, " is out of bounds. The list has ", size, " elements.")
}

/**
 * Checks run in this order: ordering, then a negative fromIndex, then the upper bound. toIndex
 * equal to size is allowed because the end is exclusive.
 */
fun checkSubListRange(list: List<*>, fromIndex: Int, toIndex: Int) {
    val size = list.size
    // Example: (2, 1) fails here with IllegalArgumentException even though both indices lie within
    // a list of size 3.
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(
            "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
        )
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    // Example with size 3: (1, 3) passes, while (0, 4) fails and reports both toIndex and size.
    if (toIndex <= size) {
        return
    }
    Errors.failRangeAboveSize(toIndex, size, ") is more than than the list size (", "toIndex (")
}

/**
 * False unless both the modifier node and the outer coordinator's tail node are attached. Width
 * comes from the high 32 bits of measuredSize and height from the low 32 bits.
 */
fun containsPosition(node: ModifierNodeRef, position: Long): Boolean {
    if (node.node.attached) {
        val coordinator = ArrangementRefs.requireLayoutNode(node).nodeChain.outerCoordinator as NodeCoordinator
        if (coordinator.tailNode.attached) {
            val size = coordinator.measuredSize
            val topLeft = coordinator.localToRoot(0L)
            val left = PackedOffset.xOf(topLeft)
            val top = PackedOffset.yOf(topLeft)
            // The bounds are inclusive on every edge. Example: top-left (10, 20) and size 100 by
            // 50 accept x from 10 to 110 and y from 20 to 70, so (110, 70) counts as inside.
            val bottom = (size and 0xffffffffL).toInt() + top
            val x = PackedOffset.xOf(position)
            // Checks x first, so y is unpacked only for points within the horizontal bounds.
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y = PackedOffset.yOf(position)
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * True when the node's semantics config has no entry for markerKey.
 */
fun lacksMarkerKey(node: SemanticsNodeRef): Boolean {
    val config = node.config()
    val key = SemanticsKeyRefs.markerKey
    return !config.entries.containsKey(key)
}

fun isRtl(node: SemanticsNodeRef): Boolean {
    return node.layoutNode.layoutDirection == LayoutDirectionKind.Rtl
}

/**
 * Removes the entries whose offset lies in [start, end), using findIndexByOffset to find where to
 * begin. The list must be sorted by offset.
 */
fun removeRangesBefore(list: ArrayList<OffsetEntry>, start: Int, end: Int) {
    var index = findIndexByOffset(start, list)
    // Decodes a miss into its insertion point. Example: with offsets [5, 10, 15, 20], a search for
    // 8 returns -2, so index becomes 1.
    if (index < 0) {
        index = -(index + 1)
    }
    // Continuing that example with end 16, 10 and 15 are removed and 20 stops the loop, which
    // leaves [5, 20]. removeAt shifts later entries down, so index stays the same.
    while (index < list.size && list[index].offset < end) {
        list.removeAt(index)
    }
}

fun animateFloatValue(
    group: InfiniteAnimationGroup,
    initialValue: Float,
    targetValue: Float,
    spec: RepeatableSpec,
    label: String,
    composer: UiComposer,
    changed: Int,
    defaults: Int
): TransitionAnimation {
    // Moves the caller's slot at bits 13 to 15 up to 16 to 18 and ORs in fixed bits. Those fixed
    // bits make the spec slot read 0x8000, which leads animateTransitionValue to ask the composer
    // about the spec instance.
    return animateTransitionValue(
        group, initialValue, targetValue, TypeConverters.floatConverter, spec, composer,
        ((changed shl 3) and 0x70000) or 0x81b8
    )
}

/**
 * Creates one TransitionAnimation on the first pass and reuses it afterwards. A side effect pushes
 * new values into it, and a disposable effect tied to the group removes it when it leaves.
 */
fun animateTransitionValue(
    group: InfiniteAnimationGroup,
    initialValue: Number,
    targetValue: Number,
    converter: ValueConverter,
    spec: RepeatableSpec,
    composer: UiComposer,
    changed: Int
): TransitionAnimation {
    var stored = composer.rememberedValue()
    val empty = ComposerSentinels.empty
    // The state and the TargetedAnimation are built from the values of the first pass only.
    if (stored === empty) {
        val created = TransitionAnimation()
        stored = created
        created.group = group
        created.initialValue = initialValue
        created.targetValue = targetValue
        created.converter = converter
        created.valueState = StateHelpers.createMutableState(initialValue, SharedConstants.structuralPolicy)
        created.animation = TargetedAnimation(spec, converter, created.initialValue, created.targetValue, null)
        composer.updateRememberedValue(stored)
    }
    val animation = stored as TransitionAnimation
    // Slot 0x4000 marks the spec as changed. Slot 0x2000 gives 0x2000 xor 0x6000 = 0x4000, which
    // is not above 16384, so the stored lambda is reused. Slot 0 or 0x8000 gives more than 16384,
    // so the composer compares the instance.
    val specInvalid = (((0xe000 and changed) xor 0x6000) > 16384 && composer.changedInstance(spec)) ||
        (changed and 0x6000) == 16384
    var storedUpdate = composer.rememberedValue()
    // The update lambda captures the initial value, target value and spec of the pass that builds
    // it.
    if (specInvalid || storedUpdate === empty) {
        val update = UpdateValuesLambda(initialValue, animation, targetValue, spec, 2)
        composer.updateRememberedValue(update)
        storedUpdate = update
    }
    // Runs the stored update on every pass, not only when it was rebuilt.
    EffectHelpers.sideEffect(storedUpdate as Callback0, composer)
    val groupChanged = composer.changedInstance(group)
    var storedDispose = composer.rememberedValue()
    // Rebuilt when the group instance changes, so the disposer always refers to the current group.
    // The effect is keyed on the animation.
    if (groupChanged || storedDispose === empty) {
        storedDispose = PairedLambda(group, 20, animation)
        composer.updateRememberedValue(storedDispose)
    }
    EffectHelpers.disposableEffect(animation, storedDispose as Callback1, composer)
    return animation
}

// Waits until no pointer in the current event is pressed.
suspend fun runFirstSuspendPhase(scope: PointerEventWaiter) {
    // Checks the current event first, so the function returns at once, without suspending, if
    // nothing is pressed. An empty change list counts as nothing pressed.
    var changes: List<*> = scope.handler.currentEvent.changes
    while (true) {
        var anyPressed = false
        for (index in 0 until changes.size) {
            if ((changes[index] as PointerChangeEntry).pressed) {
                anyPressed = true
                break
            }
        }
        // Otherwise it waits for the next event in the Final pass and checks again.
        if (!anyPressed) {
            return
        }
        changes = (scope.awaitEvent(EventPass.Final) as PointerEventBatch).changes
    }
}

/**
 * Captures the caller's coroutine context and hands it to the event scope together with the block.
 */
suspend fun launchInScope(session: PointerInputSession, block: Callback2) {
    val context = coroutineContext
    session.awaitEventScope(ContextBoundBlock(context, block, null))
}

/**
 * Compares the spread of consecutive nodes. It sums the absolute center-to-center x and y deltas
 * and returns true only when the total y is strictly less than the total x. Lists with fewer than
 * two nodes return true.
 */
fun areSpacingEqual(list: ArrayList<*>): Boolean {
    if (list.size >= 2) {
        val distances: List<*>
        if (list.size != 0 && list.size != 1) {
            val collected = ArrayList<Any?>()
            distances = collected
            var previous = list[0]
            val last = list.size - 1
            var index = 0
            while (index < last) {
                index++
                val current = list[index]
                val currentNode = current as SemanticsNodeRef
                val previousNode = previous as SemanticsNodeRef
                // Example: centers (0, 0), (10, 2) and (20, 3) give deltas (10, 2) and (10, 1),
                // for a total of (20, 3). Since 3 < 20, the result is true.
                collected.add(
                    PackedOffset.box(
                        LayoutHelpers.packOffset(
                            Math.abs(PackedOffset.xOf(previousNode.boundsRect().center()) - PackedOffset.xOf(currentNode.boundsRect().center())),
                            Math.abs(PackedOffset.yOf(previousNode.boundsRect().center()) - PackedOffset.yOf(currentNode.boundsRect().center()))
                        )
                    )
                )
                previous = current
            }
        } else {
            distances = EmptyItemList.instance
        }
        val total: Long
        // A single delta is used as it is. Longer lists fold their deltas with PackedOffset.plus.
        if (distances.size == 1) {
            total = (CollectionHelpers.first(distances) as PackedOffset).packed
        } else {
            if (distances.isEmpty()) {
                throw UnsupportedOperationException("Empty collection can't be reduced.")
            }
            var accumulated = CollectionHelpers.first(distances)
            val lastIndex = distances.size - 1
            if (1 <= lastIndex) {
                var index = 1
                while (true) {
                    val next = (distances[index] as PackedOffset).packed
                    accumulated = PackedOffset.box(PackedOffset.plus((accumulated as PackedOffset).packed, next))
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            total = (accumulated as PackedOffset).packed
        }
        val horizontal = PackedOffset.xOf(total)
        // Equal totals return false, because the test is strict. Example: centers (0, 0), (0, 10)
        // and (1, 20) total (1, 20), and 20 is not less than 1.
        if (!(PackedOffset.yOf(total) < horizontal)) {
            return false
        }
    }
    return true
}

/**
 * Cancels the job with the given cause. A scope without an ActiveJob is an error reported through
 * Errors.failWithSubject, not a silent no-op.
 */
fun cancelScope(scope: TaskScope, cause: CancellationException) {
    val job = scope.scopeContext().get(SharedConstants.jobKey) as? ActiveJob
    if (job != null) {
        job.cancel(cause)
    } else {
        Errors.failWithSubject(scope, "Scope cannot be cancelled because it does not have a job: ")
    }
}

/**
 * The checked and unchecked thumb and track colors come from the arguments. Icon and border colors
 * come from theme tokens, and the checked border is transparent in both states.
 */
fun switchColors(
    checkedThumbColor: Long,
    checkedTrackColor: Long,
    uncheckedThumbColor: Long,
    uncheckedTrackColor: Long,
    composer: UiComposer
): SwitchColorSet {
    val transparent = ColorValues.transparent
    val checkedIcon = ColorTokens.tokenColorFromComposer(11, composer)
    val uncheckedBorder = ColorTokens.tokenColorFromComposer(24, composer)
    val uncheckedIcon = ColorTokens.tokenColorFromComposer(39, composer)
    val opaqueThumb = ColorValues.withAlpha(ColorTokens.tokenColorFromComposer(35, composer), 1.0f)
    val colorScheme = ColorTokens.localColorScheme
    // Each disabled color is a token color, or a token color at reduced alpha, blended over the
    // scheme's surface color.
    val disabledCheckedThumb = ColorAndBackHelpers.compositeColors(
        opaqueThumb, (composer.consume(colorScheme) as ColorPalette).surfaceColor
    )
    val disabledCheckedTrack = ColorAndBackHelpers.compositeColors(
        ColorValues.withAlpha(ColorTokens.tokenColorFromComposer(18, composer), 0.12f),
        (composer.consume(colorScheme) as ColorPalette).surfaceColor
    )
    val disabledCheckedIcon = ColorAndBackHelpers.compositeColors(
        ColorValues.withAlpha(ColorTokens.tokenColorFromComposer(18, composer), 0.38f),
        (composer.consume(colorScheme) as ColorPalette).surfaceColor
    )
    val disabledUncheckedThumb = ColorAndBackHelpers.compositeColors(
        ColorValues.withAlpha(ColorTokens.tokenColorFromComposer(18, composer), 0.38f),
        (composer.consume(colorScheme) as ColorPalette).surfaceColor
    )
    val disabledUncheckedTrack = ColorAndBackHelpers.compositeColors(
        ColorValues.withAlpha(ColorTokens.tokenColorFromComposer(39, composer), 0.12f),
        (composer.consume(colorScheme) as ColorPalette).surfaceColor
    )
    val disabledUncheckedBorder = ColorAndBackHelpers.compositeColors(
        ColorValues.withAlpha(ColorTokens.tokenColorFromComposer(18, composer), 0.12f),
        (composer.consume(colorScheme) as ColorPalette).surfaceColor
    )
    val disabledUncheckedIcon = ColorAndBackHelpers.compositeColors(
        ColorValues.withAlpha(ColorTokens.tokenColorFromComposer(39, composer), 0.38f),
        (composer.consume(colorScheme) as ColorPalette).surfaceColor
    )
    // The arguments go in four groups of four: checked, unchecked, disabled checked and disabled
    // unchecked. Each group runs thumb, track, border, icon.
    return SwitchColorSet(
        checkedThumbColor, checkedTrackColor, transparent, checkedIcon, uncheckedThumbColor, uncheckedTrackColor,
        uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, transparent,
        disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder,
        disabledUncheckedIcon
    )
}

/**
 * Typed Nothing, so callers can use it where a value is expected.
 */
fun throwRuntimeError(message: String): Nothing {
    throwCompositionError(message)
}

/**
 * The reason is placed between a fixed prefix and suffix. Each nested buildString appends the
 * inner result whole, so the message is that single sentence.
 */
fun throwCompositionError(reason: String): Nothing {
    val msg = buildString {
        append(
            buildString {
                append(
                    buildString {
                        append(
                            buildString {
                                append(
                                    buildString {
                                        append("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (")
                                        append(reason)
                                        append("). Please report to Google or use https://goo.gle/compose-feedback")
                                    }
                                )
                            }
                        )
                    }
                )
            }
        )
    }
    // Always throws, which matches the Nothing return type.
    throw ComposeInternalError(msg)
}

/**
 * Runs the block in a ScopedCoroutine that wraps the caller's continuation and context.
 */
suspend fun <R> runInCoroutine(block: Callback2): R {
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        val scopeCoroutine = ScopedCoroutine(continuation, continuation.context)
        // The lambda's value is either the block's immediate result or the suspension marker, as
        // suspendCoroutineUninterceptedOrReturn requires.
        CoreHelpers.startScopedCoroutine(scopeCoroutine, scopeCoroutine, block)
    }
}

/**
 * Builds a pool with at most one thread that names its thread through NamedThreadFactory.
 */
fun newSingleThreadExecutor(threadName: String): ThreadPoolExecutor {
    val factory = NamedThreadFactory()
    factory.threadName = threadName
    // With zero core threads and an unbounded deque, a worker is still started when a task is
    // queued and none is running. Tasks then run one at a time in FIFO order, and an idle thread
    // exits after 15 seconds.
    val executor = ThreadPoolExecutor(
        0,
        1,
        15L,
        TimeUnit.SECONDS,
        LinkedBlockingDeque<Runnable>(),
        factory
    )
    // With zero core threads this changes little, but it lets any thread idle past the keep-alive
    // end.
    executor.allowCoreThreadTimeOut(true)
    return executor
}

/**
 * Walks every group from currentGroup to currentGroupEnd and, unlike applyGroupChanges, does not
 * remove them. It records lifecycle nodes, empties and records remembered holders, and empties and
 * releases recompose scopes.
 */
fun applyRemovals(iterator: SlotWriterTable, rawBuilder: RememberTracker) {
    var currentSlotIndex = iterator.currentGroup
    val end = iterator.currentGroupEnd
    while (currentSlotIndex < end) {
        val slotContent = iterator.nodeAt(currentSlotIndex)
        // The node of each group is recorded with its data start counted back from the end of the
        // slots.
        if (slotContent is NodeLifecycleCallback) {
            val offset = iterator.slotsSize() - iterator.slotStart(iterator.groups, iterator.groupIndexToAddress(currentSlotIndex))
            rawBuilder.recordLeaving(slotContent, offset, -1, -1)
        }
        // The group's data runs from its slot start to the data index of the next group.
        val slotOffset = iterator.slotStart(iterator.groups, iterator.groupIndexToAddress(currentSlotIndex))
        val nextSlotOffset = iterator.dataIndex(iterator.groups, iterator.groupIndexToAddress(currentSlotIndex + 1))
        var index = slotOffset
        while (index < nextSlotOffset) {
            val localIndex = index - slotOffset
            val slotValue = iterator.slots[iterator.slotAddress(index)]
            if (slotValue is RememberedHolder) {
                val node = slotValue.listener
                // Holders whose listener is a RetainedListener are left in their slot and are not
                // recorded.
                if (node !is RetainedListener) {
                    // Reads the slot again through slotIndexInGroup, empties it, and then requires
                    // that both reads give the same object. The slot is already emptied when the
                    // out-of-sync error is thrown.
                    val slotToClear = iterator.slotAddress(iterator.slotIndexInGroup(currentSlotIndex, localIndex))
                    val existingValue = iterator.slots[slotToClear]
                    iterator.slots[slotToClear] = ComposerSentinels.empty
                    if (slotValue !== existingValue) {
                        throwCompositionError("Slot table is out of sync")
                    }
                    // Measured from localIndex, the offset within the group, rather than from the
                    // absolute slot address.
                    val anchorDistance = iterator.slotsSize() - localIndex
                    val existingAnchor = slotValue.anchor
                    if (existingAnchor == null || !existingAnchor.isValid()) {
                        rawBuilder.recordLeaving(node, anchorDistance, -1, -1)
                    } else {
                        val anchorIndex = iterator.anchorIndex(existingAnchor)
                        val anchorOffset = iterator.slotsSize()
                        val anchorContentStart = iterator.dataIndex(
                            iterator.groups,
                            iterator.groupIndexToAddress(iterator.groupSize(anchorIndex) + anchorIndex)
                        )
                        rawBuilder.recordLeaving(node, anchorDistance, anchorIndex, anchorOffset - anchorContentStart)
                    }
                }
            } else if (slotValue is RecomposeScopeHolder) {
                // The same empty-and-verify step as for remembered holders, followed by release.
                val slotToClear = iterator.slotAddress(iterator.slotIndexInGroup(currentSlotIndex, localIndex))
                val existingValue = iterator.slots[slotToClear]
                iterator.slots[slotToClear] = ComposerSentinels.empty
                if (slotValue !== existingValue) {
                    throwCompositionError("Slot table is out of sync")
                }
                slotValue.release()
            }
            index++
        }
        currentSlotIndex++
    }
}

// Dot product of a 4x4 matrix row with a column of another 4x4 matrix.
fun multiplyRowByVector(matrixA: FloatArray, rowA: Int, vectorB: FloatArray, offsetB: Int): Float {
    // Row rowA of matrixA is read as four consecutive floats, which is row-major order. The column
    // of vectorB is read at offsetB, offsetB + 4, offsetB + 8 and offsetB + 12. Example: rowA 1
    // and offsetB 2 use matrixA[4..7] with vectorB[2], [6], [10] and [14].
    val baseA = rowA * 4
    var sum = matrixA[baseA + 0] * vectorB[offsetB + 0]
    sum = matrixA[baseA + 1] * vectorB[4 + offsetB] + sum
    sum = matrixA[baseA + 2] * vectorB[8 + offsetB] + sum
    sum = matrixA[baseA + 3] * vectorB[12 + offsetB] + sum
    return sum
}
