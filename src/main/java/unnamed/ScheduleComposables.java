/*
 * Compose UI pieces and helpers for a schedule screen: EventItem turns one timeline entry (course
 * session, calendar event, task or time block) into an info row or a task row, AttachmentList and
 * AttachmentPreview show stored attachment files, showBuildingPicker filters classrooms in a
 * bottom sheet, and ClassLabelRow and badgeColorsFor style labels. Each composable follows one
 * pattern: it opens a restart group and folds per-parameter change bits into a dirty mask. It runs
 * its body only when a tracked input changed or the force bit is set, and caches derived values
 * with rememberedValue/updateRememberedValue. After endRestartGroup it stores a restart object
 * holding its arguments so the composer can call it again. pickupCodeOf and pickupSummaryOf read
 * an item's extras map, and the summary looks up the code first.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import android.content.Context;
import android.graphics.Paint;
import app.synotec.R;
import java.io.File;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.reflect.KType;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.SerialDescriptor;

import static unnamed.RowComposables.renderInfoRow;
import static unnamed.RowComposables.renderTaskRow;
import static unnamed.MiscHelpers.multiplyMatrixEntry;

/**
 * Holds only static members; the shared constants below are built once, when the class loads.
 */
public abstract class ScheduleComposables {
    /**
     * Bias constants for the two edges, -1 and 1; the vertical pair below mirrors the horizontal
     * pair.
     */
    public static final HorizontalBias negativeOne = new HorizontalBias(-1.0f);
    public static final HorizontalBias positiveOne = new HorizontalBias(1.0f);
    public static final VerticalBias negativeOneSpec = new VerticalBias(-1.0f);
    public static final VerticalBias positiveOneSpec = new VerticalBias(1.0f);
    /**
     * Each block wraps a lambda body chosen by its index within a group class, with a fixed
     * numeric key and the flag false; the key identifies the block to the composer, so it must
     * stay unique and unchanged.
     */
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
    /**
     * One shared zero-length array, so callers that need no descriptors don't each allocate one.
     */
    public static final SerialDescriptor[] emptyKeys = new SerialDescriptor[0];
    public static final NamedSymbol DividerStroke = new NamedSymbol("NO_VALUE", 3);
    public static final PresetSpec defaultAnimationSpec = new PresetSpec(19);

    /**
     * Unwraps the platform Paint held in the wrapper's nativePaint field by a cast.
     */
    public static final Paint extractNativePaint(PaintWrapper paintWrapper) {
        if (paintWrapper == null) {
            ErrorReporter.fail("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received " + JvmClassMappingKt.getKotlinClass(paintWrapper.getClass()).getSimpleName());
        }
        return (Paint) paintWrapper.nativePaint;
    }

    /**
     * then places the new element after the modifiers already in the chain.
     */
    public static final Modifier withDefaultModifier(Modifier modifier) {
        return modifier.then(new DefaultModifierElement());
    }

    /**
     * isSpaceChar adds Unicode space separators such as the no-break space U+00A0, which
     * isWhitespace rejects, while isWhitespace adds controls such as tab and newline, which are
     * not space separators.
     */
    public static boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Only a classifier that is a KClass is returned; any other classifier, such as a type
     * parameter, goes to failUnsupported, and null is returned only if that call comes back.
     */
    public static final KClass asKClassifier(KType typeReference) {
        Object classifier = typeReference.getClassifier();
        if (classifier instanceof KClass) {
            return (KClass) classifier;
        }
        Guards.failUnsupported("Only KClass supported as classifier, got ", classifier);
        return null;
    }

    /**
     * Chains one element carrying the card state, orientation, interaction and flag onto the given
     * modifier.
     */
    public static final Modifier applyCardModifier(Modifier modifier, CardState cardState, CardOrientation cardOrientation, CardInteraction cardInteraction, boolean z) {
        return modifier.then(new CardModifierElement(cardState, cardOrientation, cardInteraction, z));
    }

    /**
     * i carries the caller's per-slot change bits and i2 the default mask; bit 8 of i2 means the
     * modifier was omitted and EmptyModifier is used in its place.
     */
    public static final void EventItem(TimelineEntry scheduleItem, LocalDateTime now, boolean showDetail, BlockTransform onCourse, BlockTransform onEvent, BlockTransform onTask, ContentLambda2 onDone, Modifier modifier, Composer2 composer2, int i, int i2) {
        Modifier modifier2;
        int flags;
        scheduleItem.getClass();
        onCourse.getClass();
        onEvent.getClass();
        onTask.getClass();
        onDone.getClass();
        Composer composer = (Composer) composer2;
        composer.startRestartGroup(-200104028);
        // Slot k uses value 2<<3k for "unchanged" and 4<<3k for "changed"; each check fills a slot
        // from the composer only when the caller left that slot zero in i.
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
            flags |= composer.changedInstance(onCourse) ? 2048 : 1024;
        }
        if ((24576 & i) == 0) {
            flags |= composer.changedInstance(onEvent) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            flags |= composer.changedInstance(onTask) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            flags |= composer.changedInstance(onDone) ? 1048576 : 524288;
        }
        // The modifier uses slot 8 (33554432 unchanged, 67108864 changed), the same position its
        // default bit takes in i2.
        int useDefaultModifier = i2 & 256;
        if (useDefaultModifier != 0) {
            // A defaulted modifier gets both low bits of its slot (6 << 24), so the skip test
            // below counts it as unchanged.
            flags |= 100663296;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            if ((i & 100663296) == 0) {
                flags |= composer.changed(modifier2) ? 67108864 : 33554432;
            }
        }
        int dirty = flags;
        // 34153618 is the sum of every tracked slot's unchanged bit (2 + 16 + 128 + ... +
        // 33554432); the body is skipped only when the masked flags equal it exactly, which also
        // needs bit 0 clear. Example: if only onEvent changed, its slot reads 16384 instead of
        // 8192, so the masked value differs and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 34153619) != 34153618)) {
            if (useDefaultModifier != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }
            // The context feeds date formatting, and the palette maps an item's colorIndex to its
            // container and content colors.
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            ColorSchemeData palette = (ColorSchemeData) composer.consume(MaterialColorSchemes.lightLocalScheme);
            // The item's subtype picks the layout. Courses and calendar events use renderInfoRow,
            // tasks and time blocks use renderTaskRow, and any other subtype reaches
            // noWhenBranchMatched.
            boolean isCourse = scheduleItem instanceof CourseEntry;
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // badge stays null unless a branch below sets it, which means no badge is shown.
            String badge = null;
            Modifier resolvedModifier = modifier2;
            if (isCourse) {
                composer.startReplaceGroup(115941028);
                CourseEntry courseItem = (CourseEntry) scheduleItem;
                CourseSession courseSession = courseItem.session;
                // A session counts as past once its end time is before now; formatDate gets style
                // 2 here and in the event branch.
                boolean isPast = courseSession.endTime.isBefore(now);
                String dateText = DateFormatter.formatDate(context, courseSession.date, 2);
                String timeText = DateFormatter.formatTime(courseSession.startTime);
                long containerColor = palette.containerColor(courseSession.course.colorIndex);
                long contentColor = palette.contentColor(courseSession.course.colorIndex);
                String title = courseSession.course.name;
                // Example: with showDetail false the location becomes "", which the blank filter
                // drops, so the subtitle is the date text alone. A blank location is dropped the
                // same way when showDetail is true.
                Iterable parts = Objects2.listOf(new String[]{dateText, showDetail ? courseSession.course.location : ""});
                ArrayList nonBlankParts = new ArrayList();
                for (Object obj : parts) {
                    Object next = obj;
                    if (!StringExtensions.isBlank((String) next)) {
                        nonBlankParts.add(next);
                    }
                }
                String subtitle = CollectionUtils.joinToString(nonBlankParts, " · ", null, null, null, 62);
                // A rescheduled session gets a badge string; otherwise an empty replace group
                // gives this side a group of its own, as the string lookup does on the other.
                if (courseSession.rescheduled) {
                    badge = Strings.groupedString(composer, 973590760, R.string.rescheduled, composer, false);
                } else {
                    composer.startReplaceGroup(116583161);
                    composer.endGroup(false);
                }
                // `|` rather than `||` makes composer.changed(courseSession) run on every pass, so
                // the composer's slot sequence stays the same whichever side is true. (dirty &
                // 7168) == 2048 means onCourse's slot reported changed. The bound callback
                // is therefore rebuilt when either the callback or the session changes.
                boolean sessionChanged = (dirty & 7168) == 2048 | composer.changed(courseSession);
                Object remembered = composer.rememberedValue();
                // The callback is created on the first pass, when remembered is the EMPTY marker,
                // and again whenever sessionChanged is true, so renderInfoRow gets a stable object
                // between passes.
                if (sessionChanged || remembered == empty) {
                    remembered = new BoundCallback(16, onCourse, courseSession);
                    composer.updateRememberedValue(remembered);
                }
                modifier2 = resolvedModifier;
                // The modifier is also renderInfoRow's ninth argument, so its slot (234881024, bits
                // 25–27) passes through unshifted.
                renderInfoRow(timeText, containerColor, contentColor, title, subtitle, isPast, (ContentSlot) remembered, badge, modifier2, composer2, dirty & 234881024);
                composer.endGroup(false);
            } else if (scheduleItem instanceof EventEntry) {
                composer.startReplaceGroup(116664382);
                EventEntry eventEntry = (EventEntry) scheduleItem;
                CalendarEvent calendarEvent = eventEntry.event;
                boolean allDay = eventEntry.allDay;
                // All-day events are never shown as past; timed ones are past once endTime is
                // before now.
                boolean isPast = !allDay && eventEntry.endTime.isBefore(now);
                String timeText;
                // All-day events show a fixed string; timed events show the formatted start time,
                // with an empty replace group matching the string lookup's group.
                if (allDay) {
                    timeText = Strings.groupedString(composer, 973598340, R.string.all_day, composer, false);
                } else {
                    composer.startReplaceGroup(973599880);
                    composer.endGroup(false);
                    timeText = DateFormatter.formatTime(eventEntry.startTime);
                }
                EventKind eventKind = calendarEvent.kind;
                // Only exams and countdowns get a badge.
                if (eventKind == EventKind.EXAM) {
                    badge = Strings.groupedString(composer, 973603142, R.string.kind_exam, composer, false);
                } else if (eventKind == EventKind.COUNTDOWN) {
                    badge = Strings.groupedString(composer, 973605643, R.string.kind_countdown, composer, false);
                } else {
                    composer.startReplaceGroup(117070233);
                    composer.endGroup(false);
                }
                long containerColor = palette.containerColor(calendarEvent.colorIndex);
                long contentColor = palette.contentColor(calendarEvent.colorIndex);
                String title = calendarEvent.title;
                // Events pass the formatted date as the subtitle, where courses pass date and
                // location.
                String dateText = DateFormatter.formatDate(context, calendarEvent.date, 2);
                // This follows the course branch: the callback is rebuilt when onEvent's
                // slot (57344) reports changed (16384) or the event itself changed.
                boolean eventChanged = (dirty & 57344) == 16384 | composer.changed(calendarEvent);
                Object remembered = composer.rememberedValue();
                if (eventChanged || remembered == empty) {
                    remembered = new BoundCallback(17, onEvent, calendarEvent);
                    composer.updateRememberedValue(remembered);
                }
                modifier2 = resolvedModifier;
                renderInfoRow(timeText, containerColor, contentColor, title, dateText, isPast, (ContentSlot) remembered, badge, modifier2, composer2, dirty & 234881024);
                composer.endGroup(false);
            } else if (scheduleItem instanceof TaskEntry) {
                composer.startReplaceGroup(117523919);
                TaskEntry taskEntry = (TaskEntry) scheduleItem;
                // Tasks and time blocks both hand renderTaskRow an item state plus onDone and
                // onTask; only the time text differs.
                ItemState itemState = taskEntry.item;
                boolean hasTime = taskEntry.hasTime;
                // A task without a time passes null as its time text.
                String timeText = hasTime ? DateFormatter.formatTime(taskEntry.time) : null;
                modifier2 = resolvedModifier;
                // Moves the slots to renderTaskRow's positions. onDone's slot 6 (bits 19–21)
                // shifted right by 15 lands in slot 1 (mask 112). onTask's slot 5 shifted
                // by 9 lands in slot 2 (896). The modifier's slot 8 shifted by 12 lands in slot 4
                // (57344).
                renderTaskRow(itemState, onDone, onTask, timeText, modifier2, composer2, ((dirty >> 15) & 112) | ((dirty >> 9) & 896) | ((dirty >> 12) & 57344), 0);
                composer.endGroup(false);
            } else if (scheduleItem instanceof TaskSpan) {
                composer.startReplaceGroup(117696899);
                TaskSpan timeBlock = (TaskSpan) scheduleItem;
                modifier2 = resolvedModifier;
                // A time block shows its task with the block_subtitle_short string filled with the
                // formatted start and end times, in that order; the slot bits move exactly as in
                // the task branch.
                renderTaskRow(timeBlock.task, onDone, onTask, StateFactory.formattedString(R.string.block_subtitle_short, new Object[]{DateFormatter.formatTime(timeBlock.start), DateFormatter.formatTime(timeBlock.end)}, composer), resolvedModifier, composer2, ((dirty >> 15) & 112) | ((dirty >> 9) & 896) | ((dirty >> 12) & 57344), 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(973571554);
                composer.endGroup(false);
                Guards.noWhenBranchMatched();
                return;
            }
        } else {
            // No tracked input changed, so the composer keeps this group's previous output.
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart object stores every argument, including the resolved modifier, so a
            // later recomposition can call EventItem again with the same inputs.
            scopeUpdate.block = new EventItemRestart(scheduleItem, now, showDetail, onCourse, onEvent, onTask, onDone, modifier2, i, i2);
        }
    }

    /**
     * Ordinals 0 to 4 pick the course, borrowed, locked, exam and other resources in turn; each
     * result pairs a background color, a content color and a string resource id.
     */
    public static final BadgeStyle badgeColorsFor(OccupancyType classroomKind, Composer2 composer2) {
        Composer composer = (Composer) composer2;
        ThemeColors themeColors = (ThemeColors) composer.consume(ThemeColors.local);
        CourseColors courseColors = themeColors.colors;
        int ordinal = classroomKind.ordinal();
        if (ordinal == 0) {
            Integer num = R.string.classroom_badge_course;
            long background = courseColors.courseBackground;
            // The first four kinds draw their background at 85% alpha; the last kind keeps its
            // background color unchanged.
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
        // An ordinal above 4 goes to noWhenBranchMatched, and null is returned only if that call
        // comes back.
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
        // Unlike EventItem, this ORs fresh change bits for all three inputs onto i, without
        // checking whether the caller already filled those slots.
        int flags = i | (composer.changed(attachment) ? 4 : 2) | (composer.changedInstance(contentSlot) ? 32 : 16) | (composer.changedInstance(contentSlot2) ? 256 : 128);
        // 146 is 2 + 16 + 128, the unchanged bits of the three slots; the body runs if any slot
        // changed or bit 0 is set.
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            // The File is keyed only on fileName: a new name rebuilds it, while other changes to
            // the attachment reuse the cached File.
            boolean nameChanged = composer.changed(attachment.fileName);
            Object remembered = composer.rememberedValue();
            if (nameChanged || remembered == ComposerCompanion.EMPTY) {
                // The attachments folder under the app's files directory is created when missing,
                // each time the File is rebuilt; mkdirs returns false without error when the
                // folder already exists.
                File filesDir = context.getFilesDir();
                File file = new File(filesDir, "attachments");
                file.mkdirs();
                String fileName = attachment.fileName;
                remembered = new File(file, fileName);
                composer.updateRememberedValue(remembered);
            }
            // The body is drawn in a surface with 16-unit rounded corners and the theme's
            // cardSurface color; its lambda gets the attachment, the resolved File and both slots.
            Surfaces.surface(SizeModifiers.heightIn(EmptyModifier.INSTANCE, 240.0f, 1), CornerShapes.rounded(16.0f), ((ThemeColors) composer.consume(ThemeColors.local)).colors.cardSurface, 0L, 0.0f, 0.0f, null, Effects.composableLambda(-150475728, new AttachmentPreviewBody(attachment, (File) remembered, contentSlot, contentSlot2, 3), composer), composer, 12582918, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new AttachmentPreviewRestart(attachment, contentSlot, contentSlot2, i, 4);
        }
    }

    /**
     * Unlike withDefaultModifier, this returns the element by itself, not chained onto an existing
     * modifier.
     */
    public static final Modifier toModifierFromCallback(BlockTransform blockTransform) {
        return new CallbackModifierElement(blockTransform);
    }

    public static final void AttachmentList(final List list, final BlockTransform blockTransform, Composer2 composer2, int i) {
        list.getClass();
        blockTransform.getClass();
        Composer composer = (Composer) composer2;
        composer.startRestartGroup(605908956);
        // Only list feeds the dirty bits here.
        int flags = (composer.changed(list) ? 4 : 2) | i;
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            // The change sink read from the local is handed to each item's body together with the
            // context and blockTransform.
            final ChangeSink changeSink = (ChangeSink) composer.consume(AppLocals.LOCAL_CHANGE_SINK);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // previewFile starts as a null state and has no key, so it is created once and
            // persists across list changes.
            if (remembered == empty) {
                remembered = StateFactory.stateOf(null);
                composer.updateRememberedValue(remembered);
            }
            final MutableState previewFile = (MutableState) remembered;
            // An empty list draws nothing: the restart group is closed here with a restart object
            // tagged 1 instead of 0, and the method returns before the flow row and the dialog.
            if (list.isEmpty()) {
                ScopeUpdate scopeUpdate = composer.endRestartGroup();
                if (scopeUpdate != null) {
                    scopeUpdate.block = new AttachmentListRestart(list, blockTransform, i, 1);
                    return;
                }
                return;
            }
            // Items lay out in a flow row with 8-unit spacing on both axes; each item body
            // receives previewFile, and a non-null value in it opens the dialog below.
            FlowLayouts.flowRow(null, new SpacedArrangement(8.0f, true, new Guards(0)), new SpacedArrangement(8.0f, true, new Guards(0)), null, 0, 0, Effects.composableLambda(-1185241129, new AttachmentListBody(list, context, changeSink, blockTransform, previewFile, 1), composer), composer, 1573296, 57);
            final File file = (File) previewFile.getValue();
            // The two branches open replace groups with neighbouring keys, so the composer tells
            // the dialog case apart from the no-dialog case.
            if (file == null) {
                composer.startReplaceGroup(-1112793710);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1112793709);
                Object dismiss = composer.rememberedValue();
                // The dismiss callback depends only on the previewFile state object, which is
                // remembered once, so it is built once too.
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

    /**
     * "code" is read before "pickupCode". Example: {"code": "  A12 "} gives "A12". A "code" made
     * only of spaces is not null, so "pickupCode" is never read and the result is null.
     */
    public static final String pickupCodeOf(ItemState itemState) {
        itemState.getClass();
        Map map = itemState.extras;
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

    public static final void showBuildingPicker(List list, String str, List list2, String str2, BlockTransform blockTransform, ContentSlot contentSlot, Composer2 composer2, int i) {
        String selected = str;
        Composer composer = (Composer) composer2;
        composer.startRestartGroup(1841000072);
        int flags = i | (composer.changed(list) ? 4 : 2) | (composer.changed(str) ? 32 : 16);
        List allRooms = list2;
        int flags2 = flags | (composer.changed(list2) ? 256 : 128) | (composer.changed(str2) ? 2048 : 1024) | (composer.changedInstance(blockTransform) ? 16384 : 8192);
        if (composer.shouldExecute(flags2 & 1, (flags2 & 74899) != 74898)) {
            CourseColors courseColors = ((ThemeColors) composer.consume(ThemeColors.local)).colors;
            // (flags2 & 112) == 32 means str's slot reported a change, which recreates the
            // selected-building state.
            int selectionChanged = (flags2 & 112) == 32 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (selectionChanged != 0 || remembered == empty) {
                // The state starts at str or, when str is null, at the first building in list,
                // which is null for an empty list.
                remembered = StateFactory.stateOf(str == null ? (String) CollectionUtils.firstOrNull(list) : selected);
                composer.updateRememberedValue(remembered);
            }
            MutableState selectedBuilding = (MutableState) remembered;
            Object rememberedQuery = composer.rememberedValue();
            // The query starts empty and has no key, so argument changes never reset it.
            if (rememberedQuery == empty) {
                rememberedQuery = StateFactory.stateOf("");
                composer.updateRememberedValue(rememberedQuery);
            }
            MutableState query = (MutableState) rememberedQuery;
            String building = (String) selectedBuilding.getValue();
            String queryText = (String) query.getValue();
            // With `|`, every changed call runs on each pass; the filter reruns when the classroom
            // list's slot changed (256), or when the building or query differs from the last pass.
            boolean inputsChanged = (flags2 & 896) == 256 | composer.changed(building) | composer.changed(queryText);
            Object rememberedFiltered = composer.rememberedValue();
            if (inputsChanged || rememberedFiltered == empty) {
                // A non-blank query matches room name or building, ignoring case, and ignores the
                // selected building. Otherwise a selected building keeps rooms whose building
                // equals it exactly, and otherwise every room is kept. Example: query " 3 " trims
                // to "3" and keeps a room named "301" in any building.
                String trimmedQuery = StringExtensions.trim((String) query.getValue()).toString();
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
                    // With no query and no building, the list2 object itself is remembered, not a
                    // copy.
                    rememberedFiltered = allRooms;
                }
                composer.updateRememberedValue(rememberedFiltered);
            }
            List filtered = (List) rememberedFiltered;
            boolean filteredChanged = composer.changed(filtered);
            Object rememberedRows = composer.rememberedValue();
            if (filteredChanged || rememberedRows == empty) {
                // The result is split into rows of two: five rooms give rows of 2, 2 and 1, and no
                // rooms give no rows.
                rememberedRows = CollectionUtils.chunked(filtered, 2);
                composer.updateRememberedValue(rememberedRows);
            }
            List rows = (List) rememberedRows;
            // contentSlot is the sheet's first argument; the body lambda gets the buildings, both
            // states, the rows, the colors, str2 and blockTransform.
            BottomSheets.modalSheet(contentSlot, null, SheetStates.rememberState(composer), 0.0f, false, CornerShapes.roundedTop(28.0f, 28.0f), 0L, 0L, 0L, null, null, null, Effects.composableLambda(1707102950, new ClassroomPickerBody(list, selectedBuilding, rows, courseColors, str2, blockTransform, query), composer), composer, 6, 8154);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart object keeps the original str, not the current selection, so a recall
            // starts from the same inputs.
            scopeUpdate.block = new ClassroomPickerRestart(list, str, list2, str2, blockTransform, contentSlot, i, 4);
        }
    }

    /**
     * Returns null exactly when pickupCodeOf does; otherwise it prefers place and company text
     * over the title.
     */
    public static final String pickupSummaryOf(ItemState itemState) {
        itemState.getClass();
        Map map = itemState.extras;
        String pickupCode = pickupCodeOf(itemState);
        if (pickupCode == null) {
            return null;
        }
        String place = (String) map.get("place");
        if (place == null) {
            place = (String) map.get("pickupPlace");
        }
        String trimmedCompany = null;
        // "place" is read before "pickupPlace"; the place and the company are both trimmed, and a
        // missing value becomes "".
        String trimmedPlace = place != null ? StringExtensions.trim(place).toString() : null;
        if (trimmedPlace == null) {
            trimmedPlace = "";
        }
        String company = (String) map.get("company");
        if (company != null) {
            trimmedCompany = StringExtensions.trim(company).toString();
        }
        String companyText = trimmedCompany != null ? trimmedCompany : "";
        // Place and company are joined with " · ", dropping an empty place, an empty company, or a
        // company that already occurs in the place (case-sensitive). Example: place "North Lobby"
        // with company "Depot" gives "North Lobby · Depot", and with company "Lobby" gives just
        // "North Lobby".
        String summary = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{trimmedPlace.length() > 0 ? trimmedPlace : null, (companyText.length() <= 0 || StringExtensions.contains(trimmedPlace, companyText, false)) ? null : companyText}), " · ", null, null, null, 62);
        if (summary.length() > 0) {
            return summary;
        }
        // Fall back to the title without the code, the pickup keyword and separator characters
        String title = itemState.title;
        String withoutCode = StringReplacer.replace(title, pickupCode, "");
        // Example: code "5-2-1" and title "5-2-1 — Desk" leave " — Desk" after removal, and
        // trimming spaces and dashes from both ends gives "Desk". Listed characters inside the
        // text are kept.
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
            // errorKind is compared by ordinal as an int, with -1 for null, so switching between
            // null and any kind counts as a change.
            flags |= composer.changedInt(errorKind == null ? -1 : errorKind.ordinal()) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            flags |= composer.changedInstance(contentSlot) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            flags |= composer.changedInstance(contentSlot2) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, the unchanged bits of the four slots; any changed slot or
        // bit 0 makes the body run.
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            // The label is drawn in a container using the light scheme's labelStyle; the body
            // lambda gets errorKind, the text and both slots.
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
        // All sixteen entries are computed into locals before any write because target is also an
        // input; writing early would change values that later entries still read.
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
        // Results go back row by row at index row * 4 + column, so m21 lands in target[9] and m33
        // in target[15].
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
}
