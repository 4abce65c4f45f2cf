/*
 * Reads and writes ClassroomOccupancy records with kotlinx.serialization, using a 13-element
 * descriptor built once in the static block. deserialize reads element indexes from the decoder
 * until it gets -1, fills one local per element and records in a bitmask which ones arrived, then
 * hands the mask and the values to the ClassroomOccupancy constructor. serialize always writes id,
 * roomCode and periods. It writes each other element only when it differs from its default or the
 * encoder asks for defaults. Elements 3 and 11 use serializers from ClassroomOccupancy's lazy
 * table, which all three methods share.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.Lazy;

public final class ClassroomOccupancySerializer implements GeneratedSerializer {
    /**
     * Set in the static block, and that same instance is the owner of the descriptor built there.
     */
    public static final ClassroomOccupancySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoder returns element indexes in whatever order the input has them, so each index
        // is matched against this descriptor.
        SerialDescriptor serialDescriptor = ClassroomOccupancySerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // The entries are lazy, so getValue runs only when element 3 or 11 actually turns up in
        // the input.
        Lazy[] childSerializers = ClassroomOccupancy.$childSerializers;
        Integer count = null;
        OccupancyType roomType = null;
        Integer week = null;
        boolean reading = true;
        Integer day = null;
        // Bit n is set when element n was read. For example, a body with only id, roomCode and
        // periods gives 1|2|8 = 11. The mask goes to the ClassroomOccupancy constructor together with the
        // values.
        int bits = 0;
        String id = null;
        String roomCode = null;
        String roomName = null;
        List periods = null;
        String periodCode = null;
        String courseName = null;
        String teacher = null;
        String className = null;
        String note = null;
        // Elements may come in any order or be missing; the loop stops only when
        // decodeElementIndex returns -1.
        while (reading) {
            int element = composite.decodeElementIndex(serialDescriptor);
            switch (element) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.decodeStringElement(serialDescriptor, 0);
                    bits |= 1;
                    break;
                case 1:
                    roomCode = composite.decodeStringElement(serialDescriptor, 1);
                    bits |= 2;
                    break;
                case 2:
                    roomName = composite.decodeStringElement(serialDescriptor, 2);
                    bits |= 4;
                    break;
                case 3:
                    // The periods read so far are passed as the previous value, so a repeated
                    // periods element reaches the decoder together with the earlier result.
                    periods = (List) composite.decodeSerializableElement(serialDescriptor, 3, (KSerializer) childSerializers[3].getValue(), periods);
                    bits |= 8;
                    break;
                case 4:
                    periodCode = composite.decodeStringElement(serialDescriptor, 4);
                    bits |= 16;
                    break;
                case 5:
                    courseName = composite.decodeStringElement(serialDescriptor, 5);
                    bits |= 32;
                    break;
                case 6:
                    teacher = composite.decodeStringElement(serialDescriptor, 6);
                    bits |= 64;
                    break;
                case 7:
                    className = composite.decodeStringElement(serialDescriptor, 7);
                    bits |= 128;
                    break;
                case 8:
                    note = composite.decodeStringElement(serialDescriptor, 8);
                    bits |= 256;
                    break;
                case 9:
                    // For the nullable ints, an explicit null still sets the bit. For example, a
                    // present "dayOfWeek": null sets 512, while an absent dayOfWeek leaves the bit
                    // clear and the value null.
                    day = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 9, IntSerializer.INSTANCE, day);
                    bits |= 512;
                    break;
                case 10:
                    week = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 10, IntSerializer.INSTANCE, week);
                    bits |= 1024;
                    break;
                case 11:
                    roomType = (OccupancyType) composite.decodeSerializableElement(serialDescriptor, 11, (KSerializer) childSerializers[11].getValue(), roomType);
                    bits |= 2048;
                    break;
                case 12:
                    count = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 12, IntSerializer.INSTANCE, count);
                    bits |= 4096;
                    break;
                default:
                    // Any index outside 0..12 goes to SerialErrors.unknownField. If that call
                    // returns, deserialize returns null without calling endStructure.
                    SerialErrors.unknownField(element);
                    return null;
            }
        }
        composite.endStructure(serialDescriptor);
        // Elements that never arrived stay null here, and their bits stay clear. The constructor
        // gets the mask first, so it can tell missing elements from ones that were read.
        return new ClassroomOccupancy(bits, id, roomCode, roomName, periods, periodCode, courseName, teacher, className, note, day, week, roomType, count);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = ClassroomOccupancy.$childSerializers;
        StringSerializer string = StringSerializer.INSTANCE;
        // Order must match element indexes 0..12. Slots 3 and 11 come from the same ClassroomOccupancy
        // lazy table that deserialize and serialize use.
        return new KSerializer[]{string, string, string, (KSerializer) childSerializers[3].getValue(), string, string, string, string, string, EmptyStackTrace.nullable(IntSerializer.INSTANCE), EmptyStackTrace.nullable(IntSerializer.INSTANCE), (KSerializer) childSerializers[11].getValue(), EmptyStackTrace.nullable(IntSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ClassroomOccupancy entry = (ClassroomOccupancy) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        Lazy[] serializers = ClassroomOccupancy.$childSerializers;
        // Every field is read before writing starts. The writes then follow element order 0..12,
        // matching the descriptor.
        String id = entry.id;
        Integer count = entry.count;
        OccupancyType roomType = entry.type;
        Integer week = entry.week;
        Integer dayOfWeek = entry.dayOfWeek;
        String note = entry.note;
        String className = entry.className;
        String teacher = entry.teacher;
        String courseName = entry.courseName;
        String periodCode = entry.periodCode;
        String roomName = entry.roomName;
        // Elements 0, 1 and 3 have no default check and are always written.
        composite.encodeStringElement(serialDescriptor, 0, id);
        composite.encodeStringElement(serialDescriptor, 1, entry.roomCode);
        // Each optional string is skipped when it equals "", unless the encoder wants defaults.
        // For example, roomName "" with defaults off leaves element 2 out of the output, so
        // decoding that output leaves bit 4 clear.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Objects2.equal(roomName, "")) {
            composite.encodeStringElement(serialDescriptor, 2, roomName);
        }
        composite.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), entry.periods);
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || !Objects2.equal(periodCode, "")) {
            composite.encodeStringElement(serialDescriptor, 4, periodCode);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || !Objects2.equal(courseName, "")) {
            composite.encodeStringElement(serialDescriptor, 5, courseName);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || !Objects2.equal(teacher, "")) {
            composite.encodeStringElement(serialDescriptor, 6, teacher);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || !Objects2.equal(className, "")) {
            composite.encodeStringElement(serialDescriptor, 7, className);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || !Objects2.equal(note, "")) {
            composite.encodeStringElement(serialDescriptor, 8, note);
        }
        // The nullable ints count null as their default, so a null dayOfWeek, week or count is
        // omitted unless defaults are requested.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 9) || dayOfWeek != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 9, IntSerializer.INSTANCE, dayOfWeek);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 10) || week != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 10, IntSerializer.INSTANCE, week);
        }
        // The default compared here for type is OccupancyType.OTHER.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 11) || roomType != OccupancyType.OTHER) {
            composite.encodeSerializableElement(serialDescriptor, 11, (KSerializer) serializers[11].getValue(), roomType);
        }
        // count is the last element. Nothing is written after it except the endStructure call.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 12) || count != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 12, IntSerializer.INSTANCE, count);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Always returns the one descriptor built in the static block, so every caller sees the
        // same element indexes.
        return descriptor;
    }

    static {
        ClassroomOccupancySerializer instance = new ClassroomOccupancySerializer();
        INSTANCE = instance;
        // 13 is the element count. The order of the addElement calls below fixes each element's
        // index, and that must match the case numbers in deserialize and the writes in serialize.
        GeneratedSerialDescriptor generated = new GeneratedSerialDescriptor("app.synotec.core.jxfw.ClassroomOccupancy", instance, 13);
        // The boolean marks an element optional. id, roomCode and periods get false, so they are
        // required.
        generated.addElement("id", false);
        generated.addElement("roomCode", false);
        generated.addElement("roomName", true);
        generated.addElement("periods", false);
        generated.addElement("periodCode", true);
        generated.addElement("courseName", true);
        generated.addElement("teacher", true);
        generated.addElement("className", true);
        generated.addElement("note", true);
        generated.addElement("dayOfWeek", true);
        generated.addElement("week", true);
        generated.addElement("type", true);
        generated.addElement("count", true);
        descriptor = generated;
    }
}
