/*
 * Single-argument functions, one shared constant per field, that each read one field from a Notes
 * or Student record chosen by an integer kind. invoke groups the kinds by result type and forwards
 * to readNote, readByte, readString or readInt, and each of these switches on kind again to pick
 * the getter. Kinds 0 and 1 expect a Notes record and every other kind a Student. The exporter's
 * column map uses noteStudentId and noteText to read values from notes.
 */
package app.notes;

import app.model.Notes;
import app.model.Student;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The arity of 1 passed to Lambda matches the single record argument of invoke.
 */
public final class StudentField extends Lambda implements Function1 {
    /**
     * Each number here must match the cases in invoke and in the read method it forwards to; a new
     * field needs a new number in both switches.
     */
    public static final StudentField noteStudentId = new StudentField(0);
    public static final StudentField noteText = new StudentField(1);
    public static final StudentField studentYear = new StudentField(2);
    public static final StudentField fatherName = new StudentField(3);
    public static final StudentField fatherPhone = new StudentField(4);
    public static final StudentField fatherWork = new StudentField(5);
    public static final StudentField motherName = new StudentField(6);
    public static final StudentField motherPhone = new StudentField(7);
    public static final StudentField motherTongue = new StudentField(8);
    public static final StudentField medium = new StudentField(9);
    public static final StudentField birthDate = new StudentField(10);
    public static final StudentField address = new StudentField(11);
    public static final StudentField studentRecordId = new StudentField(12);
    public static final StudentField weightSem1 = new StudentField(13);
    public static final StudentField heightSem1 = new StudentField(14);
    public static final StudentField weightSem2 = new StudentField(15);
    public static final StudentField heightSem2 = new StudentField(16);
    public static final StudentField studentCode = new StudentField(17);
    public static final StudentField minority = new StudentField(18);
    public static final StudentField adhaar = new StudentField(19);
    public static final StudentField birthPlace = new StudentField(20);
    public static final StudentField caste = new StudentField(21);
    public static final StudentField religion = new StudentField(22);
    public static final StudentField studentName = new StudentField(23);
    public static final StudentField account = new StudentField(24);
    public static final StudentField branch = new StudentField(25);
    public static final StudentField ifscCode = new StudentField(26);
    public static final StudentField admissionDate = new StudentField(27);
    public static final StudentField bloodGroup = new StudentField(28);
    public static final StudentField standard = new StudentField(29);

    // Selects which field this function reads
    public final int kind;

    /**
     * Any int is accepted; a kind outside 0 to 29 falls to the default of invoke and reads the
     * standard.
     */
    public StudentField(int kind) {
        super(1);
        this.kind = kind;
    }

    /**
     * Kind 2 returns the year and every other kind returns the standard, so the result only
     * matches the constant's name for kinds 2 and 29.
     */
    public final Byte readByte(Student student) {
        switch (kind) {
            case 2:
                // A null student is rejected with an exception before any getter runs; every
                // branch in these methods checks the same way.
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getYear();
            default:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getStd();
        }
    }

    /**
     * Kinds 13 to 15 pick weight and height for semester 1 and weight for semester 2; any other
     * kind, reached from invoke by 16, returns height for semester 2.
     */
    public final Integer readInt(Student student) {
        switch (kind) {
            case 13:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getWeightSem1();
            case 14:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getHeightSem1();
            case 15:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getWeightSem2();
            default:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getHeightSem2();
        }
    }

    /**
     * Kind 0 returns the student id stored on the note and every other kind the note text.
     */
    public final String readNote(Notes note) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(note, "note");
                return note.getStudentId();
            default:
                Intrinsics.checkNotNullParameter(note, "note");
                return note.getNote();
        }
    }

    /**
     * The default returns the blood group and is reached from invoke by kind 28; kind 12 reads
     * getId while kind 17 reads getStudentID.
     */
    public final String readString(Student student) {
        switch (kind) {
            case 3:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getFatherName();
            case 4:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getFatherPhone();
            case 5:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getFatherWork();
            case 6:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getMotherName();
            case 7:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getMotherPhone();
            case 8:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getMotherTongue();
            case 9:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getMedium();
            case 10:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getBirthDate();
            case 11:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getAddress();
            case 12:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getId();
            case 17:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getStudentID();
            case 18:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getMinority();
            case 19:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getAdhaar();
            case 20:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getBirthPlace();
            case 21:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getCast();
            case 22:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getReligion();
            case 23:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getName();
            case 24:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getAccount();
            case 25:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getBranch();
            case 26:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getIFSC();
            case 27:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getAdmissionDate();
            default:
                Intrinsics.checkNotNullParameter(student, "student");
                return student.getBloodGroup();
        }
    }

    @Override
    public final Object invoke(Object record) {
        // The record is cast to Notes or Student by kind, so passing the other type throws
        // ClassCastException. For example, standard (kind 29) reaches the default, calls readByte
        // and returns getStd.
        switch (kind) {
            case 0:
            case 1:
                return readNote((Notes) record);
            case 2:
                return readByte((Student) record);
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                // Kinds 3 to 12 and 17 to 28 both read strings; they are split only because the
                // integer kinds 13 to 16 sit between them.
                return readString((Student) record);
            case 13:
            case 14:
            case 15:
            case 16:
                return readInt((Student) record);
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                return readString((Student) record);
            default:
                // Reached by kind 29 and by any number not listed above.
                return readByte((Student) record);
        }
    }
}
