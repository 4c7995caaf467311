/*
 * One Function1 class whose behaviour is set by an int kind. Kinds 0 to 2 read a Byte field from a
 * Student, and kinds 3 to 5 read a String field. Kinds 8 and 9 narrow a coroutine context element
 * to a dispatcher type. Kinds 6, 7 and 10 return a null test, the string argument and the argument
 * itself, and any other kind maps a throwable to null. The static instances serve as shared
 * extractors, for example in the export's column map.
 */
package app.student;

import app.model.Student;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StudentField extends Lambda implements Function1 {
    /**
     * The two typed helpers switch on kind again. getByteValue treats every kind other than 0 and
     * 1 as the second-semester roll number, and getStringValue treats every kind other than 3 and
     * 4 as the registration number.
     */
    public final int kind;

    public static final StudentField DIVISION = new StudentField(0);
    public static final StudentField ROLL_NO_SEM1 = new StudentField(1);
    public static final StudentField ROLL_NO_SEM2 = new StudentField(2);
    public static final StudentField GENDER = new StudentField(3);
    public static final StudentField CAST_ID = new StudentField(4);
    public static final StudentField REG_NO = new StudentField(5);
    public static final StudentField STUDENT_ENTRY_CAST = new StudentField(8);
    public static final StudentField VIEW_MODEL_CAST = new StudentField(9);

    public StudentField(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                return getByteValue((Student) object);
            case 1:
                return getByteValue((Student) object);
            case 2:
                return getByteValue((Student) object);
            case 3:
                return getStringValue((Student) object);
            case 4:
                return getStringValue((Student) object);
            case 5:
                return getStringValue((Student) object);
            case 6:
                return object == null;
            case 7:
                String line = (String) object;
                Intrinsics.checkNotNullParameter(line, "line");
                return line;
            case 8:
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) object;
                // Returns the element only if it is a CoroutineDispatcher and null otherwise,
                // which makes this case a checked cast.
                return element instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) element : null;
            case 9:
                kotlin.coroutines.CoroutineContext.Element element1 = (kotlin.coroutines.CoroutineContext.Element) object;
                return element1 instanceof kotlinx.coroutines.ExecutorCoroutineDispatcher ? (kotlinx.coroutines.ExecutorCoroutineDispatcher) element1 : null;
            case 10:
                return object;
            default:
                // Kinds above 10 cast the argument to Throwable, so an argument that is not a
                // Throwable raises ClassCastException; a Throwable always maps to null.
                Throwable error = (Throwable) object;
                return null;
        }
    }

    public final Byte getByteValue(Student student) {
        switch (this.kind) {
            case 0:
                // A null student is rejected with Kotlin's parameter-null exception before any
                // field is read.
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getDiv();
            case 1:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getRollNoSem1();
            default: // ROLL_NO_SEM2
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getRollNoSem2();
        }
    }

    public final String getStringValue(Student student) {
        switch (this.kind) {
            case 3:
                // Same null rejection as the Byte getters, here guarding the String reads.
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getGender();
            case 4:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getCastId();
            default: // REG_NO
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getRegNo();
        }
    }
}
