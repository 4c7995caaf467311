package app.workingday;

import app.model.WorkingDay;

import c2.h_2;
import z1.f_2;
import z1.y_2;

/**
 * Binds a WorkingDay to a delete or a full-row update on tWorkingDays, matching the row by id.
 */
public final class WorkingDayDeleteUpdateAdapter
extends f_2 {
    // 0 deletes by id, anything else updates the whole row.
    public final int switchingField;

    public WorkingDayDeleteUpdateAdapter(y_2 roomDatabase, int n) {
        super(roomDatabase, 0);
        this.switchingField = n;
    }

    @Override
    public final void H(h_2 sqliteStatement, Object entity) {
        switch (this.switchingField) {
            case 0:
                this.bindEntity(sqliteStatement, (WorkingDay)entity);
                return;
            default:
                this.bindEntity(sqliteStatement, (WorkingDay)entity);
                return;
        }
    }

    public final void bindEntity(h_2 sqliteStatement, WorkingDay workingDay) {
        switch (this.switchingField) {
            // The delete needs only the id, at the single placeholder of the DELETE text.
            case 0: {
                // A null id binds NULL, and id = NULL is never true in SQL, so the delete removes
                // nothing.
                if (workingDay.getId() == null) {
                    sqliteStatement.G(1);
                } else {
                    sqliteStatement.x(1, workingDay.getId());
                }
                return;
            }
            default: 
        }
        // Positions 1 to 18 fill the SET list in the column order of o(); position 19 is the WHERE
        // id.
        if (workingDay.getId() == null) {
            sqliteStatement.G(1);
        } else {
            sqliteStatement.x(1, workingDay.getId());
        }
        sqliteStatement.z(2, workingDay.getYear());
        if (workingDay.getJun() == null) {
            sqliteStatement.G(3);
        } else {
            sqliteStatement.R(3, workingDay.getJun());
        }
        if (workingDay.getJul() == null) {
            sqliteStatement.G(4);
        } else {
            sqliteStatement.R(4, workingDay.getJul());
        }
        if (workingDay.getAug() == null) {
            sqliteStatement.G(5);
        } else {
            sqliteStatement.R(5, workingDay.getAug());
        }
        if (workingDay.getSep() == null) {
            sqliteStatement.G(6);
        } else {
            sqliteStatement.R(6, workingDay.getSep());
        }
        if (workingDay.getOct() == null) {
            sqliteStatement.G(7);
        } else {
            sqliteStatement.R(7, workingDay.getOct());
        }
        if (workingDay.getNov() == null) {
            sqliteStatement.G(8);
        } else {
            sqliteStatement.R(8, workingDay.getNov());
        }
        if (workingDay.getDec() == null) {
            sqliteStatement.G(9);
        } else {
            sqliteStatement.R(9, workingDay.getDec());
        }
        if (workingDay.getJan() == null) {
            sqliteStatement.G(10);
        } else {
            sqliteStatement.R(10, workingDay.getJan());
        }
        if (workingDay.getFeb() == null) {
            sqliteStatement.G(11);
        } else {
            sqliteStatement.R(11, workingDay.getFeb());
        }
        if (workingDay.getMar() == null) {
            sqliteStatement.G(12);
        } else {
            sqliteStatement.R(12, workingDay.getMar());
        }
        if (workingDay.getApr() == null) {
            sqliteStatement.G(13);
        } else {
            sqliteStatement.R(13, workingDay.getApr());
        }
        if (workingDay.getMay() == null) {
            sqliteStatement.G(14);
        } else {
            sqliteStatement.R(14, workingDay.getMay());
        }
        if (workingDay.getDiwaliDate() == null) {
            sqliteStatement.G(15);
        } else {
            sqliteStatement.x(15, workingDay.getDiwaliDate());
        }
        if (workingDay.getCardMessage() == null) {
            sqliteStatement.G(16);
        } else {
            sqliteStatement.x(16, workingDay.getCardMessage());
        }
        if (workingDay.getResultDate() == null) {
            sqliteStatement.G(17);
        } else {
            sqliteStatement.x(17, workingDay.getResultDate());
        }
        if (workingDay.getCardAgeDate() == null) {
            sqliteStatement.G(18);
        } else {
            sqliteStatement.x(18, workingDay.getCardAgeDate());
        }
        // The same id feeds both SET and WHERE, so an update never changes a row's id; it rewrites
        // the row already holding that id. A null id updates nothing.
        if (workingDay.getId() == null) {
            sqliteStatement.G(19);
            return;
        }
        sqliteStatement.x(19, workingDay.getId());
    }

    @Override
    public final String o() {
        switch (this.switchingField) {
            default: {
                // OR ABORT stops the statement on a constraint violation and undoes its changes,
                // keeping any earlier statements of the transaction.
                return "UPDATE OR ABORT `tWorkingDays` SET `id` = ?,`year` = ?,`jun` = ?,`jul` = ?,`aug` = ?,`sep` = ?,`oct` = ?,`nov` = ?,`dec` = ?,`jan` = ?,`feb` = ?,`mar` = ?,`apr` = ?,`may` = ?,`diwaliDate` = ?,`cardMsg` = ?,`resultDate` = ?,`cardDate` = ? WHERE `id` = ?";
            }
            case 0: 
        }
        return "DELETE FROM `tWorkingDays` WHERE `id` = ?";
    }
}
