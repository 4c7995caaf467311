package app.attendance;

import app.model.Attendance;

/**
 * Insert adapter for the attendance table: case 0 ignores conflicting rows, otherwise they are
 * replaced.
 */
public final class AttendanceInsertAdapter extends z1.f_2 {
  /**
   * 0 selects INSERT OR IGNORE and any other value INSERT OR REPLACE. The binding is identical for
   * both.
   */
  public final int value;

  public AttendanceInsertAdapter(final z1.y_2 database, final int value) {
    super(database, 1);

    this.value = value;
  }

  @Override
  public final String o() {
    switch (this.value) {
      case 0: 
        // With IGNORE, a row that breaks a uniqueness constraint is skipped without error, and the
        // stored row keeps its old values.
        return "INSERT OR IGNORE INTO `tAttendance` (`id`,`year`,`std`,`div`,`jun`,`jul`,`aug`,`sep`,`oct`,`nov`,`dec`,`jan`,`feb`,`mar`,`apr`,`may`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      default: 
        // With REPLACE, the conflicting stored row is deleted and the new one inserted, so every
        // column takes the new value, nulls included.
        return "INSERT OR REPLACE INTO `tAttendance` (`id`,`year`,`std`,`div`,`jun`,`jul`,`aug`,`sep`,`oct`,`nov`,`dec`,`jan`,`feb`,`mar`,`apr`,`may`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public final void H(final c2.h_2 statement, final Object entity) {
    switch (this.value) {
      case 0: 
        bindValues(statement, (Attendance) entity);
  
        break;
      default: 
        bindValues(statement, (Attendance) entity);
  
        break;
    }
  }

  /**
   * Parameter indices are 1-based and follow the column list in o(): 1 is id, 2 to 4 are year, std
   * and div, and 5 to 16 are June through May.
   */
  public final void bindValues(final c2.h_2 statement, final Attendance entity) {
    switch (this.value) {
      case 0: 
        // A null id takes a separate call instead of the string path.
        if (entity.getId() == null) {
          statement.G(1);
        } else {
          statement.x(1, entity.getId());
        }
        // year, std and div are bound unconditionally, with no null branch.
        statement.z(2, entity.getYear());
        statement.z(3, entity.getStd());
        statement.z(4, entity.getDiv());
        // Each month is checked on its own, so a missing month stays null in the table rather than
        // becoming 0.
        if (entity.getJun() == null) {
          statement.G(5);
        } else {
          statement.R(5, entity.getJun());
        }
        if (entity.getJul() == null) {
          statement.G(6);
        } else {
          statement.R(6, entity.getJul());
        }
        if (entity.getAug() == null) {
          statement.G(7);
        } else {
          statement.R(7, entity.getAug());
        }
        if (entity.getSep() == null) {
          statement.G(8);
        } else {
          statement.R(8, entity.getSep());
        }
        if (entity.getOct() == null) {
          statement.G(9);
        } else {
          statement.R(9, entity.getOct());
        }
        if (entity.getNov() == null) {
          statement.G(10);
        } else {
          statement.R(10, entity.getNov());
        }
        if (entity.getDec() == null) {
          statement.G(11);
        } else {
          statement.R(11, entity.getDec());
        }
        if (entity.getJan() == null) {
          statement.G(12);
        } else {
          statement.R(12, entity.getJan());
        }
        if (entity.getFeb() == null) {
          statement.G(13);
        } else {
          statement.R(13, entity.getFeb());
        }
        if (entity.getMar() == null) {
          statement.G(14);
        } else {
          statement.R(14, entity.getMar());
        }
        if (entity.getApr() == null) {
          statement.G(15);
        } else {
          statement.R(15, entity.getApr());
        }
        if (entity.getMay() == null) {
          statement.G(16);
        } else {
          statement.R(16, entity.getMay());
        }
  
        break;
      default: 
        // This repeats case 0. Both must track any change to the shared column list.
        if (entity.getId() == null) {
          statement.G(1);
        } else {
          statement.x(1, entity.getId());
        }
        statement.z(2, entity.getYear());
        statement.z(3, entity.getStd());
        statement.z(4, entity.getDiv());
        if (entity.getJun() == null) {
          statement.G(5);
        } else {
          statement.R(5, entity.getJun());
        }
        if (entity.getJul() == null) {
          statement.G(6);
        } else {
          statement.R(6, entity.getJul());
        }
        if (entity.getAug() == null) {
          statement.G(7);
        } else {
          statement.R(7, entity.getAug());
        }
        if (entity.getSep() == null) {
          statement.G(8);
        } else {
          statement.R(8, entity.getSep());
        }
        if (entity.getOct() == null) {
          statement.G(9);
        } else {
          statement.R(9, entity.getOct());
        }
        if (entity.getNov() == null) {
          statement.G(10);
        } else {
          statement.R(10, entity.getNov());
        }
        if (entity.getDec() == null) {
          statement.G(11);
        } else {
          statement.R(11, entity.getDec());
        }
        if (entity.getJan() == null) {
          statement.G(12);
        } else {
          statement.R(12, entity.getJan());
        }
        if (entity.getFeb() == null) {
          statement.G(13);
        } else {
          statement.R(13, entity.getFeb());
        }
        if (entity.getMar() == null) {
          statement.G(14);
        } else {
          statement.R(14, entity.getMar());
        }
        if (entity.getApr() == null) {
          statement.G(15);
        } else {
          statement.R(15, entity.getApr());
        }
        if (entity.getMay() == null) {
          statement.G(16);
        } else {
          statement.R(16, entity.getMay());
        }
  
        break;
    }
  }
}
