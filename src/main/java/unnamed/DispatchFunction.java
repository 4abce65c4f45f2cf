/*
 * Packs many small callbacks into one BlockTransform. invoke switches on the fixed caseIndex,
 * casts the two captured values and its single argument to that case's types, and does the case's
 * work. The cases cover cancellation handlers, drag handling, drawing and placement blocks, effect
 * setup that returns an object for the caller, item-list and route registration, date and due-time
 * updates, regex range tracking and, in the default branch, JSON export of task items. All three
 * fields are final, so an instance stays bound to one case.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import android.content.Context;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonObject;
import kotlin.Unit;
import java.util.Objects;

/**
 * One function type shared by many call sites. caseIndex selects the behaviour, and
 * captured1/captured2 hold that site's two values, cast to the types that case expects, so a
 * mismatched pairing fails with ClassCastException. Cases with no result return
 * Unit.INSTANCE.
 */
public final class DispatchFunction implements BlockTransform {
    public final int caseIndex;
    public final Object captured1;
    public final Object captured2;

    public DispatchFunction(int caseIndex, Object captured1, Object captured2) {
        this.caseIndex = caseIndex;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    /**
     * Cases 0 to 28 are listed; any other caseIndex, negative ones included, runs the default JSON
     * branch. Each case casts aN before doing its work, so an argument of the wrong type throws
     * ClassCastException before anything changes.
     */
    @Override
    public final Object invoke(final Object aN) {
        kotlin.Unit INST = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                Cancellable cancellable = (Cancellable) this.captured1;
                Subscription subscription = (Subscription) this.captured2;
                Throwable it = (Throwable) aN;
                // Whatever Throwable arrives, null included, the captured subscription is
                // cancelled through cancellable.
                cancellable.cancel(subscription);
                return INST;
            }
            case 1: {
                DragNode node = (DragNode) this.captured1;
                DragScope dragScope = (DragScope) this.captured2;
                // The packed delta is multiplied by -1.0 for a reversed node and by 1.0 otherwise,
                // before one axis is taken out of it.
                long scaled = OffsetMath.times(((PointerDelta) aN).packedValue, node.isReversed() ? -1.0F : 1.0F);
                // Picks the packed component that lies on the drag axis
                float delta = Float.intBitsToFloat(
                        (int) (node.orientation == DragAxis.Vertical ? scaled & 0xffffffffL : scaled >> 32));
                // The chosen float goes through the node's state conversion before dragScope moves
                // by it.
                DragScope.dragBy(dragScope, node.state.toDragValue(delta));
                return INST;
            }
            case 2: {
                Producer source = (Producer) this.captured1;
                Consumer stage = (Consumer) this.captured2;
                CollectScope scope = (CollectScope) aN;
                Collector stageCollector = new Collector(1, stage);
                // Returns a new Pipe from source into a Collector around stage; the scope argument
                // is only cast.
                return new Pipe(source, stageCollector);
            }
            case 3: {
                PopupLayout layout = (PopupLayout) this.captured1;
                PositionProvider provider = (PositionProvider) this.captured2;
                Scope scope = (Scope) aN;
                // The provider is set before update() so the update works with the new provider.
                layout.setPositionProvider(provider);
                layout.update();
                return new DisposeResult(0);
            }
            case 4: {
                Popup popup = (Popup) this.captured1;
                PopupHolder holder = (PopupHolder) this.captured2;
                PopupEvent event = (PopupEvent) aN;
                // Cancels the job and closes the session, each only when present, then nulls both
                // fields, so a second call finds nothing left to stop.
                PendingJob job = popup.job;
                if (job != null) {
                    job.cancel();
                }
                popup.job = null;
                Session session = holder.session;
                if (session != null) {
                    session.close(INST);
                }
                holder.session = null;
                return INST;
            }
            case 5: {
                Drawer component = (Drawer) this.captured1;
                Pane tab = (Pane) this.captured2;
                Scope scope = (Scope) aN;
                // Attaches tab first, then returns an Effect carrying both component and tab.
                component.attach(tab);
                return new Effect(0, component, tab);
            }
            case 6: {
                Key prev = (Key) this.captured1;
                BlockTransform handler = (BlockTransform) this.captured2;
                Key current = (Key) aN;
                // prev is fixed at construction, so every call compares against that same captured
                // key and not the last one seen; Objects.equals treats two nulls as equal, so the
                // handler runs only when current differs from prev.
                if (!Objects.equals(prev, current)) {
                    handler.invoke(current);
                }

                return INST;
            }
            case 7: {
                Placeable placeable = (Placeable) this.captured1;
                Insets insets = (Insets) this.captured2;
                // Places the placeable through the scope at 0, 0, passing insets.offset along.
                PlacementScope.placeWith$default((PlacementScope) aN, placeable, 0, 0, insets.offset, 4);
                return INST;
            }
            case 8: {
                Brush brush = (Brush) this.captured1;
                Paint stroke = (Paint) this.captured2;
                DrawScope drawScope = (DrawScope) aN;
                // Content is drawn first, so the brush drawn with stroke afterwards lands on top
                // of it.
                drawScope.drawContent();
                DrawHelper.draw$default(drawScope, brush, stroke, 0.0F, null, 60);
                return INST;
            }
            case 9: {
                ShaderHolder holder = (ShaderHolder) this.captured1;
                Paint stroke = (Paint) this.captured2;
                DrawScope drawScope = (DrawScope) aN;
                drawScope.drawContent();
                // Same as case 8, except the brush is read from holder on each call, so a brush
                // replaced in holder shows up on the next draw.
                DrawHelper.draw$default(drawScope, holder.brush, stroke, 0.0F, null, 60);
                return INST;
            }
            case 10: {
                ErrorObserver errorHandler = (ErrorObserver) this.captured1;
                Observer observer = (Observer) this.captured2;
                Throwable it = (Throwable) aN;
                // The Throwable is cast but not passed on; only observer goes to the delegate.
                errorHandler.delegate.invoke(observer);
                return INST;
            }
            case 11: {
                TextSpec spec = (TextSpec) this.captured1;
                MutableStateRef decorationRef = (MutableStateRef) this.captured2;
                TextNode node = (TextNode) aN;
                // Underline comes from the state's value at call time, weight from spec.
                TextNodes.setUnderline(node, (Boolean) decorationRef.getValue());
                TextNodes.setWeight(node, spec.weight);
                return INST;
            }
            case 12: {
                Context context = (Context) this.captured1;
                SemesterSource source = (SemesterSource) this.captured2;
                SemesterInfo semester = (SemesterInfo) aN;
                String semesterName = semester.name;
                // A null name falls back to the id; for example, a semester with name null and id
                // S1 is resolved under the name S1.
                String name = semesterName == null ? semester.id : semesterName;
                return SemesterResolver.resolve(context, semester, name, source);
            }
            case 13: {
                AnimatedValue w = (AnimatedValue) this.captured1;
                AnimatedValue h = (AnimatedValue) this.captured2;
                Density density = (Density) aN;
                int x = MathUtils.roundToInt(((Number) w.value()).floatValue());
                // Packs the rounded width into the high 32 bits and the rounded height into the
                // low 32; the mask keeps a negative height from filling the high half. Values that
                // round to 10 and 3 give (10L << 32) | 3.
                long packed = MathUtils.roundToInt(((Number) h.value()).floatValue()) & 0xffffffffL | (long) x << 32;
                return new PackedOffset(packed);
            }
            case 14: {
                List list1 = (List) this.captured1;
                ObservableState largeTitleState = (ObservableState) this.captured2;
                ItemListScope scope = (ItemListScope) aN;
                Hasher hasher = new Hasher(9);
                int size = list1.size();
                // Registers list1.size() items: keys come from a Hasher over list1, content types
                // from list1, and each item's content also reads largeTitleState.
                ItemKey keyFunction = new ItemKey(hasher, list1, 0);
                ItemKey contentTypeFunction = new ItemKey(1, list1);
                ItemContent itemContentFunction = new ItemContent(0, largeTitleState, list1);
                scope.items(size, keyFunction, contentTypeFunction,
                        new ComposableBlock(itemContentFunction, true, 802480018));
                return INST;
            }
            case 15: {
                ScreenKey key = (ScreenKey) this.captured1;
                MutableStateRef store = (ObservableState) this.captured2;
                LocalDate date = (LocalDate) aN;
                Map value = (Map) store.getValue();
                // Looks up the entry for this key id and date pair, and a missing entry yields
                // EmptyMap.INSTANCE instead of null. The store's value must not be null, or get
                // throws.
                Map daily = (Map) value.get(new BundlePair(key.id, date));
                return daily == null ? EmptyMap.INSTANCE : daily;
            }
            case 16: {
                ModalState modalState = (ModalState) this.captured1;
                Paint stroke = (Paint) this.captured2;
                DrawScope drawScope = (DrawScope) aN;
                drawScope.drawContent();
                // The stroke rectangle goes over the content only while showTop or showBottom is
                // true; otherwise only the content is drawn.
                if ((Boolean) modalState.showTop.getValue() || (Boolean) modalState.showBottom.getValue()) {
                    DrawHelper.drawRect$default(drawScope, stroke, 0L, 0L, 0.0F, null, 126);
                }
                return INST;
            }
            case 17: {
                ContentLambda2 member = (ContentLambda2) this.captured1;
                ContainerContext containerContext = (ContainerContext) this.captured2;
                CourseColors colors = (CourseColors) aN;
                // Passes the container context and colors to member and casts its result back to
                // CourseColors.
                return (CourseColors) member.invoke(containerContext, colors);
            }
            case 18: {
                LocalDate date = (LocalDate) this.captured1;
                LocalDateTime defaultDue = (LocalDateTime) this.captured2;
                ItemState item = (ItemState) aN;
                boolean hasTime = item.hasTime;
                LocalTime current = null;
                ItemState updated;
                // Both copy$default calls pass the same mask; this null-date branch leaves the due
                // and hasTime slots as null and false.
                if (date == null) {
                    updated = ItemState.copy$default(
                            item, null, null, null, null, null,
                            0, null, null, false, false, null, false, null, null,
                            false, null, false, null, null, 0,
                            null, null, 0L, null, 267648575
                    );
                } else {
                    // An existing time of day is kept only when the item has a time and a due
                    // value.
                    if (hasTime) {
                        LocalDateTime due = item.due;
                        if (due != null) {
                            current = due.toLocalTime();
                        }
                    }
                    // Clamps when the kept time on the new date falls before defaultDue. With
                    // defaultDue at 09:00 on that date, a due time of 08:00 clamps, so due becomes
                    // 23:59 with hasTime false; 10:00 stays 10:00 with hasTime true. With no kept
                    // time, due is 23:59 and hasTime false.
                    boolean clampToDefault = current != null && defaultDue != null
                            && LocalDateTime.of(date, current).isBefore(defaultDue);
                    updated = ItemState.copy$default(
                            item, null, null, null, null, null, 0, null,
                            LocalDateTime.of(
                                    date,
                                    current == null || clampToDefault ? LocalTime.of(23, 59) : current
                            ), hasTime && !clampToDefault, false,
                            null, false, null, null, false,
                            null, false, null, null, 0,
                            null, null, 0L, null,
                            267648575
                    );
                }
                return updated;
            }
            case 19: {
                Cancellable cancellable = (Cancellable) this.captured1;
                Registration registration = (Registration) this.captured2;
                Throwable it = (Throwable) aN;
                cancellable.cancel(registration);
                return INST;
            }
            case 20: {
                Navigator navigator = (Navigator) this.captured1;
                Action onBack = (Action) this.captured2;
                RouteModule module = (RouteModule) aN;
                // The Dependency binding is added to module.bindings before any route is
                // registered.
                DependencyRegistry registry = module.registry;
                Dependency dependency = (Dependency) registry.resolve(JvmClassMappingKt.getKotlinClass(Dependency.class));
                DependencyBinding binding = new DependencyBinding(dependency);
                module.bindings.add(binding.build());

                // Registers 21 routes, each with a Destination built from navigator, onBack and
                // its own index from 0 to 20. Registration order is not index order: GradesRoute
                // takes 0, AppearanceRoute 11 and AboutRoute 1.
                Destination destination0 = new Destination(navigator, onBack, 0);
                ComposableBlock block0 = new ComposableBlock(destination0, true, 548581220);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(GradesRoute.class), block0);
                Destination destination11 = new Destination(navigator, onBack, 11);
                ComposableBlock block11 = new ComposableBlock(destination11, true, 1805645197);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(AppearanceRoute.class), block11);
                Destination destination13 = new Destination(navigator, onBack, 13);
                ComposableBlock block13 = new ComposableBlock(destination13, true, -1550790484);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(WidgetsRoute.class), block13);
                Destination destination14 = new Destination(navigator, onBack, 14);
                ComposableBlock block14 = new ComposableBlock(destination14, true, -612258869);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(PermissionRoute.class), block14);
                Destination destination15 = new Destination(navigator, onBack, 15);
                ComposableBlock block15 = new ComposableBlock(destination15, true, 326272746);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(TrashRoute.class), block15);
                Destination destination16 = new Destination(navigator, onBack, 16);
                ComposableBlock block16 = new ComposableBlock(destination16, true, 1264804361);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(HistoryRoute.class), block16);
                Destination destination17 = new Destination(navigator, onBack, 17);
                ComposableBlock block17 = new ComposableBlock(destination17, true, -2091631320);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(ParcelRoute.class), block17);
                Destination destination18 = new Destination(navigator, onBack, 18);
                ComposableBlock block18 = new ComposableBlock(destination18, true, -1153099705);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(McpRoute.class), block18);
                Destination destination19 = new Destination(navigator, onBack, 19);
                ComposableBlock block19 = new ComposableBlock(destination19, true, -214568090);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(LanWebRoute.class), block19);
                Destination destination20 = new Destination(navigator, onBack, 20);
                ComposableBlock block20 = new ComposableBlock(destination20, true, 723963525);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(PeriodsRoute.class), block20);
                Destination destination1 = new Destination(navigator, onBack, 1);
                ComposableBlock block1 = new ComposableBlock(destination1, true, -703019273);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(AboutRoute.class), block1);
                Destination destination2 = new Destination(navigator, onBack, 2);
                ComposableBlock block2 = new ComposableBlock(destination2, true, 235512342);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(DataRoute.class), block2);
                Destination destination3 = new Destination(navigator, onBack, 3);
                ComposableBlock block3 = new ComposableBlock(destination3, true, 1174043957);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(SyncRoute.class), block3);
                Destination destination4 = new Destination(navigator, onBack, 4);
                ComposableBlock block4 = new ComposableBlock(destination4, true, 2112575572);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(JxfwRoute.class), block4);
                Destination destination5 = new Destination(navigator, onBack, 5);
                ComposableBlock block5 = new ComposableBlock(destination5, true, -1243860109);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(EditTimetableRoute.class), block5);
                Destination destination6 = new Destination(navigator, onBack, 6);
                ComposableBlock block6 = new ComposableBlock(destination6, true, -305328494);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(PhysicalTestRoute.class), block6);
                Destination destination7 = new Destination(navigator, onBack, 7);
                ComposableBlock block7 = new ComposableBlock(destination7, true, 633203121);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(ClassroomRoute.class), block7);
                Destination destination8 = new Destination(navigator, onBack, 8);
                ComposableBlock block8 = new ComposableBlock(destination8, true, 1571734736);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(ReliabilityRoute.class), block8);
                Destination destination9 = new Destination(navigator, onBack, 9);
                ComposableBlock block9 = new ComposableBlock(destination9, true, -1784700945);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(NotesRoute.class), block9);
                Destination destination10 = new Destination(navigator, onBack, 10);
                ComposableBlock block10 = new ComposableBlock(destination10, true, -846169330);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(CalendarRoute.class), block10);
                Destination destination12 = new Destination(navigator, onBack, 12);
                ComposableBlock block12 = new ComposableBlock(destination12, true, -1673310280);
                RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(SettingsRoute.class), block12);
                return INST;
            }
            case 21: {
                RunnableHost host = (RunnableHost) this.captured1;
                PendingCallback callback = (PendingCallback) this.captured2;
                Throwable it = (Throwable) aN;
                // Removes callback from the host's handler; the Throwable is only cast.
                host.handler.removeCallbacks(callback);
                return INST;
            }
            case 22: {
                MutableIntRef start = (MutableIntRef) this.captured1;
                MutableIntRef end = (MutableIntRef) this.captured2;
                RegexMatch match = (RegexMatch) aN;
                // start keeps the first match's start, so the caller must seed it with -1. end is
                // overwritten on every match with last + 1, an exclusive end. Matches over 2..4
                // and 7..9 leave start 2 and end 10. Each match returns an empty string.
                if (start.value == -1) {
                    start.value = match.getRange().first;
                }
                end.value = match.getRange().last + 1;
                return "";
            }
            case 23: {
                DateFormatSpec spec = (DateFormatSpec) this.captured1;
                ZoneId zone = (ZoneId) this.captured2;
                LocalDate date = (LocalDate) aN;
                String formatted;
                // useDefault formats the date alone; otherwise the date is joined with spec.time's
                // local time and formatted for zone.
                if (spec.useDefault) {
                    formatted = date.format(DateFormats.dateFormatter);
                } else {
                    DateTimeFormatter dateTimeFormatter = DateFormats.dateTimeFormatter;
                    LocalDateTime dateTime = LocalDateTime.of(date, spec.time.toLocalTime());
                    formatted = DateFormats.formatDateTime(dateTime, zone);
                }
                return formatted;
            }
            case 24: {
                Brush brush = (Brush) this.captured1;
                BrushHolder holder = (BrushHolder) this.captured2;
                DrawScope drawScope = (DrawScope) aN;
                drawScope.drawContent();
                // The fill is the animated colour's current value at draw time, wrapped in a
                // SolidColor and drawn over the content.
                AnimatedValue color = holder.color;
                long colorValue = ((ColorWrapper) color.value()).value;
                DrawHelper.draw$default(drawScope, brush, new SolidColor(colorValue), 0.0F, null, 60);
                return INST;
            }
            case 25: {
                Toggle component = (Toggle) this.captured1;
                Listener listener = (Listener) this.captured2;
                Scope scope = (Scope) aN;
                // Registers listener, then sets enabled to true, and returns an Effect carrying
                // component and listener.
                component.registry.register(listener);
                component.enabled.setValue(Boolean.TRUE);
                return new Effect(2, component, listener);
            }
            case 26: {
                Watcher component = (Watcher) this.captured1;
                Scope scope = (Scope) aN;
                // captured2 is added to observers without a cast, so any object can be stored
                // there.
                component.observers.add(this.captured2);
                return new Effect(3, component, this.captured2);
            }
            case 27: {
                Source source = (Source) this.captured1;
                Target target1 = (Target) this.captured2;
                Map map = (Map) aN;
                return new Watcher(source, map, target1);
            }
            case 28: {
                List list1 = (List) this.captured1;
                PlacementKey placementKey = (PlacementKey) this.captured2;
                PlacementScope layoutScope = (PlacementScope) aN;
                // A null result places nothing. Each pair holds a placeable and an optional offset
                // action, and a missing action places it at offset 0L.
                ArrayList placeables = TaskActions.filter(list1, placementKey.key);
                if (placeables != null) {
                    int size = placeables.size();
                    for (int i = 0; i < size; i++) {
                        BundlePair pair = (BundlePair) placeables.get(i);
                        Placeable placeable = (Placeable) pair.first;
                        Action offsetAction = (Action) pair.second;
                        PlacementScope.apply(layoutScope, placeable,
                                offsetAction != null ? ((PackedOffset) offsetAction.invoke()).value : 0L);
                    }
                }

                return INST;
            }
            default: {
                // captured1 must hold only ItemState elements; any other element throws
                // ClassCastException inside the loop.
                Iterable items = (List) this.captured1;
                LinkedHashMap parcelNames = (LinkedHashMap) this.captured2;
                JsonArrayBuilder writer = (JsonArrayBuilder) aN;
                DateTimeFormatter fmt = Formatters.dateTime;
                // Writes one JSON object per item, in list order, to the writer.
                for (ItemState item : (Iterable<ItemState>) items) {
                    JsonObjectBuilder builder = new JsonObjectBuilder();
                    String id = item.id;
                    List tags = item.tags;
                    String listId = item.listId;
                    String note = item.note;
                    JsonBuilders.putString(builder, "id", id);
                    JsonBuilders.putString(builder, "title", item.title);
                    // A blank note is left out, while id, title and listId are written whatever
                    // their values.
                    if (!TextChecks.isBlank(note)) {
                        JsonBuilders.putString(builder, "note", note);
                    }

                    JsonBuilders.putString(builder, "listId", listId);
                    String listName;
                    if (listId != null) {
                        listName = (String) parcelNames.get(listId);
                    } else {
                        listName = null;
                    }

                    // An absent listId, or one missing from parcelNames, gives listName "", so the
                    // key is always present.
                    if (listName == null) {
                        listName = "";
                    }

                    JsonBuilders.putString(builder, "listName", listName);
                    builder.put(JsonValues.primitive(item.priority), "priority");
                    JsonBuilders.putBoolean(builder, "done", item.done);
                    JsonBuilders.putBoolean(builder, "dropped", item.dropped);
                    LocalDateTime due = item.due;
                    if (due != null) {
                        JsonBuilders.putString(
                                builder, "due",
                                item.hasTime ? due.format(fmt) : due.toLocalDate().toString()
                        );
                    }

                    LocalDateTime blockStart = item.blockStart;
                    if (blockStart != null) {
                        JsonBuilders.putString(builder, "blockStart", blockStart.format(fmt));
                    }

                    Number blockMinutes = item.blockMinutes;
                    if (blockMinutes != null) {
                        builder.put(JsonValues.primitive(blockMinutes.intValue()), "blockMinutes");
                    }

                    String courseId = item.courseId;
                    if (courseId != null) {
                        JsonBuilders.putString(builder, "courseId", courseId);
                    }

                    // tags must be non-null. An empty list leaves the key out; otherwise each tag
                    // is written as a string, in list order.
                    if (!tags.isEmpty()) {
                        ArrayList list = new ArrayList<>();
                        Iterator iterator = tags.iterator();
                        while (iterator.hasNext()) {
                            list.add(JsonValues.primitive((String) iterator.next()));
                        }
                        builder.put(new JsonArray(list), "tags");
                    }

                    JsonObject built = builder.build();
                    writer.add(built);
                }
                return INST;
            }
        }
    }
}
