package unnamed;

import kotlin.Unit;

/** Save dialog confirm: hands the name to onSave, then closes the dialog whose visibility dialogState holds. */
public final class SaveNameAction implements ContentLambda {
    public ContentLambda onSave;
    public MutableState dialogState;

    @Override
    public Object invoke(Object name) {
        onSave.invoke(name);
        dialogState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
