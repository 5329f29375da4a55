// Stand-in for small Kotlin runtime, coroutine and UI toolkit helpers that the Kotlin file reaches under one name.
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.RadioButton

import androidx.compose.foundation.layout.PaddingModifiers
import androidx.compose.foundation.layout.SizeModifiers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object CoreHelpers {
    @JvmStatic
    fun compareInts(first: Int, second: Int): Int = first.compareTo(second)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /**
     * Runs block(receiver, completion) at once in the caller's thread. A block that finishes
     * without suspending completes the coroutine and its result is returned;
     * one that suspends resumes the coroutine's caller when it completes. A failure is thrown.
     */
    @JvmStatic
    fun startScopedCoroutine(coroutine: BaseCoroutine, receiver: Any?, block: EffectBlock): Any? {
        val result = block.invoke(receiver, coroutine.completion)
        if (result === COROUTINE_SUSPENDED) return result
        coroutine.job.complete()
        return result
    }

    /** A radio button: the selected colour when selected; a click runs onClick. The false is a placeholder. */
    @JvmStatic
    fun radioButton(
        selected: Boolean, onClick: ActionLambda, modifier: UiModifier?, unused: Boolean, colors: RadioColorSet,
        composer: UiComposer, changed: Int
    ) {
        LayoutHelpers.layout(composer, RadioPolicy(selected, onClick, colors), modifier ?: EmptyModifier.INSTANCE, null)
    }

    /**
     * A lazy column: content adds its items to a LazyItems; all of them are composed, each in a
     * group of its own, inside a scrolling column with the padding that fills the width (as its
     * items that fill the width make it).
     */
    @JvmStatic
    fun lazyColumnContent(
        modifier: UiModifier, state: ListScrollState, contentPadding: EdgePadding, flingBehavior: FlingBehaviorSpec,
        userScrollEnabled: Boolean, horizontalAlignment: HorizontalAlignmentSpec,
        verticalArrangement: VerticalArrangementSpec, content: ContentLambda, composer: UiComposer, key: Int, changed: Int
    ) {
        val items = LazyItems()
        content.invoke(items)
        val padded = PaddingModifiers.padding(
            withScrollElement(modifier.then(SizeModifiers.FILL_MAX_WIDTH), ScrollPosition(0)), contentPadding.start, contentPadding.top,
            contentPadding.end, contentPadding.bottom
        )
        val policy = ColumnLayouts.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
        LayoutHelpers.layout(composer, policy, padded, EffectBlock { c, _ ->
            items.contents.forEachIndexed { index, item ->
                (c as UiComposer).startReplaceGroup(index)
                item.invoke(c, 0)
                c.end(false)
            }
            Unit
        })
    }
}

/** The items of a lazy column, each a composable (composer, changed). */
class LazyItems {
    @JvmField
    val contents = ArrayList<EffectBlock>()

    fun item(content: EffectBlock) {
        contents.add(content)
    }
}

class RadioPolicy(
    @JvmField val selected: Boolean, @JvmField val onClick: ActionLambda, @JvmField val colors: RadioColorSet
) : ViewPolicy {
    override fun createView(context: Context): View = RadioButton(context)

    override fun updateView(view: View) {
        val radio = view as RadioButton
        radio.isChecked = selected
        radio.jumpDrawablesToCurrentState()
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        radio.buttonTintList = ColorStateList(
            states, intArrayOf(ColorUtils.toArgb(colors.selected), ColorUtils.toArgb(colors.unselected))
        )
        radio.setOnClickListener { onClick.run() }
    }
}
