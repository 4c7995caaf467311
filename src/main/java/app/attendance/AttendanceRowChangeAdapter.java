package app.attendance;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Attendance;

/**
 * Delete/update adapter of tAttendance (compact form of AttendanceDeleteUpdateAdapter, which stays
 * out of the build): mode 0 deletes by id, any other mode updates every column of the row by id.
 */
public final class AttendanceRowChangeAdapter extends EntityDeletionOrUpdateAdapter<Attendance> {
    public final int mode;

    public AttendanceRowChangeAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        if (mode == 0) {
            return "DELETE FROM `tAttendance` WHERE `id` = ?";
        }
        return "UPDATE OR ABORT `tAttendance` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`jun` = ?,`jul` = ?,`aug` = ?,`sep` = ?,`oct` = ?,`nov` = ?,`dec` = ?,`jan` = ?,`feb` = ?,`mar` = ?,`apr` = ?,`may` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Attendance entity) {
        if (mode == 0) {
            if (entity.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, entity.getId());
            }
            return;
        }
        AttendanceRowInsertAdapter.bindRow(statement, entity);
        if (entity.getId() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.getId());
        }
    }
}
