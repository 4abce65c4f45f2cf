/*
 * Encodes and decodes an AtTimeCap as a structure named "at" with one optional string element,
 * cap, through the kotlinx.serialization generated-serializer contract. The static block builds
 * the descriptor once, and every call shares it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class AtSerializer implements GeneratedSerializer {

   public static final AtSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(desc);
      boolean reading = true;
      // Bit 0 of seen records that cap was read, and AtTimeCap receives the mask, so a missing cap
      // can be told apart from one that was present.
      int seen = 0;
      String cap = null;

      while (reading) {
         int index = input.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               cap = input.decodeStringElement(desc, 0);
               seen |= 1;
               break;
            default:
               // Any index other than 0 or the end marker -1 is rejected through
               // SerialErrors.unknownField.
               SerialErrors.unknownField(index);
               return null;
         }
      }

      input.endStructure(desc);
      return new AtTimeCap(seen, cap);
   }

   @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      AtTimeCap atTimeCap = (AtTimeCap) value;
      String cap = atTimeCap.cap;
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      // "time" is the default and is only written when defaults are encoded.
      if (output.shouldEncodeElementDefault(desc, 0) || !CommonOps.areEqual(cap, "time")) {
         output.encodeStringElement(desc, 0, cap);
      }

      output.endStructure(desc);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      AtSerializer serializer = new AtSerializer();
      INSTANCE = serializer;
      GeneratedSerialDescriptor builder = new GeneratedSerialDescriptor("at", serializer, 1);
      // Marking cap optional lets input without it decode, leaving bit 0 of the mask clear.
      builder.addElement("cap", true);
      descriptor = builder;
   }
}
