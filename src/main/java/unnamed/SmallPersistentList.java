/*
 * Immutable list of up to 32 elements held in one array. Every change copies into a new array and
 * returns a new list. Once a result would pass 32 elements, it becomes a PersistentTrie: a full
 * 32-element trunk followed by a 32-slot tail. Results that end up empty return the shared EMPTY,
 * and filter returns this list itself when nothing is removed.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ListIterator;

public final class SmallPersistentList extends PersistentList {

   public static final SmallPersistentList EMPTY = new SmallPersistentList(new Object[0]);

   /**
    * Never written after construction here; every change works on a copy.
    */
   public final Object[] items;

   public SmallPersistentList(Object[] items) {
      this.items = items;
   }

   @Override
   public int getSize() {
      return items.length;
   }

   @Override
   public PersistentList insert(int aIndex, Object aValue) {
      Object[] localItems = items;
      // aIndex may equal the size, which means append.
      Preconditions.checkPositionIndex(aIndex, localItems.length);

      // We can append
      if (aIndex == localItems.length) {
         return append(aValue);
      }

      // We need to create new SmallPersistentList (with items.length + 1 size)
      if (localItems.length < 32) {
         Object[] array = new Object[localItems.length + 1];

         ArrayUtils.copyInto(localItems, array, 0, aIndex, 6);
         // Shifts items from aIndex onward one slot right, and the new value then fills the gap:
         // inserting x at 1 into [a, b, c] gives [a, x, b, c].
         ArrayUtils.copyRange(localItems, array, aIndex + 1, aIndex, localItems.length);
         array[aIndex] = aValue;
         return new SmallPersistentList(array);
      }

      // The full array becomes the trunk with the value inserted; its last item moves to a new tail
      Object[] trunkItems = Arrays.copyOf(localItems, localItems.length);
      // With 32 items, inserting v at 0 gives the trunk [v, e0 .. e30], the tail [e31] and size
      // 33.
      ArrayUtils.copyRange(localItems, trunkItems, aIndex + 1, aIndex, localItems.length - 1);
      trunkItems[aIndex] = aValue;
      Object[] tailItems = new Object[32];
      tailItems[0] = localItems[31];
      return new PersistentTrie(trunkItems, tailItems, localItems.length + 1, 0);
   }

   @Override
   public PersistentList append(Object aValue) {
      Object[] localItems = items;
      if (localItems.length < 32) {
         Object[] newArray = Arrays.copyOf(localItems, localItems.length + 1);
         newArray[localItems.length] = aValue;
         return new SmallPersistentList(newArray);
      }

      // The full array becomes the trunk unchanged and the new value starts the tail, so the 33rd
      // append reports size 33.
      Object[] tailArray = new Object[32];
      tailArray[0] = aValue;
      return new PersistentTrie(localItems, tailArray, localItems.length + 1, 0);
   }

   @Override
   public PersistentList appendAll(Collection aElements) {
      Object[] localItems = items;
      int size = localItems.length;
      // 30 items plus 2 stay in one 32-slot array; 30 plus 3 go through the builder. The fill loop
      // relies on aElements iterating exactly size() elements.
      if (aElements.size() + size <= 32) {
         Object[] array = Arrays.copyOf(localItems, aElements.size() + localItems.length);
         int idx = localItems.length;
         for (Object item : aElements) {
            array[idx++] = item;
         }
         return new SmallPersistentList(array);
      }
      PersistentListBuilder builder = builder();
      builder.addAll(aElements);
      return builder.build();
   }

   @Override
   public PersistentListBuilder builder() {
      return new PersistentListBuilder(this, null, items, 0);
   }

   // Drops the elements that match the predicate
   @Override
   public PersistentList filter(Predicate aPredicate) {
      Object[] originalArray = items;
      int size = originalArray.length;
      int originalSize = originalArray.length;
      // No copy is made until the first match. size then becomes that index, and later kept items
      // move down over the removed slots. For [a, b, c, d] dropping b, size becomes 1, then c and
      // d fill slots 1 and 2, and the result is [a, c, d].
      Object[] filteredArray = originalArray;
      boolean changed = false;
      for (int index = 0; index < originalSize; index++) {
         Object value = originalArray[index];
         if ((Boolean) aPredicate.test(value)) {
            if (!changed) {
               filteredArray = Arrays.copyOf(originalArray, originalArray.length);
               changed = true;
               size = index;
            }
         } else if (changed) {
            filteredArray[size] = value;
            size++;
         }
      }
      if (size == originalArray.length) {
         return this;
      }
      if (size == 0) {
         return EMPTY;
      }
      return new SmallPersistentList(ArrayUtils.copyOfRange(filteredArray, 0, size));
   }

   @Override
   public PersistentList removeAt(int aIndex) {
      Object[] localItems = items;
      Preconditions.checkElementIndex(aIndex, localItems.length);
      // Removing the only element returns the shared EMPTY.
      if (localItems.length == 1) {
         return EMPTY;
      }

      Object[] array = Arrays.copyOf(localItems, localItems.length - 1);
      // Removing index 0 from [a, b, c] copies [a, b] and then shifts b and c down, giving [b, c].
      ArrayUtils.copyRange(localItems, array, aIndex, aIndex + 1, localItems.length);
      return new SmallPersistentList(array);
   }

   @Override
   public Object get(int aIndex) {
      Object[] localItems = items;
      Preconditions.checkElementIndex(aIndex, localItems.length);
      return localItems[aIndex];
   }

   @Override
   public PersistentList set(int aIndex, Object aValue) {
      Object[] localItems = items;
      Preconditions.checkElementIndex(aIndex, localItems.length);
      Object[] newArray = Arrays.copyOf(localItems, localItems.length);
      newArray[aIndex] = aValue;
      return new SmallPersistentList(newArray);
   }

   @Override
   public int indexOf(Object o) {
      return ArrayUtils.indexOf(items, o);
   }

   @Override
   public int lastIndexOf(Object o) {
      Object[] localItems = items;
      int i;
      // Scans from the end, matching null by identity and any other value with equals.
      if (o == null) {
         for (i = localItems.length - 1; i >= 0; i--) {
            if (localItems[i] == null) return i;
         }
      } else {
         for (i = localItems.length - 1; i >= 0; i--) {
            if (o.equals(localItems[i])) return i;
         }
      }
      return -1;
   }

   @Override
   public ListIterator listIterator(int index) {
      Object[] localItems = items;
      // index may equal the size, giving an iterator that starts after the last element.
      Preconditions.checkPositionIndex(index, localItems.length);
      return new ArrayListIterator(localItems, index, localItems.length);
   }
}
