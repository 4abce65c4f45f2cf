package unnamed;

public final class SerializerHolder {

   public final ValueFactory2 serializer() {
      return unnamed.ValueSerializer.INSTANCE;
   }
}
