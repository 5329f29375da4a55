// Stand-in for the UI toolkit's Material text button and outlined text field.
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.compose.foundation.layout.b;

public final class MaterialComposables {
    private MaterialComposables() {
    }

    /** A flat button: the label in color, bold, in a clickable padded box. */
    public static void textButton(ActionLambda onClick, String label, long color, Composer composer) {
        UiModifier modifier = b.f(androidx.compose.foundation.a.d(UiModifierCompanion.INSTANCE, true, null, onClick, 0), 12f, 8f);
        LayoutHelpers.layout(composer, BoxSupport.boxMeasurePolicy(LayoutConstants.CENTER, false), modifier, (c, changed) -> {
            TextComposables.text(label, null, color, l4.G(14), FontWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    (Composer) c, 0, 0, 0x2402);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * A one-line text field showing the TextFieldState that state holds (with its selection);
     * typing stores a new TextFieldState there. The focus requester gets the field's view.
     */
    public static void outlinedTextField(MutableState state, ix focusRequester, long textColor, UiModifier modifier, Composer composer) {
        LayoutHelpers.layout(composer, new FieldPolicy(state, (TextFieldState) state.getValue(), focusRequester, textColor), modifier, null);
    }

    static final class FieldPolicy implements ViewPolicy {
        final MutableState state;
        final TextFieldState value;
        final ix focusRequester;
        final long textColor;

        FieldPolicy(MutableState state, TextFieldState value, ix focusRequester, long textColor) {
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
                        current.state.setValue(new TextFieldState(text, ke1.h(field.getSelectionStart(), field.getSelectionEnd())));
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
            if (textColor != 16L) {
                field.setTextColor(ColorUtils.toArgb(textColor));
            }
            String text = value.value.text;
            if (!field.getText().toString().equals(text)) {
                field.setText(text);
                int length = text.length();
                field.setSelection(Math.min((int) (value.selection >> 32), length), Math.min((int) value.selection, length));
            }
        }
    }
}
