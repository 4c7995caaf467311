package app.workingday;

import app.model.WorkingDay;

import c2.h_2;
import z1.f_2;
import z1.y_2;

/**
 * Binds a WorkingDay to an insert on tWorkingDays. The mode only chooses the conflict rule in the
 * SQL, since both modes bind the same values.
 */
public final class WorkingDayInsertAdapter
extends f_2 {
    // 0 inserts ignoring conflicts, anything else replaces on conflict.
    public final int switchingField;

    public WorkingDayInsertAdapter(y_2 roomDatabase, int n) {
        super(roomDatabase, 1);
        this.switchingField = n;
    }

    @Override
    public final void H(h_2 sqliteStatement, Object entity) {
        // Both branches do the same thing; the mode matters only for the SQL text.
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
     * Binds placeholders 1 to 18 in the column order of o(): id, year, the months June to May,
     * then the four text columns. Null fields go through G, strings through x, months through R
     * and the year through z.
     */
    public final void bindEntity(h_2 sqliteStatement, WorkingDay workingDay) {
        // Non-zero modes bind inside default and return. Case 0 is empty and leaves the switch, so
        // mode 0 runs the identical binding after it.
        switch (this.switchingField) {
            default: {
                if (workingDay.getId() == null) {
                    sqliteStatement.G(1);
                } else {
                    sqliteStatement.x(1, workingDay.getId());
                }
                // The year has no null branch and is always bound.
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
                // getCardAgeDate supplies the cardDate column at position 18.
                if (workingDay.getCardAgeDate() == null) {
                    sqliteStatement.G(18);
                    return;
                }
                sqliteStatement.x(18, workingDay.getCardAgeDate());
                return;
            }
            case 0: 
        }
        // This is the mode 0 binding. Keep it in step with the default branch, since both feed the
        // same column list.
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
            return;
        }
        sqliteStatement.x(18, workingDay.getCardAgeDate());
    }

    @Override
    public final String o() {
        // Same layout as in bindEntity: mode 0 falls out of the switch to the second return.
        switch (this.switchingField) {
            default: {
                // On a key conflict, REPLACE deletes the existing row and stores the new one.
                return "INSERT OR REPLACE INTO `tWorkingDays` (`id`,`year`,`jun`,`jul`,`aug`,`sep`,`oct`,`nov`,`dec`,`jan`,`feb`,`mar`,`apr`,`may`,`diwaliDate`,`cardMsg`,`resultDate`,`cardDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 0: 
        }
        // On a key conflict, IGNORE keeps the existing row and silently drops the new one.
        return "INSERT OR IGNORE INTO `tWorkingDays` (`id`,`year`,`jun`,`jul`,`aug`,`sep`,`oct`,`nov`,`dec`,`jan`,`feb`,`mar`,`apr`,`may`,`diwaliDate`,`cardMsg`,`resultDate`,`cardDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
