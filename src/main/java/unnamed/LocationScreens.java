/*
 * Builds a saved-locations screen by calling the Compose runtime directly through a Composer. It
 * has three parts: a name-entry dialog, one list row per saved entry, and the full screen that
 * ties them together. showSavedLocations remembers four states: whether the save dialog is shown,
 * the entry being renamed, the entry pending deletion, and a transient message. It hands these
 * same state objects to the callbacks, effects, dialogs, list content and overlays it builds, so
 * they all share them. Each method builds a changed bitmask from its arguments and skips its body
 * when nothing relevant changed. Every startReusableNode must pair with an end(true), and every
 * startReplaceGroup with an end(false).
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.FoundationModifiers;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingModifiers;
import androidx.compose.foundation.layout.SizeModifiers;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.lang.invoke.VarHandle;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Composables for the saved-locations screen.
 */
public abstract class LocationScreens {

    /**
     * The formatter takes the device locale once, when the class loads, so a later locale change
     * is not picked up. The pattern shows the day without zero padding and uses a 24-hour clock.
     * Two spaces separate the date from the time.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy  HH:mm", Locale.getDefault());

    /**
     * Single text-field dialog with the initial text fully selected.
     */
    public static final void showNameDialog(String title, String initialText, String confirmLabel, ColorScheme colors, ContentLambda onConfirm, ActionLambda onDismiss, Composer composer, int changed) {
        // This group is closed by the endRestartGroup call near the end of the method, whichever
        // branch runs.
        composer.startRestartGroup(-1049429226);
        // Each parameter owns a 3-bit slot in changed: initialText at bits 4-6, colors at 10-12,
        // onConfirm at 13-15. The masked value equals 74898 only when bit 0 is clear and every
        // checked slot has its lower bit (16, 1024, 8192, ...) set rather than the higher one.
        // Title, confirmLabel and onDismiss are not compared here, so their slots come only from
        // the caller.
        if ((((changed | (composer.changed(initialText) ? 32 : 16) | (composer.changed(colors) ? 2048 : 1024)) | (composer.changedInstance(onConfirm) ? 16384 : 8192)) & 74899) == 74898 && composer.getSkipping()) {
            // Skipping keeps the output of the previous pass. The restarter below is still stored,
            // because endRestartGroup runs on both paths.
            composer.skipToGroupEnd();
        } else {
            // These memo blocks run in a fixed order, and each rememberedValue() read is paired
            // with the value updateRememberedValue stored earlier. Reordering them or moving one
            // into a branch would hand a block another block's object.
            Object rememberedName = composer.rememberedValue();
            // EMPTY is what rememberedValue returns for a slot that has no stored value yet, as on
            // the first pass through this group.
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (rememberedName == empty) {
                // The selection covers 0 up to the text length, so "Home" gives the range 0 to 4
                // and the whole text is selected. The state is remembered only once, so a later
                // change to initialText does not reset the field while this group stays composed.
                rememberedName = StateHelpers.createMutableState(new TextFieldState(initialText, ShapeUtils.textRange(0, initialText.length())), StructuralEqualityPolicy.INSTANCE);
                composer.updateRememberedValue(rememberedName);
            }
            final MutableState nameState = (MutableState) rememberedName;
            Object rememberedFocus = composer.rememberedValue();
            if (rememberedFocus == empty) {
                // One FocusRequester is kept across passes so the field slot and the focus effect
                // below use the same instance.
                rememberedFocus = new FocusRequester();
                composer.updateRememberedValue(rememberedFocus);
            }
            FocusRequester focusRequester = (FocusRequester) rememberedFocus;
            // The dialog container takes the scheme's background color and its text takes
            // primaryText.
            long containerColor = colors.background;
            long textColor = colors.primaryText;
            // A new confirm body is built on every pass that does not skip. It captures onConfirm,
            // the label and the remembered nameState.
            NameDialogSlot confirmBody = new NameDialogSlot(2);
            confirmBody.onConfirm = onConfirm;
            confirmBody.nameState = nameState;
            confirmBody.label = confirmLabel;
            // The fence keeps the field stores above ahead of the store that hands confirmBody on,
            // so a reader sees its fields already set.
            VarHandle.storeStoreFence();
            ComposableLambda confirmButton = ComposeFunctions.composableLambda(-1416069794, confirmBody, composer);
            CancelButton dismissBody = new CancelButton();
            dismissBody.onClick = onDismiss;
            dismissBody.colors = colors;
            VarHandle.storeStoreFence();
            ComposableLambda dismissButton = ComposeFunctions.composableLambda(-1572050336, dismissBody, composer);
            TextSlot titleBody = new TextSlot(0);
            titleBody.text = title;
            VarHandle.storeStoreFence();
            ComposableLambda titleSlot = ComposeFunctions.composableLambda(-1728030878, titleBody, composer);
            // The field body gets the same nameState object as confirmBody, so both work on one
            // text state.
            NameDialogSlot fieldBody = new NameDialogSlot(3);
            fieldBody.focusRequester = focusRequester;
            fieldBody.colors = colors;
            fieldBody.nameState = nameState;
            VarHandle.storeStoreFence();
            // onDismiss is passed twice: first as alertDialog's dismiss request, and again inside
            // dismissBody for the cancel button. The two trailing ints are alertDialog's own
            // changed and default masks.
            MaterialComposables.alertDialog(onDismiss, confirmButton, null, dismissButton, titleSlot, ComposeFunctions.composableLambda(-1806021149, fieldBody, composer), null, containerColor, 0L, textColor, 0L, null, composer, 1772598, 14996);
            Object rememberedEffect = composer.rememberedValue();
            if (rememberedEffect == empty) {
                // The effect is built with the remembered focusRequester. Because its key never
                // changes, it runs once each time this group enters composition.
                rememberedEffect = new RequestFocusEffect(focusRequester, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            // The effect object is stored once and its key Unit.INSTANCE is a constant, so it is
            // not rebuilt when title or initialText change.
            ComposeFunctions.LaunchedEffect(composer, (EffectBlock) rememberedEffect, Unit.INSTANCE);
        }
        // Every argument except changed is copied into the object held in scope.block. A parameter
        // added to this method must be copied here too, or that field stays null.
        RestartScope scope = composer.endRestartGroup();
        // endRestartGroup can return null. In that case no restarter is stored.
        if (scope != null) {
            NameDialogRestarter restart = new NameDialogRestarter();
            restart.title = title;
            restart.initialText = initialText;
            restart.confirmLabel = confirmLabel;
            restart.colors = colors;
            restart.onConfirm = onConfirm;
            restart.onDismiss = onDismiss;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * One row of the saved-locations list: name, altitude and date, address, and rename/delete buttons.
     */
    public static final void showLocationRow(LocationEntry entry, UnitSystem units, ColorScheme colors, final ActionLambda onRename, final ActionLambda onDelete, Composer composer, int changed) {
        // This group stays open until the endRestartGroup at the end of the method.
        composer.startRestartGroup(2134725811);
        // Slots: entry at bits 1-3, units at 4-6, colors at 7-9, onRename at 10-12 and onDelete at
        // 13-15. units is compared by its ordinal. The two actions use changedInstance, which
        // compares identity, so a newly created action object counts as changed even if it behaves
        // the same.
        int dirty = changed | (composer.changed(entry) ? 4 : 2) | (composer.changed(units.ordinal()) ? 32 : 16) | (composer.changed(colors) ? 256 : 128) | (composer.changedInstance(onRename) ? 2048 : 1024) | (composer.changedInstance(onDelete) ? 16384 : 8192);
        // 9363 keeps bit 0 and the lower bit of each of the five slots. With every argument
        // unchanged, the value is 2 + 16 + 128 + 1024 + 8192 = 9362, so the body is skipped only
        // if the composer also allows skipping.
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier rowModifier = PaddingModifiers.padding(SizeModifiers.FILL_MAX_WIDTH, 24.0F, 12.0F, 8.0F, 12.0F);
            VerticalBias centerVertically = LayoutConstants.CENTER_VERTICALLY;
            // SpaceBetween places the text column and the two icon buttons apart, and all of them
            // are centered vertically.
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(NodeUtils.SPACE_BETWEEN, centerVertically, composer, 54);
            // The key hash is read before the node starts, so it describes this position in the
            // composition.
            int rowKey = composer.compoundKeyHash;
            LocalMap rowLocals = composer.currentCompositionLocalMap();
            UiModifier rowMaterialized = NodeHelpers.materializeModifier(composer, rowModifier);
            // The same node factory and setters serve both the row and the nested column.
            NodeFactory nodeFactory = UiNodeSetters.CONSTRUCTOR;
            // Each startReusableNode here is closed by an end(true) further down: this one by the
            // last end(true) and the column's by the end(true) after the address. Nesting must
            // stay balanced.
            composer.startReusableNode();
            // inserting is set when there is no node yet at this position, so a node is created.
            // Otherwise the existing node is reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.SET_MEASURE_POLICY;
            // The properties are set in the same order for every node in this file: measure
            // policy, local map, key hash, then modifier.
            LayoutHelpers.setNodeProperty(composer, setPolicy, rowPolicy);
            NodeSetter setLocals = UiNodeSetters.SET_LOCAL_MAP;
            LayoutHelpers.setNodeProperty(composer, setLocals, rowLocals);
            NodeSetter setKey = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
            // The key is written only when composer.inserting is set or the stored value differs
            // from rowKey, so an unchanged key costs no write.
            if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), rowKey)) {
                ComposeSupport.applyCompoundKeyHash(rowKey, composer, rowKey, setKey);
            }
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            LayoutHelpers.setNodeProperty(composer, setModifier, rowMaterialized);
            // fillRemaining gives the text column whatever width the two icon buttons leave over.
            UiModifier columnModifier = RowScopeModifiers.fillRemaining();
            ColumnPolicy columnPolicy = ColumnSupport.columnMeasurePolicy(NodeUtils.TOP_ARRANGEMENT, LayoutConstants.START, composer, 0);
            int columnKey = composer.compoundKeyHash;
            LocalMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnMaterialized = NodeHelpers.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.setNodeProperty(composer, setPolicy, columnPolicy);
            LayoutHelpers.setNodeProperty(composer, setLocals, columnLocals);
            if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), columnKey)) {
                ComposeSupport.applyCompoundKeyHash(columnKey, composer, columnKey, setKey);
            }
            LayoutHelpers.setNodeProperty(composer, setModifier, columnMaterialized);
            String name = entry.name;
            String address = entry.address;
            FontWeight weight = FontWeight.BOLD;
            long nameSize = ComposeRuntimeHelpersKt.packIntToLong(15);
            long nameColor = colors.primaryText;
            FontFamily family = FontFamilyRefs.primaryFont;
            // The name is drawn bold, in primaryText, with the primary font. The trailing ints are
            // the changed and default masks for TextComposables.text.
            TextComposables.text(name, null, nameColor, nameSize, weight, family, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130962);
            // A 2-unit spacer separates the name from the details line.
            MapUtils.EmptyLayout(composer, SizeModifiers.height(UiModifierCompanion.INSTANCE, 2.0F));
            // The int cast truncates toward zero. For example, 1234.9 m shows as "1234 m", and in
            // any non-metric system 1234.9 × 3.28084 ≈ 4051.5 shows as "4051 ft". A value of -2.7
            // shows as "-2 m". The timestamp goes to Date, so it is read as milliseconds since the
            // epoch.
            String details = (units == UnitSystem.METRIC ? String.valueOf((int) entry.elevation) + " m" : String.valueOf((int) (entry.elevation * 3.28084d)) + " ft") + "  \u00b7  " + dateFormat.format(new Date(entry.timestamp));
            long detailsSize = ComposeRuntimeHelpersKt.packIntToLong(12);
            // The details line uses secondaryText at size 12.
            TextComposables.text(details, null, colors.secondaryText, detailsSize, null, family, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
            // The address line is skipped when empty or identical to the name. Each branch makes
            // one startReplaceGroup call with its own number, matched by the end(false) below.
            if (address.length() <= 0 || address.equals(entry.name)) {
                // This branch holds an empty group, so both branches leave the same group
                // structure.
                composer.startReplaceGroup(287922453);
            } else {
                composer.startReplaceGroup(300555015);
                long addressSize = ComposeRuntimeHelpersKt.packIntToLong(12);
                // The address is drawn in accentText at size 12.
                TextComposables.text(address, null, colors.accentText, addressSize, null, family, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
            }
            // Closes the replace group opened in either branch above.
            composer.end(false);
            // Closes the column node, so the icon buttons below become children of the row.
            composer.end(true);
            // The icon content is given the colors so it can draw with the scheme.
            ScreenIcon renameIcon = new ScreenIcon(7);
            renameIcon.colors = colors;
            VarHandle.storeStoreFence();
            // onRename's bits 10-12 shifted right by 9 and masked with 14 land in bits 1-3. For
            // example, 2048 becomes 4, which is the slot of IconButton's first argument. onDelete
            // uses a shift of 12 for its bits 13-15.
            UiUtils.IconButton(onRename, null, false, null, ComposeFunctions.composableLambda(-1046695884, renameIcon, composer), composer, (dirty >> 9 & 14) | 196608, 30);
            ScreenIcon deleteIcon = new ScreenIcon(8);
            deleteIcon.colors = colors;
            VarHandle.storeStoreFence();
            UiUtils.IconButton(onDelete, null, false, null, ComposeFunctions.composableLambda(-982647573, deleteIcon, composer), composer, (dirty >> 12 & 14) | 196608, 30);
            // Closes the row node opened at the start of the else branch.
            composer.end(true);
        }
        // The restarter holds all five arguments but not changed.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            LocationRowRestarter restart = new LocationRowRestarter();
            restart.entry = entry;
            restart.units = units;
            restart.colors = colors;
            restart.onRename = onRename;
            restart.onDelete = onDelete;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Saved-locations screen with its header, current-location card, list and dialogs.
     */
    public static final void showSavedLocations(List locations, LocationListState state, UnitSystem units, ColorScheme colors, ContentLambda onSave, EffectBlock onRename, ContentLambda onDelete, ActionLambda onShare, ContentLambda onImport, ActionLambda onBack, Composer composer, int changed) {
        // All four remembered states use structural equality, so writing a value equal to the
        // current one does not count as a change.
        StructuralEqualityPolicy policy = StructuralEqualityPolicy.INSTANCE;
        // Both bottom overlays use this alignment.
        BoxAlignment overlayAlignment = LayoutConstants.BOTTOM_CENTER;
        composer.startRestartGroup(1716736409);
        // Slots: locations at bits 1-3, state at 4-6, units at 7-9, colors at 10-12, onSave at
        // 13-15, onRename at 16-18, onDelete at 19-21, onShare at 22-24, onImport at 25-27,
        // onBack at 28-30.
        int dirty = changed | (composer.changedInstance(locations) ? 4 : 2) | (composer.changed(state) ? 32 : 16) | (composer.changed(units.ordinal()) ? 256 : 128)
                | (composer.changed(colors) ? 2048 : 1024) | (composer.changedInstance(onSave) ? 16384 : 8192) | (composer.changedInstance(onRename) ? 131072 : 65536)
                | (composer.changedInstance(onDelete) ? 1048576 : 524288) | (composer.changedInstance(onShare) ? 8388608 : 4194304) | (composer.changedInstance(onImport) ? 67108864 : 33554432)
                | (composer.changedInstance(onBack) ? 536870912 : 268435456);
        // 0x12492493 keeps bit 0 and the lower bit of all ten slots. Equality with 0x12492492
        // requires every slot unchanged and bit 0 clear.
        if ((0x12492493 & dirty) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The Android context is read from the composition locals. The import result handler
            // captures it.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            Object rememberedDialog = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (rememberedDialog == empty) {
                // The save dialog is hidden until something sets this state to true.
                rememberedDialog = StateHelpers.createMutableState(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedDialog);
            }
            final MutableState showNameDialogState = (MutableState) rememberedDialog;
            Object rememberedRename = composer.rememberedValue();
            if (rememberedRename == empty) {
                // Holds the entry being renamed, or null. The rename dialog below is shown only
                // while it is non-null.
                rememberedRename = StateHelpers.createMutableState(null, policy);
                composer.updateRememberedValue(rememberedRename);
            }
            final MutableState renameState = (MutableState) rememberedRename;
            Object rememberedPending = composer.rememberedValue();
            if (rememberedPending == empty) {
                // Holds the entry waiting to be deleted, or null. It drives both the undo snackbar
                // and the delete effect.
                rememberedPending = StateHelpers.createMutableState(null, policy);
                composer.updateRememberedValue(rememberedPending);
            }
            final MutableState pendingState = (MutableState) rememberedPending;
            Object rememberedMessage = composer.rememberedValue();
            if (rememberedMessage == empty) {
                // Holds a message string or null. It drives the message snackbar and the timeout
                // effect.
                rememberedMessage = StateHelpers.createMutableState(null, policy);
                composer.updateRememberedValue(rememberedMessage);
            }
            final MutableState messageState = (MutableState) rememberedMessage;
            // 1048576 is bit 20, the upper bit of onDelete's slot. This value is reused below
            // to rebuild the memoized objects that captured onDelete. The back action also
            // captures onBack, so bit 29 of its slot rebuilds it too.
            int onDeleteBits = 0x380000 & dirty;
            // For example, an unchanged onDelete gives 524288 in bits 19-21, so the test fails; a
            // changed one gives 1048576, so it passes.
            boolean onDeleteChanged = onDeleteBits == 1048576;
            Object rememberedBack = composer.rememberedValue();
            // 0x70000000 keeps onBack's slot at bits 28-30. 536870912 is bit 29, its changed bit.
            if (onDeleteChanged || (dirty & 0x70000000) == 536870912 || rememberedBack == empty) {
                BackAction backAction = new BackAction();
                rememberedBack = backAction;
                backAction.onBack = onBack;
                backAction.pendingState = pendingState;
                backAction.onDelete = onDelete;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedBack);
            }
            ActionLambda onBackClick = (ActionLambda) rememberedBack;
            // The same remembered onBackClick is also given to the header's back button, so both
            // run one BackAction object.
            BackHandlers.BackHandler(false, onBackClick, composer, 0);
            GetContentContract contract = new GetContentContract();
            // The result handler is rebuilt when the context instance differs or onImport's
            // slot shows bit 26.
            boolean launcherChanged = composer.changedInstance(context) | (dirty & 0xe000000) == 67108864;
            Object rememberedResult = composer.rememberedValue();
            if (launcherChanged || rememberedResult == empty) {
                // The handler captures context, onImport and messageState.
                SavedLocationsCallback onResult = new SavedLocationsCallback(4);
                rememberedResult = onResult;
                onResult.context = context;
                onResult.onImport = onImport;
                onResult.state = messageState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedResult);
            }
            // The returned launcher is captured by the import action further down.
            final ActivityResultLauncher importLauncher = ComposeFunctions.rememberLauncherForActivityResult(contract, (ContentLambda) rememberedResult, composer, 0);
            String currentMessage = (String) messageState.getValue();
            Object rememberedMessageEffect = composer.rememberedValue();
            if (rememberedMessageEffect == empty) {
                // Built once with messageState. Only its key changes from pass to pass.
                rememberedMessageEffect = new MessageTimeoutEffect(messageState, null);
                composer.updateRememberedValue(rememberedMessageEffect);
            }
            // Keyed by the current message, so each new value of messageState gives a new key. A
            // null value is also a key.
            ComposeFunctions.LaunchedEffect(composer, (EffectBlock) rememberedMessageEffect, currentMessage);
            LocationEntry pendingEntry = (LocationEntry) pendingState.getValue();
            // This repeats the onDeleteChanged test, so this effect is rebuilt under the same
            // condition as the back action.
            boolean pendingEffectChanged = onDeleteBits == 1048576;
            Object rememberedPendingEffect = composer.rememberedValue();
            if (pendingEffectChanged || rememberedPendingEffect == empty) {
                // The effect captures onDelete and pendingState. Its key, pendingEntry, restarts
                // it whenever the pending entry changes, including when it becomes null.
                rememberedPendingEffect = new CommitDeleteEffect(onDelete, pendingState, null);
                composer.updateRememberedValue(rememberedPendingEffect);
            }
            ComposeFunctions.LaunchedEffect(composer, (EffectBlock) rememberedPendingEffect, pendingEntry);
            // The startReplaceGroup call and the end(false) after the if must stay paired for both
            // branches.
            if ((Boolean) showNameDialogState.getValue()) {
                composer.startReplaceGroup(-1174374657);
                // If placeName is empty, the dialog falls back to the formatted latitude and
                // longitude, joined by two spaces.
                String title = state.placeName;
                if (title.length() == 0) {
                    title = CoordinateFormat.latitude(state.latitude) + "  " + CoordinateFormat.longitude(state.longitude);
                }
                // 57344 keeps onSave's slot at bits 13-15. 16384 is bit 14, its changed bit.
                boolean onSaveChanged = (57344 & dirty) == 16384;
                Object rememberedSave = composer.rememberedValue();
                if (onSaveChanged || rememberedSave == empty) {
                    // The save action captures onSave and the dialog-visibility state.
                    SaveNameAction saveName = new SaveNameAction();
                    rememberedSave = saveName;
                    saveName.onSave = onSave;
                    saveName.dialogState = showNameDialogState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedSave);
                }
                ContentLambda onSaveName = (ContentLambda) rememberedSave;
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    // This captures only the remembered dialog state, which never changes, so it
                    // is built once.
                    SetStateAction dismiss = new SetStateAction(9);
                    rememberedDismiss = dismiss;
                    dismiss.state = showNameDialogState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedDismiss);
                }
                // Both methods keep colors at bits 10-12, so those bits pass straight through.
                // 0x30186 fills the title, confirmLabel and onDismiss slots. The initialText and
                // onConfirm slots stay zero, so showNameDialog compares those two itself.
                showNameDialog("Save location", title, "Save", colors, onSaveName, (ActionLambda) rememberedDismiss, composer, dirty & 0x1c00 | 0x30186);
            } else {
                composer.startReplaceGroup(-1179053239);
            }
            composer.end(false);
            // Reading renameState here means a change to it recomposes this group.
            LocationEntry renamed = (LocationEntry) renameState.getValue();
            if (renamed == null) {
                composer.startReplaceGroup(-1173876147);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1173876146);
                String renamedTitle = renamed.name;
                // Rebuilt when onRename's slot shows bit 17 or when a different entry is being
                // renamed. The new entry is then captured in the confirm action.
                boolean renameChanged = (458752 & dirty) == 131072 | composer.changed(renamed);
                Object rememberedRenameAction = composer.rememberedValue();
                if (renameChanged || rememberedRenameAction == empty) {
                    // The confirm action captures onRename, the entry being renamed and
                    // renameState.
                    SavedLocationsCallback renameAction = new SavedLocationsCallback(3);
                    rememberedRenameAction = renameAction;
                    renameAction.onRename = onRename;
                    renameAction.entry = renamed;
                    renameAction.state = renameState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedRenameAction);
                }
                ContentLambda onRenameConfirm = (ContentLambda) rememberedRenameAction;
                Object rememberedRenameDismiss = composer.rememberedValue();
                if (rememberedRenameDismiss == empty) {
                    // This captures only renameState, so it is built once.
                    SetStateAction dismiss = new SetStateAction(10);
                    rememberedRenameDismiss = dismiss;
                    dismiss.state = renameState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedRenameDismiss);
                }
                // The rename dialog starts with the entry's current name, fully selected.
                showNameDialog("Rename", renamedTitle, "Rename", colors, onRenameConfirm, (ActionLambda) rememberedRenameDismiss, composer, dirty & 0x1c00 | 0x30186);
                composer.end(false);
            }
            // Outer box filling the screen
            FillElement fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            // The outer box fills the screen with the scheme's background color on a rectangle.
            UiModifier boxModifier = FoundationModifiers.background(fillMaxSize, colors.background, CoreUtils.RECTANGLE_SHAPE);
            LayoutPolicy boxPolicy = BoxSupport.boxMeasurePolicy(LayoutConstants.TOP_START, false);
            int boxKey = composer.compoundKeyHash;
            LocalMap boxLocals = composer.currentCompositionLocalMap();
            UiModifier boxMaterialized = NodeHelpers.materializeModifier(composer, boxModifier);
            NodeFactory nodeFactory = UiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.SET_MEASURE_POLICY;
            LayoutHelpers.setNodeProperty(composer, setPolicy, boxPolicy);
            NodeSetter setLocals = UiNodeSetters.SET_LOCAL_MAP;
            LayoutHelpers.setNodeProperty(composer, setLocals, boxLocals);
            NodeSetter setKey = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), boxKey)) {
                ComposeSupport.applyCompoundKeyHash(boxKey, composer, boxKey, setKey);
            }
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            LayoutHelpers.setNodeProperty(composer, setModifier, boxMaterialized);
            // Main column
            UiModifier columnModifier = ComposeFunctions.navigationBarsPadding(ComposeFunctions.statusBarsPadding(fillMaxSize));
            ColumnPolicy columnPolicy = ColumnSupport.columnMeasurePolicy(NodeUtils.TOP_ARRANGEMENT, LayoutConstants.START, composer, 0);
            int columnKey = composer.compoundKeyHash;
            LocalMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnMaterialized = NodeHelpers.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.setNodeProperty(composer, setPolicy, columnPolicy);
            LayoutHelpers.setNodeProperty(composer, setLocals, columnLocals);
            if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), columnKey)) {
                ComposeSupport.applyCompoundKeyHash(columnKey, composer, columnKey, setKey);
            }
            LayoutHelpers.setNodeProperty(composer, setModifier, columnMaterialized);
            // Header row
            FillElement fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
            UiModifier headerModifier = PaddingModifiers.padding(fillMaxWidth, 4.0F, 12.0F, 4.0F, 8.0F);
            VerticalBias centerVertically = LayoutConstants.CENTER_VERTICALLY;
            // The header row starts at the leading edge and centers its children vertically.
            RowMeasurePolicy headerPolicy = RowLayouts.rowMeasurePolicy(NodeUtils.START_ARRANGEMENT, centerVertically, composer, 48);
            int headerKey = composer.compoundKeyHash;
            LocalMap headerLocals = composer.currentCompositionLocalMap();
            UiModifier headerMaterialized = NodeHelpers.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.setNodeProperty(composer, setPolicy, headerPolicy);
            LayoutHelpers.setNodeProperty(composer, setLocals, headerLocals);
            if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), headerKey)) {
                ComposeSupport.applyCompoundKeyHash(headerKey, composer, headerKey, setKey);
            }
            LayoutHelpers.setNodeProperty(composer, setModifier, headerMaterialized);
            ScreenIcon backIcon = new ScreenIcon(5);
            backIcon.colors = colors;
            VarHandle.storeStoreFence();
            // onBackClick has no changed bits in this mask, so IconButton compares it itself.
            UiUtils.IconButton(onBackClick, null, false, null, ComposeFunctions.composableLambda(-380363204, backIcon, composer), composer, 196608, 30);
            long headerSize = ComposeRuntimeHelpersKt.packIntToLong(22);
            FontWeight weight = FontWeight.BOLD;
            long headerColor = colors.primaryText;
            // fillRemaining lets the title take the free width, which pushes the import and share
            // buttons to the end of the row.
            UiModifier headerTextModifier = RowScopeModifiers.fillRemaining();
            FontFamily family = FontFamilyRefs.primaryFont;
            TextComposables.text("Saved Locations", headerTextModifier, headerColor, headerSize, weight, family, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130960);
            // The import action is rebuilt whenever the launcher instance changes, so it always
            // holds the current launcher.
            boolean importLauncherChanged = composer.changedInstance(importLauncher);
            Object rememberedImport = composer.rememberedValue();
            if (importLauncherChanged || rememberedImport == empty) {
                ImportAction importAction = new ImportAction();
                rememberedImport = importAction;
                importAction.launcher = importLauncher;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedImport);
            }
            ActionLambda onImportClick = (ActionLambda) rememberedImport;
            ScreenIcon importIcon = new ScreenIcon(6);
            importIcon.colors = colors;
            VarHandle.storeStoreFence();
            UiUtils.IconButton(onImportClick, null, false, null, ComposeFunctions.composableLambda(-1972277019, importIcon, composer), composer, 196608, 30);
            boolean hasLocations = !locations.isEmpty();
            // The share icon captures the list and the colors.
            ShareIcon shareIcon = new ShareIcon();
            shareIcon.locations = locations;
            shareIcon.colors = colors;
            VarHandle.storeStoreFence();
            // The share button is disabled on an empty list. onShare's bits 22-24 are shifted to
            // bits 1-3, as in showLocationRow.
            UiUtils.IconButton(onShare, null, hasLocations, null, ComposeFunctions.composableLambda(450828548, shareIcon, composer), composer, dirty >> 21 & 0xe | 0x30000, 26);
            // Closes the header row node.
            composer.end(true);
            // The brand accent is used twice: at 18% alpha for the dividers, and as the card's
            // container color.
            long dividerBase = BrandColors.accent;
            DividerComposables.divider(null, 0.0F, ColorUtils.copyWithAlpha(dividerBase, 0.18F), composer, 384, 3);
            // The current-location card and its divider appear only while state.hasLocation is
            // true.
            if (state.hasLocation) {
                composer.startReplaceGroup(961857872);
                UiModifier cardModifier = PaddingModifiers.padding(fillMaxWidth, 24.0F, 16.0F);
                long unspecified = ColorValues.unspecified;
                CardColors defaultColors = CardDefaults.cardColors((ColorPalette) composer.consume(ColorTokens.localColorScheme));
                long containerColor;
                // Any of these colors left unspecified falls back to the matching field of
                // defaultColors.
                if (dividerBase != ColorValues.unspecified) {
                    containerColor = dividerBase;
                } else {
                    containerColor = defaultColors.containerColor;
                }
                // unspecified holds ColorValues.unspecified, so these three colors always come
                // from defaultColors.
                long contentColor = unspecified != ColorValues.unspecified ? unspecified : defaultColors.contentColor;
                long disabledContainerColor = unspecified != ColorValues.unspecified ? unspecified : defaultColors.disabledContainerColor;
                long disabledContentColor = unspecified != ColorValues.unspecified ? unspecified : defaultColors.disabledContentColor;
                CardColors cardColors = new CardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor);
                UiShape cardShape = new UiShape(12.0F, false);
                Object rememberedCardClick = composer.rememberedValue();
                if (rememberedCardClick == empty) {
                    // The card click captures showNameDialogState, the same state that gates the
                    // save dialog above.
                    SetStateAction openDialog = new SetStateAction(11);
                    rememberedCardClick = openDialog;
                    openDialog.state = showNameDialogState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedCardClick);
                }
                ActionLambda onCardClick = (ActionLambda) rememberedCardClick;
                CurrentLocationContent cardContent = new CurrentLocationContent();
                // The card content receives units and the current location state.
                cardContent.units = units;
                cardContent.state = state;
                VarHandle.storeStoreFence();
                MaterialComposables.card(onCardClick, cardModifier, false, cardShape, cardColors, null, null, ComposeFunctions.composableLambda(-1431252558, cardContent, composer), composer, 805306422, 484);
                DividerComposables.divider(null, 0.0F, ColorUtils.copyWithAlpha(dividerBase, 0.18F), composer, 384, 3);
            } else {
                composer.startReplaceGroup(954366629);
            }
            composer.end(false);
            // An empty list shows a centered hint text instead of the lazy column.
            if (locations.isEmpty()) {
                composer.startReplaceGroup(963204512);
                // The hint box fills the remaining space with 32 padding and centers its content.
                UiModifier emptyModifier = PaddingModifiers.padding(fillMaxSize, 32.0F);
                LayoutPolicy emptyPolicy = BoxSupport.boxMeasurePolicy(LayoutConstants.CENTER, false);
                int emptyKey = composer.compoundKeyHash;
                LocalMap emptyLocals = composer.currentCompositionLocalMap();
                UiModifier emptyMaterialized = NodeHelpers.materializeModifier(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                LayoutHelpers.setNodeProperty(composer, setPolicy, emptyPolicy);
                LayoutHelpers.setNodeProperty(composer, setLocals, emptyLocals);
                if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), emptyKey)) {
                    ComposeSupport.applyCompoundKeyHash(emptyKey, composer, emptyKey, setKey);
                }
                LayoutHelpers.setNodeProperty(composer, setModifier, emptyMaterialized);
                long emptySize = ComposeRuntimeHelpersKt.packIntToLong(14);
                TextComposables.text("No saved locations yet.\nGet a GPS fix and tap Save.", null, colors.secondaryText, emptySize, null, family, 0L, null, null,
                        ComposeRuntimeHelpersKt.packIntToLong(22), 0, false, 0, 0, null, null, composer, 3078, 6, 129970);
                // Closes the hint box node, and then the replace group on the next line.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(963739324);
                // The list content is rebuilt when locations, units (bit 8), colors (bit 11) or
                // onDelete (bit 20) change. The state objects it captures are stable, so they
                // are not checked.
                boolean listChanged = composer.changedInstance(locations) | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | onDeleteBits == 1048576;
                Object rememberedList = composer.rememberedValue();
                if (listChanged || rememberedList == empty) {
                    // The list content captures the data, the units and colors, onDelete, and the
                    // same pendingState and renameState objects that the overlay and the rename
                    // dialog read.
                    SavedLocationsList listContent = new SavedLocationsList();
                    rememberedList = listContent;
                    listContent.locations = locations;
                    listContent.pendingState = pendingState;
                    listContent.units = units;
                    listContent.colors = colors;
                    listContent.onDelete = onDelete;
                    listContent.renameState = renameState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedList);
                }
                // The remembered list content is the only argument the lazy column gets from this
                // screen.
                MaterialComposables.lazyColumn(null, null, null, null, null, null, false, (ContentLambda) rememberedList, composer, 0);
                composer.end(false);
            }
            // Closes the main column, so the overlays below are placed inside the outer box.
            composer.end(true);
            // Overlays aligned inside the outer box
            LocationEntry pending = (LocationEntry) pendingState.getValue();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            if (pending == null) {
                composer.startReplaceGroup(-1395562269);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1395562268);
                // The overlay is aligned to the box's bottom center, lifted above the navigation
                // bar, and given 16 padding.
                UiModifier overlayModifier = PaddingModifiers.padding(ComposeFunctions.navigationBarsPadding(boxScope.align(overlayAlignment)), 16.0F, 16.0F);
                long overlayColor = ColorUtils.fromArgb(0xFF1A2A3A);
                long overlayContentColor = ColorUtils.WHITE;
                // The undo action captures pendingState. The text captures the pending entry.
                UndoButton undoButton = new UndoButton();
                undoButton.pendingState = pendingState;
                VarHandle.storeStoreFence();
                ComposableLambda actionSlot = ComposeFunctions.composableLambda(-318138105, undoButton, composer);
                PendingDeleteText pendingText = new PendingDeleteText();
                pendingText.entry = pending;
                VarHandle.storeStoreFence();
                MaterialComposables.snackbar(overlayModifier, actionSlot, null, overlayColor, overlayContentColor, 0L, 0L, ComposeFunctions.composableLambda(-1028180721, pendingText, composer), composer, 807075888, 412);
                composer.end(false);
            }
            // The message snackbar uses the same alignment as the undo snackbar, so if both are
            // present they sit at the same place.
            String message = (String) messageState.getValue();
            if (message == null) {
                composer.startReplaceGroup(-1394966418);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1394966417);
                UiModifier overlayModifier = PaddingModifiers.padding(ComposeFunctions.navigationBarsPadding(boxScope.align(overlayAlignment)), 16.0F, 16.0F);
                long overlayColor = ColorUtils.fromArgb(0xFF1A2A3A);
                long overlayContentColor = ColorUtils.WHITE;
                // The message text is captured fresh on each pass that does not skip.
                TextSlot messageText = new TextSlot(1);
                messageText.text = message;
                VarHandle.storeStoreFence();
                MaterialComposables.snackbar(overlayModifier, null, null, overlayColor, overlayContentColor, 0L, 0L, ComposeFunctions.composableLambda(-511914795, messageText, composer), composer, 807075840, 414);
                composer.end(false);
            }
            // Closes the outer box node.
            composer.end(true);
        }
        // The restarter holds all ten arguments but not changed.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            SavedLocationsRestarter restart = new SavedLocationsRestarter();
            restart.locations = locations;
            restart.state = state;
            restart.units = units;
            restart.colors = colors;
            restart.onSave = onSave;
            restart.onRename = onRename;
            restart.onDelete = onDelete;
            restart.onShare = onShare;
            restart.onImport = onImport;
            restart.onBack = onBack;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }
}
