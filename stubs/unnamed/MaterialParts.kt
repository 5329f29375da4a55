// Stand-in for the UI toolkit's material colour sets, paddings and their defaults (buttons, radios, switches, sliders).
package unnamed

class ButtonColorSet(
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val disabledContainerColor: Long,
    @JvmField val disabledContentColor: Long
)

/** Shadow elevation in dp at rest and while pressed. */
class ButtonElevationSpec(@JvmField val defaultElevation: Float = 0f, @JvmField val pressedElevation: Float = 0f)

/** Padding in dp. */
class EdgePadding(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)

object ButtonDefaultsSpec {
    @JvmField
    val defaultContentPadding = EdgePadding(24f, 8f, 24f, 8f)

    @JvmField
    val compactContentPadding = EdgePadding(12f, 8f, 12f, 8f)

    @JvmStatic
    fun defaultColors(palette: ColorPalette) = ButtonColorSet(
        ColorTokens.tokenColor(palette, 26), ColorTokens.tokenColor(palette, 10),
        ColorValues.withAlpha(ColorTokens.tokenColor(palette, 18), 0.12f),
        ColorValues.withAlpha(ColorTokens.tokenColor(palette, 18), 0.38f)
    )
}

class RadioColorSet(
    @JvmField val selected: Long,
    @JvmField val unselected: Long,
    @JvmField val disabledSelected: Long,
    @JvmField val disabledUnselected: Long
)

class SwitchColorSet(
    @JvmField val checkedThumb: Long, @JvmField val checkedTrack: Long, @JvmField val checkedBorder: Long,
    @JvmField val checkedIcon: Long, @JvmField val uncheckedThumb: Long, @JvmField val uncheckedTrack: Long,
    @JvmField val uncheckedBorder: Long, @JvmField val uncheckedIcon: Long, @JvmField val disabledCheckedThumb: Long,
    @JvmField val disabledCheckedTrack: Long, @JvmField val disabledCheckedBorder: Long,
    @JvmField val disabledCheckedIcon: Long, @JvmField val disabledUncheckedThumb: Long,
    @JvmField val disabledUncheckedTrack: Long, @JvmField val disabledUncheckedBorder: Long,
    @JvmField val disabledUncheckedIcon: Long
)

class SliderColorSet(
    @JvmField val thumb: Long, @JvmField val activeTrack: Long, @JvmField val activeTick: Long,
    @JvmField val inactiveTrack: Long, @JvmField val inactiveTick: Long, @JvmField val disabledThumb: Long,
    @JvmField val disabledActiveTrack: Long, @JvmField val disabledActiveTick: Long,
    @JvmField val disabledInactiveTrack: Long, @JvmField val disabledInactiveTick: Long
)

object SliderDefaultsSpec {
    @JvmStatic
    fun defaultColors(palette: ColorPalette): SliderColorSet {
        val primary = ColorTokens.tokenColor(palette, 26)
        val disabled = ColorValues.withAlpha(ColorTokens.tokenColor(palette, 18), 0.38f)
        val disabledTrack = ColorValues.withAlpha(ColorTokens.tokenColor(palette, 18), 0.12f)
        return SliderColorSet(
            primary, primary, ColorTokens.tokenColor(palette, 10), ColorTokens.tokenColor(palette, 39),
            ColorTokens.tokenColor(palette, 19), disabled, disabled, disabledTrack, disabledTrack, disabled
        )
    }
}

object ColorAndBackHelpers {
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: ActionLambda, composer: Composer, changed: Int) =
        BackHandlers.BackHandler(enabled, onBack, composer, changed)

    /** The foreground colour over the background (source-over), alpha included. */
    @JvmStatic
    fun compositeColors(foreground: Long, background: Long): Long {
        // This blends 8-bit sRGB channels after toArgb. The toolkit's compositeOver blends float
        // components in the background's colour space, so the two results can differ by rounding.
        val fg = ColorUtils.toArgb(foreground)
        val bg = ColorUtils.toArgb(background)
        val fa = (fg ushr 24) / 255f
        val ba = (bg ushr 24) / 255f
        val a = fa + ba * (1 - fa)
        fun channel(shift: Int): Int {
            if (a == 0f) return 0
            val c = (((fg shr shift) and 0xff) * fa + ((bg shr shift) and 0xff) * ba * (1 - fa)) / a
            return Math.round(c)
        }
        return ColorUtils.fromArgb((Math.round(a * 255) shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0))
    }
}

