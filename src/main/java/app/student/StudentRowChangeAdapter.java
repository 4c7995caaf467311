package app.student;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Student;

/**
 * The tStudent delete (mode 0) and update (any other mode) of StudentDaoImpl; both find the row
 * by id. (It takes the place of StudentMutationAdapter, which stays out of the build.)
 */
public final class StudentRowChangeAdapter extends EntityDeletionOrUpdateAdapter<Student> {
    public final int mode;

    public StudentRowChangeAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    protected String createQuery() {
        if (mode == 0) {
            return "DELETE FROM `tStudent` WHERE `id` = ?";
        }
        return "UPDATE OR ABORT `tStudent` SET `id` = ?,`name` = ?,`std` = ?,`div` = ?,`roll1` = ?,`roll2` = ?,`gender` = ?,`category` = ?,`reg` = ?,`year` = ?,`fName` = ?,`fPhone` = ?,`fWork` = ?,`mName` = ?,`mPhone` = ?,`mWork` = ?,`tongue` = ?,`medium` = ?,`dob` = ?,`address` = ?,`weight1` = ?,`height1` = ?,`weight2` = ?,`height2` = ?,`saralId` = ?,`minority` = ?,`uid` = ?,`birthPlace` = ?,`cast` = ?,`religion` = ?,`account` = ?,`branch` = ?,`ifsc` = ?,`doa` = ?,`blood` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Student student) {
        if (mode == 0) {
            statement.bindString(1, student.getId());
            return;
        }
        // The 35 SET columns, then the id of the WHERE clause as parameter 36.
        StudentRowInsertAdapter.bindColumns(statement, student);
        statement.bindString(36, student.getId());
    }
}
