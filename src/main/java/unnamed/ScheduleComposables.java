package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import app.synotec.GokeApp;
import app.synotec.R;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.reflect.KType;
import kotlin.reflect.KClass;
import kotlin.collections.IntIterator;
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

public abstract class ScheduleComposables implements Decoder, CompositeDecoder {
    public static final HorizontalBias negativeOne = new HorizontalBias(-1.0f);
    public static final HorizontalBias positiveOne = new HorizontalBias(1.0f);
    public static final VerticalBias negativeOneSpec = new VerticalBias(-1.0f);
    public static final VerticalBias positiveOneSpec = new VerticalBias(1.0f);
    public static final ComposableBlock springFast = new ComposableBlock(new IndexedLambda(9, (byte) 0), false, -2081242380);
    public static final ComposableBlock bodyTextStyle = new ComposableBlock(new LambdaBodies(0), false, 856742596);
    public static final ComposableBlock bodyStyle = new ComposableBlock(new LambdaBodies(12), false, -986640444);
    public static final ComposableBlock headlineTextStyle = new ComposableBlock(new LambdaBodies(13), false, 1107223853);
    public static final ComposableBlock displayTextStyle = new ComposableBlock(new LambdaBodies(14), false, 2001365962);
    public static final ComposableBlock captionStyle = new ComposableBlock(new LambdaBodies(15), false, 235480421);
    public static final ComposableBlock captionStyle2 = new ComposableBlock(new LambdaBodies(16), false, -620856006);
    public static final ComposableBlock subtitleStyle = new ComposableBlock(new LambdaBodyGroup(16), false, 1036199075);
    public static final ComposableBlock buttonTextStyle = new ComposableBlock(new LambdaBodyGroup(17), false, -461810831);
    public static final ComposableBlock boldStyle = new ComposableBlock(new LambdaBodyGroup(18), false, 921917391);
    public static final ComposableBlock ValueTextStyle = new ComposableBlock(new LambdaBodyGroup(19), false, -1930015181);
    public static final ComposableBlock easeInOutShort = new ComposableBlock(new LambdaBodyTable(23), false, -846369986);
    public static final ComposableBlock easeInOutLong = new ComposableBlock(new LambdaBodyTable(24), false, 1312714108);
    public static final ComposableBlock fadeInShort = new ComposableBlock(new LambdaBodyPool(14), false, 23723532);
    public static final ComposableBlock CaptionTextStyle = new ComposableBlock(new LambdaBodyPool(15), false, -682928065);
    public static final ComposableBlock buttonStyle = new ComposableBlock(new LambdaBodyPool(16), false, -1077084504);
    public static final ComposableBlock footnoteStyle = new ComposableBlock(new LambdaBodySet(22), false, -980832130);
    public static final ComposableBlock mutedTextStyle = new ComposableBlock(new LambdaBodySet(23), false, 329575222);
    public static final ShapeSpec defaultShape = new ShapeSpec(null, new DefaultOutline());
    public static final ShapePreset cornerShape = new ShapePreset(2);
    public static final SerialDescriptor[] emptyKeys = new SerialDescriptor[0];
    public static final NamedSymbol DividerStroke = new NamedSymbol("NO_VALUE", 3);
    public static final PresetSpec defaultAnimationSpec = new PresetSpec(19);

    public static final Paint extractNativePaint(PaintWrapper paintWrapper) {
        if (paintWrapper == null) {
            ErrorReporter.fail("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received " + ClassReferences.kotlinClass(paintWrapper.getClass()).getSimpleName());
        }
        return (Paint) paintWrapper.nativePaint;
    }

    public static final Modifier withDefaultModifier(Modifier modifier) {
        return modifier.then(new DefaultModifierElement());
    }

    public static boolean isWhitespaceOrSpace(char c) {
        // isWhitespace rejects no-break spaces such as U+00A0, which isSpaceChar accepts, so
        // together they catch both kinds.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final KClass asKClassifier(KType typeReference) {
        Object classifier = typeReference.getClassifier();
        if (classifier instanceof KClass) {
            return (KClass) classifier;
        }
        Guards.failUnsupported("Only KClass supported as classifier, got ", classifier);
        return null;
    }

    public static final Modifier applyCardModifier(Modifier modifier, CardState cardState, CardOrientation cardOrientation, CardInteraction cardInteraction, boolean z) {
        return modifier.then(new CardModifierElement(cardState, cardOrientation, cardInteraction, z));
    }

    public static final void EventItem(TimelineEntry scheduleItem, LocalDateTime now, boolean showDetail, BlockTransform blockTransform, BlockTransform blockTransform2, BlockTransform blockTransform3, ContentLambda2 contentLambda2, Modifier modifier, Composer2 composer2, int i, int i2) {
        Modifier modifier2;
        int flags;
        // These getClass() calls reject null for these arguments with a NullPointerException
        // before any composition work starts.
        scheduleItem.getClass();
        blockTransform.getClass();
        blockTransform2.getClass();
        blockTransform3.getClass();
        contentLambda2.getClass();
        Composer composer = (Composer) composer2;
        composer.startRestartGroup(-200104028);
        // Each parameter owns a 3-bit slot in the flags, with slot n starting at bit 3n+1. A value
        // of 4 in a slot means changed and 2 means same. A slot the caller already filled in i is
        // trusted and not compared again.
        if ((i & 6) == 0) {
            flags = (composer.changed(scheduleItem) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 48) == 0) {
            flags |= composer.changedInstance(now) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            flags |= composer.changedBoolean(showDetail) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            flags |= composer.changedInstance(blockTransform) ? 2048 : 1024;
        }
        if ((24576 & i) == 0) {
            flags |= composer.changedInstance(blockTransform2) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            flags |= composer.changedInstance(blockTransform3) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            flags |= composer.changedInstance(contentLambda2) ? 1048576 : 524288;
        }
        // Bit 256 of i2 means the caller left the modifier at its default. Its slot is then marked
        // static (100663296 sets bits 25 and 26), and EmptyModifier is substituted inside the
        // body.
        int useDefaultModifier = i2 & 256;
        if (useDefaultModifier != 0) {
            flags |= 100663296;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            if ((i & 100663296) == 0) {
                flags |= composer.changed(modifier2) ? 67108864 : 33554432;
            }
        }
        int dirty = flags;
        // The body runs unless every tracked slot reads 2 ("same") and bit 0 is clear. 34153618 is
        // 2 placed in slots 0–6 and 8 (2+16+128+1024+8192+65536+524288+33554432), and the mask
        // adds bit 0 to that.
        if (composer.shouldExecute(dirty & 1, (dirty & 34153619) != 34153618)) {
            if (useDefaultModifier != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            ColorSchemeData palette = (ColorSchemeData) composer.consume(MaterialColorSchemes.lightLocalScheme);
            // The item's subtype picks the layout. Courses and calendar events use EntryCard,
            // tasks and time blocks use ItemCard, and any other subtype reaches
            // noWhenBranchMatched.
            boolean isCourse = scheduleItem instanceof CourseEntry;
            EmptyMarker empty = ComposerCompanion.EMPTY;
            String badge = null;
            Modifier resolvedModifier = modifier2;
            if (isCourse) {
                composer.startReplaceGroup(115941028);
                CourseEntry courseItem = (CourseEntry) scheduleItem;
                CourseSession courseSession = courseItem.session;
                boolean isPast = courseSession.endTime.isBefore(now);
                String dateText = DateFormatter.formatDate(context, courseSession.date, 2);
                String timeText = DateFormatter.formatTime(courseSession.startTime);
                long containerColor = palette.containerColor(courseSession.course.colorIndex);
                long contentColor = palette.contentColor(courseSession.course.colorIndex);
                String title = courseSession.course.name;
                // The location is included only when showDetail is set. Blank parts are dropped
                // before joining so no stray separator appears: a date plus an empty location
                // yields just the date.
                Iterable parts = Objects2.listOf(new String[]{dateText, showDetail ? courseSession.course.location : ""});
                ArrayList nonBlankParts = new ArrayList();
                for (Object obj : parts) {
                    Object next = obj;
                    if (!StringExtensions.isBlank((String) next)) {
                        nonBlankParts.add(next);
                    }
                }
                String subtitle = CollectionUtils.joinToString(nonBlankParts, " · ", null, null, null, 62);
                if (courseSession.rescheduled) {
                    badge = Strings.groupedString(composer, 973590760, R.string.rescheduled, composer, false);
                } else {
                    // The empty group keeps the group sequence in step with the branch that reads
                    // the badge string.
                    composer.startReplaceGroup(116583161);
                    composer.endGroup(false);
                }
                // `|` rather than `||` makes composer.changed(courseSession) run on every pass, so
                // the composer's slot sequence stays the same whichever side is true. (dirty &
                // 7168) == 2048 means blockTransform's slot reported changed. The bound callback
                // is therefore rebuilt when either the callback or the session changes.
                boolean sessionChanged = (dirty & 7168) == 2048 | composer.changed(courseSession);
                Object remembered = composer.rememberedValue();
                if (sessionChanged || remembered == empty) {
                    remembered = new BoundCallback(16, blockTransform, courseSession);
                    composer.updateRememberedValue(remembered);
                }
                modifier2 = resolvedModifier;
                // The modifier is also EntryCard's ninth argument, so its slot (234881024, bits
                // 25–27) passes through unshifted.
                EntryCard(timeText, containerColor, contentColor, title, subtitle, isPast, (ContentSlot) remembered, badge, modifier2, composer, dirty & 234881024);
                composer.endGroup(false);
            } else if (scheduleItem instanceof EventEntry) {
                composer.startReplaceGroup(116664382);
                EventEntry eventEntry = (EventEntry) scheduleItem;
                CalendarEvent calendarEvent = eventEntry.event;
                boolean allDay = eventEntry.allDay;
                // All-day events are never shown as past. Timed events count as past once their
                // end is before now.
                boolean isPast = !allDay && eventEntry.endTime.isBefore(now);
                String timeText;
                if (allDay) {
                    timeText = Strings.groupedString(composer, 973598340, R.string.all_day, composer, false);
                } else {
                    composer.startReplaceGroup(973599880);
                    composer.endGroup(false);
                    timeText = DateFormatter.formatTime(eventEntry.startTime);
                }
                EventKind eventKind = calendarEvent.kind;
                // The badge depends on the enum ordinal. Only ordinals 1 and 2 get a badge, so
                // reordering EventKind changes which entries are badged.
                int ordinal = eventKind.ordinal();
                if (ordinal == 1) {
                    badge = Strings.groupedString(composer, 973603142, R.string.kind_exam, composer, false);
                } else if (ordinal == 2) {
                    badge = Strings.groupedString(composer, 973605643, R.string.kind_countdown, composer, false);
                } else {
                    composer.startReplaceGroup(117070233);
                    composer.endGroup(false);
                }
                long containerColor = palette.containerColor(calendarEvent.colorIndex);
                long contentColor = palette.contentColor(calendarEvent.colorIndex);
                String title = calendarEvent.title;
                String dateText = DateFormatter.formatDate(context, calendarEvent.date, 2);
                // This follows the course branch: the callback is rebuilt when blockTransform2's
                // slot (57344) reports changed (16384) or the event itself changed.
                boolean eventChanged = (dirty & 57344) == 16384 | composer.changed(calendarEvent);
                Object remembered = composer.rememberedValue();
                if (eventChanged || remembered == empty) {
                    remembered = new BoundCallback(17, blockTransform2, calendarEvent);
                    composer.updateRememberedValue(remembered);
                }
                modifier2 = resolvedModifier;
                EntryCard(timeText, containerColor, contentColor, title, dateText, isPast, (ContentSlot) remembered, badge, modifier2, composer, dirty & 234881024);
                composer.endGroup(false);
            } else if (scheduleItem instanceof TaskEntry) {
                composer.startReplaceGroup(117523919);
                TaskEntry taskEntry = (TaskEntry) scheduleItem;
                ItemState itemState = taskEntry.item;
                boolean hasTime = taskEntry.hasTime;
                String timeText = hasTime ? DateFormatter.formatTime(taskEntry.time) : null;
                modifier2 = resolvedModifier;
                // Moves the slots to ItemCard's positions. contentLambda2's slot 6 (bits 19–21)
                // shifted right by 15 lands in slot 1 (mask 112). blockTransform3's slot 5 shifted
                // by 9 lands in slot 2 (896). The modifier's slot 8 shifted by 12 lands in slot 4
                // (57344).
                ItemCard(itemState, contentLambda2, blockTransform3, timeText, modifier2, composer, ((dirty >> 15) & 112) | ((dirty >> 9) & 896) | ((dirty >> 12) & 57344), 0);
                composer.endGroup(false);
            } else if (scheduleItem instanceof TaskSpan) {
                composer.startReplaceGroup(117696899);
                TaskSpan timeBlock = (TaskSpan) scheduleItem;
                modifier2 = resolvedModifier;
                ItemCard(timeBlock.task, contentLambda2, blockTransform3, StateFactory.formattedString(R.string.block_subtitle_short, new Object[]{DateFormatter.formatTime(timeBlock.start), DateFormatter.formatTime(timeBlock.end)}, composer), resolvedModifier, composer, ((dirty >> 15) & 112) | ((dirty >> 9) & 896) | ((dirty >> 12) & 57344), 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(973571554);
                composer.endGroup(false);
                Guards.noWhenBranchMatched();
                return;
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new EventItemRestart(scheduleItem, now, showDetail, blockTransform, blockTransform2, blockTransform3, contentLambda2, modifier2, i, i2);
        }
    }

    public static final BadgeStyle badgeColorsFor(OccupancyType classroomKind, Composer2 composer2) {
        Composer composer = (Composer) composer2;
        ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.localTheme);
        CourseColors courseColors = themeColors.colors;
        // The mapping is by ordinal, so reordering ClassroomKind changes both colours and label.
        // Ordinals 0–3 draw their background at 85% alpha, ordinal 4 uses its background
        // unchanged, and anything else goes to noWhenBranchMatched.
        int ordinal = classroomKind.ordinal();
        if (ordinal == 0) {
            Integer num = R.string.classroom_badge_course;
            long background = courseColors.courseBackground;
            return new BadgeStyle(new ColorWrapper(ColorWrapper.withAlpha(background, 0.85f)), new ColorWrapper(courseColors.courseContent), num);
        }
        if (ordinal == 1) {
            Integer num2 = R.string.classroom_badge_borrowed;
            long background2 = courseColors.borrowedBackground;
            return new BadgeStyle(new ColorWrapper(ColorWrapper.withAlpha(background2, 0.85f)), new ColorWrapper(courseColors.borrowedContent), num2);
        }
        if (ordinal == 2) {
            Integer num3 = R.string.classroom_badge_locked;
            long background3 = courseColors.lockedBackground;
            return new BadgeStyle(new ColorWrapper(ColorWrapper.withAlpha(background3, 0.85f)), new ColorWrapper(courseColors.lockedContent), num3);
        }
        if (ordinal == 3) {
            Integer num4 = R.string.classroom_badge_exam;
            long background4 = courseColors.examBackground;
            return new BadgeStyle(new ColorWrapper(ColorWrapper.withAlpha(background4, 0.85f)), new ColorWrapper(courseColors.examContent), num4);
        }
        if (ordinal != 4) {
            Guards.noWhenBranchMatched();
            return null;
        }
        Integer num5 = R.string.classroom_badge_other;
        long background5 = courseColors.otherBackground;
        return new BadgeStyle(new ColorWrapper(background5), new ColorWrapper(courseColors.otherContent), num5);
    }

    public static final void AttachmentPreview(final Attachment attachment, final ContentSlot contentSlot, final ContentSlot contentSlot2, Composer2 composer2, int i) {
        Composer composer = (Composer) composer2;
        composer.startRestartGroup(-1152271381);
        int flags = i | (composer.changed(attachment) ? 4 : 2) | (composer.changedInstance(contentSlot) ? 32 : 16) | (composer.changedInstance(contentSlot2) ? 256 : 128);
        // 146 is "same" (2) in all three slots (2+16+128) with bit 0 clear, and only then is the
        // body skipped. There is no (i & 6) guard here, so all three parameters are compared on
        // every call.
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            boolean nameChanged = composer.changed(attachment.fileName);
            Object remembered = composer.rememberedValue();
            // The file handle is remembered per fileName and rebuilt only when the name changes.
            // The directory is created at the same point, so it exists before the preview body
            // gets the file. mkdirs returning false for an existing directory is ignored.
            if (nameChanged || remembered == ComposerCompanion.EMPTY) {
                File filesDir = context.getFilesDir();
                File file = new File(filesDir, "attachments");
                file.mkdirs();
                String fileName = attachment.fileName;
                remembered = new File(file, fileName);
                composer.updateRememberedValue(remembered);
            }
            Surfaces.surface(SizeModifiers.heightIn(EmptyModifier.INSTANCE, 240.0f, 1), CornerShapes.rounded(16.0f), ((ThemeColors) composer.consume(ThemeLocals.localTheme)).colors.cardSurface, 0L, 0.0f, 0.0f, null, Effects.composableLambda(-150475728, new AttachmentPreviewBody(attachment, (File) remembered, contentSlot, contentSlot2, 3), composer), composer, 12582918, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new AttachmentPreviewRestart(attachment, contentSlot, contentSlot2, i, 4);
        }
    }

    public static final Modifier toModifierFromCallback(BlockTransform blockTransform) {
        return new CallbackModifierElement(blockTransform);
    }

    public static final void AttachmentList(final List list, final BlockTransform blockTransform, Composer2 composer2, int i) {
        list.getClass();
        blockTransform.getClass();
        Composer composer = (Composer) composer2;
        composer.startRestartGroup(605908956);
        int flags = (composer.changed(list) ? 4 : 2) | i;
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            final ClipCallback clipCallback = (ClipCallback) composer.consume(ClipLocals.localClipCallback);
            // The preview state is created before the empty-list check, so this remembered slot
            // exists on every pass. A null value means no preview dialog is shown.
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (remembered == empty) {
                remembered = StateFactory.stateOf(null);
                composer.updateRememberedValue(remembered);
            }
            final MutableState previewFile = (MutableState) remembered;
            // An empty list draws nothing and closes the restart group early. It still registers a
            // restart block, so the composable runs again when the list changes.
            if (list.isEmpty()) {
                ScopeUpdate scopeUpdate = composer.endRestartGroup();
                if (scopeUpdate != null) {
                    scopeUpdate.block = new AttachmentListRestart(list, blockTransform, i, 1);
                    return;
                }
                return;
            }
            FlowLayouts.flowRow(null, new SpacedArrangement(8.0f, true, new Guards(0)), new SpacedArrangement(8.0f, true, new Guards(0)), null, 0, 0, Effects.composableLambda(-1185241129, new AttachmentListBody(list, context, clipCallback, blockTransform, previewFile, 1), composer), composer, 1573296, 57);
            final File file = (File) previewFile.getValue();
            if (file == null) {
                composer.startReplaceGroup(-1112793710);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1112793709);
                // The dismiss callback is remembered once. It only captures the remembered state
                // holder, which stays the same object across passes.
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissPreview(previewFile, 1);
                    composer.updateRememberedValue(dismiss);
                }
                Dialogs.dialog((ContentSlot) dismiss, new DialogOptions(3), Effects.composableLambda(808231270, new AttachmentPreviewDialogBody(0, file, previewFile), composer), composer, 438);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate2 = composer.endRestartGroup();
        if (scopeUpdate2 != null) {
            scopeUpdate2.block = new AttachmentListRestart(list, blockTransform, i, 0);
        }
    }

    public static final String pickupCodeOf(ItemState itemState) {
        itemState.getClass();
        Map map = itemState.extras;
        // "code" wins over "pickupCode", which is read only when "code" is absent or null. A blank
        // "code" therefore yields null even if "pickupCode" is set. The result is trimmed, so "
        // A12 " becomes "A12", and a blank value gives null.
        String code = (String) map.get("code");
        if (code == null) {
            code = (String) map.get("pickupCode");
        }
        if (code != null) {
            String trimmed = StringExtensions.trim(code).toString();
            if (trimmed != null && trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }

    public static final void FilteredBookList(List list, String str, List list2, String str2, BlockTransform blockTransform, ContentSlot contentSlot, Composer2 composer2, int i) {
        String selected = str;
        Composer composer = (Composer) composer2;
        composer.startRestartGroup(1841000072);
        int flags = i | (composer.changed(list) ? 4 : 2) | (composer.changed(str) ? 32 : 16);
        List allRooms = list2;
        int flags2 = flags | (composer.changed(list2) ? 256 : 128) | (composer.changed(str2) ? 2048 : 1024) | (composer.changedInstance(blockTransform) ? 16384 : 8192);
        if (composer.shouldExecute(flags2 & 1, (flags2 & 74899) != 74898)) {
            CourseColors courseColors = ((ThemeColors) composer.consume(ThemeLocals.localTheme)).colors;
            // The selection state is rebuilt only when str's slot reports changed (32), so the
            // user's pick survives other recompositions. It starts as str, or as the first
            // building when str is null, which is null for an empty list.
            int selectionChanged = (flags2 & 112) == 32 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (selectionChanged != 0 || remembered == empty) {
                remembered = StateFactory.stateOf(str == null ? (String) CollectionUtils.firstOrNull(list) : selected);
                composer.updateRememberedValue(remembered);
            }
            MutableState selectedBuilding = (MutableState) remembered;
            Object rememberedQuery = composer.rememberedValue();
            if (rememberedQuery == empty) {
                // The query text is remembered once and is never reset by parameter changes.
                rememberedQuery = StateFactory.stateOf("");
                composer.updateRememberedValue(rememberedQuery);
            }
            MutableState query = (MutableState) rememberedQuery;
            String building = (String) selectedBuilding.getValue();
            String queryText = (String) query.getValue();
            // The non-short-circuit `|` keeps both composer.changed calls running on every pass,
            // so the remembered slots stay aligned. The filter is recomputed when list2's slot
            // reports changed (256) or when the selected building or query text changes.
            boolean inputsChanged = (flags2 & 896) == 256 | composer.changed(building) | composer.changed(queryText);
            Object rememberedFiltered = composer.rememberedValue();
            if (inputsChanged || rememberedFiltered == empty) {
                String trimmedQuery = StringExtensions.trim((String) query.getValue()).toString();
                // A non-blank query searches all rooms by name or building, case-insensitively,
                // and ignores the selected building. Otherwise the selected building filters by
                // exact match, and with no selection every room is shown.
                if (trimmedQuery.length() > 0) {
                    ArrayList matches = new ArrayList();
                    rememberedFiltered = matches;
                    for (Object obj : list2) {
                        Classroom classroom = (Classroom) obj;
                        if (StringExtensions.contains(classroom.name, trimmedQuery, true) || StringExtensions.contains(classroom.building, trimmedQuery, true)) {
                            matches.add(classroom);
                        }
                    }
                } else if (((String) selectedBuilding.getValue()) != null) {
                    ArrayList matches = new ArrayList();
                    for (Object obj : list2) {
                        Classroom classroom = (Classroom) obj;
                        if (Objects2.areEqual(classroom.building, (String) selectedBuilding.getValue())) {
                            matches.add(classroom);
                        }
                    }
                    rememberedFiltered = matches;
                } else {
                    rememberedFiltered = allRooms;
                }
                composer.updateRememberedValue(rememberedFiltered);
            }
            List filtered = (List) rememberedFiltered;
            boolean filteredChanged = composer.changed(filtered);
            Object rememberedRows = composer.rememberedValue();
            if (filteredChanged || rememberedRows == empty) {
                // Rooms are paired into rows of two. An odd count leaves a single room in the last
                // row, so 5 rooms give rows of 2, 2 and 1.
                rememberedRows = CollectionUtils.chunked(filtered, 2);
                composer.updateRememberedValue(rememberedRows);
            }
            List rows = (List) rememberedRows;
            BottomSheets.modalSheet(contentSlot, null, SheetStates.rememberState(composer), 0.0f, false, CornerShapes.roundedTop(28.0f, 28.0f), 0L, 0L, 0L, null, null, null, Effects.composableLambda(1707102950, new ClassroomPickerBody(list, selectedBuilding, rows, courseColors, str2, blockTransform, query), composer), composer, 6, 8154);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ClassroomPickerRestart(list, str, list2, str2, blockTransform, contentSlot, i, 4);
        }
    }

    public static final String pickupSummaryOf(ItemState itemState) {
        itemState.getClass();
        Map map = itemState.extras;
        String pickupCode = pickupCodeOf(itemState);
        // Without a pickup code there is no summary at all, even when a place or company is
        // present.
        if (pickupCode == null) {
            return null;
        }
        String place = (String) map.get("place");
        if (place == null) {
            place = (String) map.get("pickupPlace");
        }
        String trimmedCompany = null;
        String trimmedPlace = place != null ? StringExtensions.trim(place).toString() : null;
        if (trimmedPlace == null) {
            trimmedPlace = "";
        }
        String company = (String) map.get("company");
        if (company != null) {
            trimmedCompany = StringExtensions.trim(company).toString();
        }
        String companyText = trimmedCompany != null ? trimmedCompany : "";
        // The company is dropped when it is empty or already contained in the place
        // (case-sensitive). Place "North Gate" with company "Gate" gives "North Gate"; with
        // company "Acme" it gives "North Gate · Acme".
        String summary = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{trimmedPlace.length() > 0 ? trimmedPlace : null, (companyText.length() <= 0 || StringExtensions.contains(trimmedPlace, companyText, false)) ? null : companyText}), " · ", null, null, null, 62);
        if (summary.length() > 0) {
            return summary;
        }
        // Fall back to the title without the code, the pickup keyword and separator characters
        String title = itemState.title;
        // This path can return an empty string rather than null, for instance when the title holds
        // only the code and separators. The listed characters are stripped only at the ends.
        String withoutCode = StringReplacer.replace(title, pickupCode, "");
        return StringExtensions.trimChars(StringReplacer.replace(withoutCode, "取件", ""), ' ', '\u00b7', '-', '\u2014', ':', '\uff1a');
    }

    public static final void ClassLabelRow(String str, ErrorKind errorKind, ContentSlot contentSlot, ContentSlot contentSlot2, Composer2 composer2, int i) {
        int flags;
        Composer composer = (Composer) composer2;
        composer.startRestartGroup(-239750475);
        if ((i & 6) == 0) {
            flags = (composer.changed(str) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 48) == 0) {
            // errorKind is compared by ordinal, with -1 for null, so null stays distinct from
            // every constant.
            flags |= composer.changedInt(errorKind == null ? -1 : errorKind.ordinal()) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            flags |= composer.changedInstance(contentSlot) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            flags |= composer.changedInstance(contentSlot2) ? 2048 : 1024;
        }
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            LabelContainers.container(null, ((ColorSchemeData) composer.consume(MaterialColorSchemes.lightLocalScheme)).labelStyle, null, null, null, Effects.composableLambda(-578777943, new ClassLabelBody(errorKind, str, contentSlot, contentSlot2), composer), composer, 196608, 29);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ClassLabelRestart(str, errorKind, contentSlot, contentSlot2, i);
        }
    }

    // Multiplies two 4x4 matrices and stores the product in the first array.
    public static final void multiplyInPlace(float[] target, float[] other) {
        // All sixteen entries go into locals before any write, because target is also an input to
        // every entry. Writing target[0] before computing m01 would feed the new value into the
        // later entries.
        float m00 = multiplyMatrixEntry(0, 0, other, target);
        float m01 = multiplyMatrixEntry(0, 1, other, target);
        float m02 = multiplyMatrixEntry(0, 2, other, target);
        float m03 = multiplyMatrixEntry(0, 3, other, target);
        float m10 = multiplyMatrixEntry(1, 0, other, target);
        float m11 = multiplyMatrixEntry(1, 1, other, target);
        float m12 = multiplyMatrixEntry(1, 2, other, target);
        float m13 = multiplyMatrixEntry(1, 3, other, target);
        float m20 = multiplyMatrixEntry(2, 0, other, target);
        float m21 = multiplyMatrixEntry(2, 1, other, target);
        float m22 = multiplyMatrixEntry(2, 2, other, target);
        float m23 = multiplyMatrixEntry(2, 3, other, target);
        float m30 = multiplyMatrixEntry(3, 0, other, target);
        float m31 = multiplyMatrixEntry(3, 1, other, target);
        float m32 = multiplyMatrixEntry(3, 2, other, target);
        float m33 = multiplyMatrixEntry(3, 3, other, target);
        target[0] = m00;
        target[1] = m01;
        target[2] = m02;
        target[3] = m03;
        target[4] = m10;
        target[5] = m11;
        target[6] = m12;
        target[7] = m13;
        target[8] = m20;
        target[9] = m21;
        target[10] = m22;
        target[11] = m23;
        target[12] = m30;
        target[13] = m31;
        target[14] = m32;
        target[15] = m33;
    }

    public static final void showClassroomWeek(
        final List entriesList, final String buildingName, final List trackContexts,
        final Building group, final FunctionAction onClassroomSelected,
        final int weekNumber, final int weekIndex, final LocalDate startDate,
        final LocalDate endDate, final FunctionAction onWeekChanged,
        final int weekType, final FunctionAction onDateChanged,
        final Set courseKeys, final FunctionAction onCoursesChanged,
        final boolean allowFiltering, final Action onRefresh,
        final List trackSlots, final int firstSlot, final int lastSlot,
        final List weeks, final Set trackSelectionKey,
        final boolean trackSelectionChanged, final String trackTiming,
        final ErrorKind trackWarning, final Action onTrackClicked,
        final Action onContinue, final FunctionAction selectionEvent,
        Composer2 composer2, int changed0) {
        RuntimeComposer composer = (RuntimeComposer) composer2;
        composer.startRestartGroup(568536604);
        // Each parameter takes three bits, starting at bit 1. A value of 4 in a slot means changed
        // and 2 means unchanged. A slot already set by the caller in changed0 is kept as it is.
        int dirty = changed0 | (composer.changed(entriesList) ? 4 : 2) | (composer.changed(buildingName) ? 32 : 16)
                | (composer.changed(trackContexts) ? 256 : 128) | (composer.changedInstance(group) ? 2048 : 1024);
        dirty |= (composer.changedInstance(onClassroomSelected) ? 16384 : 8192);
        dirty |= (composer.changed(weekNumber) ? 131072 : 65536);
        dirty |= (composer.changed(weekIndex) ? 1048576 : 524288);
        dirty |= (composer.changedInstance(startDate) ? 8388608 : 4194304);
        dirty |= (composer.changedInstance(endDate) ? 67108864 : 33554432);
        dirty |= (composer.changedInstance(onWeekChanged) ? 536870912 : 268435456);
        int dirty1 = (composer.changed(weekType) ? 4 : 2) | (composer.changedInstance(onDateChanged) ? 32 : 16)
                | (composer.changed(courseKeys) ? 256 : 128) | (composer.changedInstance(onCoursesChanged) ? 2048 : 1024)
                | (composer.changed(allowFiltering) ? 16384 : 8192) | (composer.changedInstance(onRefresh) ? 131072 : 65536)
                | (composer.changed(trackSlots) ? 1048576 : 524288)
                | (composer.changed(firstSlot) ? 8388608 : 4194304) | (composer.changed(lastSlot) ? 67108864 : 33554432)
                | (composer.changed(weeks) ? 536870912 : 268435456);
        // trackWarning is compared by ordinal, with -1 standing for null.
        int dirty2 = (composer.changed(trackSelectionKey) ? 4 : 2) | (composer.changed(trackSelectionChanged) ? 32 : 16)
                | (composer.changed(trackTiming) ? 256 : 128)
                | (composer.changed(trackWarning == null ? -1 : trackWarning.ordinal()) ? 2048 : 1024)
                | (composer.changedInstance(onTrackClicked) ? 16384 : 8192)
                | (composer.changedInstance(onContinue) ? 131072 : 65536)
                | (composer.changedInstance(selectionEvent) ? 1048576 : 524288);
        // The body is skipped only if every compared slot in all three words carries the unchanged
        // pattern and bit 0 is clear. Otherwise the whole card is recomposed.
        if (composer.shouldExecute(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (0x92493 & dirty2) != 599186)) {
            Context context = (Context) composer.consume(LocalsHolder.context);
            CourseColors colors = ((ThemeColors) composer.consume(LocalThemeColors.key)).courseColors;
            // The weekday labels depend on the Context, so a new Context rebuilds them.
            boolean contextChanged = composer.changed(context);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // The remembered values below are read in a fixed order on every pass. Adding,
            // removing or reordering a rememberedValue call shifts every later slot.
            if (contextChanged || remembered == empty) {
                // labels for the weekdays 1..7
                NumberProgression days = new IntRange(1, 7, 1);
                ArrayList labels = new ArrayList<>(ListUtils.collectionSizeOrDefault(days, 10));
                Iterator iterator = days.iterator();
                while (((ProgressionIterator) iterator).hasNext) {
                    labels.add(DateFormatter.weekdayLabel(context, ((IntIterator) iterator).nextInt()));
                }
                composer.updateRememberedValue(labels);
                remembered = labels;
            }
            List dayLabels = (List) remembered;
            Object rememberedStyle = composer.rememberedValue();
            // The 10sp label style has no keys, so it is built once for the life of this call
            // site.
            if (rememberedStyle == empty) {
                rememberedStyle = new TextStyleConfig(0L, TextUnits.sp(10), null, 0L, 0, 0L, 16777149);
                composer.updateRememberedValue(rememberedStyle);
            }
            TextStyleConfig labelStyle = (TextStyleConfig) rememberedStyle;
            Object rememberedState = composer.rememberedValue();
            // The picker flag starts false and lives in state, so setting it to true recomposes
            // this function and shows the picker.
            if (rememberedState == empty) {
                rememberedState = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedState);
            }
            ObservableState pickerVisible = (ObservableState) rememberedState;
            // The start plus six days gives the last day of a seven-day week, counting both ends.
            LocalDate weekEnd = startDate.plusDays(6L);
            String title;
            // Title rules: with building and group, both go into the formatted string. With only a
            // group, its name is used. With no group, the select-building prompt is shown.
            if (buildingName != null && group != null) {
                composer.startReplaceableGroup(-2075647279);
                title = StateFactory.stringResource(R.string.classroom_campus_building, new Object[]{buildingName, group.name}, composer);
                composer.endReplaceableGroup(false);
            } else if (group != null) {
                // An empty group is opened and closed here so each branch keeps its own group key.
                composer.startReplaceableGroup(-2075493581);
                composer.endReplaceableGroup(false);
                title = group.name;
            } else {
                title = Strings.stringOrDefault(composer, -2075420204, R.string.classroom_select_building, composer, false);
            }
            UiModifier modifier = ModifierChains.fillMaxSize(Palette.surface);
            PaddingInsets padding = new PaddingInsets(16.0F, 8.0F, 16.0F, 24.0F);
            InsetConfig arrangement = new InsetConfig(10.0F, true, new SharedCallbacks(0));
            // This collects the trackTiming, trackWarning and onContinue slots plus the theme
            // course colors. It is one of the inputs that decide whether the cached content lambda
            // is rebuilt.
            boolean labelsInvalid = (dirty2 & 0x380) == 256 | (dirty2 & 0x1c00) == 2048 | (dirty2 & 0x70000) == 131072
                    | composer.changed(colors);
            int contextsFlag = dirty & 0x380;
            boolean contentInvalid = (dirty & 0x70000) == 131072 | (labelsInvalid | contextsFlag == 256 | composer.changed(title))
                    | (dirty & 0x380000) == 1048576
                    | (dirty & 0x70000000) == 536870912 | (dirty1 & 0xe) == 4 | composer.changedInstance(startDate)
                    | composer.changedInstance(endDate) | (dirty1 & 0x70) == 32
                    | composer.changedInstance(dayLabels) | (dirty1 & 0xe000) == 16384 | (dirty1 & 0x70000) == 131072
                    | (dirty1 & 0x380) == 256
                    | composer.changedInstance(group) | (0x1c00000 & dirty1) == 8388608 | (0xe000000 & dirty1) == 67108864
                    | composer.changedInstance(weekEnd)
                    | (dirty2 & 0x70) == 32 | (dirty1 & 0x380000) == 1048576 | (dirty1 & 0x70000000) == 536870912
                    | (dirty2 & 0xe) == 4 | (dirty2 & 0x380000) == 1048576;
            // The content lambda captures almost every parameter. It is rebuilt when any key in
            // contentInvalid reports a change. onCoursesChanged and onTrackClicked are not among
            // those keys.
            Object content = composer.rememberedValue();
            if (contentInvalid || content == empty) {
                ClassroomWeekContent weekContent = new ClassroomWeekContent(trackTiming, group, firstSlot, trackSelectionChanged,
                        trackContexts, trackSlots, trackWarning, onTrackClicked, onContinue, colors, weekNumber, weekIndex,
                        onWeekChanged, pickerVisible, title, weekType, allowFiltering, onRefresh, courseKeys, onCoursesChanged,
                        startDate, endDate, onDateChanged, dayLabels, labelStyle, lastSlot, weekEnd, weeks, trackSelectionKey,
                        selectionEvent);
                composer.updateRememberedValue(weekContent);
                content = weekContent;
            }
            CardLayouts.showCard(modifier, null, padding, arrangement, null, null, false, null, (FunctionAction) content,
                    composer, 24576, 490);
            // The picker branch sits in its own replaceable group, with an empty group in the else
            // branch, so the slot layout stays stable when it toggles.
            if ((Boolean) pickerVisible.getValue()) {
                composer.startReplaceableGroup(-2063315789);
                String groupCode = group != null ? group.id : null;
                // The selection handler is rebuilt only when the onClassroomSelected slot reads as
                // changed.
                int selectChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
                Object rememberedSelect = composer.rememberedValue();
                if (selectChanged != 0 || rememberedSelect == empty) {
                    rememberedSelect = new ClassroomSelectHandler(0, onClassroomSelected, pickerVisible);
                    composer.updateRememberedValue(rememberedSelect);
                }
                FunctionAction selectHandler = (FunctionAction) rememberedSelect;
                Object rememberedDismiss = composer.rememberedValue();
                // Closing the picker only clears the shared flag, so the dismiss handler never
                // needs rebuilding.
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateCloser(pickerVisible, 12);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                // The first three slots (entriesList, buildingName, trackContexts) are passed
                // through in the same bit positions. 0x30000 marks the two handler slots.
                showBuildingPicker(entriesList, buildingName, trackContexts, groupCode, selectHandler, (Action) rememberedDismiss,
                        composer, dirty & 0xe | 0x30000 | dirty & 0x70 | contextsFlag);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-2062928506);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block holds every argument and the original changed0, so a later
            // recomposition replays this call unchanged.
            endRestartGroup.block = new ClassroomWeekRestart(entriesList, buildingName, trackContexts, group, onClassroomSelected,
                    weekNumber, weekIndex, startDate, endDate, onWeekChanged, weekType, onDateChanged, courseKeys,
                    onCoursesChanged, allowFiltering, onRefresh, trackSlots, firstSlot, lastSlot, weeks, trackSelectionKey,
                    trackSelectionChanged, trackTiming, trackWarning, onTrackClicked, onContinue, selectionEvent, changed0);
        }
    }

    public static final void transformMatrix(final float[] array, final float n, final float n2, final float[] array2) {
        // array2 is reset to identity first, so whatever it held before is discarded.
        Matrix4.setIdentity(array2);
        Matrix4.translate(array2, n, n2);
        multiplyMatrices(array, array2);
    }

    public static final void showClassroomDetails(
        final ClassroomOccupancy classroomName,
        final List classroomDetails,
        final Action classroomLabel,
        Composer2 $composer,
        final int changed) {
        OccupancyType type = classroomName.type;
        final RuntimeComposer composer = (RuntimeComposer) $composer;
        composer.startRestartGroup(-1672897569);
        int dirty = changed | (composer.changedInstance(classroomName) ? 4 : 2) | (composer.changed(classroomDetails) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            List periods = classroomName.periods;
            final BadgeColors badgeColors = badgeColorsFor(type, composer);
            final long displayText = ((ColorWrapper) badgeColors.container).value;
            final long periodsList = ((ColorWrapper) badgeColors.content).value;
            // Ordinals 0 to 4 each map to a type label. Any other ordinal ends here through
            // unreachable.
            int ordinal = type.ordinal();
            int typeLabel;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                SharedCallbacks.unreachable();
                                return;
                            }
                            typeLabel = R.string.classroom_type_other;
                        } else {
                            typeLabel = R.string.classroom_type_exam;
                        }
                    } else {
                        typeLabel = R.string.classroom_type_locked;
                    }
                } else {
                    typeLabel = R.string.classroom_type_borrowed;
                }
            } else {
                typeLabel = R.string.classroom_type_course;
            }
            final List daysOfWeek = TrackUtils.highLevelList;
            // Duplicates are removed before sorting, so the range check below counts each period
            // once.
            List sortedPeriods = CollectionUtils.sorted(CollectionUtils.distinct(periods));
            String str;
            // Formatting rules: no periods gives "". One period gives "3". Sorted [3, 4, 5] gives
            // "3–5", because 5 − 3 + 1 = 3 equals the size. [1, 3, 4] gives "1,3,4".
            if (sortedPeriods.isEmpty()) {
                str = "";
            } else if (sortedPeriods.size() == 1) {
                str = String.valueOf(((Number) CollectionUtils.first(sortedPeriods)).intValue());
            } else if (((Number) CollectionUtils.last(sortedPeriods)).intValue()
                    - ((Number) CollectionUtils.first(sortedPeriods)).intValue() + 1 == sortedPeriods.size()) {
                // consecutive periods are shown as a range
                Object first = CollectionUtils.first(sortedPeriods);
                Object last = CollectionUtils.last(sortedPeriods);
                str = first + "\u2013" + last;
            } else {
                str = CollectionUtils.joinToString(sortedPeriods, ",", null, null, null, 62);
            }
            // The start time comes from the period whose number equals the lowest entry. If
            // periods is empty or no matching Period exists, it stays null.
            Number firstPeriod = (Integer) CollectionUtils.minOrNull(periods);
            LocalTime time = null;
            LocalTime startTime;
            if (firstPeriod != null) {
                final int firstDay = firstPeriod.intValue();
                Iterator iterator = classroomDetails.iterator();
                Object next;
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while (((Period) next).number != firstDay);
                Period period = (Period) next;
                if (period != null) {
                    startTime = period.start;
                } else {
                    startTime = null;
                }
            } else {
                startTime = null;
            }
            // Likewise, the end time is taken from the Period matching the highest entry.
            Number lastPeriod = (Integer) CollectionUtils.maxOrNull(periods);
            if (lastPeriod != null) {
                final int lastDay = lastPeriod.intValue();
                Iterator iterator2 = classroomDetails.iterator();
                Object next2;
                do {
                    if (!iterator2.hasNext()) {
                        next2 = null;
                        break;
                    }
                    next2 = iterator2.next();
                } while (((Period) next2).number != lastDay);
                Period period = (Period) next2;
                if (period != null) {
                    time = period.end;
                }
            }
            String stringResource;
            // Times are shown only when both ends were found. Otherwise only the period text is
            // used.
            if (startTime != null && time != null) {
                composer.startReplaceableGroup(1509926962);
                stringResource = StateFactory.stringResource(R.string.classroom_detail_periods,
                        new Object[]{str, DateFormatter.formatTime(startTime), DateFormatter.formatTime(time)}, composer);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1510044421);
                stringResource = StateFactory.stringResource(R.string.classroom_detail_periods_only, new Object[]{str}, composer);
                composer.endReplaceableGroup(false);
            }
            composer.startReplaceableGroup(-1336758212);
            String label = classroomName.courseName;
            // Label fallback order: label, then fallbackLabel, then the type's string resource.
            // The inner group exists only when a fallback is needed.
            if (StringUtils.isNullOrEmpty(label)) {
                composer.startReplaceableGroup(-1336757625);
                label = classroomName.note;
                if (StringUtils.isNullOrEmpty(label)) {
                    label = StateFactory.plainStringResource(typeLabel, composer);
                }
                composer.endReplaceableGroup(false);
            }
            composer.endReplaceableGroup(false);
            final TargetStyle colorScheme = ((ThemeColors) composer.consume(LocalThemeColors.key)).selectionColors.target;
            ModalSheets.ModalDrawerSheetImpl(classroomLabel,
                    ComposeLambdas.composer2Lambda(931306135, new DismissButtonContent(0, classroomLabel), composer), null, null,
                    ComposeLambdas.composer2Lambda(1991392531, new ClassroomDetailTitle(typeLabel, displayText, periodsList, label), composer),
                    ComposeLambdas.composer2Lambda(-964811342, new ClassroomDetailText(str, stringResource, classroomName, label, 6), composer),
                    colorScheme, 0L, 0L, 0L, 0L, null, composer, 1769526, 16156);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DetailsRestart(classroomName, classroomDetails, classroomLabel, changed, 7);
        }
    }

    /**
     * Only a ValueWrapper is converted, into a failure built from its wrapped value. Any other
     * object is returned as it is.
     */
    public static final Object unwrapValue(Object object) {
        return object instanceof ValueWrapper ? Preconditions.createFailure(((ValueWrapper) object).value) : object;
    }

    public static final void showClassroomGrid(
        final Classroom buildingGroup,
        final List list,
        final Set periodStatus,
        final UiModifier modifier,
        final Action onBack,
        Composer2 $composer,
        final int changed) {
        final RuntimeComposer composer = (RuntimeComposer) $composer;
        composer.startRestartGroup(2096231796);
        int dirty = changed | (composer.changedInstance(buildingGroup) ? 4 : 2) | (composer.changed(list) ? 32 : 16)
                | (composer.changed(periodStatus) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024)
                | (composer.changedInstance(onBack) ? 16384 : 8192);
        int period = 1;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            final CourseColors courseColors = ((ThemeColors) composer.consume(LocalThemeColors.key)).courseColors;
            final String groupName = buildingGroup.id;
            int listFlag = dirty & 0x70;
            // The match flag depends on list, periodStatus and the room code, so a change to
            // any of them recomputes it.
            boolean matchInvalid = (dirty & 0x380) == 256 | (listFlag == 32 | composer.changed(groupName));
            Object matchesTrackList = composer.rememberedValue();
            EmptyMarker cacheKey = ComposerCompanion.EMPTY;
            if (matchInvalid || matchesTrackList == cacheKey) {
                matchesTrackList = TrackUtils.matchesTrackList(list, groupName, periodStatus);
                composer.updateRememberedValue(matchesTrackList);
            }
            boolean matchesTracks = (Boolean) matchesTrackList;
            // The slot map ignores periodStatus, so only list or room code changes rebuild it.
            boolean slotsInvalid = listFlag == 32 | composer.changed(groupName);
            Object rememberedSlots = composer.rememberedValue();
            if (slotsInvalid || rememberedSlots == cacheKey) {
                List tracks = TrackUtils.highLevelList;
                ArrayList entries = new ArrayList<>();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Room codes are compared with sameText rather than equals.
                    if (ListUtils.sameText(((ClassroomOccupancy) next).roomCode, groupName)) {
                        entries.add(next);
                    }
                }
                // periods 1..12 mapped to the type of the entry occupying them
                LinkedHashMap hashMap = new LinkedHashMap<>(12);
                rememberedSlots = hashMap;
                // The map always has keys 1 to 12, in insertion order. A period that no entry
                // covers maps to null.
                for (; period < 13; period++) {
                    Integer key = period;
                    int size = entries.size();
                    int index = 0;
                    Object found;
                    // The first entry in list order that contains the period wins, even if later
                    // entries also contain it.
                    do {
                        if (index >= size) {
                            found = null;
                            break;
                        }
                        found = entries.get(index);
                        index++;
                    } while (!((ClassroomOccupancy) found).periods.contains(period));
                    ClassroomOccupancy occupying = (ClassroomOccupancy) found;
                    hashMap.put(key, occupying != null ? occupying.type : null);
                }
                composer.updateRememberedValue(rememberedSlots);
            }
            Map slotTypes = (Map) rememberedSlots;
            Object text = composer.rememberedValue();
            if (text == cacheKey) {
                text = new TextStyleConfig(0L, TextUnits.sp(10), null, 0L, 0, 0L, 16777149);
                composer.updateRememberedValue(text);
            }
            final TextStyleConfig state = (TextStyleConfig) text;
            // Shifting right by 3 moves the onBack bits (13 to 15) into bits 10 to 12. That is the
            // slot for onBack's position as the fourth argument here.
            Scaffolds.ScaffoldImpl(modifier.then(Palette.primary), courseColors.accent, Dimensions.dp(20.0F), onBack, null,
                    ComposeLambdas.composer2Lambda(2095482984,
                            new ClassroomGridContent(buildingGroup, courseColors, matchesTracks, slotTypes, periodStatus, state, 0),
                            composer),
                    composer, dirty >> 3 & 0x1c00 | 0x30000, 16);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new GridRestart(buildingGroup, list, periodStatus, modifier, onBack, changed, 1);
        }
    }

    public static final Action rememberClassroomFilter(
        final FunctionAction selectionLabel, Composer2 $composer) {
        final LocalKey obj = LocalsHolder.context;
        final RuntimeComposer composer = (RuntimeComposer) $composer;
        final Context obj4 = (Context) composer.consume(obj);
        final ResultSink rememberedValue = (ResultSink) composer.consume(LocalResults.resultSink);
        final EmptyStackTrace filterModal = new EmptyStackTrace(0);
        // The launcher factory is rebuilt only when the Context or the result sink instance
        // changes. selectionLabel is captured at build time.
        boolean invalid = composer.changedInstance(obj4) | composer.changedInstance(rememberedValue);
        Object composerFilterModal = composer.rememberedValue();
        EmptyMarker cacheKey = ComposerCompanion.EMPTY;
        if (invalid || composerFilterModal == cacheKey) {
            composerFilterModal = new FilterLauncherFactory(obj4, rememberedValue, selectionLabel, 1);
            composer.updateRememberedValue(composerFilterModal);
        }
        ResultLauncher launcher = ComposeLambdas.rememberLauncher(filterModal, (FunctionAction) composerFilterModal, composer, 0);
        // The returned action is rebuilt only when the launcher instance changes, so callers get a
        // stable Action across recompositions.
        boolean changedInstance = composer.changedInstance(launcher);
        Object action = composer.rememberedValue();
        if (changedInstance || action == cacheKey) {
            action = new FilterLaunch(launcher, 1);
            composer.updateRememberedValue(action);
        }
        return (Action) action;
    }

   public static final BiasValue NEGATIVE_UNIT = new BiasValue(-1.0F);
   public static final BiasValue POSITIVE_UNIT = new BiasValue(1.0F);

   public static final Object searchBeyondBounds(BeyondBoundsNode boundsNode, int direction, FunctionAction onFound) {
      // Ancestors can only be walked on an attached node.
      if (!boundsNode.node.isAttached) {
         Checks.fail("visitAncestors called on an unattached node");
      }

      Node ancestor = boundsNode.node.parent;
      LayoutNode layoutNode = NodeUtils.requireLayoutNode(boundsNode);
      int steps;
      int layoutDirection;
      Object result;
      Node found;
      // Walk up the ancestor modifier nodes (and their delegates) looking for an enclosing beyond-bounds node.
      search: while (true) {
         steps = 0;
         layoutDirection = 1;
         result = null;
         if (layoutNode == null) {
            found = null;
            break;
         }

         // A layout node is scanned only if its chain aggregates kind bit 1024. Otherwise the walk
         // moves to the parent layout node and resumes from its tail.
         if ((((Node)layoutNode.nodes.head).aggregateChildKindSet & 1024) != 0) {
            for (; ancestor != null; ancestor = ancestor.parent) {
               if ((ancestor.kindSet & 1024) != 0) {
                  found = ancestor;
                  MutableVector stack = null;
                  while (found != null) {
                     if (found instanceof BeyondBoundsNode) {
                        break search;
                     }

                     // With one matching delegate, the walk moves straight into it. With several,
                     // all of them go on the stack and are visited by popping, so no branch is
                     // skipped.
                     if ((found.kindSet & 1024) != 0 && found instanceof DelegatingNode) {
                        Node delegate = ((DelegatingNode)found).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 1024) != 0) {
                              if (++count == 1) {
                                 found = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new MutableVector(new Node[16]);
                                 }

                                 if (found != null) {
                                    stack.add(found);
                                    found = null;
                                 }

                                 stack.add(delegate);
                              }
                           }
                        }

                        if (count == 1) {
                           continue;
                        }
                     }

                     // Reached when no single delegate continued the walk; the next candidate
                     // comes from the stack.
                     found = NodeUtils.pop(stack);
                  }
               }
            }
         }

         layoutNode = layoutNode.getParent();
         if (layoutNode != null) {
            NodeChain nodes = layoutNode.nodes;
            if (nodes != null) {
               ancestor = (TailNode)nodes.tail;
               continue;
            }
         }

         ancestor = null;
      }

      BeyondBoundsNode parentNode = (BeyondBoundsNode)found;
      // The walk stops at the nearest enclosing beyond-bounds node. If that node carries equal
      // info, this call returns null and leaves the work to that ancestor.
      if (parentNode == null || !ListUtils.areEqual(parentNode.beyondBoundsInfo(), boundsNode.beyondBoundsInfo())) {
         BeyondBoundsInfo info = boundsNode.beyondBoundsInfo();
         if (info != null) {
            // Only directions 1 to 6 are accepted. Values 3 to 6 pass through unchanged, 1 becomes
            // 2, and 2 keeps the initial value 1, so those two swap. Any other value reaches the
            // failure.
            if (direction == 5 || direction == 6 || direction == 3 || direction == 4) {
               layoutDirection = direction;
            } else if (direction == 1) {
               layoutDirection = 2;
            } else if (direction != 2) {
               Nothing.fail("Unsupported direction for beyond bounds layout");
               return null;
            }

            // With no attached, non-empty bounds there is nothing to extend, so onFound is called
            // once with the empty info.
            if (info.itemBounds.size() > 0 && info.itemBounds.hasBounds() && info.isAttached) {
               // The first range is a single index: the start of the bounds when more items lie in
               // the direction, otherwise the end.
               boolean forward = info.hasMore(layoutDirection);
               ItemBounds bounds = info.itemBounds;
               int index;
               if (forward) {
                  index = bounds.start();
               } else {
                  index = bounds.end();
               }

               ObjectRef ref = new ObjectRef();
               SearchBuffer buffer = info.searchBuffer;
               IndexRange range = new IndexRange(index, index);
               buffer.ranges.add(range);
               ref.value = range;
               // The range may grow by at most twice the visible extent, capped at the item count.
               // For example, an extent of 5 with 8 items allows 8 steps.
               int limit = info.itemBounds.extent() * 2;
               int size = info.itemBounds.size();
               if (limit > size) {
                  limit = size;
               }

               // The loop ends at the first non-null result from onFound, when canScrollTo refuses
               // the current range, or after limit steps.
               for (; result == null && info.canScrollTo((IndexRange)ref.value, layoutDirection) && steps < limit; result = onFound.invoke(new SearchStep(info, ref, layoutDirection))) {
                  IndexRange current = (IndexRange)ref.value;
                  int start = current.start;
                  int end = current.end;
                  if (info.hasMore(layoutDirection)) {
                     end++;
                  } else {
                     start--;
                  }

                  // Each step widens the range by one index: at the end when more items lie in
                  // that direction, otherwise at the start. The new range is added before the old
                  // one is removed, so the buffer is never left empty between steps.
                  SearchBuffer nextBuffer = info.searchBuffer;
                  IndexRange next = new IndexRange(start, end);
                  nextBuffer.ranges.add(next);
                  info.searchBuffer.ranges.remove((IndexRange)ref.value);
                  ref.value = next;
                  steps++;
                  // Invalidating here makes the next layout pass include the widened range before
                  // onFound is called again.
                  NodeUtils.requireLayoutNode(info).invalidate();
               }

               // The last range is removed however the loop ended, and layout is invalidated again
               // so the extra items are dropped.
               info.searchBuffer.ranges.remove((IndexRange)ref.value);
               NodeUtils.requireLayoutNode(info).invalidate();
               return result;
            }

            return onFound.invoke(BeyondBoundsInfo.Empty);
         }
      }

      return null;
   }

   /**
    * Day chip surface, at least 48dp tall. Each parameter owns a 3-bit group in changed and flags:
    * 4 means changed, 2 means unchanged, and a group already set by the caller is kept as is.
    */
   public static final void SelectableSurface(int dayIdx, String dateChip, boolean isActive, boolean hasCourses, Action onDaySelected, Action onCreateCourse, Modifier modifier, Composer2 composer2, int changed, int defaults) {
      Composer composer = (Composer)composer2;
      composer.startRestartGroup(-1163783134);
      int flags;
      if ((changed & 6) == 0) {
         flags = (composer.changed(dayIdx) ? 4 : 2) | changed;
      } else {
         flags = changed;
      }

      if ((changed & 48) == 0) {
         flags |= composer.changed(dateChip) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         flags |= composer.changed(isActive) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         flags |= composer.changed(hasCourses) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         flags |= composer.changedInstance(onDaySelected) ? 16384 : 8192;
      }

      if ((196608 & changed) == 0) {
         flags |= composer.changedInstance(onCreateCourse) ? 131072 : 65536;
      }

      int modifierDefault = defaults & 64;
      Modifier surfaceModifier;
      // Defaults bit 64 means the modifier was omitted. Its group is marked static here, and the
      // value is swapped for the empty modifier only once the body runs.
      if (modifierDefault != 0) {
         flags |= 1572864;
         surfaceModifier = modifier;
      } else if ((1572864 & changed) == 0) {
         surfaceModifier = modifier;
         flags |= composer.changed(modifier) ? 1048576 : 524288;
      } else {
         surfaceModifier = modifier;
      }

      // 599186 is the unchanged bit of all seven groups. The body is skipped only when every group
      // reports unchanged and bit 0 is clear.
      if (composer.shouldExecute(flags & 1, (599187 & flags) != 599186)) {
         if (modifierDefault != 0) {
            surfaceModifier = ModifierDefaults.Empty;
         }

         CourseColors colors = ((ThemeColors)composer.consume(LocalThemeColors.key)).colors;
         boolean darkTheme = ThemeUtils.isDarkTheme(composer);
         RememberedState firstState = ColorSchemeKt.rememberState(composer);
         RememberedState secondState = ColorSchemeKt.rememberState(composer);
         RoundedShape shape = SelectionDefaults.shape;
         long background = colors.surfaceColor;
         SurfaceKt.Surface(SizeModifiers.heightIn(surfaceModifier, 48.0F, 0.0F, 2), shape, background, 0L, 0.0F, 0.0F, null, Effects.composableLambda(919948157, new ContentSlotLambda(isActive, onDaySelected, dayIdx, dateChip, darkTheme, firstState, secondState, hasCourses, onCreateCourse, colors), composer), composer, 12582912, 120);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block passes the original changed and defaults, so the same flag logic runs
         // again on recomposition.
         scope.block = new SectionLambda(dayIdx, dateChip, isActive, hasCourses, onDaySelected, onCreateCourse, surfaceModifier, changed, defaults);
      }
   }

   /**
    * Always throws. A class with no simple name, such as a local or anonymous one, gets a
    * placeholder in the message.
    */
   public static final void throwSerializerNotFound(KClass type) {
      String name;
      throw new SerializationException(InlineHelpers.concat("Serializer for class '", (name = type.getSimpleName()) == null ? "<local class name not available>" : name,
              "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"));
   }

   /**
    * Row with a colour bar, the first slot's title, a summary line and a trailing icon. slots
    * needs at least one entry, since the first one supplies the title and the colour.
    */
   public static final void CourseSlotsSummary(List slots, Action onClick, Composer2 composer2, int changed) {
      Composer composer = (Composer)composer2;
      composer.startRestartGroup(-609502191);
      int flags = (composer.changed(slots) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
      // 19 covers bit 0 plus the unchanged bits of slots (2) and onClick (16). The body is skipped
      // only when both are unchanged.
      if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
         Context context = (Context)composer.consume(AndroidLocals.LocalContext);
         Course first = (Course)CollectionUtils.first(slots);
         ArrayList rooms = new ArrayList<>(ListUtils.collectionSizeOrDefault(slots, 10));
         Iterator iterator = slots.iterator();
         while (iterator.hasNext()) {
            rooms.add(((Course)iterator.next()).location);
         }

         // Blank rooms are dropped before de-duplication, so rooms "A1", "", "A1", "B2" give "A1 /
         // B2".
         ArrayList filledRooms = new ArrayList<>();
         int roomCount = rooms.size();
         int index = 0;
         while (index < roomCount) {
            Object room = rooms.get(index);
            index++;
            if (!StringUtils.isBlank((String)room)) {
               filledRooms.add(room);
            }
         }

         Collection distinctRooms = CollectionUtils.distinct(filledRooms);
         composer.startReplaceableGroup(-1616040165);
         StringBuilder builder = new StringBuilder();
         List firstTwo = CollectionUtils.take(slots, 2);
         boolean contextChanged = composer.changedInstance(context);
         Object labelValue = composer.rememberedValue();
         // The label lambda is rebuilt only when the Context instance changes.
         if (contextChanged || labelValue == ComposerCompanion.EMPTY) {
            labelValue = new SlotLabelLambda(context, 2);
            composer.updateRememberedValue(labelValue);
         }

         builder.append(CollectionUtils.joinToString(firstTwo, " \u00b7 ", null, null, (FunctionAction)labelValue, 30));
         // Only the first two slots are labelled. With more, the total count follows, so 5 slots
         // give two labels and then the count string for 5.
         if (slots.size() > 2) {
            builder.append(" \u00b7 ");
            builder.append(context.getString(R.string.courses_slots_count, Integer.valueOf(slots.size())));
         }

         if (!distinctRooms.isEmpty()) {
            String roomText = DateFormatter.format(context, CollectionUtils.joinToString(distinctRooms, " / ", null, null, null, 62), 2);
            // The room text is appended only when formatting yields a non-empty string.
            if (roomText.length() > 0) {
               builder.append(" \u00b7 ");
               builder.append(roomText);
            }
         }

         String summary = builder.toString();
         composer.end(false);
         // Shifting flags left by 15 and masking with 3670016 moves onClick's group from bits 4 to
         // 6 up to bits 19 to 21.
         Modifier rowModifier = ListUtils.paddingSymmetric(Card.scaleClickable(SizeModifiers.heightIn(SizeModifiers.fillWidth, 52.0F, 0.0F, 2), false, 0.98F, new OptionsLambda(0), null, null, onClick, composer, flags << 15 & 3670016 | 390, 25), 0.0F, 8.0F, 1);
         VerticalAlign centerVertically = ComposeUiNode.centerVertically;
         MeasurePolicy rowPolicy = BoxLayout.measurePolicy(Alignment.start, centerVertically, composer, 48);
         int rowHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
         Modifier rowMaterialized = SelectionTargets.materialize(composer, rowModifier);
         composer.startNode();
         boolean inserting = composer.inserting;
         NodeFactory factory = LayoutNode.Constructor;
         // A new layout node is created on first insertion; on recomposition the existing node is
         // reused and only the setters below run.
         if (inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
         StateFactory.set(composer, setMeasurePolicy, rowPolicy);
         NodeSetter setLocals = ComposeUiNode.setLocalMap;
         StateFactory.set(composer, setLocals, rowLocals);
         Integer rowHashValue = rowHash;
         NodeSetter setKeyHash = ComposeUiNode.setKeyHash;
         StateFactory.set(composer, setKeyHash, rowHashValue);
         StateFactory.finishKeyHash(composer);
         NodeSetter setModifier = ComposeUiNode.setModifier;
         StateFactory.set(composer, setModifier, rowMaterialized);
         ModifierDefaults base = ModifierDefaults.Empty;
         CheckboxKt.Box(ComposableLambdas.background(Coroutines.clip(SizeModifiers.height(SizeModifiers.width(base, 4.0F), 30.0F), SelectionDefaults.shape), ((ColorSchemeData)composer.consume(MaterialColorSchemes.lightLocalScheme)).containerColor(first.colorIndex), Coroutines.rectangleShape), composer, 0);
         SpacerKt.Spacer(composer, SizeModifiers.width(base, 12.0F));
         Modifier columnModifier = ListUtils.padding(new RowWeight(1.0F, true), 0.0F, 0.0F, 8.0F, 0.0F, 11);
         ColumnPolicy columnPolicy = LayoutKt.measurePolicy(Alignment.top, ComposeUiNode.start, composer, 0);
         int columnHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
         Modifier columnMaterialized = SelectionTargets.materialize(composer, columnModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         StateFactory.set(composer, setMeasurePolicy, columnPolicy);
         StateFactory.set(composer, setLocals, columnLocals);
         InlineHelpers.updateKeyHash(columnHash, composer, setKeyHash, composer);
         StateFactory.set(composer, setModifier, columnMaterialized);
         String title = first.name;
         LocalKey themeKey = LocalThemeColors.key;
         TextStyle titleStyle = ((ThemeColors)composer.consume(themeKey)).typography.titleStyle;
         TextKt.Text(title, null, 0L, 0L, FontWeight.titleWeight, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
         TextStyle captionStyle = TextStyle.copy(((ThemeColors)composer.consume(themeKey)).typography.bodyStyle, 0L, 0L, null, null, 0L, null, 0L, null, 16777151);
         long secondaryColor = ((ThemeColors)composer.consume(themeKey)).colors.secondaryTextColor;
         TextKt.Text(summary, ListUtils.padding(base, 0.0F, 1.0F, 0.0F, 0.0F, 13), secondaryColor, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, captionStyle, composer, 48,
                 24960, 110584);
         // The first end(true) closes the column node and the one after the icon closes the row
         // node, matching the two startNode calls.
         composer.end(true);
         ImageVector icon = Preconditions.trailingIcon();
         long tint = ColorWrapper.copyAlpha(((ThemeColors)composer.consume(themeKey)).colors.secondaryTextColor, 0.7F);
         IconKt.Icon(icon, null, SizeModifiers.size(base, 20.0F), tint, composer, 432, 0);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new SummaryLambda(slots, onClick, changed, 13);
      }
   }

   /**
    * table.length must be a power of two, because the index is the low bits of h. For example,
    * length 8 and h = 13 give slot 5. Only the low 32 bits of h count, and the mask keeps the
    * index non-negative even when h is negative.
    */
   public static final void storeInHashSlot(Object[] table, long h, Object value) {
      table[(int)h & table.length - 1] = value;
   }

   /**
    * rememberedValue slots are read in a fixed order. Adding, removing or reordering one of these
    * calls shifts every later slot.
    */
   public static final void SemesterCreateDialog(SemesterSource source, Action onDismiss, Composer2 composer2, int changed) {
      Composer composer = (Composer)composer2;
      composer.startRestartGroup(445775221);
      int flags;
      if ((changed & 6) == 0) {
         flags = (composer.changed(source) ? 4 : 2) | changed;
      } else {
         flags = changed;
      }

      int dirty = (changed & 48) == 0 ? flags | (composer.changedInstance(onDismiss) ? 32 : 16) : flags;
      if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         Context context = (Context)composer.consume(AndroidLocals.LocalContext);
         ResultSink resultSink = (ResultSink)composer.consume(ResultRegistries.local);
         String defaultName = StateFactory.stringResource(R.string.semester_create_default_name, composer);
         Object nameValue = composer.rememberedValue();
         EmptyMarker empty = ComposerCompanion.EMPTY;
         if (nameValue == empty) {
            // The default name is captured only on first composition, so later changes to the
            // string resource do not reset text already entered.
            nameValue = StateFactory.mutableStateOf(defaultName);
            composer.updateRememberedValue(nameValue);
         }

         MutableState name = (MutableState)nameValue;
         Object startValue = composer.rememberedValue();
         if (startValue == empty) {
            // The start date defaults to the Monday of the current week; on a Sunday that is six
            // days earlier.
            startValue = StateFactory.mutableStateOf(LocalDate.now().with(DayOfWeek.MONDAY));
            composer.updateRememberedValue(startValue);
         }

         MutableState startDate = (MutableState)startValue;
         Object settingsValue = composer.rememberedValue();
         Settings settings = (Settings)(settingsValue == empty ? InlineHelpers.createRemembered(18, composer) : settingsValue);
         Object pickerValue = composer.rememberedValue();
         if (pickerValue == empty) {
            pickerValue = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(pickerValue);
         }

         MutableState showDatePicker = (MutableState)pickerValue;
         Object toggleValue = composer.rememberedValue();
         if (toggleValue == empty) {
            toggleValue = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(toggleValue);
         }

         MutableState extraToggle = (MutableState)toggleValue;
         // dirty & 112 forwards onDismiss's change bits in the same position.
         Card.TitledSheet(StateFactory.stringResource(R.string.semester_create_title, composer), onDismiss, null, null,
                 Effects.composableLambda(-597992234, new SemesterEditLambda(context, resultSink, source, name, startDate, showDatePicker, settings, extraToggle), composer), composer, dirty & 112 | 24576, 12);
         // The two branches open groups with different keys, so showing or hiding the picker swaps
         // that group's content. Both branches close at the end(false) below.
         if ((Boolean)showDatePicker.getValue()) {
            composer.startReplaceableGroup(-1106657041);
            LocalDate date = (LocalDate)startDate.getValue();
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
               // These lambdas are remembered without keys; they capture only state objects that
               // are themselves remembered.
               dismissValue = new DateLambda(showDatePicker, 10);
               composer.updateRememberedValue(dismissValue);
            }

            Action onDismissPicker = (Action)dismissValue;
            Object selectValue = composer.rememberedValue();
            if (selectValue == empty) {
               selectValue = new DateSelectLambda(startDate, 24);
               composer.updateRememberedValue(selectValue);
            }

            Card.DatePickerDialog(date, onDismissPicker, (FunctionAction)selectValue, composer, 432);
         } else {
            composer.startReplaceableGroup(53456589);
         }

         composer.end(false);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new DialogLambda(source, onDismiss, changed, 7);
      }
   }

   public static final Modifier withSelectableOptions(Modifier modifier, boolean selected, SelectionTarget interactionSource, boolean enabled, OptionsLambda role, FunctionAction onClick) {
      return modifier.then(new SelectableOptions(selected, interactionSource, enabled, role, onClick));
   }

    public static final HorizontalBias START_BIAS = new HorizontalBias(-1.0F);
    public static final HorizontalBias END_BIAS = new HorizontalBias(1.0F);
    public static final VerticalBias TOP_BIAS = new VerticalBias(-1.0F);
    public static final VerticalBias BOTTOM_BIAS = new VerticalBias(1.0F);

    public static final void SemesterScreen(final Action styleHolder, Composer composer, final int flags) {
        ComposerImpl composerChanged1 = (ComposerImpl) composer;
        composerChanged1.startRestartGroup(2006541626);
        int $changed = (composerChanged1.changedInstance(styleHolder) ? 4 : 2) | flags;
        // Work runs only when an argument may have changed or recomposition is forced. Otherwise
        // the whole group is skipped.
        if (composerChanged1.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Context context = (Context) composerChanged1.consume(AndroidLocals.LOCAL_CONTEXT);
            ModifierHolder modifierHolder = (ModifierHolder) composerChanged1.consume(AppLocals.LOCAL_MODIFIER_HOLDER);
            ClipCallback resultSink = (ClipCallback) composerChanged1.consume(AppLocals.LOCAL_CLIP_CALLBACK);
            SemesterSource semesterSource = SemesterSources.current(composerChanged1);
            SemesterInfo entry = semesterSource.currentSemester();
            List items = semesterSource.semesters;
            if (entry == null) {
                // No semester yet: show the creation dialog instead
                composerChanged1.startReplaceGroup(-473007945);
                SemesterCreateDialog(semesterSource, styleHolder, composerChanged1, $changed << 3 & 0x70);
                composerChanged1.endGroup(false);
                // The early exit still closes the restart group and registers a restart, so groups
                // stay balanced and the screen recomposes with the same arguments.
                ScopeUpdate scopeUpdateU = composerChanged1.endRestartGroup();
                if (scopeUpdateU != null) {
                    scopeUpdateU.updateBlock = new RecomposeBlock(styleHolder, flags, 3);
                    return;
                }
                return;
            }
            List events = entry.schedule;
            String entryId = entry.id;
            composerChanged1.startReplaceGroup(-472930104);
            composerChanged1.endGroup(false);
            // Title, date, week count and the saved flag are keyed on the semester id. Switching
            // to another semester discards unsaved drafts and reloads them from the new entry.
            boolean $dirtyTitle = composerChanged1.changed(entryId);
            Object obj = composerChanged1.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if ($dirtyTitle || obj == empty) {
                obj = StateFactory.mutableStateOf(entry.name);
                composerChanged1.updateRememberedValue(obj);
            }
            MutableState title = (MutableState) obj;
            boolean $dirtyDate = composerChanged1.changed(entryId);
            Object result = composerChanged1.rememberedValue();
            if ($dirtyDate || result == empty) {
                result = StateFactory.mutableStateOf(entry.startDate);
                composerChanged1.updateRememberedValue(result);
            }
            MutableState date = (MutableState) result;
            boolean $dirtyWeeks = composerChanged1.changed(entryId);
            Object result2 = composerChanged1.rememberedValue();
            if ($dirtyWeeks || result2 == empty) {
                result2 = Strings.rememberIntState(entry.weekCount, composerChanged1);
            }
            Settings settings = (Settings) result2;
            boolean $dirtySaved = composerChanged1.changed(entryId);
            Object result3 = composerChanged1.rememberedValue();
            if ($dirtySaved || result3 == empty) {
                result3 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerChanged1.updateRememberedValue(result3);
            }
            MutableState saved = (MutableState) result3;
            // The dialog flags and the delete target are not keyed. They keep their values across
            // a change of semester.
            Object result4 = composerChanged1.rememberedValue();
            if (result4 == empty) {
                result4 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerChanged1.updateRememberedValue(result4);
            }
            MutableState showDatePicker = (MutableState) result4;
            Object result5 = composerChanged1.rememberedValue();
            if (result5 == empty) {
                result5 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerChanged1.updateRememberedValue(result5);
            }
            MutableState showCopyDialog = (MutableState) result5;
            Object result6 = composerChanged1.rememberedValue();
            if (result6 == empty) {
                result6 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerChanged1.updateRememberedValue(result6);
            }
            MutableState showMoreOptions = (MutableState) result6;
            Object result7 = composerChanged1.rememberedValue();
            if (result7 == empty) {
                result7 = StateFactory.mutableStateOf(null);
                composerChanged1.updateRememberedValue(result7);
            }
            MutableState deleteTarget = (MutableState) result7;
            // The effect reads the draft, the entry and the source through updated state, so it
            // always sees current values without being restarted.
            MutableState localDate = StateFactory.rememberUpdatedState(new SemesterDraft((String) title.getValue(), (LocalDate) date.getValue(), settings.getInt()), composerChanged1);
            MutableState semesterState = StateFactory.rememberUpdatedState(entry, composerChanged1);
            MutableState sourceState = StateFactory.rememberUpdatedState(semesterSource, composerChanged1);
            boolean $dirty = composerChanged1.changed(saved) | composerChanged1.changed(localDate) | composerChanged1.changed(semesterState) | composerChanged1.changedInstance(context) | composerChanged1.changedInstance(resultSink) | composerChanged1.changed(sourceState);
            Object result8 = composerChanged1.rememberedValue();
            if ($dirty || result8 == empty) {
                result8 = new SemesterSaveEffect(context, resultSink, saved, localDate, semesterState, sourceState, 1);
                composerChanged1.updateRememberedValue(result8);
            }
            // The save effect restarts only when the semester id changes. Other inputs reach it
            // through the updated-state holders above.
            Effects.launchedEffect(entryId, (BlockTransform) result8, composerChanged1);
            boolean $dirty2 = composerChanged1.changed(semesterSource) | composerChanged1.changed(entry);
            Object result9 = composerChanged1.rememberedValue();
            if ($dirty2 || result9 == empty) {
                // Entries of this semester, sorted and grouped by their group key
                ArrayList filtered = new ArrayList<>();
                for (Object item : (Iterable) semesterSource.courses) {
                    if (Objects2.areEqual(((Course) item).semesterId, entryId)) {
                        filtered.add(item);
                    }
                }
                Iterable items2 = CollectionUtils.sortedWith(filtered, UiHelpers.comparatorChain(new SortKeySelector(28), new SortKeySelector(29), new EntryOrderComparator(0, (byte) 0)));
                // A LinkedHashMap keeps groups in the order their key first appears in the sorted
                // list, so group order follows the sort. A course without a group key is a group
                // of its own.
                LinkedHashMap map = new LinkedHashMap<>();
                for (Object t : items2) {
                    String key = ((Course) t).groupKey != null ? ((Course) t).groupKey : ((Course) t).id;
                    Object value = map.get(key);
                    // Stored values are always non-null lists, so null here means the key has not
                    // been seen yet.
                    if (value == null) {
                        value = new ArrayList<>();
                        map.put(key, value);
                    }
                    ((List) value).add(t);
                }
                // The result is a list of groups, each a list of entries, and it is rebuilt only
                // when the source or the entry changes.
                result9 = CollectionUtils.toList((Iterable) map.values());
                composerChanged1.updateRememberedValue(result9);
            }
            List scheduleList = (List) result9;
            // Weeks are counted from the Monday of the start date's week, and WEEKS.between counts
            // only whole weeks. Days 0 to 6 after that Monday give week 1, and days 7 to 13 give
            // week 2.
            long currentWeek = ChronoUnit.WEEKS.between(((LocalDate) date.getValue()).with(DayOfWeek.MONDAY), LocalDate.now()) + 1L;
            String weekLabel;
            // There are three ranges. Below 1 means not started, 1 to the draft week count shows
            // "week N", and anything above the week count means the semester has ended.
            if (currentWeek < 1L) {
                weekLabel = Strings.groupedStringResource(composerChanged1, -153720153, R.string.semester_not_started, composerChanged1, false);
            } else if (currentWeek <= settings.getInt()) {
                composerChanged1.startReplaceGroup(-153715733);
                weekLabel = StateFactory.formattedStringResource(R.string.week_n, new Object[]{(int) currentWeek}, composerChanged1);
                composerChanged1.endGroup(false);
            } else {
                weekLabel = Strings.groupedStringResource(composerChanged1, -153717663, R.string.semester_ended, composerChanged1, false);
            }
            boolean $dirty3 = composerChanged1.changed(events);
            Object result10 = composerChanged1.rememberedValue();
            if ($dirty3 || result10 == empty) {
                // The schedule counts as default only when it equals the standard schedule. The
                // check reruns only when the schedule list changes.
                result10 = Objects2.areEqual(events, DefaultSchedules.STANDARD);
                composerChanged1.updateRememberedValue(result10);
            }
            boolean isDefaultSchedule = ((Boolean) result10).booleanValue();
            String scheduleLabel = StateFactory.formattedStringResource(R.string.semester_schedule_value,
                    new Object[]{StateFactory.stringResource(isDefaultSchedule ? R.string.semester_schedule_default
                    : R.string.semester_schedule_custom, composerChanged1), events.size()}, composerChanged1);
            CommonComponents.ScreenScaffold(StateFactory.stringResource(R.string.edit_timetable, composerChanged1), styleHolder, null, null,
                    Effects.composableLambda(560945627,
                    new SemesterContent(entry, weekLabel, title, context, settings, scheduleLabel, modifierHolder, date, showDatePicker, scheduleList, semesterSource, showMoreOptions, showCopyDialog),
                    composerChanged1), composerChanged1, $changed << 3 & 0x70 | 0x6000, 12);
            // Each branch opens a replace group with its own key and shares the endGroup below.
            // Distinct keys keep the picker's remembered values apart from the empty branch.
            if ((Boolean) showDatePicker.getValue()) {
                composerChanged1.startReplaceGroup(-153576300);
                LocalDate localDateVal = (LocalDate) date.getValue();
                Object result12 = composerChanged1.rememberedValue();
                if (result12 == empty) {
                    result12 = new DismissAction(showDatePicker, 6);
                    composerChanged1.updateRememberedValue(result12);
                }
                ContentSlot contentSlot = (ContentSlot) result12;
                boolean $dirty5 = composerChanged1.changed(date);
                Object result13 = composerChanged1.rememberedValue();
                if ($dirty5 || result13 == empty) {
                    result13 = new DateSetter(date, 23);
                    composerChanged1.updateRememberedValue(result13);
                }
                CommonComponents.DatePickerDialog(localDateVal, contentSlot, (BlockTransform) result13, composerChanged1, 48);
            } else {
                composerChanged1.startReplaceGroup(-465811512);
            }
            composerChanged1.endGroup(false);
            if ((Boolean) showCopyDialog.getValue()) {
                composerChanged1.startReplaceGroup(-465743405);
                Object result14 = composerChanged1.rememberedValue();
                if (result14 == empty) {
                    result14 = StateFactory.mutableStateOf("");
                    composerChanged1.updateRememberedValue(result14);
                }
                MutableState newTitle = (MutableState) result14;
                Object result15 = composerChanged1.rememberedValue();
                if (result15 == empty) {
                    // The copy's default start is placed week count plus 8 weeks after the current
                    // start. With 18 weeks it lands 26 weeks later. It is remembered only once, so
                    // later draft edits do not move it while the dialog stays composed.
                    result15 = StateFactory.mutableStateOf(((LocalDate) date.getValue()).plusWeeks(settings.getInt() + 8L));
                    composerChanged1.updateRememberedValue(result15);
                }
                MutableState newDate = (MutableState) result15;
                Object result16 = composerChanged1.rememberedValue();
                if (result16 == empty) {
                    result16 = StateFactory.mutableStateOf(Boolean.FALSE);
                    composerChanged1.updateRememberedValue(result16);
                }
                MutableState newSaved = (MutableState) result16;
                SelectionTarget dialogShape = Shapes.rounded(28.0F);
                Object result17 = composerChanged1.rememberedValue();
                if (result17 == empty) {
                    result17 = new DismissAction(showCopyDialog, 7);
                    composerChanged1.updateRememberedValue(result17);
                }
                Dialogs.AlertDialog((ContentSlot) result17,
                        Effects.composableLambda(1620416591,
                        new DialogContent(resultSink, title, date, saved, newTitle, newDate, showCopyDialog, settings, entry,
                        semesterSource, context), composerChanged1), null, Effects.composableLambda(2108463697, new DialogText(showCopyDialog, 3), composerChanged1), TaskActions.copyDialogIcon,
                        Effects.composableLambda(693050708, new CopyDialogBody(8, newTitle, context, newDate, newSaved), composerChanged1), dialogShape, 0L, 0L, 0L,
                        0L, null, composerChanged1, 1772598, 16148);
                // The newSaved flag gates a second date picker that edits only the copy's start
                // date, not the current semester's.
                if ((Boolean) newSaved.getValue()) {
                    composerChanged1.startReplaceGroup(-153523083);
                    LocalDate localDateVal2 = (LocalDate) newDate.getValue();
                    Object result18 = composerChanged1.rememberedValue();
                    if (result18 == empty) {
                        result18 = new DismissAction(newSaved, 2);
                        composerChanged1.updateRememberedValue(result18);
                    }
                    ContentSlot contentSlot3 = (ContentSlot) result18;
                    Object result19 = composerChanged1.rememberedValue();
                    if (result19 == empty) {
                        result19 = new DateSetter(newDate, 22);
                        composerChanged1.updateRememberedValue(result19);
                    }
                    CommonComponents.DatePickerDialog(localDateVal2, contentSlot3, (BlockTransform) result19, composerChanged1, 432);
                } else {
                    composerChanged1.startReplaceGroup(-464191576);
                }
                // The first call closes the nested picker group and the second closes the copy
                // dialog group.
                composerChanged1.endGroup(false);
                composerChanged1.endGroup(false);
            } else {
                composerChanged1.startReplaceGroup(-464185624);
                composerChanged1.endGroup(false);
            }
            if ((Boolean) showMoreOptions.getValue()) {
                composerChanged1.startReplaceGroup(-464040978);
                boolean $dirty8 = composerChanged1.changed(items);
                Object result23 = composerChanged1.rememberedValue();
                if ($dirty8 || result23 == empty) {
                    // The semester list is re-sorted only when it changes.
                    result23 = CollectionUtils.sortedWith(items, new SemesterComparator(14));
                    composerChanged1.updateRememberedValue(result23);
                }
                List moreList = (List) result23;
                SelectionTarget dialogShape = Shapes.rounded(28.0F);
                Object result20 = composerChanged1.rememberedValue();
                if (result20 == empty) {
                    result20 = new DismissAction(showMoreOptions, 3);
                    composerChanged1.updateRememberedValue(result20);
                }
                Dialogs.AlertDialog((ContentSlot) result20, Effects.composableLambda(1606166446, new DialogText(showMoreOptions, 4), composerChanged1), null, null, TaskActions.semesterListIcon,
                        Effects.composableLambda(678800563,
                        new DialogContent(moreList, entry, title, date, settings, context, semesterSource, resultSink, saved, showMoreOptions, deleteTarget), composerChanged1),
                        dialogShape, 0L, 0L, 0L, 0L, null, composerChanged1, 1769526, 16156);
                composerChanged1.endGroup(false);
            } else {
                composerChanged1.startReplaceGroup(-460171992);
                composerChanged1.endGroup(false);
            }
            // A non-null delete target opens the confirmation. Dismissing it goes through the
            // delete target state.
            SemesterInfo semesterInfo4 = (SemesterInfo) deleteTarget.getValue();
            if (semesterInfo4 == null) {
                composerChanged1.startReplaceGroup(-460106738);
                composerChanged1.endGroup(false);
            } else {
                composerChanged1.startReplaceGroup(-460106737);
                String deleteTitle = StateFactory.stringResource(R.string.semester_delete, composerChanged1);
                String deleteMsg = StateFactory.formattedStringResource(R.string.semester_delete_confirm, new Object[]{semesterInfo4.name}, composerChanged1);
                String deleteButtonLabel = StateFactory.stringResource(R.string.delete, composerChanged1);
                // The delete action is rebuilt whenever any captured value changes, so it never
                // acts on a stale semester or source.
                boolean $dirty7 = composerChanged1.changed(semesterInfo4) | composerChanged1.changed(entry) | composerChanged1.changed(saved) | composerChanged1.changed(semesterSource) | composerChanged1.changedInstance(context) | composerChanged1.changedInstance(resultSink);
                Object result21 = composerChanged1.rememberedValue();
                if ($dirty7 || result21 == empty) {
                    result21 = new DeleteSemesterAction(semesterInfo4, entry, semesterSource, context, resultSink, saved, deleteTarget);
                    composerChanged1.updateRememberedValue(result21);
                }
                ContentSlot contentSlot5 = (ContentSlot) result21;
                Object result22 = composerChanged1.rememberedValue();
                if (result22 == empty) {
                    result22 = new DismissAction(deleteTarget, 5);
                    composerChanged1.updateRememberedValue(result22);
                }
                CommonComponents.ConfirmDialog(deleteTitle, deleteMsg, deleteButtonLabel, contentSlot5, (ContentSlot) result22, true, composerChanged1, 221184, 0);
                composerChanged1.endGroup(false);
            }
        } else {
            composerChanged1.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateU2 = composerChanged1.endRestartGroup();
        if (scopeUpdateU2 == null) {
            return;
        }
        scopeUpdateU2.updateBlock = new RecomposeBlock(styleHolder, flags, 4);
    }

    public static final Modifier withPaddingModifier(Modifier modifier) {
        return modifier.then(new PaddingElement());
    }

    public static final BundlePair saveSemesterEdits(SemesterInfo semester, Context ctx, SemesterSource src, ClipCallback resultSink, MutableState titleState, MutableState startDateState, Settings settings, MutableState savedState) {
        String title = StringUtils.trim((String) titleState.getValue()).toString();
        // The start date is snapped to the Monday of its Monday-to-Sunday week. A Wednesday moves
        // back 2 days and a Sunday moves back 6.
        LocalDate date = ((LocalDate) startDateState.getValue()).with(DayOfWeek.MONDAY);
        // A blank or whitespace-only title drops the whole edit, including date and week changes.
        // The original source and semester come back unchanged.
        if (!StringUtils.isBlank(title)) {
            // The stored date is compared after snapping, so picking another day in the same week
            // as the stored Monday counts as no change. With nothing changed, no change is
            // recorded and the saved flag is left alone.
            if (!title.equals(semester.name) || !Objects2.areEqual(date, semester.startDate) || settings.getInt() != semester.weekCount) {
                SemesterInfo updated = SemesterInfo.copy(semester, null, title, date, settings.getInt(), null, false, 0L, null, 497);
                String desc = ctx.getString(R.string.edit_semester_desc);
                // One timestamp is used both to build the change and to apply it, so the recorded
                // entry and the updated source agree.
                long now = System.currentTimeMillis();
                GradeChanges changeEntry = UiConstants.buildChange(src, updated, desc, now);
                // The change is recorded and the saved flag is set before the source is updated.
                // The caller receives the new source and semester as a pair.
                ClipCallback.record(resultSink, changeEntry, desc, 4);
                savedState.setValue(Boolean.TRUE);
                SemesterSource updatedSource = TaskActions.applyChange(src, changeEntry, now);
                return new BundlePair(updatedSource, updated);
            }
            return new BundlePair(src, semester);
        }
        return new BundlePair(src, semester);
    }

    public static final void EventDetailSheet(EventEntry eventInfo, SemesterSource src, ContentSlot contentSlot, Composer composer, int flags) {
        ComposerImpl composerChanged1 = (ComposerImpl) composer;
        composerChanged1.startRestartGroup(1927455296);
        int $changed = flags | (composerChanged1.changed(eventInfo) ? 4 : 2) | (composerChanged1.changed(src) ? 32 : 16);
        if (composerChanged1.shouldExecute($changed & 1, ($changed & 0x93) != 146)) {
            // A null event draws nothing but still closes the restart group, so the sheet can
            // reappear once an event is passed.
            if (eventInfo == null) {
                ScopeUpdate scopeUpdateU = composerChanged1.endRestartGroup();
                if (scopeUpdateU != null) {
                    scopeUpdateU.updateBlock = new EventSheetRestart(eventInfo, src, contentSlot, flags, 0);
                    return;
                }
                return;
            }
            LocalDateTime overlapEnd = eventInfo.end;
            LocalDateTime overlapStart = eventInfo.start;
            Context context = (Context) composerChanged1.consume(AndroidLocals.LOCAL_CONTEXT);
            GokeApp app = (GokeApp) composerChanged1.consume(AppLocals.LOCAL_APP);
            ModifierHolder modifierHolder = (ModifierHolder) composerChanged1.consume(AppLocals.LOCAL_MODIFIER_HOLDER);
            ClipCallback resultSink = (ClipCallback) composerChanged1.consume(AppLocals.LOCAL_CLIP_CALLBACK);
            Object obj = composerChanged1.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (obj == empty) {
                obj = Effects.rememberScope(composerChanged1);
                composerChanged1.updateRememberedValue(obj);
            }
            StableRefHolder coroutineScope = (StableRefHolder) obj;
            // The editing flag is keyed on the event id, so opening a different event starts out
            // of edit mode.
            boolean $dirty = composerChanged1.changed(eventInfo.event.id);
            Object result = composerChanged1.rememberedValue();
            if ($dirty || result == empty) {
                result = StateFactory.mutableStateOf(Boolean.FALSE);
                composerChanged1.updateRememberedValue(result);
            }
            MutableState isEditing = (MutableState) result;
            ColorSchemeData colors = (ColorSchemeData) composerChanged1.consume(MaterialColorSchemes.lightLocalScheme);
            LocalDate startDate = overlapStart.toLocalDate();
            LocalDate endDate = overlapEnd.toLocalDate();
            String timeLine;
            // All-day events show dates only: one date, or "start – end" across days, followed by
            // " · " and the all-day label.
            if (eventInfo.allDay) {
                composerChanged1.startReplaceGroup(1403463280);
                String datesText;
                if (Objects2.areEqual(startDate, endDate)) {
                    datesText = DateFormatter.formatDate(context, startDate);
                } else {
                    String startDateStr = DateFormatter.formatDate(context, startDate);
                    datesText = Strings.concat(startDateStr, " \u2013 ", DateFormatter.formatDate(context, endDate));
                }
                String allDayLabel = StateFactory.stringResource(R.string.event_detail_all_day, composerChanged1);
                timeLine = new StringBuilder(datesText).append(" \u00b7 ").append(allDayLabel).toString();
                composerChanged1.endGroup(false);
            } else if (Objects2.areEqual(startDate, endDate)) {
                composerChanged1.startReplaceGroup(1403820586);
                composerChanged1.endGroup(false);
                timeLine = TextJoiner.concat5(DateFormatter.formatDate(context, startDate), " ", DateFormatter.formatTime(overlapStart), "\u2013", DateFormatter.formatTime(overlapEnd));
            } else {
                composerChanged1.startReplaceGroup(1403914857);
                composerChanged1.endGroup(false);
                String startDateStr = DateFormatter.formatDate(context, startDate);
                String startTimeStr = DateFormatter.formatTime(overlapStart);
                String endDateStr = DateFormatter.formatDate(context, endDate);
                String endTimeStr = DateFormatter.formatTime(overlapEnd);
                timeLine = Strings.join(Strings.join5(startDateStr, " ", startTimeStr, " \u2013 ", endDateStr), " ", endTimeStr);
            }
            // Ordinal 0 gets no category label, 1 gets the exam label and 2 gets the countdown
            // label. Any other ordinal calls Nothing.fail() and returns without showing the sheet.
            int ordinal = eventInfo.event.kind.ordinal();
            String categoryLabel;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composerChanged1.startReplaceGroup(1153671114);
                        composerChanged1.endGroup(false);
                        Nothing.fail();
                        return;
                    }
                    categoryLabel = Strings.groupedStringResource(composerChanged1, 1153674663, R.string.kind_countdown, composerChanged1, false);
                } else {
                    categoryLabel = Strings.groupedStringResource(composerChanged1, 1153672418, R.string.kind_exam, composerChanged1, false);
                }
            } else {
                composerChanged1.startReplaceGroup(1404246525);
                composerChanged1.endGroup(false);
                categoryLabel = null;
            }
            // Only the top corners are rounded, both at 28.
            Sheets.ModalSheet(contentSlot, null, UiHelpers.rememberSheetState(composerChanged1), 0.0F, false, Shapes.roundedTop(28.0F, 28.0F), 0L, 0L, 0L, null, null, null,
                    Effects.composableLambda(-101788766, new EventSheetContent(timeLine, eventInfo, colors, categoryLabel, startDate, isEditing, context, resultSink, src, contentSlot, coroutineScope, app, modifierHolder), composerChanged1), composerChanged1, 6,
                    8154);
        } else {
            composerChanged1.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateU2 = composerChanged1.endRestartGroup();
        if (scopeUpdateU2 != null) {
            scopeUpdateU2.updateBlock = new EventSheetRestart(eventInfo, src, contentSlot, flags, 1);
        }
    }

    public static final void TitleSubtitleText(final String currentWeekLabel, final String memberVersion, final Composer composer, final int flags) {
        ComposerImpl composerChanged1 = (ComposerImpl) composer;
        composerChanged1.startRestartGroup(1615739364);
        int $changed = flags | (composerChanged1.changed(currentWeekLabel) ? 4 : 2) | (composerChanged1.changed(memberVersion) ? 32 : 16);
        if (composerChanged1.shouldExecute($changed & 1, ($changed & 0x13) != 18)) {
            // The row gets 4 of vertical padding, and its children are centred vertically.
            Modifier modifierH = Objects2.paddingVertical(RowModifier.INSTANCE, 0.0F, 4.0F, 1);
            Alignment horizontalAlignment = UiConstants.centerVertically;
            MeasurePolicy measurePolicyA = RowLayout.measurePolicy(Arrangements.START, horizontalAlignment, composerChanged1, 48);
            int hashCode = Long.hashCode(composerChanged1.compositeKeyHash);
            LocalValueMap localMap = composerChanged1.currentLocals();
            Modifier materialized = TaskActions.materializeModifier(composerChanged1, modifierH);
            // Emit the row node and apply its layout properties
            composerChanged1.startReusableNode();
            if (composerChanged1.inserting) {
                composerChanged1.createNode(LayoutNodeFactory.CONSTRUCTOR);
            } else {
                composerChanged1.useNode();
            }
            StateFactory.setNodeProperty(composerChanged1, UiConstants.setMeasurePolicy, measurePolicyA);
            StateFactory.setNodeProperty(composerChanged1, UiConstants.setLocals, localMap);
            // The composite key hash is stored on the node so saved state can be matched to this
            // position.
            Integer num = hashCode;
            StateFactory.setNodeProperty(composerChanged1, UiConstants.setKeyHash, num);
            StateFactory.applyKeyHash(composerChanged1);
            StateFactory.setNodeProperty(composerChanged1, UiConstants.setModifier, materialized);
            CompositionLocalKey themeKey = ThemeLocals.LOCAL_THEME;
            TextStyle titleStyle = ((ThemeColors) composerChanged1.consume(themeKey)).typography.titleStyle;
            long titleColor = ((ThemeColors) composerChanged1.consume(themeKey)).colors.primaryText;
            // The week label keeps its natural width plus 16 of end padding.
            TextLabels.text(currentWeekLabel, Objects2.paddingEnd(EmptyModifier.INSTANCE, 0.0F, 0.0F, 16.0F, 0.0F, 11), titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerChanged1,
                    $changed & 0xe | 0x30, 0, 131064);
            TextStyle subtitleStyle = ((ThemeColors) composerChanged1.consume(themeKey)).typography.bodyStyle;
            long subtitleColor = ((ThemeColors) composerChanged1.consume(themeKey)).colors.secondaryText;
            // The subtitle takes the remaining row width through a weight of 1 with fill.
            TextLabels.text(memberVersion, new WeightElement(1.0F, true), subtitleColor, 0L, null, 0L, null, new TextAlignValue(6), 0L, 0, false, 0, 0, subtitleStyle, composerChanged1, $changed >> 3 & 0xe,
                    0, 130040);
            // This closes the node group opened by startReusableNode.
            composerChanged1.endGroup(true);
        } else {
            composerChanged1.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateU = composerChanged1.endRestartGroup();
        if (scopeUpdateU != null) {
            scopeUpdateU.updateBlock = new LabelRowRestart(flags, 2, currentWeekLabel, memberVersion);
        }
    }

    public static final void SemesterCard(final SemesterInfo entry, Composer composer, int flags) {
        ComposerImpl composerChanged1 = (ComposerImpl) composer;
        composerChanged1.startRestartGroup(-1538882121);
        int $changed = (composerChanged1.changed(entry) ? 4 : 2) | flags;
        if (composerChanged1.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Context context = (Context) composerChanged1.consume(AndroidLocals.LOCAL_CONTEXT);
            GokeApp app = (GokeApp) composerChanged1.consume(AppLocals.LOCAL_APP);
            ModifierHolder modifierHolder = (ModifierHolder) composerChanged1.consume(AppLocals.LOCAL_MODIFIER_HOLDER);
            ClipCallback resultSink = (ClipCallback) composerChanged1.consume(AppLocals.LOCAL_CLIP_CALLBACK);
            Object obj = composerChanged1.rememberedValue();
            if (obj == ComposerCompanion.EMPTY) {
                obj = Effects.rememberScope(composerChanged1);
                composerChanged1.updateRememberedValue(obj);
            }
            StableRefHolder coroutineScope = (StableRefHolder) obj;
            ObservableValue settingsFlow = app.core().settingsFlow;
            // The settings flow's current value is the initial state, so the first frame already
            // has real settings.
            MutableState settingsOverrideState = CoroutineUtils.collectAsState(settingsFlow, settingsFlow.getValue(), composerChanged1, 0, 0);
            // The card background is the theme's surface tint at 45% alpha.
            CommonComponents.CardContainer(null, ColorWrapper.copyWithAlpha(((ThemeColors) composerChanged1.consume(ThemeLocals.LOCAL_THEME)).colors.surfaceTint, 0.45F), null, null, null,
                    Effects.composableLambda(-1376324541, new SemesterCardContent(modifierHolder, entry, context, settingsOverrideState, coroutineScope, app, resultSink), composerChanged1), composerChanged1, 196608, 29);
        } else {
            composerChanged1.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateU = composerChanged1.endRestartGroup();
        if (scopeUpdateU != null) {
            scopeUpdateU.updateBlock = new CardRestart(flags, 15, entry);
        }
    }

    // Bit 0 of defaultsMask drops the first capacity to 0, a clear bit 1 sets the second one to 16
    public static SharedFlowState createSharedFlow(int defaultsMask, BufferOverflow onBufferOverflow) {
        // The defaults are an extra buffer capacity of 1 and a replay of 0. Mask 0 gives replay 16
        // plus extra 1, a buffer of 17.
        int extraBufferCapacity = 1;
        int replay = 0;
        if ((defaultsMask & 1) != 0) {
            extraBufferCapacity = 0;
        }
        if ((defaultsMask & 2) == 0) {
            replay = 16;
        }
        // With both capacities at 0, as with mask 3, only SUSPEND is accepted. Any other overflow
        // strategy throws IllegalArgumentException.
        if (extraBufferCapacity <= 0 && replay <= 0) {
            if (onBufferOverflow != BufferOverflow.SUSPEND) {
                throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + onBufferOverflow).toString());
            }
        }
        int bufferCapacity0 = replay + extraBufferCapacity;
        // An overflowing sum saturates at Integer.MAX_VALUE instead of going negative.
        if (bufferCapacity0 < 0) {
            bufferCapacity0 = Integer.MAX_VALUE;
        }
        return new SharedFlowState(extraBufferCapacity, bufferCapacity0, onBufferOverflow);
    }

    public static final PaintHolder createTextPaint() {
        // Flag 7 combines ANTI_ALIAS_FLAG, FILTER_BITMAP_FLAG and DITHER_FLAG.
        return new PaintHolder(new Paint(7));
    }

    public static final void renderParcelCodeButton(final String parcelCode, final Modifier modifier, float alpha, final Composer2 composer2, final int i, final int defaultsInvalid) {
        // Throws NullPointerException on a null code before any composer group is opened.
        parcelCode.getClass();
        final Composer composer = (Composer) composer2;
        composer.startRestartGroup(1656603843);
        // bit flags recording which arguments changed since the last composition
        int dirty = i | (composer.changed(parcelCode) ? 4 : 2);
        // 0x30 marks the modifier slot as unchanged. 0x1b0 in the defaulted branch also sets the
        // alpha slot to 0x180, so a defaulted alpha never counts as changed.
        int dirtyWithModifier = dirty | 0x30;
        int alphaDefaulted = defaultsInvalid & 4;
        int dirtyAll;
        if (alphaDefaulted != 0) {
            dirtyAll = dirty | 0x1b0;
        } else {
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
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ResultSink resultSink = (ResultSink) composer.consume(LocalClipCallback.key);
            String copyLabel = StateFactory.formattedString(R.string.parcel_copy_code, new Object[]{parcelCode}, composer);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier clipped = Colors.background(SizeModifiers.sizeOf(companion, 48.0F), RoundShapes.circle);
            ClipCallbackHolder indication = new ClipCallbackHolder(0);
            // The copy action is rebuilt when the code changes ((dirtyAll & 0xe) == 4) or when the
            // context or result sink instance changes.
            boolean invalid = (dirtyAll & 0xe) == 4 | (composer.changedInstance(context) | composer.changedInstance(resultSink));
            Object copyAction = composer.rememberedValue();
            EmptyValue empty = ComposerCompanion.EMPTY;
            if (invalid || copyAction == empty) {
                copyAction = new CopyCodeAction(context, resultSink, parcelCode, 2);
                composer.updateRememberedValue(copyAction);
            }
            Modifier clickable = EventItem.clickable(clipped, false, 0.96F, indication, null, null, (ClickCallback) copyAction, composer, 384, 25);
            boolean labelChanged = composer.changed(copyLabel);
            Object semanticsBlock = composer.rememberedValue();
            if (labelChanged || semanticsBlock == empty) {
                // The semantics block depends only on the formatted label, so it is keyed on
                // copyLabel alone.
                semanticsBlock = new ShareCopyAction(copyLabel, 17);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier withSemantics = SemanticsModifiers.semantics(clickable, false, (BlockTransform) semanticsBlock);
            MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(ComposeNodeKeys.centerAlignment, false);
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
            YearlyText.icon(AppIcons.copyIcon(), null, SizeModifiers.sizeOf(companion, 16.0F), ColorWrapper.withAlpha(((ColorScheme) composer.consume(ThemeColors.local)).colors.muted, alpha), composer, 432, 0);
            composer.endGroup(true);
            resultModifier = companion;
        } else {
            // When skipped, the caller's modifier is kept so the restart lambda replays the same
            // arguments.
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The recompose lambda captures every argument so this function can rerun on its own.
            scope.onRecompose = new ParcelCodeButtonScope(parcelCode, resultModifier, alpha, i, defaultsInvalid);
        }
    }

    public static final void renderParcelCodeLabel(final String parcelCode, final boolean selected, final boolean showPickupCode, final Modifier modifier, float alpha, final Composer2 composer2, final int i, final int defaultsInvalid) {
        parcelCode.getClass();
        final Composer composer = (Composer) composer2;
        composer.startRestartGroup(-563105650);
        int dirty = (composer.changed(parcelCode) ? 4 : 2) | i;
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
        int dirtyAll = dirtyWithCode | alphaBits;
        Modifier resultModifier;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            composer.startDefaults();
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
            ResultSink resultSink = (ResultSink) composer.consume(LocalClipCallback.key);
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
            AnimatedState colorState = TransitionSupport.animateColor(textColor, spec, "parcel-code-color", composer, 384, 8);
            // The copy click is attached only when the pickup code is shown. The empty group in
            // the else branch keeps the group structure the same on both paths.
            if (showPickupCode) {
                composer.startReplaceableGroup(662338221);
                Modifier clipped = Colors.background(clickModifier, ((ColorScheme) composer.consume(ThemeColors.local)).shapes.small);
                ClipCallbackHolder indication = new ClipCallbackHolder(0);
                // A changed parcel code ((dirtyAll & 0xe) == 4), context or result sink rebuilds
                // the copy action so it never copies an old code.
                boolean invalid = composer.changedInstance(context) | composer.changedInstance(resultSink) | (dirtyAll & 0xe) == 4;
                Object copyAction = composer.rememberedValue();
                if (invalid || copyAction == ComposerCompanion.EMPTY) {
                    copyAction = new CopyCodeAction(context, resultSink, parcelCode, 1);
                    composer.updateRememberedValue(copyAction);
                }
                clickModifier = EventItem.clickable(clipped, false, 0.96F, indication, null, null, (ClickCallback) copyAction, composer, 384, 25);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(662536404);
                composer.endGroup(false);
            }
            // When showPickupCode is false, clickModifier is still the empty companion, so nothing
            // is added.
            Modifier textModifier = resultModifier.then(clickModifier);
            BundleTextStyle style = BundleTextStyle.copy(ColorPairs.typography(composer).body, 0L, 0L, FontWeights.semiBold, null, 0L, null, 0L, null, 16777147);
            TextLabels.text(parcelCode, textModifier, ColorWrapper.withAlpha(((ColorWrapper) colorState.getValue()).value, alpha), 0L, null, 0L, selected ? TextDecorations.lineThrough : TextDecorations.none, null, 0L, 2, false, 1, 0,
                    style, composer, dirtyAll & 0xe, 24960, 110072);
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.onRecompose = new ParcelCodeLabelScope(parcelCode, selected, showPickupCode, resultModifier, alpha, i, defaultsInvalid);
        }
    }

    public static final void renderEditPeriods(final Action tab, final Composer2 composer2, final int i) {
        final Composer composer = (Composer) composer2;
        composer.startRestartGroup(809251199);
        int dirty = (composer.changedInstance(tab) ? 4 : 2) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ResultSink resultSink = (ResultSink) composer.consume(LocalClipCallback.key);
            SemesterSource semesterState = SemesterScreenState.obtain(composer);
            SemesterInfo current = semesterState.currentSemester();
            EmptyValue empty = ComposerCompanion.EMPTY;
            // With no current semester this branch launches the create-dialog effect and returns
            // early. It must end the restart group and set onRecompose itself, because the shared
            // ending further down is never reached.
            if (current == null) {
                // no semester yet: open the create dialog instead
                composer.startReplaceableGroup(751237347);
                boolean tabChanged = (dirty & 0xe) == 4;
                Object createAction = composer.rememberedValue();
                if (tabChanged || createAction == empty) {
                    createAction = new SemesterCreateDialogAction(tab, null, 2);
                    composer.updateRememberedValue(createAction);
                }
                Composables.launchedEffect(composer, (ContentLambda2) createAction, Unit.INSTANCE);
                composer.endGroup(false);
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.onRecompose = new ScopeUpdateLambda(tab, i, 5);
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
            MutableState flagState = (MutableState) flag;
            ScrollDelegate scrollState = EventItem.rememberScrollState(composer);
            // These holders let the save action read the latest list, semester and source. The
            // effect itself is keyed only on title, so it is not restarted when they change.
            MutableState currentTimetable = StateFactory.rememberUpdatedState((List) periodsState.getValue(), composer);
            MutableState currentSemester = StateFactory.rememberUpdatedState(current, composer);
            MutableState currentSource = StateFactory.rememberUpdatedState(semesterState, composer);
            boolean saveChanged = composer.changed(currentTimetable) | composer.changed(currentSemester) | composer.changedInstance(context) | composer.changedInstance(resultSink) | composer.changed(currentSource);
            Object saveAction = composer.rememberedValue();
            if (saveChanged || saveAction == empty) {
                saveAction = new SaveSemesterEditsAction(context, resultSink, currentTimetable, currentSemester, currentSource);
                composer.updateRememberedValue(saveAction);
            }
            // The effect restarts only when the title changes.
            Composables.disposableEffect(title, (BlockTransform) saveAction, composer);
            EventItem.editorSheet(StateFactory.stringResource(R.string.edit_periods, composer), tab, null,
                    Composables.composableLambda(201653145, new ComposableBody((Object) scrollState, (Object) flagState, (Object) periodsState, 6), composer),
                    Composables.composableLambda(474641120, new ClickItemAction((Object) periodsState, context, (Object) pendingEdit, 0), composer), composer, dirty << 3 & 0x70 | 0x6c00,
                    4);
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
                LocalTime time = editStart ? slot.start : slot.end;
                Object clear = composer.rememberedValue();
                // Created only once. It captures only pendingEdit, which is itself remembered
                // once.
                if (clear == empty) {
                    clear = new ClearSelectionAction(pendingEdit, 1);
                    composer.updateRememberedValue(clear);
                }
                ClickCallback dismiss = (ClickCallback) clear;
                // The apply action is recreated whenever any value it captures changes, so a stale
                // slot or index is never written back.
                boolean applyChanged = composer.changed(editStart) | composer.changed(slot) | composer.changedInstance(resultSink) | composer.changedInstance(context) | composer.changed(periodsState) | composer.changed(index);
                Object apply = composer.rememberedValue();
                if (applyChanged || apply == empty) {
                    ApplyTimeAction applyTime = new ApplyTimeAction(editStart, slot, resultSink, context, periodsState, index);
                    composer.updateRememberedValue(applyTime);
                    apply = applyTime;
                }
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
        scope.onRecompose = new ScopeUpdateLambda(tab, i, 2);
    }

    public static final void renderInfoRow(final String label, final long labelColor, final long valueColor, final String mayBeSameAsLabel, final String subtitleWhenDifferent, final boolean contentAlpha, final ClickCallback description, final String nonColor, final Modifier inner,
            final Composer2 composer2, final int i) {
        final Composer composer = (Composer) composer2;
        composer.startRestartGroup(947156247);
        int dirty;
        // Slot bits already set in i mean the caller has settled that argument, so changed() is
        // skipped for it.
        if ((i & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(labelColor) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(valueColor) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.changed(mayBeSameAsLabel) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composer.changed(subtitleWhenDifferent) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            dirty |= composer.changed(contentAlpha) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            dirty |= composer.changedInstance(description) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            dirty |= composer.changed(nonColor) ? 8388608 : 4194304;
        }
        if ((0x6000000 & i) == 0) {
            dirty |= composer.changed(inner) ? 67108864 : 33554432;
        }
        // Each argument has a three-bit slot in dirty: the middle bit means "same" and the high
        // bit means "changed", for example 2/4 for label and 16/32 for labelColor. Masking with
        // 0x2492493 and comparing to 0x2492492 asks whether all nine slots report "same" with bit
        // 0 clear. Only in that case may the body be skipped.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // The dimmed state uses 0.45 alpha. The animation fades the background fill, not the
            // text.
            float targetAlpha = contentAlpha ? 0.45F : 1.0F;
            FiniteAnimationSpec spec;
            if ((Boolean) composer.consume(MaterialColorSchemes.darkLocalScheme)) {
                spec = Strings.snapSpec(composer, 1802730033, false);
            } else {
                composer.startReplaceableGroup(1802731292);
                spec = ((ColorScheme) composer.consume(ThemeColors.local)).motion.spec();
                composer.endGroup(false);
            }
            AnimatedState alphaState = AlphaSupport.animateFloat(targetAlpha, spec, "row-dim", composer, 3072, 20);
            Modifier filled = inner.then(SizeModifiers.fillWidth);
            ThemeLocal theme = ThemeColors.local;
            // labelColor fills the row background at the animated alpha, while text and the badge
            // use valueColor. The 0x380000 slot passes the description callback's bits to
            // clickable, and that callback handles the click.
            Modifier rowModifier = Paddings.symmetric(EventItem.clickable(Composables.drawBackground(Colors.background(filled, ((ColorScheme) composer.consume(theme)).shapes.medium), ColorWrapper.withAlpha(labelColor, ((Number) alphaState.getValue()).floatValue()),
                    Colors.rectangleShape), false, 0.98F, null, null, null, description, composer, 0x380000 & dirty | 0x180, 29), 12.0F, 12.0F);
            VerticalAlignment centerVertically = ComposeNodeKeys.centerVertically;
            RowLayout rowLayout = RowLayoutFactory.rowMeasurePolicy(Alignment.start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalScope scopeLocalScope = composer.currentCompositionLocalScope();
            Modifier rowMaterialized = MaterializeUtil.materialize(composer, rowModifier);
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
            FontWeights weight = FontWeights.medium;
            BundleTextStyle labelStyle = ((ColorScheme) composer.consume(theme)).typography.label;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier labelModifier = SizeModifiers.width(companion, 40.0F);
            // valueColor is the third argument both here and in the text and badge calls, so its
            // slot bits (0x380) pass through without a shift.
            int valueColorBits = dirty & 0x380;
            TextLabels.text(label, labelModifier, valueColor, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, dirty & 0xe | 0x180030 | valueColorBits, 0, 131000);
            Spacers.spacer(composer, SizeModifiers.width(companion, 8.0F));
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
            // Shifting right by 9 moves the mayBeSameAsLabel slot (0xe00) down to the first slot
            // (0xe) of the text call. The subtitle and badge calls below do the same with shifts
            // of 12 and 21.
            TextLabels.text(mayBeSameAsLabel, null, valueColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, ((ColorScheme) composer.consume(theme)).typography.body, composer,
                    dirty >> 9 & 0xe | valueColorBits, 24960, 110586);
            // A blank subtitle renders no second line. Each branch still opens its own group.
            if (!TextChecks.isBlank(subtitleWhenDifferent)) {
                composer.startReplaceableGroup(1681827484);
                TextLabels.text(subtitleWhenDifferent, null, ColorWrapper.withAlpha(valueColor, 0.8F), 0L, null, 0L, null, null, 0L, 2, false, 1, 0, ((ColorScheme) composer.consume(theme)).typography.caption, composer,
                        dirty >> 12 & 0xe, 24960, 110586);
            } else {
                composer.startReplaceableGroup(1681959141);
            }
            composer.endGroup(false);
            // Closes the column node. The endGroup(true) further down closes the row node.
            composer.endGroup(true);
            // The badge appears only for non-null text. It is filled with valueColor at 15% alpha
            // and uses valueColor for its content.
            if (nonColor != null) {
                composer.startReplaceableGroup(2000420887);
                EventItem.badge(nonColor, ColorWrapper.withAlpha(valueColor, 0.15F), valueColor, null, composer, dirty >> 21 & 0xe | valueColorBits, 8);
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
            scope.onRecompose = new InfoRowScope(label, labelColor, valueColor, mayBeSameAsLabel, subtitleWhenDifferent, contentAlpha, description, nonColor, inner, i);
        }
    }

    public static final void renderTaskRow(final ItemState item, final ContentLambda2 done, final BlockTransform detail, final String subtitle, final Modifier modifier, final Composer2 composer2, final int i, final int defaultsInvalid) {
        // item, done and detail must be non-null. A null throws before the restart group starts,
        // so no group is left open.
        item.getClass();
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
            rowModifier = modifier;
        } else if ((i & 0x6000) == 0) {
            rowModifier = modifier;
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        } else {
            rowModifier = modifier;
        }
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
            Modifier paddingModifier = Paddings.padding(EventItem.clickable(sized, false, 0.98F, null, null, null, (ClickCallback) clickAction, composer, 384, 29), 8.0F, 2.0F,
                    pickupCode != null ? 4.0F : 12.0F, 2.0F);
            VerticalAlignment centerVertically = ComposeNodeKeys.centerVertically;
            RowLayout rowLayout = RowLayoutFactory.rowMeasurePolicy(Alignment.start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalScope scopeLocalScope = composer.currentCompositionLocalScope();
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
                checkAction = new TaskCheckAction(done, item, 0);
                composer.updateRememberedValue(checkAction);
            }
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
                TextLabels.text(title, null, ColorWrapper.withAlpha(((ColorWrapper) titleColorState.getValue()).value, ((Number) alphaState.getValue()).floatValue()), 0L, null, 0L,
                        done2 ? TextDecorations.lineThrough : TextDecorations.none, null, 0L, 2, false, 2, 0, titleStyle, composer, 0, 24960, 110074);
                if (summary != null) {
                    composer.startReplaceableGroup(433899970);
                    BundleTextStyle captionStyle = ColorPairs.typography(composer).caption;
                    long captionColor = ColorWrapper.withAlpha(ColorPairs.colors(composer).muted, ((Number) alphaState.getValue()).floatValue());
                    TextLabels.text(summary, Paddings.paddingWithDefaults(companion, 0.0F, 1.0F, 0.0F, 0.0F, 13), captionColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, captionStyle,
                            composer, dirty >> 9 & 0xe | 0x30, 24960, 110584);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(434291655);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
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

    public static ImageVector cachedArrowBack;
    public static final HorizontalBias NEGATIVE_BIAS = new HorizontalBias(-1.0F);
    public static final HorizontalBias POSITIVE_BIAS = new HorizontalBias(1.0F);
    public static final VerticalBias NEGATIVE_CROSS_BIAS = new VerticalBias(-1.0F);
    public static final VerticalBias POSITIVE_CROSS_BIAS = new VerticalBias(1.0F);
    public static final SerialDescriptor[] EMPTY_DESCRIPTORS;

    static {
        EMPTY_DESCRIPTORS = emptyKeys;
    }

    // Shows the image loaded from the given file once it is available.
    public static final void fileImage(File file, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2044287126);
        // Each argument takes a group of bits. The first argument adds 4 if it differs from the
        // stored value and 2 if not. The second adds 32 or 16 in the same way.
        int dirty = (composerImpl.changedInstance(file) ? 4 : 2) | changed | (composerImpl.changed(modifier) ? 32 : 16);
        // Masking with 0x13 keeps bit 0 and the two "same" bits. A result of 18 means both
        // arguments matched and bit 0 was clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            boolean fileChanged = composerImpl.changedInstance(file);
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
            Modifier background = DrawModifiers.background(modifier, ((ColorScheme) composerImpl.consume(ThemeColors.local)).colors.cardSurface, Colors.rectangleShape);
            MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(ComposeNodeKeys.centerAlignment, false);
            int compositeKey = composerImpl.getCompoundKeyHash();
            LocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = MaterializeUtil.materialize(composerImpl, background);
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
            ImageBitmap bitmap = (ImageBitmap) image.getValue();
            if (bitmap == null) {
                composerImpl.startReplaceGroup(-228678196);
            } else {
                composerImpl.startReplaceGroup(-228678195);
                Images.image(bitmap, null, SizeModifiers.fillSize, ContentScales.crop, composerImpl, 25008);
            }
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart keeps the caller's original changed bits, not the computed dirty value.
            scope.block = new FileImageRestart(file, modifier, changed, 3);
        }
    }

    // Small rounded, clickable chip showing the given text.
    public static final void textChip(String text, ClickCallback onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1101279394);
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2) | (composerImpl.changedInstance(onClick) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier shaped = DrawModifiers.clip(SizeModifiers.heightIn(ModifierCompanion.INSTANCE, 44.0F, 0.0F, 2), CornerShapes.rounded(10.0F));
            ThemeLocal theme = ThemeColors.local;
            // The onClick bits (32 or 16) are moved up by 15 into the mask 0x380000.
            Modifier chipModifier = Paddings.symmetric(EventItem.clickable(DrawModifiers.background(shaped, ColorWrapper.withAlpha(((ColorScheme) composerImpl.consume(theme)).colors.surfaceTint, 0.7F), Colors.rectangleShape), false,
                    0.96F, new ClipCallbackHolder(0), null, null, onClick, composerImpl, dirty << 15 & 0x380000 | 0x180, 25), 12.0F,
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
            BundleTextStyle style = BundleTextStyle.copy(((ColorScheme) composerImpl.consume(theme)).typography.label, 0L, 0L, null, null, 0L, null, 0L, null, 16777151);
            FontWeights weight = FontWeights.medium;
            // dirty & 0xe passes on only the text argument's bits.
            TextLabels.text(text, null, ((ColorScheme) composerImpl.consume(theme)).colors.primary, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, style,
                    composerImpl, dirty & 0xe | 0x180000, 0, 131002);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new TextChipRestart(text, onClick, changed, 0);
        }
    }

    public static final Modifier withFloatPair(Modifier modifier, float first, float second) {
        return modifier.then(new FloatPairElement(first, second));
    }

    // Exposes the node's progress action as the platform "set progress" accessibility action.
    public static final void addSetProgressAction(AccessibilityNodeInfoCompat info, SemanticsNode node) {
        if (SemanticsNode.isEnabled(node)) {
            SemanticsConfig config = node.config;
            SemanticsPropertyKey key = SemanticsActions.SetProgress;
            Object value = config.values.get(key);
            AccessibilityAction action = (AccessibilityAction) (value == null ? null : value);
            // The accessibility action is added only when the node's config holds a value under
            // SemanticsActions.SetProgress.
            if (action != null) {
                info.addAction(new AccessibilityActionCompat(null, android.R.id.accessibilityActionSetProgress, action.label, null));
            }
        }
    }

    public static final Bundle bundleOf(BundlePair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (BundlePair pair : pairs) {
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
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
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
            SerialDescriptor[] descriptors = (SerialDescriptor[]) list.toArray(new SerialDescriptor[0]);
            if (descriptors != null) {
                return descriptors;
            }
        }
        return EMPTY_DESCRIPTORS;
    }

    public static final void copyToClipboard(Context context, String code, ClipCallback messages) {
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
            int comparison = Objects2.compare(((Invalidation) list.get(mid)).location, key);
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
    public static Cam16 camFromArgb(int argb) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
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
        double[] adaptation = conditions.rgbD;
        double adaptedR = adaptation[0] * coneR;
        double adaptedG = adaptation[1] * coneG;
        double adaptedB = adaptation[2] * coneB;
        double luminanceAdaptation = conditions.fl;
        double powR = Math.pow(Math.abs(adaptedR) * luminanceAdaptation / 100.0, 0.42);
        double powG = Math.pow(Math.abs(adaptedG) * luminanceAdaptation / 100.0, 0.42);
        double powB = Math.pow(Math.abs(adaptedB) * luminanceAdaptation / 100.0, 0.42);
        // The power was taken of the absolute value, so the original sign is put back here. A zero
        // response stays zero.
        double compressedR = (adaptedR < 0.0 ? -1 : adaptedR == 0.0 ? 0 : 1) * 400.0 * powR / (powR + 27.13);
        double compressedG = (adaptedG < 0.0 ? -1 : adaptedG == 0.0 ? 0 : 1) * 400.0 * powG / (powG + 27.13);
        double compressedB = (adaptedB < 0.0 ? -1 : adaptedB == 0.0 ? 0 : 1) * 400.0 * powB / (powB + 27.13);
        double redGreen = (-12.0 * compressedG + compressedR * 11.0 + compressedB) / 11.0;
        double yellowBlue = MathUtils.subtractScaled(compressedB, 2.0, compressedR + compressedG, 9.0);
        double scaledGreen = compressedG * 20.0;
        double denominator = (21.0 * compressedB + (compressedR * 20.0 + scaledGreen)) / 20.0;
        // 57.2957... converts radians to degrees. Java's % keeps the sign, so a raw -30 stays -30
        // and the next line turns it into 330.
        double rawHue = Math.atan2(yellowBlue, redGreen) * 57.29577951308232 % 360.0;
        double hue = rawHue < 0.0 ? rawHue + 360.0 : rawHue;
        double hueRadians = hue * 0.017453292519943295;
        double lightness = Math.pow((compressedR * 40.0 + scaledGreen + compressedB) / 20.0 * conditions.nbb
                / whiteResponse, conditions.z * exponentFactor) * 100.0;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        double whitePlusFour = whiteResponse + 4.0;
        // Hues below 20.14 are shifted by 360 so the eccentricity term stays continuous across
        // that point. 3846.15... equals 50000 / 13.
        double eccentricity = (Math.cos((hue < 20.14 ? hue + 360.0 : hue) * 0.017453292519943295 + 2.0) + 3.8) * 0.25
                * 3846.153846153846 * conditions.nc * conditions.ncb;
        double hueFactor = Math.hypot(redGreen, yellowBlue) * eccentricity / (denominator + 0.305);
        double alphaFactor = Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73);
        double alpha = Math.pow(hueFactor, 0.9) * alphaFactor;
        double chroma = Math.sqrt(lightnessRatio) * alpha;
        Math.sqrt(alpha * exponentFactor / whitePlusFour);
        // 43.8596... is 1 / 0.0228, so colourfulness is log(1 + 0.0228 * M) / 0.0228.
        double colorfulness = Math.log1p(chroma * chromaScale * 0.0228) * 43.859649122807014;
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
        IconBuilder builder = new IconBuilder("AutoMirrored.Rounded.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        int defaultFill = PathBuilder.DEFAULT_FILL_TYPE;
        SolidColor fill = new SolidColor(ColorWrapper.Black.value);
        PathBuilder path = new PathBuilder(0);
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
        return cachedArrowBack = builder.build();
    }

    // Some callers reach these functions of this class under other names.
    static float multiplyMatrixEntry(int row, int column, float[] left, float[] right) {
        return rowColumnProduct(row, column, left, right);
    }

    static void multiplyMatrices(float[] target, float[] other) {
        multiplyInPlace(target, other);
    }

    static void showBuildingPicker(List buildings, String building, List rooms, String selectedRoom, FunctionAction onSelect, Action onDismiss, Composer2 composer, int changed) {
        FilteredBookList(buildings, building, rooms, selectedRoom, (BlockTransform) onSelect, (ContentSlot) onDismiss, composer, changed);
    }

    static void EntryCard(String time, long containerColor, long contentColor, String title, String subtitle, boolean past, ContentSlot onClick, String badge, Modifier modifier, Composer composer, int changed) {
        renderInfoRow(time, containerColor, contentColor, title, subtitle, past, onClick, badge, modifier, (Composer2) composer, changed);
    }

    static void ItemCard(ItemState item, ContentLambda2 onDone, BlockTransform onOpen, String subtitle, Modifier modifier, Composer composer, int changed, int defaults) {
        renderTaskRow(item, onDone, onOpen, subtitle, modifier, (Composer2) composer, changed, defaults);
    }

    // Searches the nested pairs for one holding exactly the given two values.
    public static final Object findPair(Object node, Object first, Object second) {
        JoinedKey pair;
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
        return (String) readValue();
    }

    @Override
    public float decodeFloat() {
        return (Float) readValue();
    }

    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        // The descriptor and index are ignored, and the next value is read as a long.
        return decodeLong();
    }

    @Override
    public int decodeEnum(SerialDescriptor descriptor) {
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
        return decodeSerializableValue(deserializer);
    }

    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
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
        throw new SerializationException(ClassReferences.kotlinClass(getClass()) + " can't retrieve untyped values");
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
        return this;
    }

    @Override
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        return decodeSerializableValue(deserializer);
    }

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        return decodeInt();
    }

    @Override
    public short decodeShort() {
        return (Short) readValue();
    }
}
