package app.evaluation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Evaluation;

/**
 * The insert adapter of tEvaluation in compact form (the R8-inlined EvaluationInsertionAdapter stays
 * out of the build): the same SQL, the same modes. Rows are deleted and updated by
 * EvaluationDeleteUpdateAdapter and read by EvaluationQueryCallable.
 */
public final class EvaluationRows {
    private EvaluationRows() {
    }

    static final String COLUMNS = "(`id`,`year`,`sem`,`std`,`div`,`sub`,`studentId`,`fe1`,`fe2`,`fe3`,`fe4`,`fe5`,`fe6`,`fe7`,`fe8`,`se1`,`se2`,`se3`)";

    static void bindMark(SupportSQLiteStatement s, int index, Byte value) {
        if (value == null) {
            s.bindNull(index);
        } else {
            s.bindLong(index, value.byteValue());
        }
    }

    static void bindString(SupportSQLiteStatement s, int index, String value) {
        if (value == null) {
            s.bindNull(index);
        } else {
            s.bindString(index, value);
        }
    }

    /** Binds the 18 columns in COLUMNS order from index 1. */
    static void bindAll(SupportSQLiteStatement s, Evaluation e) {
        bindString(s, 1, e.getId());
        s.bindLong(2, e.getYear());
        s.bindLong(3, e.getSem());
        s.bindLong(4, e.getStd());
        s.bindLong(5, e.getDiv());
        s.bindLong(6, e.getSubjectId());
        bindString(s, 7, e.getStudentId());
        bindMark(s, 8, e.getFe1());
        bindMark(s, 9, e.getFe2());
        bindMark(s, 10, e.getFe3());
        bindMark(s, 11, e.getFe4());
        bindMark(s, 12, e.getFe5());
        bindMark(s, 13, e.getFe6());
        bindMark(s, 14, e.getFe7());
        bindMark(s, 15, e.getFe8());
        bindMark(s, 16, e.getSe1());
        bindMark(s, 17, e.getSe2());
        bindMark(s, 18, e.getSe3());
    }

    /** Insert of one evaluation; mode 0 OR IGNORE, any other mode OR REPLACE. */
    public static final class InsertAdapter extends EntityInsertionAdapter {
        public final int mode;

        public InsertAdapter(RoomDatabase db, int mode) {
            super(db);
            this.mode = mode;
        }

        @Override
        public final String createQuery() {
            return (mode == 0 ? "INSERT OR IGNORE INTO `tEvaluation` " : "INSERT OR REPLACE INTO `tEvaluation` ") + COLUMNS
                    + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            bindAll(statement, (Evaluation) entity);
        }
    }
}
