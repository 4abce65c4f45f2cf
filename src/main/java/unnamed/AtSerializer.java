package unnamed;

public final class AtSerializer implements ValueCodec {

   public static final AtSerializer INSTANCE;
   private static final ValueKey descriptor;


   @Override
   public Object deserialize(ValueNode decoder) {
      ValueKey desc = this.getDescriptor();
      ValueSource input = decoder.beginStructure(desc);
      boolean reading = true;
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
               SerialErrors.unknownField(index);
               return null;
         }
      }

      input.endStructure(desc);
      return new AtTimeCap(seen, cap);
   }

   @Override
   public ValueFactory2[] childSerializers() {
      return new ValueFactory2[]{StringValueCodec.INSTANCE};
   }

   @Override
   public void serialize(ValueEncoder encoder, Object value) {
      AtTimeCap atTimeCap = (AtTimeCap) value;
      String cap = atTimeCap.cap;
      ValueKey desc = this.getDescriptor();
      ValueTarget output = encoder.beginStructure(desc);
      // "time" is the default and is only written when defaults are encoded.
      if (output.shouldEncodeElementDefault(desc) || !CommonOps.areEqual(cap, "time")) {
         output.encodeStringElement(desc, 0, cap);
      }

      output.endStructure(desc);
   }

   @Override
   public ValueKey getDescriptor() {
      return descriptor;
   }

   static {
      AtSerializer serializer = new AtSerializer();
      INSTANCE = serializer;
      DescriptorBuilder builder = new DescriptorBuilder("at", serializer, 1);
      builder.addElement("cap", true);
      descriptor = builder;
   }
}
