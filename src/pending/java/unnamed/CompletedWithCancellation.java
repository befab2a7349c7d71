/*
 * A value holder that pairs a result with a callback taking a Throwable. equals, hashCode and
 * toString all use both fields, so two holders match only when the result and the callback are
 * both equal.
 */
package unnamed;

public final class CompletedWithCancellation {
   public final DrawableCallback<Throwable, UnitResult> onCancellation;
   public final Object result;

   public CompletedWithCancellation(DrawableCallback onCancellation, Object result) {
      this.result = result;
      this.onCancellation = onCancellation;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CompletedWithCancellation)) {
         return false;
      } else {
         CompletedWithCancellation that = (CompletedWithCancellation)other;
         // areEqual handles nulls, so two null results count as equal.
         if (!KotlinIntrinsics.areEqual(this.result, that.result)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.onCancellation, that.onCancellation)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      Object result = this.result;
      int resultHash;
      if (result == null) {
         resultHash = 0;
      } else {
         resultHash = result.hashCode();
      }

      // A null result counts as 0. A result hashing to 5 gives 5*31 plus the callback's hash.
      // onCancellation must not be null here.
      return resultHash * 31 + this.onCancellation.hashCode();
   }

   @Override
   public String toString() {
      return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ')';
   }
}
