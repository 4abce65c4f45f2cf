/*
 * Composable row builders that all follow one pattern. Each opens a restart group, folds
 * per-argument change checks into a dirty bitmask, runs or skips the body, and registers a
 * recompose lambda that replays the same arguments. The parcel code label and copy button wrap a
 * remembered CopyCodeAction in a clickable. renderTaskRow reuses both when an item has a pickup
 * code, and otherwise shows a title and caption. renderInfoRow draws a dimmable clickable row.
 * renderEditPeriods keeps the period list, the pending time edit and a save effect in remembered
 * state, and shows a time picker while a boundary is edited.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

import static unnamed.ScheduleComposables.pickupCodeOf;
import static unnamed.ScheduleComposables.pickupSummaryOf;

/**
 * The rows of the lists: the parcel code button and label, the period times editor, the info row
 * and the task row.
 */
public final class RowComposables {
    /**
     * Draws a 48-unit round button holding a 16-unit copy icon tinted with the muted colour at the
     * given alpha. Clicking runs a remembered CopyCodeAction for parcelCode.
     */
    public static final void renderParcelCodeButton(final String parcelCode, final Modifier modifier, float alpha, final Composer2 composer2, final int i, final int defaultsInvalid) {
        // Throws NullPointerException on a null code before any composer group is opened.
        parcelCode.getClass();
        final Composer composer = (Composer) composer2;
        // The matching endRestartGroup below is reached on both the run and the skip path, so this
        // group is always closed.
        composer.startRestartGroup(1656603843);
        // bit flags recording which arguments changed since the last composition
        int dirty = i | (composer.changed(parcelCode) ? 4 : 2);
        // 0x30 marks the modifier slot as unchanged. 0x1b0 in the defaulted branch also sets the
        // alpha slot to 0x180, so a defaulted alpha never counts as changed.
        int dirtyWithModifier = dirty | 0x30;
        // Example: defaultsInvalid = 2, as passed by renderTaskRow, gives alphaDefaulted = 0, so
        // the caller's alpha is compared and kept. With defaultsInvalid = 6 the result is 4, so
        // alpha is not compared and becomes 1 in the body.
        int alphaDefaulted = defaultsInvalid & 4;
        int dirtyAll;
        if (alphaDefaulted != 0) {
            dirtyAll = dirty | 0x1b0;
        } else {
            // Example: with i = 0, a changed code and an unchanged alpha, dirtyAll = 4 | 0x30 |
            // 128 = 0xb4. Then 0xb4 & 0x93 = 0x90, which is not 146, so the body runs.
            dirtyAll = dirtyWithModifier | (composer.changed(alpha) ? 256 : 128);
        }
        Modifier resultModifier;
        // 0x93 keeps bit 0 and the "same" bit of the three slots, and 146 = 0x92 = 2 + 16 + 128.
        // So the body is skipped only when every slot reports "same".
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            if (alphaDefaulted != 0) {
                // The default applies only while bit 4 of defaultsInvalid is set. The restart
                // scope gets the same flags, so it defaults again.
                alpha = 1.0F;
            }
            // Both locals are captured by the copy action, so a new instance of either one
            // rebuilds that action.
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ResultSink resultSink = (ResultSink) composer.consume(AppLocals.LOCAL_CHANGE_SINK);
            // The formatted label is used only to key and build the semantics block below.
            String copyLabel = StateFactory.formattedString(R.string.parcel_copy_code, new Object[]{parcelCode}, composer);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The chain starts at a 48-unit size with the circle shape passed to
            // Colors.background. The click and the semantics block are added on top of it below.
            Modifier clipped = Colors.background(SizeModifiers.sizeOf(companion, 48.0F), RoundShapes.circle);
            Indication indication = new Indication(0);
            // The copy action is rebuilt when the code changes ((dirtyAll & 0xe) == 4) or when the
            // context or result sink instance changes.
            boolean invalid = (dirtyAll & 0xe) == 4 | (composer.changedInstance(context) | composer.changedInstance(resultSink));
            Object copyAction = composer.rememberedValue();
            EmptyValue empty = ComposerCompanion.EMPTY;
            if (invalid || copyAction == empty) {
                copyAction = new CopyCodeAction(context, resultSink, parcelCode, 2);
                composer.updateRememberedValue(copyAction);
            }
            // The remembered copy action is the click handler, so the same instance is reused
            // across recompositions until one of its keys changes.
            Modifier clickable = EventItem.clickable(clipped, false, 0.96F, indication, null, null, (Function0) copyAction, composer, 384, 25);
            boolean labelChanged = composer.changed(copyLabel);
            Object semanticsBlock = composer.rememberedValue();
            if (labelChanged || semanticsBlock == empty) {
                // The semantics block depends only on the formatted label, so it is keyed on
                // copyLabel alone.
                semanticsBlock = new ShareCopyAction(copyLabel, 17);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier withSemantics = SemanticsModifiers.semantics(clickable, false, (BlockTransform) semanticsBlock);
            // The box centres its only child, the icon.
            MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(ComposeNodeKeys.centerAlignment, false);
            // The compound key hash and the current local scope are read before node construction
            // starts, then stored on the node below.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalScope scopeLocalScope = composer.currentCompositionLocalScope();
            Modifier materialized = MaterializeUtil.materialize(composer, withSemantics);
            // The node is created on first insertion and reused otherwise. Its measure policy,
            // local scope and hash are set before endNodeUpdate, and the modifier is set after it.
            // This node is closed by endGroup(true) below.
            composer.startNodeConstruction();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            StateFactory.set(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            StateFactory.set(composer, ComposeNodeKeys.setLocalScope, scopeLocalScope);
            Integer boxedHash = hashCode;
            StateFactory.set(composer, ComposeNodeKeys.setCompositeHash, boxedHash);
            StateFactory.endNodeUpdate(composer);
            StateFactory.set(composer, ComposeNodeKeys.setModifier, materialized);
            // The tint is the theme's muted colour with the alpha argument applied, so a task row
            // that fades its text fades this icon by the same amount.
            YearlyText.icon(AppIcons.copyIcon(), null, SizeModifiers.sizeOf(companion, 16.0F), ColorWrapper.withAlpha(((ColorScheme) composer.consume(ThemeColors.local)).colors.muted, alpha), composer, 432, 0);
            composer.endGroup(true);
            // After a run, the recompose lambda receives the empty companion rather than the
            // caller's modifier.
            resultModifier = companion;
        } else {
            // When skipped, the caller's modifier is kept so the restart lambda replays the same
            // arguments.
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        // A null scope leaves nothing to attach, so no recompose lambda is set.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The recompose lambda captures every argument so this function can rerun on its own.
            scope.onRecompose = new ParcelCodeButtonScope(parcelCode, resultModifier, alpha, i, defaultsInvalid);
        }
    }

    /**
     * Draws parcelCode as semibold body text. Its colour animates to muted when selected and to
     * primary otherwise, it is struck through when selected, and alpha is applied on top. When
     * showPickupCode is true the text also gets a small-shape background and a click that copies
     * the code.
     */
    public static final void renderParcelCodeLabel(final String parcelCode, final boolean selected, final boolean showPickupCode, final Modifier modifier, float alpha, final Composer2 composer2, final int i, final int defaultsInvalid) {
        parcelCode.getClass();
        final Composer composer = (Composer) composer2;
        composer.startRestartGroup(-563105650);
        int dirty = (composer.changed(parcelCode) ? 4 : 2) | i;
        // Slot bits already set in i mean the caller reported that argument, so it is not compared
        // again. parcelCode is always compared.
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        // 0xc00 marks the modifier slot as unchanged on every call.
        int dirtyWithCode = ((i & 0x180) == 0 ? dirty | (composer.changed(showPickupCode) ? 256 : 128) : dirty) | 0xc00;
        int alphaBits;
        // A defaulted alpha is always reported as unchanged (8192). Only an explicit alpha that
        // differs from last time counts as changed (16384).
        if ((defaultsInvalid & 0x10) == 0 && composer.changed(alpha)) {
            alphaBits = 16384;
        } else {
            alphaBits = 8192;
        }
        // Example: i = 0 with an unchanged code, selected flag and pickup flag and a defaulted
        // alpha gives 2 | 16 | 128 | 0xc00 | 8192 = 0x2c92. Then 0x2c92 & 0x2493 = 0x2492 = 9362,
        // so shouldExecute is told that nothing changed.
        int dirtyAll = dirtyWithCode | alphaBits;
        Modifier resultModifier;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            // Defaults are resolved between startDefaults and endDefaults, and the selected-based
            // alpha default is set inside this window.
            composer.startDefaults();
            // clickModifier starts as the empty companion and becomes the copy click only on the
            // showPickupCode path.
            Modifier clickModifier = ModifierCompanion.INSTANCE;
            // The defaults were already computed on an earlier pass and are still valid, so the
            // caller's modifier is kept. A defaulted alpha is not treated as a changed argument.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resultModifier = modifier;
                dirtyAll = (defaultsInvalid & 0x10) != 0 ? dirtyAll & ~0xe000 : dirtyAll;
            } else {
                if ((defaultsInvalid & 0x10) != 0) {
                    // Selected labels default to 0.45 alpha and others to full opacity. An
                    // explicit alpha overrides both.
                    if (selected) {
                        alpha = 0.45F;
                    } else {
                        alpha = 1.0F;
                    }
                    // The defaulted alpha is not a caller argument, so its slot bits are cleared.
                    dirtyAll &= ~0xe000;
                }
                resultModifier = clickModifier;
            }
            composer.endDefaults();
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ResultSink resultSink = (ResultSink) composer.consume(AppLocals.LOCAL_CHANGE_SINK);
            long textColor;
            if (selected) {
                // Each branch uses its own group key, so toggling selected replaces that group's
                // slots instead of reusing the other branch's.
                composer.startReplaceableGroup(21360094);
                textColor = ColorPairs.colors(composer).muted;
            } else {
                composer.startReplaceableGroup(21361621);
                textColor = ColorPairs.colors(composer).primary;
            }
            // One endGroup closes whichever replaceable group the branch above opened.
            composer.endGroup(false);
            AnimationSpec spec;
            // When this local is true the colour change uses snapSpec. Otherwise it uses the
            // theme's motion spec.
            if ((Boolean) composer.consume(MaterialColorSchemes.darkLocalScheme)) {
                spec = Strings.snapSpec(composer, 1802730033, false);
            } else {
                composer.startReplaceableGroup(1802731292);
                spec = ((ColorScheme) composer.consume(ThemeColors.local)).motion.spec();
                composer.endGroup(false);
            }
            // The chosen muted or primary colour becomes animated state, and its current value is
            // what the text draws below.
            AnimatedState colorState = TransitionSupport.animateColor(textColor, spec, "parcel-code-color", composer, 384, 8);
            // The copy click is attached only when the pickup code is shown. The empty group in
            // the else branch keeps the group structure the same on both paths.
            if (showPickupCode) {
                composer.startReplaceableGroup(662338221);
                // The background takes the theme's small shape and is applied to clickModifier,
                // which at this point is still the empty companion.
                Modifier clipped = Colors.background(clickModifier, ((ColorScheme) composer.consume(ThemeColors.local)).shapes.small);
                Indication indication = new Indication(0);
                // A changed parcel code ((dirtyAll & 0xe) == 4), context or result sink rebuilds
                // the copy action so it never copies an old code.
                boolean invalid = composer.changedInstance(context) | composer.changedInstance(resultSink) | (dirtyAll & 0xe) == 4;
                Object copyAction = composer.rememberedValue();
                if (invalid || copyAction == ComposerCompanion.EMPTY) {
                    copyAction = new CopyCodeAction(context, resultSink, parcelCode, 1);
                    composer.updateRememberedValue(copyAction);
                }
                clickModifier = EventItem.clickable(clipped, false, 0.96F, indication, null, null, (Function0) copyAction, composer, 384, 25);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(662536404);
                composer.endGroup(false);
            }
            // When showPickupCode is false, clickModifier is still the empty companion, so nothing
            // is added.
            Modifier textModifier = resultModifier.then(clickModifier);
            // Starts from the theme's body typography and overrides only the font weight with
            // semiBold.
            BundleTextStyle style = BundleTextStyle.copy(ColorPairs.typography(composer).body, 0L, 0L, FontWeights.semiBold, null, 0L, null, 0L, null, 16777147);
            // The drawn colour is the animated value with alpha applied, so a selected label both
            // changes colour and fades. Only the code's slot bits (dirtyAll & 0xe) are forwarded,
            // because parcelCode is the text call's first argument.
            TextLabels.text(parcelCode, textModifier, ColorWrapper.withAlpha(((ColorWrapper) colorState.getValue()).value, alpha), 0L, null, 0L, selected ? TextDecorations.lineThrough : TextDecorations.none, null, 0L, 2, false, 1, 0,
                    style, composer, dirtyAll & 0xe, 24960, 110072);
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The caller's original i and defaultsInvalid are replayed, so defaults resolve the
            // same way on every rerun.
            scope.onRecompose = new ParcelCodeLabelScope(parcelCode, selected, showPickupCode, resultModifier, alpha, i, defaultsInvalid);
        }
    }

    /**
     * Shows an editor sheet titled with the edit_periods string for the current semester's
     * periods. A time picker appears while one period boundary is being edited. onBack goes to the
     * sheet, or to the create-dialog effect when there is no semester. The save action is handed
     * to a disposable effect keyed on the title.
     */
    public static final void renderEditPeriods(final Action onBack, final Composer2 composer2, final int i) {
        final Composer composer = (Composer) composer2;
        composer.startRestartGroup(809251199);
        // Only bit 0 and onBack's slot decide skipping. Example: a changed onBack gives dirty = 4,
        // and 4 & 3 = 0, which is not 2, so the body runs.
        int dirty = (composer.changedInstance(onBack) ? 4 : 2) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ResultSink resultSink = (ResultSink) composer.consume(AppLocals.LOCAL_CHANGE_SINK);
            // currentSemester may return null, and a null selects the early-return branch below.
            SemesterSource semesterState = SemesterScreenState.obtain(composer);
            SemesterInfo current = semesterState.currentSemester();
            EmptyValue empty = ComposerCompanion.EMPTY;
            // With no current semester this branch launches the create-dialog effect and returns
            // early. It must end the restart group and set onRecompose itself, because the shared
            // ending further down is never reached.
            if (current == null) {
                // no semester yet: open the create dialog instead
                composer.startReplaceableGroup(751237347);
                // (dirty & 0xe) == 4 means onBack changed, so the create action is rebuilt with
                // the new callback.
                boolean tabChanged = (dirty & 0xe) == 4;
                Object createAction = composer.rememberedValue();
                if (tabChanged || createAction == empty) {
                    createAction = new SemesterCreateDialogAction(onBack, null, 2);
                    composer.updateRememberedValue(createAction);
                }
                // The effect key is Unit.INSTANCE, which is the same object on every composition.
                Composables.launchedEffect(composer, (ContentLambda2) createAction, Unit.INSTANCE);
                composer.endGroup(false);
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    // Like the shared ending below, this lambda captures onBack and i, so a rerun
                    // receives the same inputs.
                    scope.onRecompose = new ScopeUpdateLambda(onBack, i, 5);
                }
                return;
            }
            String title = current.title;
            // The group key here differs from the null-semester branch, so switching between the
            // two replaces the group's slots.
            composer.startReplaceableGroup(751298851);
            composer.endGroup(false);
            boolean titleChanged = composer.changed(title);
            Object periods = composer.rememberedValue();
            // The editable period list is rebuilt only when the semester title changes. Edits made
            // in the meantime stay in periodsState, even if a different semester object arrives
            // with the same title.
            if (titleChanged || periods == empty) {
                // The schedule is mapped through SlotMapper into a list held in mutable state. The
                // sheet body, the time picker and the save action all read that list.
                periods = StateFactory.mutableStateOf(CollectionUtils.mapNonNull(current.schedule, new SlotMapper(15)));
                composer.updateRememberedValue(periods);
            }
            MutableState periodsState = (MutableState) periods;
            Object pending = composer.rememberedValue();
            // Holds null while no boundary is being edited, otherwise a pair of (period index,
            // true for the start time).
            if (pending == empty) {
                pending = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(pending);
            }
            MutableState pendingEdit = (MutableState) pending;
            Object flag = composer.rememberedValue();
            if (flag == empty) {
                flag = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(flag);
            }
            // flagState starts false and, in this method, is only passed to the sheet body.
            MutableState flagState = (MutableState) flag;
            // The scroll state is remembered once and handed to the sheet body.
            ScrollDelegate scrollState = EventItem.rememberScrollState(composer);
            // These holders let the save action read the latest list, semester and source. The
            // effect itself is keyed only on title, so it is not restarted when they change.
            MutableState currentTimetable = StateFactory.rememberUpdatedState((List) periodsState.getValue(), composer);
            MutableState currentSemester = StateFactory.rememberUpdatedState(current, composer);
            MutableState currentSource = StateFactory.rememberUpdatedState(semesterState, composer);
            // A changed holder or a new context or result sink instance rebuilds the save action.
            boolean saveChanged = composer.changed(currentTimetable) | composer.changed(currentSemester) | composer.changedInstance(context) | composer.changedInstance(resultSink) | composer.changed(currentSource);
            Object saveAction = composer.rememberedValue();
            if (saveChanged || saveAction == empty) {
                saveAction = new SaveSemesterEditsAction(context, resultSink, currentTimetable, currentSemester, currentSource);
                composer.updateRememberedValue(saveAction);
            }
            // The effect restarts only when the title changes.
            Composables.disposableEffect(title, (BlockTransform) saveAction, composer);
            // dirty << 3 & 0x70 moves onBack's slot bits from 0xe to 0x70, the second argument's
            // slot in editorSheet's flags. For example, a changed onBack's 4 becomes 32.
            EventItem.editorSheet(StateFactory.stringResource(R.string.edit_periods, composer), onBack, null,
                    Composables.composableLambda(201653145, new ComposableBody(scrollState, flagState, periodsState, 6), composer),
                    Composables.composableLambda(474641120, new ClickItemAction(periodsState, context, pendingEdit, 0), composer), composer, dirty << 3 & 0x70 | 0x6c00,
                    4);
            // The pending edit is read on each composition, so setting or clearing it switches
            // between the two groups below.
            BundlePair value = (BundlePair) pendingEdit.getValue();
            if (value == null) {
                composer.startReplaceableGroup(757374385);
                composer.endGroup(false);
            } else {
                // a period boundary is being edited: show the time picker for it
                composer.startReplaceableGroup(757374386);
                int index = ((Number) value.first).intValue();
                boolean editStart = (Boolean) value.second;
                // The index must still be valid for the current list, or get throws. Rebuilding
                // the list on a title change while an edit is pending would break this.
                SlotTimes slot = (SlotTimes) ((List) periodsState.getValue()).get(index);
                // editStart chooses which boundary of the slot is shown as the picker's initial
                // time.
                LocalTime time = editStart ? slot.start : slot.end;
                Object clear = composer.rememberedValue();
                // Created only once. It captures only pendingEdit, which is itself remembered
                // once.
                if (clear == empty) {
                    clear = new ClearSelectionAction(pendingEdit, 1);
                    composer.updateRememberedValue(clear);
                }
                Function0 dismiss = (Function0) clear;
                // The apply action is recreated whenever any value it captures changes, so a stale
                // slot or index is never written back.
                boolean applyChanged = composer.changed(editStart) | composer.changed(slot) | composer.changedInstance(resultSink) | composer.changedInstance(context) | composer.changed(periodsState) | composer.changed(index);
                Object apply = composer.rememberedValue();
                if (applyChanged || apply == empty) {
                    // The apply action captures editStart, the slot, the index and the list state,
                    // which together tell it which boundary of which period the picked time
                    // belongs to.
                    ApplyTimeAction applyTime = new ApplyTimeAction(editStart, slot, resultSink, context, periodsState, index);
                    composer.updateRememberedValue(applyTime);
                    apply = applyTime;
                }
                // The picker receives the initial time, the dismiss action built around
                // pendingEdit, and the apply action.
                EventItem.timePicker(time, dismiss, (BlockTransform) apply, composer, 48);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Both the run and the skip path end here. Only the early return above sets its own lambda
        // instead.
        scope.onRecompose = new ScopeUpdateLambda(onBack, i, 2);
    }

    /**
     * Draws a full-width clickable row made of a 40-wide time label, a weighted column with the
     * title and an optional subtitle, and an optional badge. past dims the container fill to 0.45
     * alpha with an animation.
     */
    public static final void renderInfoRow(final String time, final long containerColor, final long contentColor, final String title, final String subtitle, final boolean past, final Function0 onClick, final String badge, final Modifier modifier,
            final Composer2 composer2, final int i) {
        final Composer composer = (Composer) composer2;
        composer.startRestartGroup(947156247);
        int dirty;
        // Slot bits already set in i mean the caller has settled that argument, so changed() is
        // skipped for it.
        if ((i & 6) == 0) {
            // Example: i = 0 and a new time give dirty = 4. With i = 2 the compare is skipped and
            // 2 is kept.
            dirty = (composer.changed(time) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(containerColor) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(contentColor) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.changed(title) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composer.changed(subtitle) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            dirty |= composer.changed(past) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            // onClick is compared by instance, so an equal but newly created callback still counts
            // as changed.
            dirty |= composer.changedInstance(onClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            dirty |= composer.changed(badge) ? 8388608 : 4194304;
        }
        if ((0x6000000 & i) == 0) {
            dirty |= composer.changed(modifier) ? 67108864 : 33554432;
        }
        // Each argument has a three-bit slot in dirty: the middle bit means "same" and the high
        // bit means "changed", for example 2/4 for time and 16/32 for containerColor. Masking with
        // 0x2492493 and comparing to 0x2492492 asks whether all nine slots report "same" with bit
        // 0 clear. Only in that case may the body be skipped.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // The dimmed state uses 0.45 alpha. The animation fades the background fill, not the
            // text.
            float targetAlpha = past ? 0.45F : 1.0F;
            FiniteAnimationSpec spec;
            // When this local is true, alpha changes snap. Otherwise the theme's motion spec
            // animates them.
            if ((Boolean) composer.consume(MaterialColorSchemes.darkLocalScheme)) {
                spec = Strings.snapSpec(composer, 1802730033, false);
            } else {
                composer.startReplaceableGroup(1802731292);
                spec = ((ColorScheme) composer.consume(ThemeColors.local)).motion.spec();
                composer.endGroup(false);
            }
            // The fill reads alphaState's current value on each composition, so the fill moves
            // between 1 and 0.45 over the spec whenever past flips.
            AnimatedState alphaState = AlphaSupport.animateFloat(targetAlpha, spec, "row-dim", composer, 3072, 20);
            // The caller's modifier comes first. Full width, the medium-shape background, the
            // tinted fill, the click and 12-unit symmetric padding follow in that order.
            Modifier filled = modifier.then(SizeModifiers.fillWidth);
            ThemeLocal theme = ThemeColors.local;
            // containerColor fills the row background at the animated alpha, while text and the badge
            // use contentColor. The 0x380000 slot passes the onClick callback's bits to
            // clickable, and that callback handles the click.
            Modifier rowModifier = Paddings.symmetric(EventItem.clickable(Composables.drawBackground(Colors.background(filled, ((ColorScheme) composer.consume(theme)).shapes.medium), ColorWrapper.withAlpha(containerColor, ((Number) alphaState.getValue()).floatValue()),
                    Colors.rectangleShape), false, 0.98F, null, null, null, onClick, composer, 0x380000 & dirty | 0x180, 29), 12.0F, 12.0F);
            VerticalAlignment centerVertically = ComposeNodeKeys.centerVertically;
            // Children are placed from the start edge and centred vertically.
            RowLayout rowLayout = RowLayoutFactory.rowMeasurePolicy(Alignment.start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalScope scopeLocalScope = composer.currentCompositionLocalScope();
            Modifier rowMaterialized = MaterializeUtil.materialize(composer, rowModifier);
            composer.startNodeConstruction();
            boolean inserting = composer.inserting;
            // The same layoutNode constructor is reused for the inner column node.
            NodeConstructor constructor = NodeConstructors.layoutNode;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            StateFactory.set(composer, setMeasurePolicy, rowLayout);
            NodeSetter setLocalScope = ComposeNodeKeys.setLocalScope;
            StateFactory.set(composer, setLocalScope, scopeLocalScope);
            Integer boxedHash = hashCode;
            NodeSetter setCompositeHash = ComposeNodeKeys.setCompositeHash;
            StateFactory.set(composer, setCompositeHash, boxedHash);
            StateFactory.endNodeUpdate(composer);
            NodeSetter setModifier = ComposeNodeKeys.setModifier;
            StateFactory.set(composer, setModifier, rowMaterialized);
            FontWeights weight = FontWeights.medium;
            BundleTextStyle labelStyle = ((ColorScheme) composer.consume(theme)).typography.label;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The time label has a fixed width of 40, so titles line up across rows.
            Modifier labelModifier = SizeModifiers.width(companion, 40.0F);
            // contentColor is the third argument both here and in the text and badge calls, so its
            // slot bits (0x380) pass through without a shift.
            int contentColorBits = dirty & 0x380;
            // dirty & 0xe forwards time's slot bits, because time is this text call's first
            // argument.
            TextLabels.text(time, labelModifier, contentColor, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, dirty & 0xe | 0x180030 | contentColorBits, 0, 131000);
            Spacers.spacer(composer, SizeModifiers.width(companion, 8.0F));
            // The column takes the width left between the time label and the badge.
            WeightModifier weightModifier = new WeightModifier(1.0F, true);
            ColumnLayout columnLayout = ColumnLayoutFactory.columnMeasurePolicy(Alignment.top, ComposeNodeKeys.startAlignment, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalScope columnScope = composer.currentCompositionLocalScope();
            Modifier columnMaterialized = MaterializeUtil.materialize(composer, weightModifier);
            composer.startNodeConstruction();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            StateFactory.set(composer, setMeasurePolicy, columnLayout);
            StateFactory.set(composer, setLocalScope, columnScope);
            // applyCompositeHash stands in for the boxed-hash set used for the row, and the
            // modifier is still set last.
            Strings.applyCompositeHash(columnHash, composer, setCompositeHash, composer);
            StateFactory.set(composer, setModifier, columnMaterialized);
            // Shifting right by 9 moves the title slot (0xe00) down to the first slot
            // (0xe) of the text call. The subtitle and badge calls below do the same with shifts
            // of 12 and 21.
            TextLabels.text(title, null, contentColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, ((ColorScheme) composer.consume(theme)).typography.body, composer,
                    dirty >> 9 & 0xe | contentColorBits, 24960, 110586);
            // A blank subtitle renders no second line. Each branch still opens its own group.
            if (!TextChecks.isBlank(subtitle)) {
                composer.startReplaceableGroup(1681827484);
                // The subtitle uses contentColor at 80% alpha and the caption style.
                TextLabels.text(subtitle, null, ColorWrapper.withAlpha(contentColor, 0.8F), 0L, null, 0L, null, null, 0L, 2, false, 1, 0, ((ColorScheme) composer.consume(theme)).typography.caption, composer,
                        dirty >> 12 & 0xe, 24960, 110586);
            } else {
                composer.startReplaceableGroup(1681959141);
            }
            composer.endGroup(false);
            // Closes the column node. The endGroup(true) further down closes the row node.
            composer.endGroup(true);
            // The badge appears only for non-null text. It is filled with contentColor at 15% alpha
            // and uses contentColor for its content.
            if (badge != null) {
                composer.startReplaceableGroup(2000420887);
                // Example: a changed badge sets 0x800000 in dirty, and 0x800000 >> 21 = 4, the
                // changed value of the first slot.
                EventItem.badge(badge, ColorWrapper.withAlpha(contentColor, 0.15F), contentColor, null, composer, dirty >> 21 & 0xe | contentColorBits, 8);
            } else {
                composer.startReplaceableGroup(1883539951);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // All nine arguments and i are captured for the rerun.
            scope.onRecompose = new InfoRowScope(time, containerColor, contentColor, title, subtitle, past, onClick, badge, modifier, i);
        }
    }

    /**
     * Draws one task as a checkbox, then a weighted column, then a trailing copy button when the
     * item has a pickup code. Tapping the row runs an action built from detail and item. Done
     * items get a muted title, strike-through and a 0.45 alpha, each animated.
     */
    public static final void renderTaskRow(final ItemState item, final ContentLambda2 done, final BlockTransform detail, final String subtitle, final Modifier modifier, final Composer2 composer2, final int i, final int defaultsInvalid) {
        // item, done and detail must be non-null. A null throws before the restart group starts,
        // so no group is left open.
        item.getClass();
        // done2 drives the title colour, the alpha and the strike-through. done3, read later from
        // the same item, feeds the checkbox.
        final boolean done2 = item.done;
        done.getClass();
        detail.getClass();
        final Composer composer = (Composer) composer2;
        composer.startRestartGroup(-359047135);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changedInstance(done) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changedInstance(detail) ? 256 : 128;
        }
        // A defaulted subtitle slot is marked unchanged (0xc00), and its value is replaced with
        // null when the body runs.
        int subtitleDefaulted = defaultsInvalid & 8;
        String summary;
        if (subtitleDefaulted != 0) {
            dirty |= 0xc00;
            summary = subtitle;
        } else if ((i & 0xc00) == 0) {
            summary = subtitle;
            dirty |= composer.changed(subtitle) ? 2048 : 1024;
        } else {
            summary = subtitle;
        }
        int modifierDefaulted = defaultsInvalid & 0x10;
        Modifier rowModifier;
        if (modifierDefaulted != 0) {
            dirty |= 0x6000;
            // Like the subtitle, a defaulted modifier is marked unchanged and is swapped for the
            // empty companion only when the body runs.
            rowModifier = modifier;
        } else if ((i & 0x6000) == 0) {
            rowModifier = modifier;
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        } else {
            rowModifier = modifier;
        }
        // Example: i = 0 with an unchanged item, callbacks, subtitle and modifier gives 2 | 16 |
        // 128 | 1024 | 8192 = 0x2492 = 9362, so nothing counts as changed.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // A null summary hides the caption under the title.
            summary = subtitleDefaulted != 0 ? null : summary;
            Modifier companion = ModifierCompanion.INSTANCE;
            if (modifierDefaulted != 0) {
                rowModifier = companion;
            }
            // A non-null pickup code switches the row to the code label, the joined caption and
            // the trailing copy button.
            String pickupCode = pickupCodeOf(item);
            long titleColor;
            if (done2) {
                composer.startReplaceableGroup(-1446903695);
                titleColor = ColorPairs.colors(composer).muted;
            } else {
                composer.startReplaceableGroup(-1446902166);
                titleColor = ColorPairs.colors(composer).onSurface;
            }
            composer.endGroup(false);
            // Both animations here take their spec from ColorSchemes.animationSpec, whereas the
            // info row chooses between snap and the theme spec itself.
            AnimatedState titleColorState = TransitionSupport.animateColor(titleColor, ColorSchemes.animationSpec(composer), "task-title", composer, 384, 8);
            float targetAlpha = done2 ? 0.45F : 1.0F;
            AnimatedState alphaState = AlphaSupport.animateFloat(targetAlpha, ColorSchemes.animationSpec(composer), "task-done-alpha", composer, 3072, 20);
            // Rows are at least 50 tall and fill the available width.
            Modifier sized = SizeModifiers.heightIn(rowModifier.then(SizeModifiers.fillWidth), 50.0F, 0.0F, 2);
            int itemBits = dirty & 0xe;
            // (dirty & 0x380) == 256 means detail changed. itemBits == 4 means item changed.
            // Either one rebuilds the click action.
            boolean clickChanged = (dirty & 0x380) == 256 | itemBits == 4;
            Object clickAction = composer.rememberedValue();
            EmptyValue empty = ComposerCompanion.EMPTY;
            if (clickChanged || clickAction == empty) {
                clickAction = new TaskClickAction(detail, item, 0);
                composer.updateRememberedValue(clickAction);
            }
            // less end padding when the copy button follows
            Modifier paddingModifier = Paddings.padding(EventItem.clickable(sized, false, 0.98F, null, null, null, (Function0) clickAction, composer, 384, 29), 8.0F, 2.0F,
                    pickupCode != null ? 4.0F : 12.0F, 2.0F);
            VerticalAlignment centerVertically = ComposeNodeKeys.centerVertically;
            RowLayout rowLayout = RowLayoutFactory.rowMeasurePolicy(Alignment.start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalScope scopeLocalScope = composer.currentCompositionLocalScope();
            // The row node opened here is closed by the last endGroup(true). The column node
            // opened below is closed by the endGroup(true) that follows the text branches.
            Modifier rowMaterialized = MaterializeUtil.materialize(composer, paddingModifier);
            composer.startNodeConstruction();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.layoutNode;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            StateFactory.set(composer, setMeasurePolicy, rowLayout);
            NodeSetter setLocalScope = ComposeNodeKeys.setLocalScope;
            StateFactory.set(composer, setLocalScope, scopeLocalScope);
            Integer boxedHash = hashCode;
            NodeSetter setCompositeHash = ComposeNodeKeys.setCompositeHash;
            StateFactory.set(composer, setCompositeHash, boxedHash);
            StateFactory.endNodeUpdate(composer);
            NodeSetter setModifier = ComposeNodeKeys.setModifier;
            StateFactory.set(composer, setModifier, rowMaterialized);
            boolean done3 = item.done;
            // (dirty & 0x70) == 32 means the done callback changed.
            boolean checkChanged = (dirty & 0x70) == 32 | itemBits == 4;
            Object checkAction = composer.rememberedValue();
            if (checkChanged || checkAction == empty) {
                // The check action is built from the done callback and the item, and it is given
                // to the checkbox as its change handler.
                checkAction = new TaskCheckAction(done, item, 0);
                composer.updateRememberedValue(checkAction);
            }
            // The checkbox shows done3, the item's done flag at this point.
            EventItem.checkbox(done3, (BlockTransform) checkAction, null, 0.0F, null, 0.0F, composer, 0, 60);
            Spacers.spacer(composer, SizeModifiers.width(companion, 4.0F));
            WeightModifier weightModifier = new WeightModifier(1.0F, true);
            ColumnLayout columnLayout = ColumnLayoutFactory.columnMeasurePolicy(Alignment.top, ComposeNodeKeys.startAlignment, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalScope columnScope = composer.currentCompositionLocalScope();
            Modifier columnMaterialized = MaterializeUtil.materialize(composer, weightModifier);
            composer.startNodeConstruction();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            StateFactory.set(composer, setMeasurePolicy, columnLayout);
            StateFactory.set(composer, setLocalScope, columnScope);
            Strings.applyCompositeHash(columnHash, composer, setCompositeHash, composer);
            StateFactory.set(composer, setModifier, columnMaterialized);
            if (pickupCode != null) {
                composer.startReplaceableGroup(432751203);
                // The label is struck through when the item is done. Its alpha follows the same
                // animated value as the rest of the row. Flags 384 and 8 mark showPickupCode as
                // settled and the modifier as defaulted.
                renderParcelCodeLabel(pickupCode, item.done, true, null, ((Number) alphaState.getValue()).floatValue(), (Composer2) composer, 384, 8);
                // The two parts are the item's pickup summary and the row's summary, which is null
                // when the subtitle was defaulted.
                String[] parts = new String[2];
                parts[0] = pickupSummaryOf(item);
                summary = parts[1] = summary;
                ArrayList list = Objects2.arrayListOf(parts);
                ArrayList nonBlank = new ArrayList<>();
                int size = list.size();
                int index = 0;
                // Blank parts are dropped before joining, so "A" and " " give "A" and "A" and "B"
                // give "A · B". If both parts are blank the result is empty and the caption group
                // stays empty.
                while (index < size) {
                    Object next = list.get(index);
                    index++;
                    if (!TextChecks.isNullOrBlank((String) next)) {
                        nonBlank.add(next);
                    }
                }
                String joined = CollectionUtils.joinToString(nonBlank, " · ", null, null, null, 62);
                if (joined.length() > 0) {
                    composer.startReplaceableGroup(433027940);
                    ThemeLocal theme = ThemeColors.local;
                    BundleTextStyle captionStyle = ((ColorScheme) composer.consume(theme)).typography.caption;
                    long captionColor = ColorWrapper.withAlpha(((ColorScheme) composer.consume(theme)).colors.muted, ((Number) alphaState.getValue()).floatValue());
                    // The flags are fixed at 48 because joined is computed here rather than passed
                    // in. The else branch forwards the subtitle's slot bits instead.
                    TextLabels.text(joined, Paddings.paddingWithDefaults(companion, 0.0F, 1.0F, 0.0F, 0.0F, 13), captionColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, captionStyle,
                            composer, 48, 24960, 110584);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(433417703);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(433464668);
                String title = item.title;
                BundleTextStyle titleStyle = ColorPairs.typography(composer).title;
                // The title draws the animated colour with the animated alpha on top, and is
                // struck through when the item is done.
                TextLabels.text(title, null, ColorWrapper.withAlpha(((ColorWrapper) titleColorState.getValue()).value, ((Number) alphaState.getValue()).floatValue()), 0L, null, 0L,
                        done2 ? TextDecorations.lineThrough : TextDecorations.none, null, 0L, 2, false, 2, 0, titleStyle, composer, 0, 24960, 110074);
                if (summary != null) {
                    composer.startReplaceableGroup(433899970);
                    BundleTextStyle captionStyle = ColorPairs.typography(composer).caption;
                    long captionColor = ColorWrapper.withAlpha(ColorPairs.colors(composer).muted, ((Number) alphaState.getValue()).floatValue());
                    // dirty >> 9 & 0xe moves the subtitle slot (0xe00) to the first slot. For
                    // example, a changed subtitle's 2048 becomes 4.
                    TextLabels.text(summary, Paddings.paddingWithDefaults(companion, 0.0F, 1.0F, 0.0F, 0.0F, 13), captionColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, captionStyle,
                            composer, dirty >> 9 & 0xe | 0x30, 24960, 110584);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(434291655);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            // Closes the column node opened after the checkbox.
            composer.endGroup(true);
            if (pickupCode != null) {
                composer.startReplaceableGroup(1636450905);
                // The button sits after the column inside the same row and fades with the done
                // state. Flag 2 marks its modifier as defaulted.
                renderParcelCodeButton(pickupCode, null, ((Number) alphaState.getValue()).floatValue(), (Composer2) composer, 0, 2);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1636516253);
                composer.endGroup(false);
            }
            // Closes the row node opened at the start of the body.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the summary after defaulting. Because defaultsInvalid is passed again, a
            // defaulted subtitle stays null on rerun.
            scope.onRecompose = new TaskRowScope(item, done, detail, summary, rowModifier, i, defaultsInvalid);
        }
    }
}
