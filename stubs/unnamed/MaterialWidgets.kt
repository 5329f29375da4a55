// Stand-in for the UI toolkit's material widgets (slider, surface, button content, label row) and their views.
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.SeekBar
import android.widget.Switch

import androidx.compose.foundation.FoundationModifiers
import androidx.compose.foundation.layout.PaddingModifiers
import androidx.compose.foundation.layout.SizeModifiers

/**
 * A slider as wide as its parent over range: steps stops between the ends (0 = continuous), shown as a SeekBar. Moving
 * it hands the new value to onValueChange. The false is a placeholder (the slider is enabled).
 */
object SliderComposables {
    @JvmStatic
    fun slider(
        value: Float, onValueChange: ContentLambda, modifier: UiModifier, unused: Boolean,
        range: ClosedFloatingPointRange<Float>, steps: Int, colors: SliderColorSet, interactionSource: Any?,
        composer: UiComposer, changed: Int
    ) {
        val fillWidth = modifier.then(SizeModifiers.FILL_MAX_WIDTH)
        LayoutHelpers.layout(composer, SliderPolicy(value, onValueChange, range, steps, colors), fillWidth, null)
    }
}

class SliderPolicy(
    @JvmField val value: Float, @JvmField val onValueChange: ContentLambda,
    @JvmField val range: ClosedFloatingPointRange<Float>, @JvmField val steps: Int, @JvmField val colors: SliderColorSet
) : ViewPolicy {
    /**
     * With steps 0 the bar still moves in 1000 increments, so values snap to a thousandth of the
     * range, where the toolkit's slider is continuous. With steps 4, max is 5, which gives the
     * same six positions the toolkit gives.
     */
    private val positions = if (steps > 0) steps + 1 else 1000

    override fun createView(context: Context): View = SeekBar(context)

    override fun updateView(view: View) {
        val bar = view as SeekBar
        val span = range.endInclusive - range.start
        bar.setOnSeekBarChangeListener(null)
        bar.max = positions
        bar.progress = Math.round((value - range.start) / span * positions)
        // Only the thumb, active-track and inactive-track colours are used. Tick colours and every
        // disabled colour are ignored.
        bar.thumbTintList = ColorStateList.valueOf(ColorUtils.toArgb(colors.thumb))
        bar.progressTintList = ColorStateList.valueOf(ColorUtils.toArgb(colors.activeTrack))
        bar.progressBackgroundTintList = ColorStateList.valueOf(ColorUtils.toArgb(colors.inactiveTrack))
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) onValueChange.invoke(range.start + span * progress / positions)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}

class SwitchPolicy(
    @JvmField val checked: Boolean, @JvmField val onCheckedChange: ContentLambda, @JvmField val colors: SwitchColorSet
) : ViewPolicy {
    override fun createView(context: Context): View = Switch(context)

    override fun updateView(view: View) {
        val switch = view as Switch
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.jumpDrawablesToCurrentState()
        // Only the checked and unchecked thumb and track colours are applied. The border, icon and
        // disabled colours are ignored here.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        switch.thumbTintList = ColorStateList(
            states, intArrayOf(ColorUtils.toArgb(colors.checkedThumb), ColorUtils.toArgb(colors.uncheckedThumb))
        )
        switch.trackTintList = ColorStateList(
            states, intArrayOf(ColorUtils.toArgb(colors.checkedTrack), ColorUtils.toArgb(colors.uncheckedTrack))
        )
        switch.setOnCheckedChangeListener { _, isChecked -> onCheckedChange.invoke(isChecked) }
    }
}

/** A surface: the content in a box with the shape and container colour; clickable when onClick is given. */
object SurfaceComposables {
    @JvmStatic
    fun surface(
        onClick: ActionLambda, modifier: UiModifier, enabled: Boolean, shape: ShapeSpec, containerColor: Long,
        contentColor: Long, tonalElevation: Float, shadowElevation: Float, interactionSource: InteractionTracker?,
        content: ComposableLambda, composer: UiComposer, changed: Int, defaults: Int
    ) {
        // tonalElevation, shadowElevation and interactionSource are ignored in this stub, so the
        // container colour is never tinted and no shadow is drawn.
        val surfaceModifier = FoundationModifiers.clickable(
            FoundationModifiers.background(modifier, containerColor, shape), enabled, null, onClick, 0
        )
        LayoutHelpers.layout(composer, BoxSupport.boxMeasurePolicy(LayoutConstants.CENTER, true), surfaceModifier, content)
    }
}

/** A button's content: a centred row inside the content padding (kind 1), under the content colour. */
class ButtonContentLambda(
    @JvmField val contentColor: Long, @JvmField val padding: EdgePadding, @JvmField val content: ComposableLambda,
    @JvmField val kind: Int
) : EffectBlock {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        val rowModifier = PaddingModifiers.padding(
            EmptyModifier.INSTANCE, padding.start, padding.top, padding.end, padding.bottom
        )
        val policy = RowLayouts.rowMeasurePolicy(ArrangementRefs.centerArrangement, SharedConstants.centerVerticalAlignment, c, 0)
        ContentColors.provide(c, contentColor) { _, _ -> LayoutHelpers.layout(c, policy, rowModifier, content); Unit }
        return Unit
    }
}

object ButtonRowComposables {
    @JvmStatic
    fun iconButton(
        onClick: ActionLambda, modifier: UiModifier?, enabled: Boolean, colors: Any?, content: ComposableLambda,
        composer: UiComposer, changed: Int, defaults: Int
    ) = UiUtils.IconButton(onClick, modifier, enabled, colors, content, composer, changed, defaults)

    /** A row of labels spread from start to end (the null arrangement is the default, space between). */
    @JvmStatic
    fun labelRow(modifier: UiModifier, arrangement: Any?, content: ComposableLambda, composer: UiComposer, changed: Int) {
        val policy = RowLayouts.rowMeasurePolicy(
            (arrangement ?: ArrangementRefs.spaceBetweenArrangement) as HorizontalArrangement,
            SharedConstants.centerVerticalAlignment, composer, 0
        )
        LayoutHelpers.layout(composer, policy, modifier, content)
    }
}
