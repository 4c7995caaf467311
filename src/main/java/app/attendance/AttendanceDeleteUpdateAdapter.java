/*
 * Binds Attendance entities into Room's delete or update statement for table tAttendance, choosing
 * which by the value given at construction. Room prepares the statement from createQuery and then
 * calls bind for each entity. bind casts the entity and hands it to bindValues, whose placeholder
 * positions must match the column order in createQuery. A delete matches on id alone, while an
 * update rewrites every column of the row whose id matches.
 */
package app.attendance;

import app.model.Attendance;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Delete (case 0) and update (otherwise) adapter for the attendance table.
 */
public final class AttendanceDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  /**
   * 0 selects delete and any other value selects update, in both createQuery and bindValues, so
   * the two switches must stay in step.
   */
  public final int value;

  public AttendanceDeleteUpdateAdapter(final RoomDatabase database, final int value) {
    super(database);

    this.value = value;
  }

  @Override
  public final String createQuery() {
    switch (this.value) {
      case 0: 
        return "DELETE FROM `tAttendance` WHERE `id` = ?";
      default: 
        // OR ABORT makes a constraint violation fail this statement and leaves the row with its
        // old values; the 17th placeholder is the id used for matching.
        return "UPDATE OR ABORT `tAttendance` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`jun` = ?,`jul` = ?,`aug` = ?,`sep` = ?,`oct` = ?,`nov` = ?,`dec` = ?,`jan` = ?,`feb` = ?,`mar` = ?,`apr` = ?,`may` = ? WHERE `id` = ?";
    }
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object entity) {
    switch (this.value) {
      case 0: 
        // Both branches cast the same way, so an entity that is not an Attendance throws
        // ClassCastException here.
        bindValues(statement, (Attendance) entity);
  
        break;
      default: 
        bindValues(statement, (Attendance) entity);
  
        break;
    }
  }

  public final void bindValues(final SupportSQLiteStatement statement, final Attendance entity) {
    switch (this.value) {
      case 0: 
        // The delete statement has only placeholder 1. A null id binds NULL, which matches no row
        // because id = NULL is never true in SQL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
  
        break;
      default: 
        // Position 1 rewrites id with its own value, so the row's key does not change; the same id
        // is bound again at 17 for the match.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // Year, std and div are primitives, so they are always bound as integers; positions 2 to 4
        // follow the SET clause order.
        statement.bindLong(2, entity.getYear());
        statement.bindLong(3, entity.getStd());
        statement.bindLong(4, entity.getDiv());
        // Each month column binds NULL when unset, so a missing month stays NULL instead of
        // becoming 0. Positions 5 to 16 run from June to May.
        if (entity.getJun() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getJun());
        }
        if (entity.getJul() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getJul());
        }
        if (entity.getAug() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getAug());
        }
        if (entity.getSep() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getSep());
        }
        if (entity.getOct() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getOct());
        }
        if (entity.getNov() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getNov());
        }
        if (entity.getDec() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getDec());
        }
        if (entity.getJan() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getJan());
        }
        if (entity.getFeb() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getFeb());
        }
        if (entity.getMar() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getMar());
        }
        if (entity.getApr() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getApr());
        }
        if (entity.getMay() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getMay());
        }
        // WHERE clause key
        if (entity.getId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getId());
        }
  
        break;
    }
  }
}
