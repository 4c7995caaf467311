/*
 * Binds WorkingDay objects into Room delete or update statements for the tWorkingDays table. Room
 * gets the SQL from createQuery and then calls bind for each entity. bind casts the entity and
 * hands it to bindEntity, which fills the placeholders of that same statement. The mode is fixed
 * at construction, so the query text and the binding layout always agree: one placeholder for
 * delete and nineteen for update.
 */
package app.workingday;

import app.model.WorkingDay;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class WorkingDayDeleteUpdateAdapter
extends EntityDeletionOrUpdateAdapter {
    // 0 deletes by id, anything else updates the whole row.
    public final int switchingField;

    /**
     * The mode n picks both the SQL text and the binding layout, and it cannot change afterwards
     * because the field is final.
     */
    public WorkingDayDeleteUpdateAdapter(RoomDatabase roomDatabase, int n) {
        super(roomDatabase);
        this.switchingField = n;
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        switch (this.switchingField) {
            case 0:
                this.bindEntity(sqliteStatement, (WorkingDay)entity);
                return;
            default:
                this.bindEntity(sqliteStatement, (WorkingDay)entity);
                return;
        }
    }

    /**
     * Placeholder indexes are 1-based and follow the column order in createQuery, so moving a
     * column there means moving its bind call here too.
     */
    public final void bindEntity(SupportSQLiteStatement sqliteStatement, WorkingDay workingDay) {
        switch (this.switchingField) {
            // Delete binds only the id, the sole placeholder of its WHERE clause; a null id is
            // bound as SQL NULL.
            case 0: {
                if (workingDay.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, workingDay.getId());
                }
                return;
            }
            // Any non-zero mode falls out of the switch into the update binding below.
            default: 
        }
        if (workingDay.getId() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, workingDay.getId());
        }
        sqliteStatement.bindLong(2, workingDay.getYear());
        // The twelve month values run from June at index 3 to May at index 14, matching the column
        // order jun through may in the UPDATE; a null month is written as SQL NULL.
        if (workingDay.getJun() == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindDouble(3, workingDay.getJun());
        }
        if (workingDay.getJul() == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindDouble(4, workingDay.getJul());
        }
        if (workingDay.getAug() == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindDouble(5, workingDay.getAug());
        }
        if (workingDay.getSep() == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindDouble(6, workingDay.getSep());
        }
        if (workingDay.getOct() == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindDouble(7, workingDay.getOct());
        }
        if (workingDay.getNov() == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindDouble(8, workingDay.getNov());
        }
        if (workingDay.getDec() == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindDouble(9, workingDay.getDec());
        }
        if (workingDay.getJan() == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindDouble(10, workingDay.getJan());
        }
        if (workingDay.getFeb() == null) {
            sqliteStatement.bindNull(11);
        } else {
            sqliteStatement.bindDouble(11, workingDay.getFeb());
        }
        if (workingDay.getMar() == null) {
            sqliteStatement.bindNull(12);
        } else {
            sqliteStatement.bindDouble(12, workingDay.getMar());
        }
        if (workingDay.getApr() == null) {
            sqliteStatement.bindNull(13);
        } else {
            sqliteStatement.bindDouble(13, workingDay.getApr());
        }
        if (workingDay.getMay() == null) {
            sqliteStatement.bindNull(14);
        } else {
            sqliteStatement.bindDouble(14, workingDay.getMay());
        }
        // Indexes 15 to 18 are text columns; getCardMessage feeds the column cardMsg and
        // getCardAgeDate feeds the column cardDate.
        if (workingDay.getDiwaliDate() == null) {
            sqliteStatement.bindNull(15);
        } else {
            sqliteStatement.bindString(15, workingDay.getDiwaliDate());
        }
        if (workingDay.getCardMessage() == null) {
            sqliteStatement.bindNull(16);
        } else {
            sqliteStatement.bindString(16, workingDay.getCardMessage());
        }
        if (workingDay.getResultDate() == null) {
            sqliteStatement.bindNull(17);
        } else {
            sqliteStatement.bindString(17, workingDay.getResultDate());
        }
        if (workingDay.getCardAgeDate() == null) {
            sqliteStatement.bindNull(18);
        } else {
            sqliteStatement.bindString(18, workingDay.getCardAgeDate());
        }
        // Index 19 is the WHERE id = ? placeholder and gets the same id as index 1, so the row is
        // matched by its id and that id is written back unchanged.
        if (workingDay.getId() == null) {
            sqliteStatement.bindNull(19);
            return;
        }
        sqliteStatement.bindString(19, workingDay.getId());
    }

    @Override
    public final String createQuery() {
        switch (this.switchingField) {
            default: {
                // UPDATE OR ABORT stops the statement on a constraint conflict; eighteen SET
                // placeholders plus the WHERE id make the nineteen that bindEntity fills.
                return "UPDATE OR ABORT `tWorkingDays` SET `id` = ?,`year` = ?,`jun` = ?,`jul` = ?,`aug` = ?,`sep` = ?,`oct` = ?,`nov` = ?,`dec` = ?,`jan` = ?,`feb` = ?,`mar` = ?,`apr` = ?,`may` = ?,`diwaliDate` = ?,`cardMsg` = ?,`resultDate` = ?,`cardDate` = ? WHERE `id` = ?";
            }
            case 0: 
        }
        return "DELETE FROM `tWorkingDays` WHERE `id` = ?";
    }
}
