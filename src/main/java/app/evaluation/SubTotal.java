/*
 * Immutable record of a student id, a semester, a count and a total, with value equality and
 * hashing over all four fields so instances work as map keys or set elements.
 */
package app.evaluation;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringUtils;

public final class SubTotal {
   public final String studentId;
   public final byte sem;
   public final int subCount;
   public final int subTotal;

    public SubTotal(String studentId, byte sem, int subCount, int subTotal) {
        super();
        // A null studentId is rejected here with Kotlin's parameter exception, so later
        // studentId.hashCode calls never meet null.
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        this.studentId = studentId;
        this.sem = sem;
        this.subCount = subCount;
        this.subTotal = subTotal;
    }

   @Override
   public final String toString() {
      return "SubTotal(studentId=" + this.studentId + ", sem=" + this.sem + ", subCount=" + this.subCount + ", subTotal=" + this.subTotal + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.studentId.hashCode() * 31;
      // Folds studentId, sem, subCount and subTotal with multiplier 31, with sem passed through
      // StringUtils.hashByte; it uses the same fields as equals, which keeps equal objects hashing
      // alike.
      result = (Integer.hashCode(this.subCount) + StringUtils.hashByte(this.sem, result, 31)) * 31 + Integer.hashCode(this.subTotal);
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SubTotal)) {
            return false;
         }

         SubTotal that = (SubTotal)other;
         if (!Intrinsics.areEqual(this.studentId, that.studentId)) {
            return false;
         }

         if (this.sem != that.sem) {
            return false;
         }

         if (this.subCount != that.subCount) {
            return false;
         }

         if (this.subTotal != that.subTotal) {
            return false;
         }
      }

      return true;
   }
}
