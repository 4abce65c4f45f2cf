/*
 * Holds Compose pieces for the semester page together with one layout search helper.
 * searchBeyondBounds climbs modifier and layout ancestors to find the nearest beyond-bounds node,
 * then grows an index range one step at a time until onFound returns a result. SelectableSurface,
 * CourseSlotsSummary and SemesterCreateDialog share one pattern: they open a restart group, fold
 * per-parameter change bits into flags, run or skip the body, and register a restart lambda with
 * the original arguments. The dialog keeps its name, start date, settings and flags in remembered
 * slots that are read in a fixed order. The remaining methods are small helpers for throwing,
 * hash-slot storage and appending a selectable modifier.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import app.synotec.R;
import java.io.Serializable;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.reflect.KClass;
import kotlinx.serialization.SerializationException;

/** The semester page's day chips, its course slot summary and the new-semester dialog. */
public final class SemesterDayComposables {
   public static final BiasValue NEGATIVE_UNIT = new BiasValue(-1.0F);
   public static final BiasValue POSITIVE_UNIT = new BiasValue(1.0F);

   /**
    * Returns onFound's first non-null result, null when the nearest enclosing beyond-bounds node
    * carries equal info, and null when no info exists. The range that onFound sees lives in
    * info.searchBuffer while the search runs and is always removed afterwards.
    */
   public static final Object searchBeyondBounds(BeyondBoundsNode boundsNode, int direction, Function1 onFound) {
      // Ancestors can only be walked on an attached node.
      if (!boundsNode.node.isAttached) {
         Checks.fail("visitAncestors called on an unattached node");
      }

      // The search starts at the node's parent, so boundsNode itself can never be the match.
      Node ancestor = boundsNode.node.parent;
      // layoutNode is the layout node that owns boundsNode, and the walk climbs one layout node
      // per pass.
      LayoutNode layoutNode = NodeUtils.requireLayoutNode(boundsNode);
      int steps;
      int layoutDirection;
      Object result;
      Node found;
      // Walk up the ancestor modifier nodes (and their delegates) looking for an enclosing beyond-bounds node.
      search: while (true) {
         // These three are reset on every pass. They matter only after the walk ends, as the step
         // counter, the default direction 1 and the initial result.
         steps = 0;
         layoutDirection = 1;
         result = null;
         // Running out of layout nodes means no enclosing beyond-bounds node exists, so found
         // stays null.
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
                                    // The stack is created lazily with room for 16, and only when
                                    // a second matching delegate appears.
                                    stack = new MutableVector(new Node[16]);
                                 }

                                 // On the second match, the first match held in found is moved to
                                 // the stack as well, so both wait there in order.
                                 if (found != null) {
                                    stack.add(found);
                                    found = null;
                                 }

                                 stack.add(delegate);
                              }
                           }
                        }

                        // With exactly one match, the while loop restarts with found set to that
                        // delegate.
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

         // Once this layout node's chain is scanned or skipped, the walk moves to the parent
         // layout node.
         layoutNode = layoutNode.getParent();
         if (layoutNode != null) {
            NodeChain nodes = layoutNode.nodes;
            if (nodes != null) {
               // The parent's chain is resumed from its tail, so its nodes are visited from the
               // bottom upward.
               ancestor = (TailNode)nodes.tail;
               continue;
            }
         }

         // With no parent, or a parent without a chain, ancestor is cleared. The next pass then
         // either breaks on a null layout node or scans nothing in this one.
         ancestor = null;
      }

      // Here found is either null or the BeyondBoundsNode that ended the walk.
      BeyondBoundsNode parentNode = (BeyondBoundsNode)found;
      // The walk stops at the nearest enclosing beyond-bounds node. If that node carries equal
      // info, this call returns null and leaves the work to that ancestor.
      if (parentNode == null || !ListUtils.areEqual(parentNode.beyondBoundsInfo(), boundsNode.beyondBoundsInfo())) {
         BeyondBoundsInfo info = boundsNode.beyondBoundsInfo();
         // A null info ends the method with null, and onFound is not called.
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

               // ref is shared with every SearchStep, so each callback reads the range that is
               // current at that moment.
               ObjectRef ref = new ObjectRef();
               SearchBuffer buffer = info.searchBuffer;
               IndexRange range = new IndexRange(index, index);
               // Adding the range to the buffer is what makes layout keep the items in it.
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
                  // onFound sits in the update part of the for loop, so it runs only after a
                  // widening step. If the first check fails, the method returns null without
                  // calling it.
                  IndexRange current = (IndexRange)ref.value;
                  int start = current.start;
                  int end = current.end;
                  // For example, the range 7 to 7 becomes 7 to 8 when more items lie ahead, and 6
                  // to 7 otherwise.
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
                  // steps counts widenings against limit, whatever onFound returns.
                  steps++;
                  // Invalidating here makes the next layout pass include the widened range before
                  // onFound is called again.
                  NodeUtils.requireLayoutNode(info).invalidate();
               }

               // The last range is removed however the loop ended, and layout is invalidated again
               // so the extra items are dropped.
               info.searchBuffer.ranges.remove((IndexRange)ref.value);
               NodeUtils.requireLayoutNode(info).invalidate();
               // result is null here when the loop stopped on canScrollTo or the limit without
               // onFound returning anything.
               return result;
            }

            // Without usable bounds, onFound gets exactly one call, and its value is returned
            // directly.
            return onFound.invoke(BeyondBoundsInfo.Empty);
         }
      }

      // This is reached when the nearest beyond-bounds ancestor carries equal info, or when info
      // is null.
      return null;
   }

   /**
    * Day chip surface, at least 48dp tall. Each parameter owns a 3-bit group in changed and flags:
    * 4 means changed, 2 means unchanged, and a group already set by the caller is kept as is.
    */
   public static final void SelectableSurface(int dayIdx, String dateChip, boolean isActive, boolean hasCourses, Action onDaySelected, Action onCreateCourse, Modifier modifier, Composer2 composer2, int changed, int defaults) {
      Composer composer = (Composer)composer2;
      // The fixed key ties this call's slot table group to this function, so group positions stay
      // stable across recompositions.
      composer.startRestartGroup(-1163783134);
      int flags;
      // For example, with changed 0 and a new dayIdx, flags starts as 4. If the caller already set
      // bits in 6, changed is taken as is.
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
         // The two actions are compared by instance, so passing a new action object counts as a
         // change.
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

         // Colours come from the ThemeColors composition local, so a theme change recomposes the
         // chip.
         CourseColors colors = ((ThemeColors)composer.consume(ThemeColors.local)).colors;
         boolean darkTheme = ThemeUtils.isDarkTheme(composer);
         // The two remembered states are created in this order on every run, and both are handed
         // to the content lambda.
         RememberedState firstState = ColorSchemeKt.rememberState(composer);
         RememberedState secondState = ColorSchemeKt.rememberState(composer);
         RoundedShape shape = SelectionDefaults.shape;
         long background = colors.surfaceColor;
         // Every parameter the content needs is captured in ContentSlotLambda. The fixed key
         // 919948157 lets the composable lambda keep its identity across recompositions.
         SurfaceKt.Surface(SizeModifiers.heightIn(surfaceModifier, 48.0F, 0.0F, 2), shape, background, 0L, 0.0F, 0.0F, null, Effects.composableLambda(919948157, new ContentSlotLambda(isActive, onDaySelected, dayIdx, dateChip, darkTheme, firstState, secondState, hasCourses, onCreateCourse, colors), composer), composer, 12582912, 120);
      } else {
         // Skipping keeps the previously emitted surface untouched.
         composer.skipToGroupEnd();
      }

      // endRestartGroup gives null when no restart scope is needed, and then no block is stored.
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
      // Here both parameters are always compared, and the caller's changed bits are ORed on top,
      // so a group already set by the caller can combine with the computed bit.
      int flags = (composer.changed(slots) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
      // 19 covers bit 0 plus the unchanged bits of slots (2) and onClick (16). The body is skipped
      // only when both are unchanged.
      if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
         Context context = (Context)composer.consume(AndroidLocals.LocalContext);
         // The first course supplies the title and the bar colour, and only its name and
         // colorIndex are read.
         Course first = (Course)CollectionUtils.first(slots);
         // The room list is pre-sized from the slot count, with 10 used when the size is unknown.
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
         // This replaceable group holds the remembered label lambda and is closed by the
         // end(false) after the summary is built.
         composer.startReplaceableGroup(-1616040165);
         StringBuilder builder = new StringBuilder();
         // Only the first two slots get labels, and each label comes from SlotLabelLambda.
         List firstTwo = CollectionUtils.take(slots, 2);
         boolean contextChanged = composer.changedInstance(context);
         Object labelValue = composer.rememberedValue();
         // The label lambda is rebuilt only when the Context instance changes.
         if (contextChanged || labelValue == ComposerCompanion.EMPTY) {
            labelValue = new SlotLabelLambda(context, 2);
            composer.updateRememberedValue(labelValue);
         }

         // The labels are joined with " · ", which is the same separator that the count and rooms
         // use below.
         builder.append(CollectionUtils.joinToString(firstTwo, " \u00b7 ", null, null, (Function1)labelValue, 30));
         // Only the first two slots are labelled. With more, the total count follows, so 5 slots
         // give two labels and then the count string for 5.
         if (slots.size() > 2) {
            builder.append(" \u00b7 ");
            // The count string receives the full slot count, not the number of labelled slots.
            builder.append(context.getString(R.string.courses_slots_count, Integer.valueOf(slots.size())));
         }

         if (!distinctRooms.isEmpty()) {
            // The distinct rooms are joined with " / " before formatting.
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
         // The row centres its children vertically. Its measure policy, locals, key hash and
         // materialized modifier are all prepared before the node is started.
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
            // Both startNode calls use the same LayoutNode factory.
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
         // The bar is 4 wide and 30 tall, clipped to the selection shape. Its colour is picked by
         // first.colorIndex from the scheme read through lightLocalScheme.
         CheckboxKt.Box(ComposableLambdas.background(Coroutines.clip(SizeModifiers.height(SizeModifiers.width(base, 4.0F), 30.0F), SelectionDefaults.shape), ((ColorSchemeData)composer.consume(MaterialColorSchemes.lightLocalScheme)).containerColor(first.colorIndex), Coroutines.rectangleShape), composer, 0);
         SpacerKt.Spacer(composer, SizeModifiers.width(base, 12.0F));
         // A weight of 1 lets the column take the width left between the bar and the icon, with 8
         // of end padding.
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
         LocalKey themeKey = ThemeColors.local;
         TextStyle titleStyle = ((ThemeColors)composer.consume(themeKey)).typography.titleStyle;
         // The title shows first.name in the theme title style with the title font weight.
         TextKt.Text(title, null, 0L, 0L, FontWeight.titleWeight, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
         TextStyle captionStyle = TextStyle.copy(((ThemeColors)composer.consume(themeKey)).typography.bodyStyle, 0L, 0L, null, null, 0L, null, 0L, null, 16777151);
         long secondaryColor = ((ThemeColors)composer.consume(themeKey)).colors.secondaryTextColor;
         TextKt.Text(summary, ListUtils.padding(base, 0.0F, 1.0F, 0.0F, 0.0F, 13), secondaryColor, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, captionStyle, composer, 48,
                 24960, 110584);
         // The first end(true) closes the column node and the one after the icon closes the row
         // node, matching the two startNode calls.
         composer.end(true);
         ImageVector icon = Preconditions.trailingIcon();
         // The trailing icon uses the secondary text colour at 70% alpha, at 20 in size.
         long tint = ColorWrapper.copyAlpha(((ThemeColors)composer.consume(themeKey)).colors.secondaryTextColor, 0.7F);
         IconKt.Icon(icon, null, SizeModifiers.size(base, 20.0F), tint, composer, 432, 0);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block receives the original changed value, so the flags are recomputed on
         // every restart.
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

      // dirty adds onDismiss's instance comparison only when the caller has not already set bits
      // in 48.
      int dirty = (changed & 48) == 0 ? flags | (composer.changedInstance(onDismiss) ? 32 : 16) : flags;
      // The body is skipped only when both source and onDismiss report unchanged.
      if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         Context context = (Context)composer.consume(AndroidLocals.LocalContext);
         // The result sink and context are passed into the edit lambda and are not used directly
         // here.
         ResultSink resultSink = (ResultSink)composer.consume(AppLocals.LOCAL_CHANGE_SINK);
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
         // On first composition, the int state comes from InlineHelpers.createRemembered. After
         // that, the value stored in this slot is reused.
         MutableIntState settings = (MutableIntState)(settingsValue == empty ? InlineHelpers.createRemembered(18, composer) : settingsValue);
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

         // Like showDatePicker, extraToggle starts as false and is remembered across
         // recompositions.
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

            // The picker opens on the current start date. The dismiss lambda holds showDatePicker
            // and the select lambda holds startDate.
            Card.DatePickerDialog(date, onDismissPicker, (Function1)selectValue, composer, 432);
         } else {
            composer.startReplaceableGroup(53456589);
         }

         composer.end(false);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block receives source, onDismiss and the original changed value.
         scope.block = new DialogLambda(source, onDismiss, changed, 7);
      }
   }

   /**
    * The selectable options go after the given modifier in the chain, so earlier modifiers apply
    * before them.
    */
   public static final Modifier withSelectableOptions(Modifier modifier, boolean selected, SelectionTarget interactionSource, boolean enabled, OptionsLambda role, Function1 onClick) {
      return modifier.then(new SelectableOptions(selected, interactionSource, enabled, role, onClick));
   }
}
