/*
 * Renders the body of a theme settings section as a composable taking a composer and changed
 * flags. It shows option chips for the modes with the current colorSource, plus a hint when
 * dynamicAvailable is false. It then branches on colorSource's ordinal: 0 adds nothing, 1 lays out
 * preset palettes in rows of three with the selected one marked, and 2 shows three HSV sliders
 * seeded from the stored custom color, a preview strip and a hex row with an input dialog.
 * Callbacks live in remembered slots, rebuilt only when their captured values change.
 */
package unnamed;

import android.graphics.Color;

import app.synotec.GokeApp;
import app.synotec.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class ThemePickerContent implements ContentLambda2 {
    public final List modes;
    public final ColorSource colorSource;
    public final GokeApp app;
    public final boolean dynamicAvailable;
    public final ThemeColors.TextStyles typography;
    public final long hintColor;
    public final Configuration settings;
    public final List palettes;
    public final long darkCheckColor;
    public final TextStyle labelStyle;

    public ThemePickerContent(List modes, ColorSource colorSource, GokeApp app, boolean dynamicAvailable, ThemeColors.TextStyles typography, long hintColor, Configuration settings, List palettes, long darkCheckColor, TextStyle labelStyle) {
        this.modes = modes;
        this.colorSource = colorSource;
        this.app = app;
        this.dynamicAvailable = dynamicAvailable;
        this.typography = typography;
        this.hintColor = hintColor;
        this.settings = settings;
        this.palettes = palettes;
        this.darkCheckColor = darkCheckColor;
        this.labelStyle = labelStyle;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // These shared setters, shapes and alignments are read once up front and reused for every
        // layout node emitted below.
        RoundedShape rectangle = Coroutines.rectangleShape;
        NodeSetter setModifier = UiConstants.setModifier;
        NodeSetter setCompositeHash = UiConstants.setKeyHash;
        NodeSetter setLocals = UiConstants.setLocals;
        NodeSetter setMeasurePolicy = UiConstants.setMeasurePolicy;
        Composer2 composer2 = (Composer2) o;
        int changedFlags = (Integer) o1;
        VerticalAlignment top = Strings.TOP;
        // When the flags and the composer allow it, shouldExecute returns false and the whole body
        // is skipped.
        boolean parametersChanged = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        Composer composer = (Composer) composer2;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            GokeApp app = this.app;
            boolean appChanged = composer.changedInstance(app);
            Object selectValue = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // The mode-selection callback is rebuilt only when app changes identity. On the first
            // composition the slot holds the EMPTY marker, which also triggers creation.
            if (appChanged || selectValue == empty) {
                selectValue = new ContentFactory(app, 10);
                composer.updateRememberedValue(selectValue);
            }
            BlockTransform onSelectMode = (BlockTransform) selectValue;
            List modes = this.modes;
            ColorSource colorSource = this.colorSource;
            // The chips and the branch below both follow the same colorSource value.
            Sections.optionChips(modes, colorSource, onSelectMode, null, composer, 0, 8);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            boolean dynamicAvailable = this.dynamicAvailable;
            long hintColor = this.hintColor;
            // The hint and its empty alternative use different group keys, so the composer can
            // tell them apart when dynamicAvailable flips. The caption is drawn in hintColor.
            if (!dynamicAvailable) {
                composer.startReplaceGroup(-865764500);
                String message = StateFactory.string(R.string.theme_dynamic_unavailable, composer);
                TextStyle smallStyle = this.typography.caption;
                TextLabels.text(message, Objects2.paddingDefault(modifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), hintColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, smallStyle, composer,
                        48, 0, 131064);
            } else {
                composer.startReplaceGroup(-865612662);
            }
            composer.endGroup(false);
            // This spacer, 10 high, comes after the hint area whatever ordinal follows, including
            // ordinal 0.
            Dividers.spacer(composer, Sizes.height(modifier, 10.0F));
            // Ordinal 0 takes the empty group at the end, 1 shows presets and 2 shows the custom
            // sliders. Any other ordinal ends in noWhenBranchMatched and returns null instead of
            // Unit.
            int ordinal = colorSource.ordinal();
            if (ordinal != 0) {
                Configuration settings = this.settings;
                NodeFactory nodeFactory = LayoutNodes.FACTORY;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.startReplaceGroup(1219012412);
                        composer.endGroup(false);
                        SpacingAlignment.noWhenBranchMatched();
                        return null;
                    }
                    // Custom color: HSV sliders seeded from the stored color
                    composer.startReplaceGroup(-862430760);
                    // The long setting is narrowed to its low 32 bits. That int color is what
                    // colorToHSV, the hex text and every remembered key in this branch work from.
                    int color = (int) settings.customColor;
                    // Every remembered value in this branch is keyed on color, so all of them are
                    // rebuilt when the stored color changes and the sliders reseed from the new
                    // color. While only the sliders move, they keep their own state.
                    boolean hsvChanged = composer.changedInt(color);
                    Object hsvValue = composer.rememberedValue();
                    if (hsvChanged || hsvValue == empty) {
                        float[] hsv = new float[3];
                        hsvValue = hsv;
                        // colorToHSV fills hue in 0..360 and the other two components in 0..1,
                        // matching the slider ranges set below.
                        Color.colorToHSV(color, hsv);
                        composer.updateRememberedValue(hsvValue);
                    }
                    // The HSV array is remembered under the same key, so all three sliders are
                    // seeded from one conversion.
                    float[] hsv = (float[]) hsvValue;
                    boolean hueChanged = composer.changedInt(color);
                    Object hueValue = composer.rememberedValue();
                    if (hueChanged || hueValue == empty) {
                        // Each SliderState starts at the stored component and is bounded to that
                        // component's range.
                        hueValue = new SliderState(hsv[0], new FloatRange(0.0F, 360.0F));
                        composer.updateRememberedValue(hueValue);
                    }
                    SliderState hue = (SliderState) hueValue;
                    // Saturation and the third component are remembered the same way: each is
                    // keyed on color and bounded to 0..1.
                    boolean saturationChanged = composer.changedInt(color);
                    Object saturationValue = composer.rememberedValue();
                    if (saturationChanged || saturationValue == empty) {
                        saturationValue = new SliderState(hsv[1], new FloatRange(0.0F, 1.0F));
                        composer.updateRememberedValue(saturationValue);
                    }
                    SliderState saturation = (SliderState) saturationValue;
                    boolean lightnessChanged = composer.changedInt(color);
                    Object lightnessValue = composer.rememberedValue();
                    if (lightnessChanged || lightnessValue == empty) {
                        lightnessValue = new SliderState(hsv[2], new FloatRange(0.0F, 1.0F));
                        composer.updateRememberedValue(lightnessValue);
                    }
                    SliderState lightness = (SliderState) lightnessValue;
                    // Each slider is preceded by its own label in the theme's label style.
                    TextLabels.text(StateFactory.string(R.string.theme_hue, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            Preconditions.typography(composer).label, composer, 0, 0, 131070);
                    // The change callback is keyed only on its own slider. The apply callback
                    // below captures all three sliders and app.
                    boolean hueInstanceChanged = composer.changedInstance(hue);
                    Object hueChangeValue = composer.rememberedValue();
                    if (hueInstanceChanged || hueChangeValue == empty) {
                        hueChangeValue = new SliderBlock(hue, 0);
                        composer.updateRememberedValue(hueChangeValue);
                    }
                    BlockTransform onHueChange = (BlockTransform) hueChangeValue;
                    boolean hueApplyChanged = composer.changedInstance(app) | composer.changedInstance(hue) | composer.changedInstance(saturation) | composer.changedInstance(lightness);
                    Object hueApplyValue = composer.rememberedValue();
                    if (hueApplyChanged || hueApplyValue == empty) {
                        hueApplyValue = new ColorUpdate(hue, saturation, lightness, app, 0);
                        composer.updateRememberedValue(hueApplyValue);
                    }
                    // The action passed here can reach all three current slider values, not just
                    // this slider's.
                    Sliders.slider(hue, onHueChange, null, false, (Action) hueApplyValue, null, null, null, null, composer, 8);
                    TextLabels.text(StateFactory.string(R.string.theme_saturation, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            Preconditions.typography(composer).label, composer, 0, 0, 131070);
                    boolean saturationInstanceChanged = composer.changedInstance(saturation);
                    Object saturationChangeValue = composer.rememberedValue();
                    if (saturationInstanceChanged || saturationChangeValue == empty) {
                        saturationChangeValue = new SliderBlock(saturation, 1);
                        composer.updateRememberedValue(saturationChangeValue);
                    }
                    BlockTransform onSaturationChange = (BlockTransform) saturationChangeValue;
                    boolean saturationApplyChanged = composer.changedInstance(app) | composer.changedInstance(hue) | composer.changedInstance(saturation) | composer.changedInstance(lightness);
                    Object saturationApplyValue = composer.rememberedValue();
                    if (saturationApplyChanged || saturationApplyValue == empty) {
                        saturationApplyValue = new ColorUpdate(hue, saturation, lightness, app, 1);
                        composer.updateRememberedValue(saturationApplyValue);
                    }
                    Sliders.slider(saturation, onSaturationChange, null, false, (Action) saturationApplyValue, null, null, null, null, composer, 8);
                    TextLabels.text(StateFactory.string(R.string.theme_lightness, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            Preconditions.typography(composer).label, composer, 0, 0, 131070);
                    boolean lightnessInstanceChanged = composer.changedInstance(lightness);
                    Object lightnessChangeValue = composer.rememberedValue();
                    if (lightnessInstanceChanged || lightnessChangeValue == empty) {
                        lightnessChangeValue = new SliderBlock(lightness, 2);
                        composer.updateRememberedValue(lightnessChangeValue);
                    }
                    BlockTransform onLightnessChange = (BlockTransform) lightnessChangeValue;
                    boolean lightnessApplyChanged = composer.changedInstance(app) | composer.changedInstance(hue) | composer.changedInstance(saturation) | composer.changedInstance(lightness);
                    Object lightnessApplyValue = composer.rememberedValue();
                    if (lightnessApplyChanged || lightnessApplyValue == empty) {
                        lightnessApplyValue = new ColorUpdate(hue, saturation, lightness, app, 2);
                        composer.updateRememberedValue(lightnessApplyValue);
                    }
                    Sliders.slider(lightness, onLightnessChange, null, false, (Action) lightnessApplyValue, null, null, null, null, composer, 8);
                    // The preview strip is a full-width row with 8 between items and 6 of vertical
                    // padding.
                    Modifier rowModifier = Objects2.paddingVertical(Sizes.FILL_MAX_WIDTH, 0.0F, 6.0F, 1);
                    RowPolicy rowPolicy = Rows.rowPolicy(new SpacedArrangement(8.0F, true, new SpacingAlignment(0)), top, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                    // This opens a layout node. On first insertion the composer creates it from
                    // nodeFactory; later it reuses the existing node. Measure policy, locals,
                    // compound hash and modifier are then written onto it. The same pattern
                    // repeats for each column, row and box below.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    StateFactory.applySetter(composer, setMeasurePolicy, rowPolicy);
                    StateFactory.applySetter(composer, setLocals, locals);
                    Updaters.setCompositeHash(hashCode, composer, setCompositeHash, composer);
                    StateFactory.applySetter(composer, setModifier, materialized);
                    // Reading the live slider values here makes the preview follow the sliders
                    // before anything is written to the stored color.
                    float hueFloat = hue.current.getFloatValue();
                    float saturationFloat = saturation.current.getFloatValue();
                    float lightnessFloat = lightness.current.getFloatValue();
                    // Preview of the picked color next to the scheme's main colors
                    ColorWrapper[] swatches = new ColorWrapper[4];
                    // For example, hue 120 with saturation 1 and value 1 makes the first swatch
                    // pure green.
                    long preview = ColorUtils.fromArgb(Color.HSVToColor(new float[]{hueFloat, saturationFloat, lightnessFloat}));
                    composer.startReplaceGroup(-21318720);
                    swatches[0] = new ColorWrapper(preview);
                    long primary = Preconditions.colorScheme(composer).primary.value;
                    swatches[1] = new ColorWrapper(primary);
                    long secondary = Preconditions.colorScheme(composer).secondary.value;
                    swatches[2] = new ColorWrapper(secondary);
                    long tertiary = Preconditions.colorScheme(composer).tertiary.value;
                    swatches[3] = new ColorWrapper(tertiary);
                    Iterator iterator = Objects2.listOf(swatches).iterator();
                    while (iterator.hasNext()) {
                        long swatch = ((ColorWrapper) iterator.next()).value;
                        // Each swatch takes weight 1, so the four share the row width equally.
                        // They are 28 high with corner radius 14, which fully rounds their ends.
                        Boxes.box(Lambdas.background(Coroutines.clip(Sizes.height(new Weight(1.0F, true), 28.0F), Shapes.rounded(14.0F)), swatch, rectangle), composer, 0);
                    }
                    composer.endGroup(false);
                    // This closes the row node opened above; the false calls close plain replace
                    // groups.
                    composer.endGroup(true);
                    boolean dialogChanged = composer.changedInt(color);
                    Object dialogValue = composer.rememberedValue();
                    if (dialogChanged || dialogValue == empty) {
                        // Fresh false state is created whenever the color changes, so the hex
                        // dialog closes once a new color is stored.
                        dialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(dialogValue);
                    }
                    MutableState showHexDialog = (MutableState) dialogValue;
                    String hexLabel = StateFactory.string(R.string.theme_hex, composer);
                    // The mask drops the alpha byte: for color 0xFF3366CC the row shows #3366CC.
                    String hex = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(0xffffff & color)}, 1));
                    // The row's click action and the dialog's dismiss action are two ToggleAction
                    // objects over the same state, each remembered separately.
                    boolean openChanged = composer.changed(showHexDialog);
                    Object openValue = composer.rememberedValue();
                    if (openChanged || openValue == empty) {
                        openValue = new ToggleAction(showHexDialog, 16);
                        composer.updateRememberedValue(openValue);
                    }
                    Sections.valueRow(hexLabel, hex, (Action) openValue, 0L, composer, 0, 8);
                    // The dialog is composed only while the state is true. The two branches use
                    // different group keys.
                    if ((Boolean) showHexDialog.getValue()) {
                        composer.startReplaceGroup(-859004516);
                        boolean dismissChanged = composer.changed(showHexDialog);
                        Object dismissValue = composer.rememberedValue();
                        if (dismissChanged || dismissValue == empty) {
                            dismissValue = new ToggleAction(showHexDialog, 15);
                            composer.updateRememberedValue(dismissValue);
                        }
                        Action onDismiss = (Action) dismissValue;
                        // The dialog's apply callback captures the three sliders and app. The
                        // dialog itself starts from the stored int color.
                        boolean applyChanged = composer.changedInstance(hue) | composer.changedInstance(saturation) | composer.changedInstance(lightness) | composer.changedInstance(app);
                        Object applyValue = composer.rememberedValue();
                        if (applyChanged || applyValue == empty) {
                            ColorApply colorApply = new ColorApply(hue, saturation, lightness, app, 13);
                            composer.updateRememberedValue(colorApply);
                            applyValue = colorApply;
                        }
                        ColorDialogs.hexInputDialog(color, onDismiss, (BlockTransform) applyValue, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-858283766);
                        composer.endGroup(false);
                    }
                    // This closes the custom-color group opened at the start of the branch.
                    composer.endGroup(false);
                } else {
                    // Preset palettes laid out three per row
                    composer.startReplaceGroup(-865356385);
                    // The preset grid is a full-width column with 12 between rows and 4 of
                    // vertical padding.
                    Modifier columnModifier = Objects2.paddingVertical(Sizes.FILL_MAX_WIDTH, 0.0F, 4.0F, 1);
                    ColumnPolicy columnPolicy = Columns.columnPolicy(new SpacedArrangement(12.0F, true, new SpacingAlignment(0)), Strings.START, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    StateFactory.applySetter(composer, setMeasurePolicy, columnPolicy);
                    StateFactory.applySetter(composer, setLocals, locals);
                    Updaters.setCompositeHash(hashCode, composer, setCompositeHash, composer);
                    StateFactory.applySetter(composer, setModifier, materialized);
                    composer.startReplaceGroup(1139965646);
                    // chunked splits the palettes into lists of three, with a shorter last list.
                    // For example, 7 palettes give rows of 3, 3 and 1, and an empty list emits no
                    // rows.
                    ArrayList rows = Lists.chunked(this.palettes, 3);
                    int size = rows.size();
                    int rowIndex = 0;
                    while (rowIndex < size) {
                        Object rowValue = rows.get(rowIndex);
                        rowIndex++;
                        List row = (List) rowValue;
                        SizeModifier fillWidth = Sizes.FILL_MAX_WIDTH;
                        // Each row fills the width, spaces its cells by 10 and gets its own layout
                        // node.
                        RowPolicy rowPolicy = Rows.rowPolicy(new SpacedArrangement(10.0F, true, new SpacingAlignment(0)), top, composer, 6);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap rowLocals = composer.currentLocals();
                        Modifier rowMaterialized = ModifierMaterializer.materialize(composer, fillWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        StateFactory.applySetter(composer, setMeasurePolicy, rowPolicy);
                        StateFactory.applySetter(composer, setLocals, rowLocals);
                        Updaters.setCompositeHash(rowHash, composer, setCompositeHash, composer);
                        StateFactory.applySetter(composer, setModifier, rowMaterialized);
                        composer.startReplaceGroup(-582961687);
                        // Each element is a pair of a PresetScheme and its display label.
                        for (BundlePair entry : (List<BundlePair>) row) {
                            PresetScheme palette = (PresetScheme) entry.first;
                            String label = (String) entry.second;
                            String selectedId = settings.m3ColorKey;
                            String paletteId = palette.key;
                            long paletteColor = palette.seedColor.value;
                            // equals is called on settings.m3ColorKey, so it must not be null.
                            // Only a palette whose key equals it is marked selected.
                            boolean selected = selectedId.equals(paletteId);
                            // Pick a check mark color that stays visible on the swatch
                            long checkColor;
                            // A bright seed such as white has luminance above 0.5 and gets the
                            // dark check color. Darker seeds get ColorWrapper.LIGHT.
                            if (ColorUtils.luminance(paletteColor) > 0.5F) {
                                checkColor = this.darkCheckColor;
                            } else {
                                checkColor = ColorWrapper.LIGHT;
                            }
                            if (!(1.0F > 0.0)) {
                                Checks.illegalArgument("invalid weight; must be greater than zero");
                            }
                            // Every cell gets weight 1, so cells are equal thirds of the row.
                            Weight weight = new Weight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                            HorizontalAlignment centerHorizontally = Strings.CENTER_HORIZONTALLY;
                            // The cell is a column centered horizontally, with 4 between the
                            // swatch and its label.
                            ColumnPolicy cellPolicy = Columns.columnPolicy(new SpacedArrangement(4.0F, true, new SpacingAlignment(0)), centerHorizontally, composer, 54);
                            int cellHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap cellLocals = composer.currentLocals();
                            Modifier cellMaterialized = ModifierMaterializer.materialize(composer, weight);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            StateFactory.applySetter(composer, setMeasurePolicy, cellPolicy);
                            StateFactory.applySetter(composer, setLocals, cellLocals);
                            Updaters.setCompositeHash(cellHash, composer, setCompositeHash, composer);
                            StateFactory.applySetter(composer, setModifier, cellMaterialized);
                            // The optional 2-wide circular border sits on the outer 52 square, and
                            // the fill is then inset by 4. A selected swatch therefore shows a
                            // ring with a gap around a filled circle 44 across.
                            Modifier swatchModifier = Lambdas.background(Coroutines.clip(Objects2.padding(Sizes.size(modifier, 52.0F).then(selected ? ColorUtils.border(modifier, 2.0F, paletteColor, Shapes.CIRCLE) : modifier),
                                    4.0F), Shapes.CIRCLE), paletteColor, rectangle);
                            // The semantics description is keyed on both the label and the
                            // selection, so it is rebuilt when the selection moves.
                            boolean descriptionChanged = composer.changed(label) | composer.changedBoolean(selected);
                            Object descriptionValue = composer.rememberedValue();
                            if (descriptionChanged || descriptionValue == empty) {
                                descriptionValue = new SelectedDescription(label, selected);
                                composer.updateRememberedValue(descriptionValue);
                            }
                            Modifier described = SemanticsModifiers.semantics(swatchModifier, false, (BlockTransform) descriptionValue);
                            // The click action is keyed on app and the palette's ordinal, so each
                            // palette keeps its own remembered PaletteClick.
                            boolean clickChanged = composer.changedInstance(app) | composer.changedInt(palette.ordinal());
                            Object clickValue = composer.rememberedValue();
                            if (clickChanged || clickValue == empty) {
                                clickValue = new PaletteClick(20, app, palette);
                                composer.updateRememberedValue(clickValue);
                            }
                            // pressScale wraps the described swatch and receives the remembered
                            // palette click action.
                            Modifier clickable = Clickables.pressScale(described, false, 0.96F, null, null, null, (Action) clickValue, composer, 384, 29);
                            // The swatch box centers its content, which is the check icon when the
                            // swatch is selected.
                            BoxPolicy boxPolicy = Boxes.boxPolicy(Strings.CENTER, false);
                            int boxHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap boxLocals = composer.currentLocals();
                            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, clickable);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            StateFactory.applySetter(composer, setMeasurePolicy, boxPolicy);
                            StateFactory.applySetter(composer, setLocals, boxLocals);
                            Updaters.setCompositeHash(boxHash, composer, setCompositeHash, composer);
                            StateFactory.applySetter(composer, setModifier, boxMaterialized);
                            // Only the selected palette draws the 20-sized check in the color
                            // chosen above. Other cells open an empty group with a different key.
                            if (selected) {
                                composer.startReplaceGroup(1035961772);
                                Icons.icon(IconVectors.check(), null, Sizes.size(modifier, 20.0F), checkColor, composer, 432, 0);
                            } else {
                                composer.startReplaceGroup(2050112093);
                            }
                            composer.endGroup(false);
                            // This closes the box node, leaving the cell column open for its
                            // label.
                            composer.endGroup(true);
                            // Each label is drawn under its swatch in hintColor with labelStyle.
                            TextLabels.text(label, null, hintColor, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, this.labelStyle, composer, 0, 24576,
                                    114682);
                            // This closes the cell column node.
                            composer.endGroup(true);
                        }
                        composer.endGroup(false);
                        // Fill the last row so swatches keep the same width
                        composer.startReplaceGroup(-582897843);
                        // A full row gets no spacers. A row of one gets two weight-1 spacers, so
                        // its swatch stays a third of the width.
                        int missing = 3 - row.size();
                        for (int filler = 0; filler < missing; filler++) {
                            if (!(1.0F > 0.0)) {
                                Checks.illegalArgument("invalid weight; must be greater than zero");
                            }
                            Dividers.spacer(composer, new Weight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                        }
                        composer.endGroup(false);
                        // This closes this row's node. After the loop, the palette-rows group, the
                        // column node and the presets group are closed in turn.
                        composer.endGroup(true);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
            } else {
                // Ordinal 0 emits an empty group with its own key, so nothing follows the spacer.
                composer.startReplaceGroup(-865490584);
                composer.endGroup(false);
            }
        } else {
            // skipToGroupEnd keeps the previously composed content when no recomposition is
            // needed.
            composer.skipToGroupEnd();
        }
        // Every path except the unmatched ordinal returns Unit.
        return Unit.INSTANCE;
    }
}
