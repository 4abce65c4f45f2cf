package unnamed;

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

public abstract class ScheduleComposables implements u70, qz {
    public static py0 cachedArrowBack;
    public static final uh NEGATIVE_BIAS = new uh(-1.0F);
    public static final uh POSITIVE_BIAS = new uh(1.0F);
    public static final th NEGATIVE_CROSS_BIAS = new th(-1.0F);
    public static final th POSITIVE_CROSS_BIAS = new th(1.0F);
    public static final tx FIRST_TOKEN;
    public static final tx SECOND_TOKEN;
    public static final tx THIRD_TOKEN;
    public static final tx FOURTH_TOKEN;
    public static final tx FIFTH_TOKEN;
    public static final tx SIXTH_TOKEN;
    public static final tx SEVENTH_TOKEN;
    public static final tx EIGHTH_TOKEN;
    public static final tx NINTH_TOKEN;
    public static final tx TENTH_TOKEN;
    public static final tx ELEVENTH_TOKEN;
    public static final tx TWELFTH_TOKEN;
    public static final tx THIRTEENTH_TOKEN;
    public static final tx FOURTEENTH_TOKEN;
    public static final tx FIFTEENTH_TOKEN;
    public static final z82 SHARED_DEFAULTS;
    public static final i9 SHARED_MAPPING;
    public static final vt2[] EMPTY_DESCRIPTORS;
    public static final mi0 SHARED_STATE;
    public static final hs2 SHARED_SYMBOL;

    // Shows the image loaded from the given file once it is available.
    public static final void fileImage(File file, jq1 modifier, kz composer, int changed) {
        dt0 composerImpl = (dt0) composer;
        composerImpl.c0(-2044287126);
        // Each argument takes a group of bits. The first argument adds 4 if it differs from the
        // stored value and 2 if not. The second adds 32 or 16 in the same way.
        int dirty = (composerImpl.i(file) ? 4 : 2) | changed | (composerImpl.g(modifier) ? 32 : 16);
        // Masking with 0x13 keeps bit 0 and the two "same" bits. A result of 18 means both
        // arguments matched and bit 0 was clear.
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            boolean fileChanged = composerImpl.i(file);
            Object loader = composerImpl.P();
            // A new loader is stored only when the file changed or the slot holds iz.a. Otherwise
            // the same loader is reused across recompositions.
            if (fileChanged || loader == iz.a) {
                loader = new ue(file, null, 1);
                composerImpl.k0(loader);
            }
            // Shifting left by 3 moves the file's bits from the first group into the second group,
            // so 4 becomes 32.
            u03 image = do2.G(null, file, (js0) loader, composerImpl, dirty << 3 & 0x70 | 6);
            jq1 background = r70.Y(modifier, ((zn1) composerImpl.k(bo1.b)).a.p, ji3.F);
            uo1 measurePolicy = sj.c(o2.l, false);
            int compositeKey = Long.hashCode(composerImpl.T);
            j62 localMap = composerImpl.m();
            jq1 materialized = mw2.b0(composerImpl, background);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.l(sd1.U);
            } else {
                composerImpl.n0();
            }
            lo2.s(composerImpl, o2.G, measurePolicy);
            lo2.s(composerImpl, o2.F, localMap);
            Integer keyValue = compositeKey;
            lo2.s(composerImpl, o2.H, keyValue);
            lo2.q(composerImpl);
            lo2.s(composerImpl, o2.E, materialized);
            jy0 bitmap = (jy0) image.getValue();
            if (bitmap == null) {
                composerImpl.b0(-228678196);
            } else {
                composerImpl.b0(-228678195);
                z10.i(bitmap, null, zw2.c, v10.a, composerImpl, 25008);
            }
            composerImpl.q(false);
            composerImpl.q(true);
        } else {
            composerImpl.V();
        }
        fg2 scope = composerImpl.u();
        if (scope != null) {
            // The restart keeps the caller's original changed bits, not the computed dirty value.
            scope.d = new pe(file, modifier, changed, 3);
        }
    }

    // Small rounded, clickable chip showing the given text.
    public static final void textChip(String text, ur0 onClick, kz composer, int changed) {
        dt0 composerImpl = (dt0) composer;
        composerImpl.c0(1101279394);
        int dirty = changed | (composerImpl.g(text) ? 4 : 2) | (composerImpl.i(onClick) ? 32 : 16);
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            jq1 shaped = ji3.r(zw2.h(gq1.a, 44.0F, 0.0F, 2), xk2.a(10.0F));
            og0 theme = bo1.b;
            // The onClick bits (32 or 16) are moved up by 15 into the mask 0x380000.
            jq1 chipModifier = ku.V(eb1.s(r70.Y(shaped, ru.c(((zn1) composerImpl.k(theme)).a.H, 0.7F), ji3.F), false,
                    0.96F, new nk2(0), null, null, onClick, composerImpl, dirty << 15 & 0x380000 | 0x180, 25), 12.0F,
                    7.0F);
            uo1 measurePolicy = sj.c(o2.l, false);
            int compositeKey = Long.hashCode(composerImpl.T);
            j62 localMap = composerImpl.m();
            jq1 materialized = mw2.b0(composerImpl, chipModifier);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.l(sd1.U);
            } else {
                composerImpl.n0();
            }
            lo2.s(composerImpl, o2.G, measurePolicy);
            lo2.s(composerImpl, o2.F, localMap);
            Integer keyValue = compositeKey;
            lo2.s(composerImpl, o2.H, keyValue);
            lo2.q(composerImpl);
            lo2.s(composerImpl, o2.E, materialized);
            eb3 style = eb3.a(((zn1) composerImpl.k(theme)).b.k, 0L, 0L, null, null, 0L, null, 0L, null, 16777151);
            oq0 weight = oq0.i;
            // dirty & 0xe passes on only the text argument's bits.
            ka3.b(text, null, ((zn1) composerImpl.k(theme)).a.a, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, style,
                    composerImpl, dirty & 0xe | 0x180000, 0, 131002);
            composerImpl.q(true);
        } else {
            composerImpl.V();
        }
        fg2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ph0(text, onClick, changed, 0);
        }
    }

    public static final jq1 withFloatPair(jq1 modifier, float first, float second) {
        return modifier.d(new my1(first, second));
    }

    // Exposes the node's progress action as the platform "set progress" accessibility action.
    public static final void addSetProgressAction(s1 info, ts2 node) {
        if (h31.h(node)) {
            os2 config = node.d;
            at2 key = ns2.i;
            Object value = config.f.g(key);
            y0 action = (y0) (value == null ? null : value);
            // The accessibility action is added only when the node's config holds a value under
            // ns2.i.
            if (action != null) {
                info.a(new n1(null, android.R.id.accessibilityActionSetProgress, action.a, null));
            }
        }
    }

    public static final Bundle bundleOf(i32... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (i32 pair : pairs) {
            String key = (String) pair.f;
            Object value = pair.g;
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
                        nd.n(o91.s("Illegal value array type ", componentType.getCanonicalName(), " for key \"", key,
                                "\""));
                        return null;
                    }
                    bundle.putSerializable(key, (Serializable) value);
                }
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                bundle.putSize(key, (Size) value);
            } else {
                // A value of an unlisted type also makes the whole result null.
                if (!(value instanceof SizeF)) {
                    nd.n(o91.s("Illegal value type ", value.getClass().getCanonicalName(), " for key \"", key, "\""));
                    return null;
                }
                bundle.putSizeF(key, (SizeF) value);
            }
        }
        return bundle;
    }

    public static final Set elementNames(vt2 descriptor) {
        if (descriptor instanceof xl) {
            return ((xl) descriptor).g();
        }
        // Names are gathered into a set, so duplicate element names appear only once.
        HashSet names = new HashSet<>(descriptor.d());
        int count = descriptor.d();
        for (int index = 0; index < count; index++) {
            names.add(descriptor.e(index));
        }
        return names;
    }

    public static void checkRadix(int radix) {
        // Only radixes 2 to 36 inclusive are accepted.
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new h21(2, 36, 1));
        }
    }

    // Closes the resource; a failure while closing is attached to the original error, if any.
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            // With no earlier error, a failure from close propagates to the caller as usual.
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
                return;
            } catch (Throwable closeError) {
                d10.n(cause, closeError);
                return;
            }
        }
    }

    // Walks the group at the given index and collects the nodes of it and its child groups.
    public static final void collectNodes(yx2 table, ArrayList list, int group) {
        // A node group is added as a single entry and not descended into.
        boolean isNode = table.l(group);
        int[] groups = table.b;
        if (isNode) {
            list.add(table.n(group));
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

    public static final vt2[] toDescriptorArray(List list) {
        // A null list and an empty list both return the shared EMPTY_DESCRIPTORS array, so callers
        // must not write into the result.
        if (list == null || list.isEmpty()) {
            list = null;
        }
        if (list != null) {
            vt2[] descriptors = (vt2[]) list.toArray(new vt2[0]);
            if (descriptors != null) {
                return descriptors;
            }
        }
        return EMPTY_DESCRIPTORS;
    }

    public static final void copyToClipboard(Context context, String code, g2 messages) {
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        if (clipboard != null) {
            // The copied code is used both as the clip label and as the clip text.
            clipboard.setPrimaryClip(ClipData.newPlainText(code, code));
        }
        // The message is sent even when no clipboard service is available.
        String message = context.getString(R.string.parcel_code_copied, code);
        messages.c(message);
    }

    // Decodes the file with the largest power-of-two sample size that keeps the width above twice the target.
    public static final Bitmap decodeSampledBitmap(File file, int targetWidth) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        int sampleSize = 1;
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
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
        return BitmapFactory.decodeFile(path, options);
    }

    // Dot product of a row of the first 4x4 matrix with a column of the second.
    public static final float rowColumnProduct(int row, int column, float[] left, float[] right) {
        // Both matrices are row-major. Row r of left is read from r * 4 to r * 4 + 3, and column c
        // of right is read at c, c + 4, c + 8 and c + 12.
        int rowStart = row * 4;
        float first = left[rowStart] * right[column];
        float second = left[rowStart + 1] * right[4 + column] + first;
        float third = left[rowStart + 2] * right[8 + column] + second;
        return left[rowStart + 3] * right[12 + column] + third;
    }

    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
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
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            // The addition happens before the shift, so this is (low + high) >>> 1. The unsigned
            // shift keeps mid non-negative even if the sum overflows.
            int mid = low + high >>> 1;
            int comparison = ku.B(((p31) list.get(mid)).b, key);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // Absent keys return -(low + 1). For example, with keys 2, 5, 9 and key 6 the search ends
        // at low 2 and returns -3. The list must already be ordered by field b for this to hold.
        low++;
        return -low;
    }

    // Converts an ARGB color into its appearance-model representation under the default viewing conditions.
    public static xn camFromArgb(int argb) {
        ho3 conditions = ho3.k;
        double red = co1.J((0xff0000 & argb) >> 16);
        double green = co1.J((0xff00 & argb) >> 8);
        double blue = co1.J(argb & 0xff);
        // Linear sRGB to XYZ using the standard D65 coefficients. The rest of the method follows
        // the CAM16 colour appearance model.
        double x = 0.18051042 * blue + (0.35762064 * green + 0.41233895 * red);
        double y = 0.0722 * blue + (0.7152 * green + 0.2126 * red);
        double z = blue * 0.95034478 + (green * 0.11916382 + red * 0.01932141);
        double chromaScale = conditions.i;
        double exponentFactor = conditions.e;
        double whiteResponse = conditions.b;
        double[][] matrix = xn.f;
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
        double[] adaptation = conditions.g;
        double adaptedR = adaptation[0] * coneR;
        double adaptedG = adaptation[1] * coneG;
        double adaptedB = adaptation[2] * coneB;
        double luminanceAdaptation = conditions.h;
        double powR = Math.pow(Math.abs(adaptedR) * luminanceAdaptation / 100.0, 0.42);
        double powG = Math.pow(Math.abs(adaptedG) * luminanceAdaptation / 100.0, 0.42);
        double powB = Math.pow(Math.abs(adaptedB) * luminanceAdaptation / 100.0, 0.42);
        // The power was taken of the absolute value, so the original sign is put back here. A zero
        // response stays zero.
        double compressedR = (adaptedR < 0.0 ? -1 : adaptedR == 0.0 ? 0 : 1) * 400.0 * powR / (powR + 27.13);
        double compressedG = (adaptedG < 0.0 ? -1 : adaptedG == 0.0 ? 0 : 1) * 400.0 * powG / (powG + 27.13);
        double compressedB = (adaptedB < 0.0 ? -1 : adaptedB == 0.0 ? 0 : 1) * 400.0 * powB / (powB + 27.13);
        double redGreen = (-12.0 * compressedG + compressedR * 11.0 + compressedB) / 11.0;
        double yellowBlue = b12.a(compressedB, 2.0, compressedR + compressedG, 9.0);
        double scaledGreen = compressedG * 20.0;
        double denominator = (21.0 * compressedB + (compressedR * 20.0 + scaledGreen)) / 20.0;
        // 57.2957... converts radians to degrees. Java's % keeps the sign, so a raw -30 stays -30
        // and the next line turns it into 330.
        double rawHue = Math.atan2(yellowBlue, redGreen) * 57.29577951308232 % 360.0;
        double hue = rawHue < 0.0 ? rawHue + 360.0 : rawHue;
        double hueRadians = hue * 0.017453292519943295;
        double lightness = Math.pow((compressedR * 40.0 + scaledGreen + compressedB) / 20.0 * conditions.c
                / whiteResponse, conditions.j * exponentFactor) * 100.0;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        double whitePlusFour = whiteResponse + 4.0;
        // Hues below 20.14 are shifted by 360 so the eccentricity term stays continuous across
        // that point. 3846.15... equals 50000 / 13.
        double eccentricity = (Math.cos((hue < 20.14 ? hue + 360.0 : hue) * 0.017453292519943295 + 2.0) + 3.8) * 0.25
                * 3846.153846153846 * conditions.f * conditions.d;
        double hueFactor = Math.hypot(redGreen, yellowBlue) * eccentricity / (denominator + 0.305);
        double alphaFactor = Math.pow(1.64 - Math.pow(0.29, conditions.a), 0.73);
        double alpha = Math.pow(hueFactor, 0.9) * alphaFactor;
        double chroma = Math.sqrt(lightnessRatio) * alpha;
        Math.sqrt(alpha * exponentFactor / whitePlusFour);
        // 43.8596... is 1 / 0.0228, so colourfulness is log(1 + 0.0228 * M) / 0.0228.
        double colorfulness = Math.log1p(chroma * chromaScale * 0.0228) * 43.859649122807014;
        double aStar = Math.cos(hueRadians) * colorfulness;
        double bStar = Math.sin(hueRadians) * colorfulness;
        // The fourth value is 1.7 * J / (1 + 0.007 * J). For example, J = 50 gives 85 / 1.35,
        // about 62.96.
        return new xn(hue, chroma, lightness, 1.7000000000000002 * lightness / (0.007 * lightness + 1.0), aStar, bStar);
    }

    // Returns the flow itself when the requested buffer settings are the defaults, otherwise wraps it.
    public static final qn0 withBuffer(pv2 flow, o30 context, int capacity, uk overflow) {
        // The flow is returned unwrapped only when capacity is 0 or -3 and overflow is SUSPEND.
        // Any other combination creates a new pp wrapper.
        if (capacity != 0 && capacity != -3 || overflow != uk.SUSPEND) {
            return new pp(flow, context, capacity, overflow);
        }
        return flow;
    }

    public static final py0 getArrowBackIcon() {
        // The icon is built on first use and then reused through the static field.
        py0 icon = cachedArrowBack;
        if (icon != null) {
            return icon;
        }
        oy0 builder = new oy0("AutoMirrored.Rounded.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        int defaultFill = lm3.a;
        tz2 fill = new tz2(ru.b);
        z42 path = new z42(0);
        path.i(19.0F, 11.0F);
        path.e(7.83F);
        path.h(4.88F, -4.88F);
        path.d(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.42F);
        path.d(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
        path.h(-6.59F, 6.59F);
        path.d(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
        path.h(6.59F, 6.59F);
        path.d(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
        path.d(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
        path.g(7.83F, 13.0F);
        path.e(19.0F);
        path.d(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
        path.k(-0.45F, -1.0F, -1.0F, -1.0F);
        path.b();
        oy0.a(builder, path.a, fill);
        return cachedArrowBack = builder.b();
    }

    // Searches the nested pairs for one holding exactly the given two values.
    public static final Object findPair(Object node, Object first, Object second) {
        i41 pair;
        if (node instanceof i41) {
            pair = (i41) node;
        } else {
            pair = null;
        }
        // The search is depth-first and tries the left side before the right. It returns the
        // matching pair object itself, not its values.
        if (pair != null) {
            Object right = pair.b;
            Object left = pair.a;
            if (ku.q(left, first) && ku.q(right, second)) {
                return node;
            }
            Object found = findPair(left, first, second);
            return found == null ? findPair(right, first, second) : found;
        }
        return null;
    }

    @Override
    public String A() {
        return (String) readValue();
    }

    @Override
    public float B() {
        return (Float) readValue();
    }

    @Override
    public long C(vt2 descriptor, int index) {
        // The descriptor and index are ignored, and the next value is read as a long.
        return d();
    }

    @Override
    public int D(vt2 descriptor) {
        return (Integer) readValue();
    }

    @Override
    public double E() {
        return (Double) readValue();
    }

    @Override
    public void a(vt2 descriptor) {
    }

    @Override
    public qz c(vt2 descriptor) {
        return this;
    }

    @Override
    public long d() {
        return (Long) readValue();
    }

    @Override
    public u70 e(za2 descriptor, int index) {
        // Decodes using the element descriptor at the given index.
        return w(descriptor.j(index));
    }

    @Override
    public boolean f() {
        return (Boolean) readValue();
    }

    @Override
    public boolean g() {
        return true;
    }

    @Override
    public char h() {
        return (Character) readValue();
    }

    @Override
    public Object j(vt2 descriptor, int index, j91 deserializer, Object previous) {
        // g() here always returns true, so this deserializes every value unless a subclass makes
        // g() return false.
        if (!deserializer.d().h() && !g()) {
            return null;
        }
        return i(deserializer);
    }

    @Override
    public double l(za2 descriptor, int index) {
        return E();
    }

    @Override
    public char m(za2 descriptor, int index) {
        return h();
    }

    @Override
    public float o(za2 descriptor, int index) {
        return B();
    }

    @Override
    public byte q(za2 descriptor, int index) {
        return v();
    }

    @Override
    public String r(vt2 descriptor, int index) {
        return A();
    }

    @Override
    public int s() {
        return (Integer) readValue();
    }

    /**
     * Every typed read goes through here, and this default always throws. Subclasses override it,
     * and a value of the wrong boxed type fails its accessor's cast.
     */
    public Object readValue() {
        throw new cu2(fh2.a(getClass()) + " can't retrieve untyped values");
    }

    @Override
    public short t(za2 descriptor, int index) {
        return z();
    }

    @Override
    public boolean u(vt2 descriptor, int index) {
        return f();
    }

    @Override
    public byte v() {
        return (Byte) readValue();
    }

    @Override
    public u70 w(vt2 descriptor) {
        return this;
    }

    @Override
    public Object x(vt2 descriptor, int index, j91 deserializer, Object previous) {
        return i(deserializer);
    }

    @Override
    public int y(vt2 descriptor, int index) {
        return s();
    }

    @Override
    public short z() {
        return (Short) readValue();
    }
}
