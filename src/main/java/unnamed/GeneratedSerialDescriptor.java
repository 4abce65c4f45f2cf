/*
 * Describes a generated serializable class for kotlinx.serialization. The caller adds each
 * element's name and optional flag in index order through addElement, and once the last one
 * arrives a name-to-index map replaces the empty one. Child serializers, type-parameter
 * descriptors and the hash code come from DescriptorInit lazily in PUBLICATION mode, where
 * concurrent first reads may compute more than once but one value is kept. equals compares serial
 * name, type parameters, element count and each element descriptor's name and kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.CachedNames;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public class GeneratedSerialDescriptor implements SerialDescriptor, CachedNames {
   public final String serialName;
   public final GeneratedSerializer generatedSerializer;
   public final int elementsCount;
   /**
    * Starts at -1 and advances once per addElement, so the first element lands at index 0.
    */
   public int lastIndex;
   public final String[] elementNames;
   public final List[] elementAnnotations;
   public final boolean[] elementOptionals;
   public Map indices;
   public final Lazy childSerializers$delegate;
   public final Lazy typeParameterDescriptors$delegate;
   public final Lazy hashCodeValue$delegate;

   public GeneratedSerialDescriptor(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
      this.serialName = serialName;
      this.generatedSerializer = generatedSerializer;
      this.elementsCount = elementsCount;
      this.lastIndex = -1;
      String[] names = new String[elementsCount];

      // Placeholder names stay until addElement fills each slot.
      for (int index = 0; index < elementsCount; index++) {
         names[index] = "[UNINITIALIZED]";
      }

      this.elementNames = names;
      int count = this.elementsCount;
      this.elementAnnotations = new List[count];
      this.elementOptionals = new boolean[count];
      // Until every element is added, lookups see this empty map: getElementIndex gives -3 and
      // getSerialNames is empty.
      this.indices = EmptyMap.INSTANCE;
      DescriptorInit childInit = new DescriptorInit(this, 0);
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      this.childSerializers$delegate = LazyKt.lazy(mode, childInit);
      this.typeParameterDescriptors$delegate = LazyKt.lazy(mode, new DescriptorInit(this, 1));
      this.hashCodeValue$delegate = LazyKt.lazy(mode, new DescriptorInit(this, 2));
   }

   /**
    * More calls than elementsCount throw ArrayIndexOutOfBoundsException. The slot's annotations
    * reset to null, which getElementAnnotations reports as an empty list.
    */
   public final void addElement(String name, boolean optional) {
      name.getClass();
      int index = this.lastIndex + 1;
      this.lastIndex = index;
      String[] names = this.elementNames;
      names[index] = name;
      this.elementOptionals[index] = optional;
      this.elementAnnotations[index] = null;
      // Once the last element is added, build the name-to-index lookup.
      if (index == this.elementsCount - 1) {
         HashMap map = new HashMap();
         int length = names.length;

         for (int position = 0; position < length; position++) {
            // With duplicate names the later position wins; for example, names a, b, a map a to 2.
            map.put(names[position], position);
         }

         this.indices = map;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         // Only another GeneratedSerialDescriptor can be equal, even if some other
         // SerialDescriptor has the same name.
         if (other instanceof GeneratedSerialDescriptor && this.serialName.equals(((SerialDescriptor)other).getSerialName())) {
            SerialDescriptor[] ownParameters = (SerialDescriptor[])this.typeParameterDescriptors$delegate.getValue();
            GeneratedSerialDescriptor descriptor = (GeneratedSerialDescriptor)other;
            SerialDescriptor[] otherParameters = (SerialDescriptor[])descriptor.typeParameterDescriptors$delegate.getValue();
            if (Arrays.equals(ownParameters, otherParameters) && ((SerialDescriptor)other).getElementsCount() == this.elementsCount) {
               int count = this.elementsCount;

               for (int index = 0; index < count; index++) {
                  // Reading element descriptors forces both sides' lazy child serializers to be
                  // built.
                  if (!Objects2.equal(this.getElementDescriptor(index).getSerialName(), ((SerialDescriptor)other).getElementDescriptor(index).getSerialName())
                     || !Objects2.equal(this.getElementDescriptor(index).getKind(), ((SerialDescriptor)other).getElementDescriptor(index).getKind())) {
                     return false;
                  }
               }

               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final List getAnnotations() {
      return EmptyList.INSTANCE;
   }

   @Override
   public final int getElementIndex(String name) {
      name.getClass();
      Integer index = (Integer)this.indices.get(name);
      int result;
      if (index != null) {
         result = index;
      } else {
         // -3 is the kotlinx.serialization unknown-name result, returned for names not added and
         // for every name before the last element is added.
         result = -3;
      }

      return result;
   }

   @Override
   public final String getElementName(int index) {
      return this.elementNames[index];
   }

   @Override
   public final List getElementAnnotations(int index) {
      List annotations = this.elementAnnotations[index];
      if (annotations == null) {
         annotations = EmptyList.INSTANCE;
      }

      return annotations;
   }

   @Override
   public SerialDescriptor getElementDescriptor(int index) {
      return ((KSerializer[])this.childSerializers$delegate.getValue())[index].getDescriptor();
   }

   @Override
   public final int getElementsCount() {
      return this.elementsCount;
   }

   @Override
   public final Set getSerialNames() {
      return this.indices.keySet();
   }

   @Override
   public final String getSerialName() {
      return this.serialName;
   }

   @Override
   public SerialKind getKind() {
      return StructureKind.CLASS.INSTANCE;
   }

   @Override
   public int hashCode() {
      // The lazy value is computed once and reused, so later changes to fields do not alter the
      // hash.
      return ((Number)this.hashCodeValue$delegate.getValue()).intValue();
   }

   @Override
   public final boolean isElementOptional(int index) {
      return this.elementOptionals[index];
   }

   @Override
   public String toString() {
      return PluginGeneratedSerialDescriptorKt.toStringImpl(this);
   }
}
