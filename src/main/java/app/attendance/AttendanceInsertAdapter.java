/*
 * Binds Attendance entities into Room's insert statement for table tAttendance. Room prepares the
 * statement from createQuery and then calls bind for each entity; bind casts the entity and passes
 * it to bindValues. The value given at construction changes only the conflict clause. Both
 * branches bind the same 16 placeholders in the same order: id, year, std, div, then the twelve
 * month columns from June to May, matching the column list in createQuery.
 */
package app.attendance;

import app.model.Attendance;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert adapter for the attendance table: case 0 ignores conflicting rows, otherwise they are
 * replaced.
 */
public final class AttendanceInsertAdapter extends EntityInsertionAdapter {
  /**
   * 0 gives INSERT OR IGNORE and any other value gives INSERT OR REPLACE. bindValues switches on
   * the same value but binds the same way in both branches.
   */
  public final int value;

  public AttendanceInsertAdapter(final RoomDatabase database, final int value) {
    super(database);

    this.value = value;
  }

  @Override
  public final String createQuery() {
    switch (this.value) {
      case 0: 
        // With OR IGNORE, a row that would break a table constraint is skipped without error, and
        // the table keeps its current row.
        return "INSERT OR IGNORE INTO `tAttendance` (`id`,`year`,`std`,`div`,`jun`,`jul`,`aug`,`sep`,`oct`,`nov`,`dec`,`jan`,`feb`,`mar`,`apr`,`may`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      default: 
        // With OR REPLACE, the conflicting existing row is deleted and this one is inserted in its
        // place, so every column takes the new values, including months left unset.
        return "INSERT OR REPLACE INTO `tAttendance` (`id`,`year`,`std`,`div`,`jun`,`jul`,`aug`,`sep`,`oct`,`nov`,`dec`,`jan`,`feb`,`mar`,`apr`,`may`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object entity) {
    switch (this.value) {
      case 0: 
        // The cast throws ClassCastException for any entity that is not an Attendance.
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
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // Year, std and div are bytes widened to long, so the sign is kept; for example, -3 is
        // stored as -3.
        statement.bindLong(2, entity.getYear());
        statement.bindLong(3, entity.getStd());
        statement.bindLong(4, entity.getDiv());
        // Month values bind NULL when unset, so the column stays NULL instead of 0.0. Positions 5
        // to 16 are jun through may, as listed in createQuery.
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
  
        break;
      default: 
        // These bindings are the same as in case 0, and only the SQL conflict clause differs, so
        // any column change must be made in both branches.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getYear());
        statement.bindLong(3, entity.getStd());
        statement.bindLong(4, entity.getDiv());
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
          // May is the last placeholder, 16, matching the sixteen ? marks in both insert
          // statements.
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getMay());
        }
  
        break;
    }
  }
}
