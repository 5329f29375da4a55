// Stand-in for the UI toolkit's Material text button, outlined text field, card, lazy column, alert dialog and snackbar.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.compose.foundation.FoundationModifiers;
import androidx.compose.foundation.layout.PaddingModifiers;
import androidx.compose.foundation.layout.SizeModifiers;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class MaterialComposables {
    private MaterialComposables() {
    }

    /** A flat button: the label in color, bold, in a clickable padded box. */
    public static void textButton(ActionLambda onClick, String label, long color, Composer composer) {
        UiModifier modifier = PaddingModifiers.padding(FoundationModifiers.clickable(UiModifierCompanion.INSTANCE, true, null, onClick, 0), 12f, 8f);
        LayoutHelpers.layout(composer, BoxSupport.boxMeasurePolicy(LayoutConstants.CENTER, false), modifier, (c, changed) -> {
            // The label is always 14 sp and bold in this stub, where the Material TextButton takes
            // its text style from the theme's typography.
            TextComposables.text(label, null, color, ComposeRuntimeHelpersKt.packIntToLong(14), FontWeight.BOLD, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, (Composer) c, 0, 0, 0x2402);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * A one-line text field showing the TextFieldState that state holds (with its selection);
     * typing stores a new TextFieldState there. The focus requester gets the field's view.
     */
    public static void outlinedTextField(MutableState state, FocusRequester focusRequester, long textColor, UiModifier modifier, Composer composer) {
        // This field is always one line and is drawn as a plain EditText with no outline, label or
        // placeholder. The Material OutlinedTextField draws an outline and defaults singleLine to
        // false.
        LayoutHelpers.layout(composer, new FieldPolicy(state, (TextFieldState) state.getValue(), focusRequester, textColor), modifier, null);
    }

    static final class FieldPolicy implements ViewPolicy {
        final MutableState state;
        final TextFieldState value;
        final FocusRequester focusRequester;
        final long textColor;

        FieldPolicy(MutableState state, TextFieldState value, FocusRequester focusRequester, long textColor) {
            this.state = state;
            this.value = value;
            this.focusRequester = focusRequester;
            this.textColor = textColor;
        }

        @Override
        public View createView(Context context) {
            EditText field = new EditText(context);
            field.setSingleLine(true);
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    FieldPolicy current = (FieldPolicy) field.getTag();
                    String text = s.toString();
                    if (current != null && !text.equals(((TextFieldState) current.state.getValue()).value.text)) {
                        current.state.setValue(new TextFieldState(text, ShapeUtils.textRange(field.getSelectionStart(), field.getSelectionEnd())));
                    }
                }
            });
            return field;
        }

        @Override
        public void updateView(View view) {
            EditText field = (EditText) view;
            field.setTag(this);
            focusRequester.view = field;
            if (textColor != ColorValues.unspecified) {
                field.setTextColor(ColorUtils.toArgb(textColor));
            }
            String text = value.value.text;
            // The selection is applied only when the text itself changes. A new TextFieldState
            // that only moves the selection is not shown here, unlike the toolkit's text field.
            if (!field.getText().toString().equals(text)) {
                field.setText(text);
                int length = text.length();
                field.setSelection(Math.min((int) (value.selection >> 32), length), Math.min((int) value.selection, length));
            }
        }
    }

    /**
     * Clickable card: a column on the container colour in the shape, content in the content
     * colour. Defaults bit 2 set means enabled = true (the false passed is a placeholder).
     */
    public static void card(ActionLambda onClick, UiModifier modifier, boolean enabled, UiShape shape, CardColors colors, Object elevation,
            Object border, ComposableLambda content, Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        // Elevation and border are ignored here, so no shadow or outline is drawn, where the
        // Material Card draws both.
        UiModifier card = FoundationModifiers.clickable(FoundationModifiers.background(modifier,
                isEnabled ? colors.containerColor : colors.disabledContainerColor, shape), isEnabled, null, onClick, 0);
        LayoutHelpers.layout(composer, ColumnSupport.columnMeasurePolicy(NodeUtils.TOP_ARRANGEMENT, LayoutConstants.START, composer, 0), card,
                (c, ch) -> {
                    ContentColors.provide(composer, isEnabled ? colors.contentColor : colors.disabledContentColor, content);
                    return kotlin.Unit.INSTANCE;
                });
    }

    /** The lazy column; a null argument is one left at its default (the Kotlin function fills those in). */
    public static void lazyColumn(UiModifier modifier, Object state, Object contentPadding, Object verticalArrangement, Object horizontalAlignment,
            Object flingBehavior, boolean userScrollEnabled, ContentLambda content, Composer composer, int changed) {
        ComposeRuntimeHelpersKt.lazyList(modifier == null ? UiModifierCompanion.INSTANCE : modifier,
                state == null ? new ListScrollState(0, 0) : (ListScrollState) state,
                contentPadding == null ? new EdgePadding(0f, 0f, 0f, 0f) : (EdgePadding) contentPadding,
                verticalArrangement == null ? NodeUtils.TOP_ARRANGEMENT : (VerticalArrangement) verticalArrangement,
                horizontalAlignment == null ? LayoutConstants.START : (HorizontalAlign) horizontalAlignment,
                flingBehavior == null ? new FlingBehaviorSpec(new DecayFlingSpec()) : (FlingBehaviorSpec) flingBehavior,
                userScrollEnabled, content, composer, changed);
    }

    /**
     * Alert dialog in a window of its own while this call stays in the composition: the title,
     * then the text, then the dismiss and confirm buttons at the end, on the container colour.
     * Back or a tap outside calls onDismissRequest.
     */
    public static void alertDialog(ActionLambda onDismissRequest, ComposableLambda confirmButton, UiModifier modifier,
            ComposableLambda dismissButton, ComposableLambda title, ComposableLambda text, Object shape,
            long containerColor, long iconContentColor, long titleContentColor, long textContentColor, Object properties, Composer composer,
            int changed, int defaults) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.EMPTY) {
            remembered = new DialogWindow((Activity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext));
            composer.updateRememberedValue(remembered);
        }
        DialogWindow window = (DialogWindow) remembered;
        window.onDismissRequest = onDismissRequest;
        window.slots = new ComposableLambda[] {title, text, dismissButton, confirmButton};
        window.containerColor = containerColor;
        // The text slot also takes titleContentColor in this stub. The shape, textContentColor,
        // iconContentColor and properties arguments are ignored, where the Material AlertDialog
        // applies each of them.
        window.contentColor = titleContentColor;
        if (window.host != null) {
            window.host.scheduler.invalidate();
        }
    }

    static final class DialogWindow implements RememberObserver {
        final Activity activity;
        ActionLambda onDismissRequest;
        ComposableLambda[] slots;
        long containerColor;
        long contentColor;
        Dialog dialog;
        ComposeHostView host;

        DialogWindow(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onRemembered() {
            dialog = new Dialog(activity);
            dialog.setOnCancelListener(d -> onDismissRequest.run());
            host = new ComposeHostView(activity, this::content);
            dialog.setContentView(host);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        }

        @Override
        public void onForgotten() {
            host.dispose();
            dialog.dismiss();
        }

        private Object content(Object composer, Object changed) {
            Composer c = (Composer) composer;
            UiModifier card = PaddingModifiers.padding(FoundationModifiers.background(
                    SizeModifiers.FILL_MAX_WIDTH, containerColor, new UiShape(28f, false)), 24f);
            LayoutHelpers.layout(c, ColumnSupport.columnMeasurePolicy(NodeUtils.TOP_ARRANGEMENT, LayoutConstants.START, c, 0), card, (c1, ch1) -> {
                ContentColors.provide(c, contentColor, slots[0]);
                LayoutHelpers.layout(c, FixedPolicy.EMPTY, SizeModifiers.height(UiModifierCompanion.INSTANCE, 16f), null);
                ContentColors.provide(c, contentColor, slots[1]);
                LayoutHelpers.layout(c, RowLayouts.rowMeasurePolicy(new Arrangement(Arrangement.END, 8f), LayoutConstants.CENTER_VERTICALLY, c, 0),
                        PaddingModifiers.paddingWithDefaults(SizeModifiers.FILL_MAX_WIDTH, 0f, 24f, 0f, 0f, 13), (c2, ch2) -> {
                            slots[2].invoke(c, 0);
                            slots[3].invoke(c, 0);
                            return kotlin.Unit.INSTANCE;
                        });
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Snackbar: a full-width rounded bar on the container colour, content at the start in the content colour, the action at the end. */
    public static void snackbar(UiModifier modifier, ComposableLambda action, Object dismissAction, long containerColor, long contentColor,
            long actionColor, long dismissActionColor, ComposableLambda content, Composer composer, int changed, int defaults) {
        UiModifier bar = PaddingModifiers.padding(FoundationModifiers.background(
                modifier.then(SizeModifiers.FILL_MAX_WIDTH), containerColor, new UiShape(4f, false)), 16f, 6f);
        LayoutHelpers.layout(composer, RowLayouts.rowMeasurePolicy(NodeUtils.SPACE_BETWEEN, LayoutConstants.CENTER_VERTICALLY, composer, 0), bar,
                (c, ch) -> {
                    LayoutHelpers.layout(composer, BoxSupport.boxMeasurePolicy(LayoutConstants.TOP_START, false),
                            PaddingModifiers.padding(UiModifierCompanion.INSTANCE, 0f, 8f), (c1, ch1) -> {
                                ContentColors.provide(composer, contentColor, content);
                                return kotlin.Unit.INSTANCE;
                            });
                    // dismissAction, actionColor and dismissActionColor are ignored here. The
                    // Material Snackbar shows a dismiss action when one is given and draws the
                    // action in actionColor.
                    if (action != null) {
                        action.invoke(composer, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                });
    }
}
