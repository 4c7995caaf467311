/*
 * Maps a fixed integer kind to one getter on an attendance, evaluation or note record, so a single
 * object can be passed wherever a one-argument function is expected. The thirty shared constants
 * cover kinds 0 to 29, and invoke routes each kind to one of five typed readers, casting its
 * argument to the record type that reader needs. The typed readers can also be called directly,
 * but each one falls back to a default getter for kinds it does not list. The caller must
 * therefore pair a reader with a matching kind.
 */
package app.attendance;

import app.model.Attendance;
import app.model.Evaluation;
import app.model.Notes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Property getters for attendance, evaluation and note records, selected by {@link #kind}.
 */
public final class AttendanceColumn extends Lambda implements Function1 {
    /**
     * Kinds 0 to 3 read monthly attendance values as Double; the exporter maps its "jun" to "sep"
     * sheet columns to these four.
     */
    public static final AttendanceColumn ATTEND_JUN = new AttendanceColumn(0);
    public static final AttendanceColumn ATTEND_JUL = new AttendanceColumn(1);
    public static final AttendanceColumn ATTEND_AUG = new AttendanceColumn(2);
    public static final AttendanceColumn ATTEND_SEP = new AttendanceColumn(3);
    /**
     * Kinds 4 to 22 read Evaluation fields; kind 22 (fe1) comes after the id kinds and is reached
     * through the default branch of evaluate, not its own case.
     */
    public static final AttendanceColumn EVAL_FE2 = new AttendanceColumn(4);
    public static final AttendanceColumn EVAL_FE3 = new AttendanceColumn(5);
    public static final AttendanceColumn EVAL_FE4 = new AttendanceColumn(6);
    public static final AttendanceColumn EVAL_FE5 = new AttendanceColumn(7);
    public static final AttendanceColumn EVAL_FE6 = new AttendanceColumn(8);
    public static final AttendanceColumn EVAL_FE7 = new AttendanceColumn(9);
    public static final AttendanceColumn EVAL_FE8 = new AttendanceColumn(10);
    public static final AttendanceColumn EVAL_SE1 = new AttendanceColumn(11);
    public static final AttendanceColumn EVAL_SE2 = new AttendanceColumn(12);
    public static final AttendanceColumn EVAL_SE3 = new AttendanceColumn(13);
    public static final AttendanceColumn EVAL_ID = new AttendanceColumn(14);
    public static final AttendanceColumn EVAL_YEAR = new AttendanceColumn(15);
    public static final AttendanceColumn EVAL_SEM = new AttendanceColumn(16);
    public static final AttendanceColumn EVAL_STD = new AttendanceColumn(17);
    public static final AttendanceColumn EVAL_DIV = new AttendanceColumn(18);
    public static final AttendanceColumn EVAL_SUBJECT_ID = new AttendanceColumn(19);
    public static final AttendanceColumn EVAL_STUDENT_ID = new AttendanceColumn(20);
    public static final AttendanceColumn EVAL_STUDENT_KEY = new AttendanceColumn(21);
    public static final AttendanceColumn EVAL_FE1 = new AttendanceColumn(22);
    /**
     * Kinds 23 to 29 read Notes fields: 23 and 29 return String ids, and the rest return Byte
     * values.
     */
    public static final AttendanceColumn NOTE_ID = new AttendanceColumn(23);
    public static final AttendanceColumn NOTE_YEAR = new AttendanceColumn(24);
    public static final AttendanceColumn NOTE_SEM = new AttendanceColumn(25);
    public static final AttendanceColumn NOTE_STD = new AttendanceColumn(26);
    public static final AttendanceColumn NOTE_DIV = new AttendanceColumn(27);
    public static final AttendanceColumn NOTE_SUBJECT_ID = new AttendanceColumn(28);
    public static final AttendanceColumn NOTE_STUDENT_ID = new AttendanceColumn(29);
    /**
     * Set once in the constructor and never changed; every reader switches on it, so an instance
     * always returns the same field.
     */
    public final int kind;

    public AttendanceColumn(int kind) {
        // Arity 1 for the Kotlin lambda base class, matching the single argument taken by invoke.
        super(1);
        this.kind = kind;
    }

    /**
     * Returns the Byte field of the evaluation chosen by kind, for example EVAL_SE2 (kind 12)
     * returns getSe2(). Kind 22, and any kind without a case here, falls to the default and yields
     * fe1.
     */
    public final Byte evaluate(Evaluation evaluation) {
        switch (kind) {
            case 4:
                return evaluation.getFe2();
            case 5:
                return evaluation.getFe3();
            case 6:
                return evaluation.getFe4();
            case 7:
                return evaluation.getFe5();
            case 8:
                return evaluation.getFe6();
            case 9:
                return evaluation.getFe7();
            case 10:
                return evaluation.getFe8();
            case 11:
                return evaluation.getSe1();
            case 12:
                return evaluation.getSe2();
            case 13:
                return evaluation.getSe3();
            case 15:
                return evaluation.getYear();
            case 16:
                return evaluation.getSem();
            case 17:
                return evaluation.getStd();
            case 18:
                return evaluation.getDiv();
            case 19:
                return evaluation.getSubjectId();
            default:
                return evaluation.getFe1();
        }
    }

    /**
     * Kinds 24 to 27 pick year, sem, std or div; kind 28 and every unlisted kind fall to the
     * default and return the subject id.
     */
    public final Byte readNote(Notes noteRecord) {
        switch (kind) {
            case 24:
                return noteRecord.getYear();
            case 25:
                return noteRecord.getSem();
            case 26:
                return noteRecord.getStd();
            case 27:
                return noteRecord.getDiv();
            default:
                return noteRecord.getSubjectId();
        }
    }

    /**
     * Kind 3, and any kind other than 0, 1 or 2, returns the September value, so ATTEND_SEP relies
     * on the default branch.
     */
    public final Double readAttendance(Attendance attendance) {
        switch (kind) {
            case 0:
                return attendance.getJun();
            case 1:
                return attendance.getJul();
            case 2:
                return attendance.getAug();
            default:
                return attendance.getSep();
        }
    }

    /**
     * Kind 14 returns the evaluation id; kinds 20 and 21 and every other kind return the student
     * id.
     */
    public final String readEvaluationId(Evaluation evaluation) {
        switch (kind) {
            case 14:
                return evaluation.getId();
            case 20:
                return evaluation.getStudentId();
            default:
                return evaluation.getStudentId();
        }
    }

    /**
     * Kind 23 returns the note id; kind 29 and all other kinds return the student id.
     */
    public final String readNoteId(Notes noteRecord) {
        switch (kind) {
            case 23:
                return noteRecord.getId();
            default:
                return noteRecord.getStudentId();
        }
    }

    /**
     * Casts the argument to the record type for the kind, so passing the wrong record type throws
     * ClassCastException. Kinds 14, 20 and 21 go to the String reader instead of evaluate. Any
     * kind outside 0 to 28, including 29, is treated as a Notes id read.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return readAttendance((Attendance) obj);
            case 1:
                return readAttendance((Attendance) obj);
            case 2:
                return readAttendance((Attendance) obj);
            case 3:
                return readAttendance((Attendance) obj);
            case 4:
                return evaluate((Evaluation) obj);
            case 5:
                return evaluate((Evaluation) obj);
            case 6:
                return evaluate((Evaluation) obj);
            case 7:
                return evaluate((Evaluation) obj);
            case 8:
                return evaluate((Evaluation) obj);
            case 9:
                return evaluate((Evaluation) obj);
            case 10:
                return evaluate((Evaluation) obj);
            case 11:
                return evaluate((Evaluation) obj);
            case 12:
                return evaluate((Evaluation) obj);
            case 13:
                return evaluate((Evaluation) obj);
            case 14:
                return readEvaluationId((Evaluation) obj);
            case 15:
                return evaluate((Evaluation) obj);
            case 16:
                return evaluate((Evaluation) obj);
            case 17:
                return evaluate((Evaluation) obj);
            case 18:
                return evaluate((Evaluation) obj);
            case 19:
                return evaluate((Evaluation) obj);
            case 20:
                return readEvaluationId((Evaluation) obj);
            case 21:
                return readEvaluationId((Evaluation) obj);
            case 22:
                return evaluate((Evaluation) obj);
            case 23:
                return readNoteId((Notes) obj);
            case 24:
                return readNote((Notes) obj);
            case 25:
                return readNote((Notes) obj);
            case 26:
                return readNote((Notes) obj);
            case 27:
                return readNote((Notes) obj);
            case 28:
                return readNote((Notes) obj);
            default:
                return readNoteId((Notes) obj);
        }
    }
}
