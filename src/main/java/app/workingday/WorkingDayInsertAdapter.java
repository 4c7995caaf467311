/*
 * Binds WorkingDay objects into Room insert statements for the tWorkingDays table. Room gets the
 * SQL from createQuery and then calls bind for each entity, which casts the entity and hands it to
 * bindEntity to fill the eighteen placeholders. The mode fixed at construction chooses the
 * conflict policy: INSERT OR IGNORE for 0 and INSERT OR REPLACE otherwise. The binding is the same
 * in both modes, and a nullable object field is written as SQL NULL.
 */
package app.workingday;

import app.model.WorkingDay;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class WorkingDayInsertAdapter
extends EntityInsertionAdapter {
    // 0 inserts ignoring conflicts, anything else replaces on conflict.
    public final int switchingField;

    /**
     * n is stored in a final field, so one adapter instance always issues the same conflict
     * policy.
     */
    public WorkingDayInsertAdapter(RoomDatabase roomDatabase, int n) {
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
     * The default block and the code after the switch bind the same eighteen values in the same
     * order; a column change must go into both copies, or the two modes will write different rows.
     */
    public final void bindEntity(SupportSQLiteStatement sqliteStatement, WorkingDay workingDay) {
        switch (this.switchingField) {
            // default is written first, but Java matches case 0 by value before it uses default,
            // so mode 0 skips this block and runs the copy after the switch.
            default: {
                if (workingDay.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    // Indexes are 1-based and follow the column list in createQuery: id at 1 and
                    // year at 2.
                    sqliteStatement.bindString(1, workingDay.getId());
                }
                sqliteStatement.bindLong(2, workingDay.getYear());
                // June through May take indexes 3 to 14 in that order, so for example March is at
                // 12 and May at 14.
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
                // Indexes 15 to 18 are text; getCardMessage writes the column cardMsg and
                // getCardAgeDate writes the column cardDate, whose names differ from the getters.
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
                    // Returning here after binding NULL skips the non-null bind below, so each
                    // placeholder is bound exactly once.
                    return;
                }
                sqliteStatement.bindString(18, workingDay.getCardAgeDate());
                return;
            }
            // Mode 0 matches here and falls through the empty label into the binding below.
            case 0: 
        }
        // This copy runs only for mode 0 and matches the default block index by index.
        if (workingDay.getId() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, workingDay.getId());
        }
        // year is bound as a long with no null branch, while the query loader reads it back as a
        // short and casts it to byte.
        sqliteStatement.bindLong(2, workingDay.getYear());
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
            return;
        }
        sqliteStatement.bindString(18, workingDay.getCardAgeDate());
    }

    @Override
    public final String createQuery() {
        switch (this.switchingField) {
            default: {
                // INSERT OR REPLACE deletes a conflicting row and inserts the new one; its
                // eighteen columns and eighteen placeholders line up with bindEntity.
                return "INSERT OR REPLACE INTO `tWorkingDays` (`id`,`year`,`jun`,`jul`,`aug`,`sep`,`oct`,`nov`,`dec`,`jan`,`feb`,`mar`,`apr`,`may`,`diwaliDate`,`cardMsg`,`resultDate`,`cardDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 0: 
        }
        // INSERT OR IGNORE leaves an existing conflicting row untouched and skips the new one
        // without error, using the same eighteen columns.
        return "INSERT OR IGNORE INTO `tWorkingDays` (`id`,`year`,`jun`,`jul`,`aug`,`sep`,`oct`,`nov`,`dec`,`jan`,`feb`,`mar`,`apr`,`may`,`diwaliDate`,`cardMsg`,`resultDate`,`cardDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
