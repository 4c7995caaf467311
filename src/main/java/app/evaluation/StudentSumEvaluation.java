/*
 * Immutable value for one student's total in one subject, identified by name and id; equality
 * covers all four fields, and hashCode and toString draw on the same fields.
 */
package app.evaluation;

import app.dispatch.StringUtils;
import app.text.Formatter;
import kotlin.jvm.internal.Intrinsics;

public final class StudentSumEvaluation {
   public final String id;
   public final String name;
   public final byte subject;
   public final int total;

   /**
    * Takes name before id, the reverse of the field order; a null name or id is rejected.
    */
   public StudentSumEvaluation(String name, String id, byte subject, int total) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(id, "id");
      this.name = name;
      this.id = id;
      this.subject = subject;
      this.total = total;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StudentSumEvaluation)) {
         return false;
      } else {
         StudentSumEvaluation that = (StudentSumEvaluation)other;
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (this.subject != that.subject) {
            return false;
         } else {
            return this.total == that.total;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines name, then id, then subject, then total, starting from name.hashCode() times 31
      // and passing each running value through Formatter.hashString and StringUtils.hashByte.
      int result = this.name.hashCode() * 31;
      int withId = Formatter.hashString(this.id, result, 31);
      int withSubject = StringUtils.hashByte(this.subject, withId, 31);
      return Integer.hashCode(this.total) + withSubject;
   }

   @Override
   public String toString() {
      // Labels subject as sub and total as sumT, not with the field names.
      return StringUtils.appendEnd(new StringBuilder("StudentSumEvaluation(name=").append(this.name).append(", id=").append(this.id)
              .append(", sub=").append(this.subject).append(", sumT="), this.total, ")");
   }
}
