/*
 * Holds one occupancy as immutable public fields, built either directly or on the decode path
 * through the second constructor. $childSerializers is indexed like the thirteen fields and uses
 * PUBLICATION mode, so concurrent first reads may each build a serializer but all end up seeing
 * one kept value. The decode constructor first checks that the required elements were read, then
 * takes each optional value only when its element was read.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A room taken in some periods of a day, as the classroom site reports it; serialized by
 * ClassroomOccupancySerializer. Only id, roomCode and periods are required; the other texts
 * default to "", the numbers to null and the type to OTHER.
 */
public final class ClassroomOccupancy {
    /** The serializers of the list and enum elements (3 and 11), made on first use. */
    public static final Lazy[] $childSerializers = {
            null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE))),
            null, null, null, null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> OccupancyType.Companion.serializer()),
            null,
    };

    public final String id;
    public final String roomCode;
    public final String roomName;
    /**
     * periods lists period numbers as Integers; the week grid takes their min and max to place a
     * block and draws nothing for an empty list.
     */
    public final List periods;
    public final String periodCode;
    public final String courseName;
    public final String teacher;
    public final String className;
    public final String note;
    public final Integer dayOfWeek;
    public final Integer week;
    public final OccupancyType type;
    public final Integer count;

    public ClassroomOccupancy(String id, String roomCode, String roomName, List periods, String periodCode, String courseName, String teacher, String className, String note, Integer dayOfWeek, Integer week, OccupancyType type, Integer count) {
        this.id = id;
        this.roomCode = roomCode;
        this.roomName = roomName;
        this.periods = periods;
        this.periodCode = periodCode;
        this.courseName = courseName;
        this.teacher = teacher;
        this.className = className;
        this.note = note;
        this.dayOfWeek = dayOfWeek;
        this.week = week;
        this.type = type;
        this.count = count;
    }

    /** As decoded: bit n of seen is set when element n was read; an element not read takes its default. */
    public ClassroomOccupancy(int seen, String id, String roomCode, String roomName, List periods, String periodCode, String courseName, String teacher, String className, String note, Integer dayOfWeek, Integer week, OccupancyType type, Integer count) {
        // 11 combines bits 0, 1 and 3, the id, roomCode and periods elements; with seen = 9
        // roomCode was not read, and throwMissingFieldException reports that against the
        // serializer's descriptor before any field is assigned.
        if ((seen & 11) != 11) {
            PluginExceptionsKt.throwMissingFieldException(seen, 11, ClassroomOccupancySerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.roomCode = roomCode;
        // Bit n is 1 << n for element n, so roomName at index 2 checks 4 and count at index 12
        // checks 4096; a clear bit replaces whatever value was passed with the default.
        this.roomName = (seen & 4) == 0 ? "" : roomName;
        this.periods = periods;
        this.periodCode = (seen & 16) == 0 ? "" : periodCode;
        this.courseName = (seen & 32) == 0 ? "" : courseName;
        this.teacher = (seen & 64) == 0 ? "" : teacher;
        this.className = (seen & 128) == 0 ? "" : className;
        this.note = (seen & 256) == 0 ? "" : note;
        this.dayOfWeek = (seen & 512) == 0 ? null : dayOfWeek;
        this.week = (seen & 1024) == 0 ? null : week;
        // A decoded occupancy without a type element gets OTHER rather than null, so the week
        // grid's badge lookup still has a type to work from.
        this.type = (seen & 2048) == 0 ? OccupancyType.OTHER : type;
        this.count = (seen & 4096) == 0 ? null : count;
    }
}
