package app.attendance;

import java.util.concurrent.Callable;

import app.model.Attendance;

/**
 * Runs one of the DAO's adapters over the given entities inside a database transaction.
 */
public final class AttendanceInsertTransaction implements Callable {

  public final int value;

  public final AttendanceDao dao;

  public final Attendance[] entities;

  public AttendanceInsertTransaction(final AttendanceDao dao, Attendance[] entities, final int value) {
    this.value = value;

    this.dao = dao;
    this.entities = entities;
  }

  /**
   * Despite the name, case 0 runs the delete adapter and any other value the update adapter.
   */
  public final jb.i_2 runInsertTransaction() {
    final jb.i_2 unit = jb.i_2.a;
    switch (this.value) {
      case 0:
        ((z1.y_2) dao.database).c();
        // If the adapter throws, the call after it is skipped while the finally call still runs.
        try {
          ((z1.f_2) dao.deleteAdapter).I(entities);
          ((z1.y_2) dao.database).n();
        } finally {
          ((z1.y_2) dao.database).l();
        }
        return unit;
      default:
        ((z1.y_2) dao.database).c();
        try {
          ((z1.f_2) dao.updateAdapter).I(entities);
          ((z1.y_2) dao.database).n();
        } finally {
          ((z1.y_2) dao.database).l();
        }
        return unit;
    }
  }

  @Override
  public final Object call() {
    // Both cases delegate; value is read again inside runInsertTransaction.
    final int value = this.value;
    final jb.i_2 unit = jb.i_2.a;
    switch (value) {
      case 0: {
        runInsertTransaction();
        return unit;
      }
      default: {
        runInsertTransaction();
        return unit;
      }
    }
  }
}
