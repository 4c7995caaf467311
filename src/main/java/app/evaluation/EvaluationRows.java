package app.evaluation;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.Evaluation;

/**
 * The Room layer of tEvaluation in compact form (the R8-inlined EvaluationInsertionAdapter,
 * EvaluationDeleteUpdateAdapter and EvaluationQueryCallable stay out of the build): the same SQL,
 * the same modes, one row mapper.
 */
public final class EvaluationRows {
    private EvaluationRows() {
    }

    static final String COLUMNS = "(`id`,`year`,`sem`,`std`,`div`,`sub`,`studentId`,`fe1`,`fe2`,`fe3`,`fe4`,`fe5`,`fe6`,`fe7`,`fe8`,`se1`,`se2`,`se3`)";

    /** Reads the current row of a SELECT * FROM tEvaluation; a NULL mark stays null. */
    public static Evaluation read(Cursor c) {
        return new Evaluation(string(c, "id"), (byte) c.getShort(CursorUtil.getColumnIndexOrThrow(c, "year")),
                (byte) c.getShort(CursorUtil.getColumnIndexOrThrow(c, "sem")), (byte) c.getShort(CursorUtil.getColumnIndexOrThrow(c, "std")),
                (byte) c.getShort(CursorUtil.getColumnIndexOrThrow(c, "div")), (byte) c.getShort(CursorUtil.getColumnIndexOrThrow(c, "sub")),
                string(c, "studentId"), mark(c, "fe1"), mark(c, "fe2"), mark(c, "fe3"), mark(c, "fe4"), mark(c, "fe5"), mark(c, "fe6"),
                mark(c, "fe7"), mark(c, "fe8"), mark(c, "se1"), mark(c, "se2"), mark(c, "se3"));
    }

    static String string(Cursor c, String column) {
        int i = CursorUtil.getColumnIndexOrThrow(c, column);
        return c.isNull(i) ? null : c.getString(i);
    }

    static Byte mark(Cursor c, String column) {
        int i = CursorUtil.getColumnIndexOrThrow(c, column);
        return c.isNull(i) ? null : Byte.valueOf((byte) c.getShort(i));
    }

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

    /** kind 0: DELETE by id; any other kind: UPDATE OR ABORT of every column by id. */
    public static final class ChangeAdapter extends EntityDeletionOrUpdateAdapter {
        public final int kind;

        public ChangeAdapter(RoomDatabase db, int kind) {
            super(db);
            this.kind = kind;
        }

        @Override
        public final String createQuery() {
            if (kind == 0) {
                return "DELETE FROM `tEvaluation` WHERE `id` = ?";
            }
            return "UPDATE OR ABORT `tEvaluation` SET `id` = ?,`year` = ?,`sem` = ?,`std` = ?,`div` = ?,`sub` = ?,`studentId` = ?,`fe1` = ?,`fe2` = ?,`fe3` = ?,`fe4` = ?,`fe5` = ?,`fe6` = ?,`fe7` = ?,`fe8` = ?,`se1` = ?,`se2` = ?,`se3` = ? WHERE `id` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object item) {
            Evaluation entity = (Evaluation) item;
            if (kind == 0) {
                bindString(statement, 1, entity.getId());
                return;
            }
            bindAll(statement, entity);
            bindString(statement, 19, entity.getId());
        }
    }

    /**
     * Runs a prepared query. Mode 0 maps SELECT * FROM tEvaluation rows to Evaluation; modes 1 and
     * 2 map the per-subject sum queries (name, id, sub, sumT) to StudentSumEvaluation. The query
     * is released when this object is collected, so LiveData can run it again.
     */
    public static final class Query implements Callable<ArrayList> {
        public final EvaluationDao dao;
        public final RoomSQLiteQuery statement;
        public final int mode;

        public Query(EvaluationDao dao, RoomSQLiteQuery statement, int mode) {
            this.dao = dao;
            this.statement = statement;
            this.mode = mode;
        }

        @Override
        public final ArrayList call() {
            Cursor c = DBUtil.query((RoomDatabase) dao.database, statement, false, null);
            try {
                ArrayList list = new ArrayList<>(c.getCount());
                while (c.moveToNext()) {
                    if (mode == 0) {
                        list.add(read(c));
                    } else {
                        list.add(new StudentSumEvaluation(c.isNull(0) ? null : c.getString(0), c.isNull(1) ? null : c.getString(1),
                                (byte) c.getShort(2), c.getInt(3)));
                    }
                }
                return list;
            } finally {
                c.close();
            }
        }

        @Override
        protected final void finalize() {
            statement.release();
        }
    }
}
