/*
 * Builds the polymorphic serializer for the RouteRoot hierarchy by pairing each route class with
 * its serializer and wrapping them in a SealedClassSerializer under one base serial name. The
 * class array and the serializer array are matched by position, so entry i of one must describe
 * entry i of the other. Adding or reordering a route means editing both arrays the same way.
 * Object routes get an ObjectSerializer over their single INSTANCE.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import java.lang.annotation.Annotation;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class RouteSerializers {
    /**
     * Shared holder; serializer() builds new arrays and a new SealedClassSerializer on every call
     * rather than caching one.
     */
    public static final RouteSerializers INSTANCE = new RouteSerializers();

    public final KSerializer serializer() {
        // No annotations are attached to the base class descriptor.
        Annotation[] classAnnotations = new Annotation[0];
        // The base type that every listed route belongs to.
        KClass kClass = JvmClassMappingKt.getKotlinClass(RouteRoot.class);
        // Twenty-one routes, listed in the same order as the serializers below; a route missing
        // from this array cannot be encoded or decoded through this serializer.
        KClass[] subclasses = new KClass[]{
                JvmClassMappingKt.getKotlinClass(AboutRoute.class),
                JvmClassMappingKt.getKotlinClass(AppearanceRoute.class),
                JvmClassMappingKt.getKotlinClass(ClassroomRoute.class),
                JvmClassMappingKt.getKotlinClass(CourseRoute.class),
                JvmClassMappingKt.getKotlinClass(DataRoute.class),
                JvmClassMappingKt.getKotlinClass(EditTimetableRoute.class),
                JvmClassMappingKt.getKotlinClass(GradesRoute.class),
                JvmClassMappingKt.getKotlinClass(HistoryRoute.class),
                JvmClassMappingKt.getKotlinClass(AddTaskRoute.class),
                JvmClassMappingKt.getKotlinClass(JxfwRoute.class),
                JvmClassMappingKt.getKotlinClass(LanWebRoute.class),
                JvmClassMappingKt.getKotlinClass(McpRoute.class),
                JvmClassMappingKt.getKotlinClass(ParcelRoute.class),
                JvmClassMappingKt.getKotlinClass(PeriodsRoute.class),
                JvmClassMappingKt.getKotlinClass(PermissionRoute.class),
                JvmClassMappingKt.getKotlinClass(PhysicalTestRoute.class),
                JvmClassMappingKt.getKotlinClass(ReliabilityRoute.class),
                JvmClassMappingKt.getKotlinClass(SyncRoute.class),
                JvmClassMappingKt.getKotlinClass(TaskRoute.class),
                JvmClassMappingKt.getKotlinClass(TrashRoute.class),
                JvmClassMappingKt.getKotlinClass(WidgetsRoute.class)
        };
        // The serial names are the type discriminators written into encoded routes. Renaming one
        // stops earlier encoded values of that route from decoding. The three data routes use
        // their own serializers instead of ObjectSerializer.
        KSerializer[] serializers = new KSerializer[]{
                new ObjectSerializer("app.synotec.ui.Route.About", AboutRoute.INSTANCE, new Annotation[0]),
                new ObjectSerializer("app.synotec.ui.Route.Appearance", AppearanceRoute.INSTANCE, new Annotation[0]),
                new ObjectSerializer("app.synotec.ui.Route.Classroom", ClassroomRoute.INSTANCE, new Annotation[0]),
                CourseRoute.Companion.serializer(),
                new ObjectSerializer("app.synotec.ui.Route.Data", DataRoute.INSTANCE, new Annotation[0]),
                new ObjectSerializer("app.synotec.ui.Route.EditTimetable", EditTimetableRoute.INSTANCE, new Annotation[0]),
                new ObjectSerializer("app.synotec.ui.Route.Grades", GradesRoute.INSTANCE, new Annotation[0]),
                new ObjectSerializer("app.synotec.ui.Route.History", HistoryRoute.INSTANCE, new Annotation[0]),
                AddTaskRoute.Companion.serializer(),
                new ObjectSerializer("app.synotec.ui.Route.Jxfw", JxfwRoute.INSTANCE, new Annotation[0]),
                new ObjectSerializer("app.synotec.ui.Route.LanWeb", LanWebRoute.INSTANCE, new Annotation[0]),
                new ObjectSerializer("app.synotec.ui.Route.Mcp", McpRoute.INSTANCE, new Annotation[0]),
                new ObjectSerializer("app.synotec.ui.Route.Parcel", ParcelRoute.INSTANCE, new Annotation[0]),
                new ObjectSerializer("app.synotec.ui.Route.Periods", PeriodsRoute.INSTANCE, new Annotation[0]),
                new ObjectSerializer("app.synotec.ui.Route.Permission", PermissionRoute.INSTANCE, new Annotation[0]),
                new ObjectSerializer("app.synotec.ui.Route.PhysicalTest", PhysicalTestRoute.INSTANCE, new Annotation[0]),
                new ObjectSerializer("app.synotec.ui.Route.Reliability", ReliabilityRoute.INSTANCE, new Annotation[0]),
                new ObjectSerializer("app.synotec.ui.Route.Sync", SyncRoute.INSTANCE, new Annotation[0]),
                TaskRoute.Companion.serializer(),
                new ObjectSerializer("app.synotec.ui.Route.Trash", TrashRoute.INSTANCE, new Annotation[0]),
                new ObjectSerializer("app.synotec.ui.Route.Widgets", WidgetsRoute.INSTANCE, new Annotation[0])
        };
        // SealedClassSerializer requires both arrays to have equal length and throws
        // IllegalArgumentException otherwise; the first argument becomes the serial name of the
        // whole hierarchy.
        return new SealedClassSerializer("app.synotec.ui.Route", kClass, subclasses, serializers, classAnnotations);
    }
}
