/*
 * Adapts a serializer base to java.util.Collection values. iteratorOf and sizeOf cast their
 * untyped argument to Collection and delegate to iterator() and size(), so a non-Collection
 * argument fails with ClassCastException.
 */
package unnamed;

import java.util.Iterator;

public abstract class CollectionAdapter<E, C extends java.util.Collection<? extends E>, B> extends CollectionSerializer2 {

   public CollectionAdapter(ElementSerializer element) {
      super(element);
      // The element check runs after super, so the superclass constructor has already received the
      // argument.
      KotlinIntrinsics.checkParameterNotNull(element, "element");
   }

   @Override
   public final Iterator iteratorOf(Object elements) {
      java.util.Collection<?> collection = (java.util.Collection<?>) elements;
      KotlinIntrinsics.checkParameterNotNull(collection, "<this>");
      return collection.iterator();
   }

   @Override
   public final int sizeOf(Object data) {
      java.util.Collection<?> collection = (java.util.Collection<?>) data;
      KotlinIntrinsics.checkParameterNotNull(collection, "<this>");
      return collection.size();
   }
}
