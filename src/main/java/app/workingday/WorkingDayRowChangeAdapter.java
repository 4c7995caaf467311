package app.workingday;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.WorkingDay;

/**
 * Delete/update adapter of tWorkingDays (compact form of WorkingDayDeleteUpdateAdapter, which
 * stays out of the build): mode 0 deletes by id, any other mode updates the whole row by id.
 */
public final class WorkingDayRowChangeAdapter extends EntityDeletionOrUpdateAdapter<WorkingDay> {
    public final int mode;

    public WorkingDayRowChangeAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        if (mode == 0) {
            return "DELETE FROM `tWorkingDays` WHERE `id` = ?";
        }
        return "UPDATE OR ABORT `tWorkingDays` SET `id` = ?,`year` = ?,`jun` = ?,`jul` = ?,`aug` = ?,`sep` = ?,`oct` = ?,`nov` = ?,`dec` = ?,`jan` = ?,`feb` = ?,`mar` = ?,`apr` = ?,`may` = ?,`diwaliDate` = ?,`cardMsg` = ?,`resultDate` = ?,`cardDate` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, WorkingDay entity) {
        if (mode == 0) {
            WorkingDayRowInsertAdapter.bindText(statement, 1, entity.getId());
            return;
        }
        WorkingDayRowInsertAdapter.bindRow(statement, entity);
        WorkingDayRowInsertAdapter.bindText(statement, 19, entity.getId());
    }
}
