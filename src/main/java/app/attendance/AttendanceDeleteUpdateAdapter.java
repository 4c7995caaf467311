package app.attendance;

import app.model.Attendance;

/**
 * Delete (case 0) and update (otherwise) adapter for the attendance table.
 */
public final class AttendanceDeleteUpdateAdapter extends z1.f_2 {
  /**
   * 0 builds a delete by id. Any other value builds an update of every column, matched by id.
   */
  public final int value;

  public AttendanceDeleteUpdateAdapter(final z1.y_2 database, final int value) {
    super(database, 0);

    this.value = value;
  }

  @Override
  public final String o() {
    switch (this.value) {
      case 0: 
        return "DELETE FROM `tAttendance` WHERE `id` = ?";
      default: 
        // OR ABORT makes a constraint violation fail this statement and undo its changes.
        return "UPDATE OR ABORT `tAttendance` SET `id` = ?,`year` = ?,`std` = ?,`div` = ?,`jun` = ?,`jul` = ?,`aug` = ?,`sep` = ?,`oct` = ?,`nov` = ?,`dec` = ?,`jan` = ?,`feb` = ?,`mar` = ?,`apr` = ?,`may` = ? WHERE `id` = ?";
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

  public final void bindValues(final c2.h_2 statement, final Attendance entity) {
    switch (this.value) {
      case 0: 
        // A delete binds only the key. A null id matches no row, since `id` = NULL is never true.
        if (entity.getId() == null) {
          statement.G(1);
        } else {
          statement.x(1, entity.getId());
        }
  
        break;
      default: 
        // Parameters 1 and 17 both take the entity's id, so the key is set to the same value it is
        // matched by.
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
        // WHERE clause key
        if (entity.getId() == null) {
          statement.G(17);
        } else {
          statement.x(17, entity.getId());
        }
  
        break;
    }
  }
}
