/*
 * Gathers unrelated static helpers and a base decoder. Two composables, fileImage and textChip,
 * each build one centred layout node by hand through the composer. fileImage fills its node from a
 * file loaded through a remembered loader and produced state, and textChip draws a tinted,
 * rounded, clickable label. The other statics fill a Bundle from pairs, walk slot-table groups,
 * binary-search invalidations, convert ARGB to Cam16, decide whether a flow needs a buffer wrapper
 * and cache an arrow icon. The instance methods make every typed read and element read of Decoder
 * and CompositeDecoder end in readValue, and beginStructure and decodeInline return the same
 * object for every level.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import app.synotec.R;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.CachedNames;
import kotlinx.serialization.SerializationException;
import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;

import static unnamed.ScheduleComposables.emptyKeys;

/**
 * The file image and text chip, with helpers for bundles, matrices, colours and flows, and the
 * defaults of a decoder that reads untyped values.
 */
public abstract class MiscHelpers implements Decoder, CompositeDecoder {
    /**
     * Stays null until the first call of getArrowBackIcon, which stores the built vector here and
     * returns it on every later call.
     */
    public static ImageVector cachedArrowBack;
    /**
     * Shared immutable instances created once at class load, so callers can reuse them and need
     * not allocate new ones.
     */
    public static final HorizontalBias NEGATIVE_BIAS = new HorizontalBias(-1.0F);
    public static final HorizontalBias POSITIVE_BIAS = new HorizontalBias(1.0F);
    public static final VerticalBias NEGATIVE_CROSS_BIAS = new VerticalBias(-1.0F);
    public static final VerticalBias POSITIVE_CROSS_BIAS = new VerticalBias(1.0F);
    /**
     * Assigned in the static block below and returned by toDescriptorArray for null or empty
     * input, so every such caller gets this same array instance.
     */
    public static final SerialDescriptor[] EMPTY_DESCRIPTORS;

    static {
        // Only the reference is assigned, so this field and ScheduleComposables.emptyKeys name one
        // array object.
        EMPTY_DESCRIPTORS = emptyKeys;
    }

    // Shows the image loaded from the given file once it is available.
    public static final void fileImage(File file, Modifier modifier, Composer composer, int changed) {
        // The cast assumes the runtime composer is a ComposerImpl; any other Composer makes it
        // throw ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every path must reach the endRestartGroup call near the end, and both the executing
        // branch and the skipping branch do so.
        composerImpl.startRestartGroup(-2044287126);
        // Each argument takes a group of bits. The first argument adds 4 if it differs from the
        // stored value and 2 if not. The second adds 32 or 16 in the same way.
        int dirty = (composerImpl.changedInstance(file) ? 4 : 2) | changed | (composerImpl.changed(modifier) ? 32 : 16);
        // Masking with 0x13 keeps bit 0 and the two "same" bits. A result of 18 means both
        // arguments matched and bit 0 was clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // This second check decides only whether the remembered loader slot must be refreshed
            // for a new File instance.
            boolean fileChanged = composerImpl.changedInstance(file);
            // Remembered slots are read in call order, so this read must stay in the same place on
            // every composition, or it would pick up another slot's value.
            Object loader = composerImpl.rememberedValue();
            // A new loader is stored only when the file changed or the slot holds ComposerCompanion.EMPTY. Otherwise
            // the same loader is reused across recompositions.
            if (fileChanged || loader == ComposerCompanion.EMPTY) {
                loader = new ImageFileLoader(file, null, 1);
                composerImpl.updateRememberedValue(loader);
            }
            // Shifting left by 3 moves the file's bits from the first group into the second group,
            // so 4 becomes 32.
            MutableState image = StateFactory.produceState(null, file, (ContentLambda2) loader, composerImpl, dirty << 3 & 0x70 | 6);
            // The caller's modifier is the base of the chain, so its own entries apply before the
            // card-surface background taken from the current theme.
            Modifier background = DrawModifiers.background(modifier, ((ColorScheme) composerImpl.consume(ThemeColors.local)).colors.cardSurface, Colors.rectangleShape);
            // The box centres its content, which is the image once it has loaded.
            MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(ComposeNodeKeys.centerAlignment, false);
            // The key hash and the composition locals are captured before the node starts, and
            // then written into that node by the setters below.
            int compositeKey = composerImpl.getCompoundKeyHash();
            LocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = MaterializeUtil.materialize(composerImpl, background);
            // On first composition a new layout node is created, and on later passes the existing
            // node at this position is reused.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeConstructors.layoutNode);
            } else {
                composerImpl.useNode();
            }
            StateFactory.set(composerImpl, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            StateFactory.set(composerImpl, ComposeNodeKeys.setLocalScope, localMap);
            Integer keyValue = compositeKey;
            StateFactory.set(composerImpl, ComposeNodeKeys.setCompositeHash, keyValue);
            StateFactory.endNodeUpdate(composerImpl);
            StateFactory.set(composerImpl, ComposeNodeKeys.setModifier, materialized);
            // Reading the produced state here subscribes this restart scope, so when the loader
            // publishes a bitmap the group recomposes and takes the other branch.
            ImageBitmap bitmap = (ImageBitmap) image.getValue();
            // The two branches use distinct group keys, so switching from empty to loaded replaces
            // the group rather than reusing slots laid out for the other shape.
            if (bitmap == null) {
                composerImpl.startReplaceGroup(-228678196);
            } else {
                composerImpl.startReplaceGroup(-228678195);
                // The image fills the whole box and is cropped to it, so the card keeps its size
                // whatever the bitmap's aspect ratio.
                Images.image(bitmap, null, SizeModifiers.fillSize, ContentScales.crop, composerImpl, 25008);
            }
            // The first endGroup closes the replace group opened in either branch, and the second
            // closes the layout node started above.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            // Reached only when neither argument changed and no forced recomposition was
            // requested, so the existing node and its content are kept as they are.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // A restart block is attached only when the composer returned a scope.
        if (scope != null) {
            // The restart keeps the caller's original changed bits, not the computed dirty value.
            scope.block = new FileImageRestart(file, modifier, changed, 3);
        }
    }

    // Small rounded, clickable chip showing the given text.
    public static final void textChip(String text, Function0 onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1101279394);
        // Same dirty-bit scheme as fileImage, except that the text is compared by equality and
        // onClick by instance identity.
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2) | (composerImpl.changedInstance(onClick) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The chip is at least 44 tall, and it is clipped to corners of radius 10 before the
            // background is drawn, so the 0.7 alpha tint follows the rounded shape.
            Modifier shaped = DrawModifiers.clip(SizeModifiers.heightIn(ModifierCompanion.INSTANCE, 44.0F, 0.0F, 2), CornerShapes.rounded(10.0F));
            // The theme is consumed three times, for the tint, the label style and the text
            // colour, all from this one composition local.
            ThemeLocal theme = ThemeColors.local;
            // The onClick bits (32 or 16) are moved up by 15 into the mask 0x380000.
            Modifier chipModifier = Paddings.symmetric(EventItem.clickable(DrawModifiers.background(shaped, ColorWrapper.withAlpha(((ColorScheme) composerImpl.consume(theme)).colors.surfaceTint, 0.7F), Colors.rectangleShape), false,
                    0.96F, new Indication(0), null, null, onClick, composerImpl, dirty << 15 & 0x380000 | 0x180, 25), 12.0F,
                    7.0F);
            MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(ComposeNodeKeys.centerAlignment, false);
            int compositeKey = composerImpl.getCompoundKeyHash();
            LocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = MaterializeUtil.materialize(composerImpl, chipModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeConstructors.layoutNode);
            } else {
                composerImpl.useNode();
            }
            StateFactory.set(composerImpl, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            StateFactory.set(composerImpl, ComposeNodeKeys.setLocalScope, localMap);
            Integer keyValue = compositeKey;
            StateFactory.set(composerImpl, ComposeNodeKeys.setCompositeHash, keyValue);
            StateFactory.endNodeUpdate(composerImpl);
            StateFactory.set(composerImpl, ComposeNodeKeys.setModifier, materialized);
            // A copy of the theme's label style is passed to the text, while colour and weight are
            // given separately as primary and medium.
            BundleTextStyle style = BundleTextStyle.copy(((ColorScheme) composerImpl.consume(theme)).typography.label, 0L, 0L, null, null, 0L, null, 0L, null, 16777151);
            FontWeights weight = FontWeights.medium;
            // dirty & 0xe passes on only the text argument's bits.
            TextLabels.text(text, null, ((ColorScheme) composerImpl.consume(theme)).colors.primary, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, style,
                    composerImpl, dirty & 0xe | 0x180000, 0, 131002);
            // Closes the layout node started above; the chip has no replace group because its
            // content never switches shape.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block gets the caller's original changed bits, the same as fileImage.
            scope.block = new TextChipRestart(text, onClick, changed, 0);
        }
    }

    public static final Modifier withFloatPair(Modifier modifier, float first, float second) {
        // The new element is chained after the existing ones, so it applies after every modifier
        // already in the chain.
        return modifier.then(new FloatPairElement(first, second));
    }

    // Exposes the node's progress action as the platform "set progress" accessibility action.
    public static final void addSetProgressAction(AccessibilityNodeInfoCompat info, SemanticsNode node) {
        // Disabled nodes never expose the action, even when their config holds one.
        if (SemanticsNode.isEnabled(node)) {
            SemanticsConfig config = node.config;
            SemanticsPropertyKey key = SemanticsActions.SetProgress;
            Object value = config.values.get(key);
            // A value stored under this key that is not an AccessibilityAction throws
            // ClassCastException at this cast.
            AccessibilityAction action = (AccessibilityAction) (value == null ? null : value);
            // The accessibility action is added only when the node's config holds a value under
            // SemanticsActions.SetProgress.
            if (action != null) {
                // Only the action's label is copied into the platform action; its id is the
                // platform's fixed set-progress id.
                info.addAction(new AccessibilityActionCompat(null, android.R.id.accessibilityActionSetProgress, action.label, null));
            }
        }
    }

    public static final Bundle bundleOf(BundlePair... pairs) {
        // Sized to the number of pairs. With no pairs an empty bundle is returned, and a repeated
        // key keeps only the last pair's value because each put overwrites.
        Bundle bundle = new Bundle(pairs.length);
        for (BundlePair pair : pairs) {
            // The first element of each pair must be a String, or this cast throws
            // ClassCastException.
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                // A null value still creates the key, stored as a null String.
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                // Order matters in this chain. Bundle is tested before Parcelable, CharSequence
                // before Parcelable and Serializable, and arrays before Serializable, so each
                // value gets its most specific put method.
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof Object[]) {
                // The array's runtime element type is tested, not its contents. For example, an
                // Object[] holding only strings fails every check here, because Object is not
                // Serializable, so the call returns null.
                Class<?> componentType = value.getClass().getComponentType();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                } else {
                    // Any other object array is accepted only if its element type is Serializable.
                    // Otherwise the whole call returns null instead of a partly filled bundle.
                    if (!Serializable.class.isAssignableFrom(componentType)) {
                        Preconditions.illegalArgument(Strings.concat("Illegal value array type ", componentType.getCanonicalName(), " for key \"", key,
                                "\""));
                        return null;
                    }
                    bundle.putSerializable(key, (Serializable) value);
                }
            } else if (value instanceof Serializable) {
                // Boxed numbers, booleans and strings are Serializable as well, which is why the
                // specific branches above must come first.
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
                // These platform types are not covered by the Serializable or Parcelable branches,
                // so each gets its own put method.
                bundle.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                bundle.putSize(key, (Size) value);
            } else {
                // A value of an unlisted type also makes the whole result null.
                if (!(value instanceof SizeF)) {
                    Preconditions.illegalArgument(Strings.concat("Illegal value type ", value.getClass().getCanonicalName(), " for key \"", key, "\""));
                    return null;
                }
                bundle.putSizeF(key, (SizeF) value);
            }
        }
        return bundle;
    }

    public static final Set elementNames(SerialDescriptor descriptor) {
        // A descriptor that caches its names returns that set as-is, so callers must not modify
        // the result.
        if (descriptor instanceof CachedNames) {
            return ((CachedNames) descriptor).getSerialNames();
        }
        // Names are gathered into a set, so duplicate element names appear only once.
        HashSet names = new HashSet<>(descriptor.getElementsCount());
        int count = descriptor.getElementsCount();
        for (int index = 0; index < count; index++) {
            names.add(descriptor.getElementName(index));
        }
        return names;
    }

    public static void checkRadix(int radix) {
        // Only radixes 2 to 36 inclusive are accepted.
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36, 1));
        }
    }

    // Closes the resource; a failure while closing is attached to the original error, if any.
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        // A null resource is ignored whatever the cause.
        if (closeable != null) {
            // With no earlier error, a failure from close propagates to the caller as usual.
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                // Any Throwable from close, Errors included, is caught here, so the method returns
                // normally and the caller can rethrow the original cause.
                closeable.close();
                return;
            } catch (Throwable closeError) {
                ExceptionsKt.addSuppressed(cause, closeError);
                return;
            }
        }
    }

    // Walks the group at the given index and collects the nodes of it and its child groups.
    public static final void collectNodes(SlotReader table, ArrayList list, int group) {
        // A node group is added as a single entry and not descended into.
        boolean isNode = table.isNode(group);
        int[] groups = table.groups;
        if (isNode) {
            // The node stored for this group is added to the list, and its child groups are left
            // unvisited.
            list.add(table.node(group));
            return;
        }
        // Each group takes five ints in the table, and slot 3 holds the group's span counting
        // itself. For example, group 4 with span 3 covers groups 4, 5 and 6.
        int end = groups[group * 5 + 3] + group;
        // Stepping by each child's span skips its descendants. Those are reached only through the
        // recursive call, so no node is collected twice.
        for (int child = group + 1; child < end; child += groups[child * 5 + 3]) {
            collectNodes(table, list, child);
        }
    }

    public static final SerialDescriptor[] toDescriptorArray(List list) {
        // A null list and an empty list both return the shared EMPTY_DESCRIPTORS array, so callers
        // must not write into the result.
        if (list == null || list.isEmpty()) {
            list = null;
        }
        if (list != null) {
            // Every element must be a SerialDescriptor, or toArray throws ArrayStoreException.
            SerialDescriptor[] descriptors = (SerialDescriptor[]) list.toArray(new SerialDescriptor[0]);
            if (descriptors != null) {
                return descriptors;
            }
        }
        return EMPTY_DESCRIPTORS;
    }

    public static final void copyToClipboard(Context context, String code, ChangeSink messages) {
        // The clipboard service may be absent, and in that case nothing is copied.
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        if (clipboard != null) {
            // The copied code is used both as the clip label and as the clip text.
            clipboard.setPrimaryClip(ClipData.newPlainText(code, code));
        }
        // The message is sent even when no clipboard service is available.
        String message = context.getString(R.string.parcel_code_copied, code);
        messages.say(message);
    }

    // Decodes the file with the largest power-of-two sample size that keeps the width above twice the target.
    public static final Bitmap decodeSampledBitmap(File file, int targetWidth) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        int sampleSize = 1;
        bounds.inJustDecodeBounds = true;
        // This first pass only fills in the image's dimensions and allocates no pixels.
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // A missing or unreadable file leaves the width at zero or below, and the method returns
        // null without a second decode.
        if (bounds.outWidth <= 0) {
            return null;
        }
        // Stops at the first power of two that brings the width to at most twice the target. For
        // example, a width of 4000 with a target of 500 gives 4000 and then 2000, both above 1000,
        // so the sample size ends at 4 with a width of 1000.
        for (; bounds.outWidth / sampleSize > targetWidth * 2; sampleSize *= 2) {}
        String path = file.getPath();
        // These are fresh options, so inJustDecodeBounds is false and this pass returns real
        // pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // The sample size is always a power of two, so each side is cut by exactly that factor.
        // This can still return null if the full decode fails.
        return BitmapFactory.decodeFile(path, options);
    }

    // Dot product of a row of the first 4x4 matrix with a column of the second.
    public static final float multiplyMatrixEntry(int row, int column, float[] left, float[] right) {
        // Both matrices are row-major. Row r of left is read from r * 4 to r * 4 + 3, and column c
        // of right is read at c, c + 4, c + 8 and c + 12.
        int rowStart = row * 4;
        float first = left[rowStart] * right[column];
        float second = left[rowStart + 1] * right[4 + column] + first;
        float third = left[rowStart + 2] * right[8 + column] + second;
        return left[rowStart + 3] * right[12 + column] + third;
    }

    /**
     * For example, 'a' and 'A' match only when ignoreCase is true, and identical characters match
     * either way.
     */
    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        // Identical characters return at once, with no case conversion.
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        // Also comparing the lowercase forms catches characters whose uppercase forms differ even
        // though they match when lowercased.
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    // Binary search by key; returns -(insertion point + 1) when the key is absent.
    public static final int binarySearchByKey(int key, List list) {
        // The list must be sorted ascending by location. With duplicate locations, any one of the
        // matching indexes may be returned.
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            // The addition happens before the shift, so this is (low + high) >>> 1. The unsigned
            // shift keeps mid non-negative even if the sum overflows.
            int mid = low + high >>> 1;
            int comparison = Objects2.compare(((Invalidation) list.get(mid)).location, key);
            // An element whose location is below the key means the key can only lie to the right,
            // so the lower bound moves past mid.
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                // On a match the index is returned directly. For example, keys 2, 5 and 9 with key
                // 5 match at the first mid, index 1.
                return mid;
            }
            // Otherwise the element is above the key, so the upper bound moves below mid.
            high = mid - 1;
        }
        // Absent keys return -(low + 1). For example, with keys 2, 5, 9 and key 6 the search ends
        // at low 2 and returns -3. The list must already be ordered by field b for this to hold.
        low++;
        return -low;
    }

    // Converts an ARGB color into its appearance-model representation under the default viewing conditions.
    public static Cam16 camFromArgb(int argb) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        // Only the low 24 bits are read, so alpha never affects the result. Each channel is
        // shifted down to the range 0 to 255 before linearization.
        double red = ColorUtils.linearized((0xff0000 & argb) >> 16);
        double green = ColorUtils.linearized((0xff00 & argb) >> 8);
        double blue = ColorUtils.linearized(argb & 0xff);
        // Linear sRGB to XYZ using the standard D65 coefficients. The rest of the method follows
        // the CAM16 colour appearance model.
        double x = 0.18051042 * blue + (0.35762064 * green + 0.41233895 * red);
        double y = 0.0722 * blue + (0.7152 * green + 0.2126 * red);
        double z = blue * 0.95034478 + (green * 0.11916382 + red * 0.01932141);
        double chromaScale = conditions.fLRoot;
        double exponentFactor = conditions.c;
        double whiteResponse = conditions.aw;
        // XYZ is multiplied by this 3x3 matrix, one row per cone response, to get the R, G and B
        // values below.
        double[][] matrix = Cam16.XYZ_TO_CAM16RGB;
        double[] firstRow = matrix[0];
        double firstX = firstRow[0] * x;
        double firstXy = firstRow[1] * y + firstX;
        double coneR = firstRow[2] * z + firstXy;
        double[] secondRow = matrix[1];
        double secondX = secondRow[0] * x;
        double secondXy = secondRow[1] * y + secondX;
        double coneG = secondRow[2] * z + secondXy;
        double[] thirdRow = matrix[2];
        double thirdX = x * thirdRow[0];
        double thirdXy = y * thirdRow[1] + thirdX;
        double coneB = z * thirdRow[2] + thirdXy;
        // Each cone response is scaled by the viewing conditions' per-channel adaptation factor.
        double[] adaptation = conditions.rgbD;
        double adaptedR = adaptation[0] * coneR;
        double adaptedG = adaptation[1] * coneG;
        double adaptedB = adaptation[2] * coneB;
        double luminanceAdaptation = conditions.fl;
        // Each adapted response is scaled by the luminance adaptation, divided by 100 and raised
        // to the power 0.42.
        double powR = Math.pow(Math.abs(adaptedR) * luminanceAdaptation / 100.0, 0.42);
        double powG = Math.pow(Math.abs(adaptedG) * luminanceAdaptation / 100.0, 0.42);
        double powB = Math.pow(Math.abs(adaptedB) * luminanceAdaptation / 100.0, 0.42);
        // The power was taken of the absolute value, so the original sign is put back here. A zero
        // response stays zero.
        double compressedR = (adaptedR < 0.0 ? -1 : adaptedR == 0.0 ? 0 : 1) * 400.0 * powR / (powR + 27.13);
        double compressedG = (adaptedG < 0.0 ? -1 : adaptedG == 0.0 ? 0 : 1) * 400.0 * powG / (powG + 27.13);
        double compressedB = (adaptedB < 0.0 ? -1 : adaptedB == 0.0 ? 0 : 1) * 400.0 * powB / (powB + 27.13);
        // Red-green opponent value, (11R - 12G + B) / 11, built from the compressed responses.
        double redGreen = (-12.0 * compressedG + compressedR * 11.0 + compressedB) / 11.0;
        double yellowBlue = MathUtils.subtractScaled(compressedB, 2.0, compressedR + compressedG, 9.0);
        double scaledGreen = compressedG * 20.0;
        // (20R + 20G + 21B) / 20, used below as the divisor of the hue factor after adding 0.305.
        double denominator = (21.0 * compressedB + (compressedR * 20.0 + scaledGreen)) / 20.0;
        // 57.2957... converts radians to degrees. Java's % keeps the sign, so a raw -30 stays -30
        // and the next line turns it into 330.
        double rawHue = Math.atan2(yellowBlue, redGreen) * 57.29577951308232 % 360.0;
        double hue = rawHue < 0.0 ? rawHue + 360.0 : rawHue;
        double hueRadians = hue * 0.017453292519943295;
        // Lightness J is 100 times the achromatic response, scaled by nbb and divided by the
        // white's response, raised to the power z times c.
        double lightness = Math.pow((compressedR * 40.0 + scaledGreen + compressedB) / 20.0 * conditions.nbb
                / whiteResponse, conditions.z * exponentFactor) * 100.0;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        double whitePlusFour = whiteResponse + 4.0;
        // Hues below 20.14 are shifted by 360 so the eccentricity term stays continuous across
        // that point. 3846.15... equals 50000 / 13.
        double eccentricity = (Math.cos((hue < 20.14 ? hue + 360.0 : hue) * 0.017453292519943295 + 2.0) + 3.8) * 0.25
                * 3846.153846153846 * conditions.nc * conditions.ncb;
        // The hue factor is the opponent magnitude times the eccentricity term, divided by the
        // weighted sum plus 0.305.
        double hueFactor = Math.hypot(redGreen, yellowBlue) * eccentricity / (denominator + 0.305);
        double alphaFactor = Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73);
        // This factor is raised to 0.9 and scaled by a factor that depends only on the background
        // value n from the viewing conditions.
        double alpha = Math.pow(hueFactor, 0.9) * alphaFactor;
        // Chroma is that value times the square root of J / 100, so black, where J is 0, always
        // has chroma 0.
        double chroma = Math.sqrt(lightnessRatio) * alpha;
        Math.sqrt(alpha * exponentFactor / whitePlusFour);
        // 43.8596... is 1 / 0.0228, so colourfulness is log(1 + 0.0228 * M) / 0.0228.
        double colorfulness = Math.log1p(chroma * chromaScale * 0.0228) * 43.859649122807014;
        // Polar to Cartesian: colourfulness becomes the radius and the hue angle the direction in
        // the a*-b* plane.
        double aStar = Math.cos(hueRadians) * colorfulness;
        double bStar = Math.sin(hueRadians) * colorfulness;
        // The fourth value is 1.7 * J / (1 + 0.007 * J). For example, J = 50 gives 85 / 1.35,
        // about 62.96.
        return new Cam16(hue, chroma, lightness, 1.7000000000000002 * lightness / (0.007 * lightness + 1.0), aStar, bStar);
    }

    // Returns the flow itself when the requested buffer settings are the defaults, otherwise wraps it.
    public static final Flow withBuffer(Flow flow, CoroutineContext context, int capacity, BufferOverflow overflow) {
        // The flow is returned unwrapped only when capacity is 0 or -3 and overflow is SUSPEND.
        // Any other combination creates a new ChannelFlowOperatorImpl wrapper.
        if (capacity != 0 && capacity != -3 || overflow != BufferOverflow.SUSPEND) {
            return new ChannelFlowOperatorImpl(flow, context, capacity, overflow);
        }
        return flow;
    }

    public static final ImageVector getArrowBackIcon() {
        // The icon is built on first use and then reused through the static field.
        ImageVector icon = cachedArrowBack;
        if (icon != null) {
            return icon;
        }
        // The icon uses a 24 by 24 viewport with the given name.
        IconBuilder builder = new IconBuilder("AutoMirrored.Rounded.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        int defaultFill = PathBuilder.DEFAULT_FILL_TYPE;
        // A single solid black fill is used for the only path.
        SolidColor fill = new SolidColor(ColorWrapper.Black.value);
        PathBuilder path = new PathBuilder(0);
        // The outline starts at the right end of the upper shaft edge at (19, 11), goes left to
        // 7.83 and traces the arrowhead with rounded tips. It then returns along the lower edge at
        // y 13 and closes with a rounded right end.
        path.moveTo(19.0F, 11.0F);
        path.horizontalLineTo(7.83F);
        path.lineToRelative(4.88F, -4.88F);
        path.curveToRelative(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.42F);
        path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
        path.lineToRelative(-6.59F, 6.59F);
        path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
        path.lineToRelative(6.59F, 6.59F);
        path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
        path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
        path.lineTo(7.83F, 13.0F);
        path.horizontalLineTo(19.0F);
        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
        path.close();
        IconBuilder.addPath(builder, path.nodes, fill);
        // The built vector is stored before it is returned, so later calls skip all of the
        // construction above.
        return cachedArrowBack = builder.build();
    }

    // Searches the nested pairs for one holding exactly the given two values.
    public static final Object findPair(Object node, Object first, Object second) {
        JoinedKey pair;
        // Any node that is not a JoinedKey returns null, even when it equals one of the values.
        if (node instanceof JoinedKey) {
            pair = (JoinedKey) node;
        } else {
            pair = null;
        }
        // The search is depth-first and tries the left side before the right. It returns the
        // matching pair object itself, not its values.
        if (pair != null) {
            Object right = pair.right;
            Object left = pair.left;
            // The pair's own values are checked before its children. For example, in
            // JoinedKey(JoinedKey(a, b), c), searching for a and b returns the inner pair.
            if (Objects2.areEqual(left, first) && Objects2.areEqual(right, second)) {
                return node;
            }
            Object found = findPair(left, first, second);
            return found == null ? findPair(right, first, second) : found;
        }
        return null;
    }

    @Override
    public String decodeString() {
        // A null from readValue passes through as a null string, and a value of another type
        // throws ClassCastException.
        return (String) readValue();
    }

    @Override
    public float decodeFloat() {
        // The value is unboxed, so a null from readValue throws NullPointerException, and this
        // holds for every primitive accessor here.
        return (Float) readValue();
    }

    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        // The descriptor and index are ignored, and the next value is read as a long.
        return decodeLong();
    }

    @Override
    public int decodeEnum(SerialDescriptor descriptor) {
        // The enum is read as its ordinal, boxed as an Integer by readValue; the descriptor is not
        // used.
        return (Integer) readValue();
    }

    @Override
    public double decodeDouble() {
        return (Double) readValue();
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
    }

    @Override
    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        // Nested structures are read by this same object, so their values keep coming, in order,
        // from the same readValue sequence.
        return this;
    }

    @Override
    public long decodeLong() {
        return (Long) readValue();
    }

    @Override
    public Decoder decodeInlineElement(SerialDescriptor descriptor, int index) {
        // Decodes using the element descriptor at the given index.
        return decodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public boolean decodeBoolean() {
        return (Boolean) readValue();
    }

    @Override
    public boolean decodeNotNullMark() {
        // Nulls are never reported here, so every value is treated as present.
        return true;
    }

    @Override
    public char decodeChar() {
        return (Character) readValue();
    }

    @Override
    public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        // decodeNotNullMark() here always returns true, so this deserializes every value unless a
        // subclass makes decodeNotNullMark() return false.
        if (!deserializer.getDescriptor().isNullable() && !decodeNotNullMark()) {
            return null;
        }
        // Also reached directly for a nullable deserializer, which then handles any null itself.
        return decodeSerializableValue(deserializer);
    }

    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        // Like every element read here, it ignores the descriptor and index and reads the next
        // value in sequence.
        return decodeDouble();
    }

    @Override
    public char decodeCharElement(SerialDescriptor descriptor, int index) {
        return decodeChar();
    }

    @Override
    public float decodeFloatElement(SerialDescriptor descriptor, int index) {
        return decodeFloat();
    }

    @Override
    public byte decodeByteElement(SerialDescriptor descriptor, int index) {
        return decodeByte();
    }

    @Override
    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        return decodeString();
    }

    @Override
    public int decodeInt() {
        return (Integer) readValue();
    }

    /**
     * Every typed read goes through here, and this default always throws. Subclasses override it,
     * and a value of the wrong boxed type fails its accessor's cast.
     */
    public Object readValue() {
        // The message names the Kotlin class of the runtime subclass that failed to override this
        // method.
        throw new SerializationException(JvmClassMappingKt.getKotlinClass(getClass()) + " can't retrieve untyped values");
    }

    @Override
    public short decodeShortElement(SerialDescriptor descriptor, int index) {
        return decodeShort();
    }

    @Override
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        return decodeBoolean();
    }

    @Override
    public byte decodeByte() {
        return (Byte) readValue();
    }

    @Override
    public Decoder decodeInline(SerialDescriptor descriptor) {
        // Inline values are read by this same object, with no separate decoder for the wrapped
        // value.
        return this;
    }

    @Override
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        // The previous value is ignored, and every element is decoded fresh with the given
        // deserializer.
        return decodeSerializableValue(deserializer);
    }

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        return decodeInt();
    }

    @Override
    public short decodeShort() {
        // Like the other primitive reads, this needs readValue to return a boxed value of exactly
        // this type.
        return (Short) readValue();
    }
}
