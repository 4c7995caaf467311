/*
 * Runs a batch of Attendance entities through one of the DAO's adapters inside a single Room
 * transaction, as a Callable that returns Unit. Value 0 sends the entities to the DAO's
 * deleteAdapter, and any other value sends them to its updateAdapter.
 */
package app.attendance;

import java.util.concurrent.Callable;

import app.model.Attendance;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import kotlin.Unit;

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

  public final Unit runInsertTransaction() {
    final Unit unit = Unit.INSTANCE;
    switch (this.value) {
      case 0:
        ((RoomDatabase) dao.database).beginTransaction();
        // If handleMultiple throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back, so either every entity in the batch is applied or none is.
        try {
          ((EntityDeletionOrUpdateAdapter) dao.deleteAdapter).handleMultiple(entities);
          ((RoomDatabase) dao.database).setTransactionSuccessful();
        } finally {
          ((RoomDatabase) dao.database).endTransaction();
        }
        return unit;
      default:
        ((RoomDatabase) dao.database).beginTransaction();
        // Same transaction pattern as case 0; only the adapter differs.
        try {
          ((EntityDeletionOrUpdateAdapter) dao.updateAdapter).handleMultiple(entities);
          ((RoomDatabase) dao.database).setTransactionSuccessful();
        } finally {
          ((RoomDatabase) dao.database).endTransaction();
        }
        return unit;
    }
  }

  @Override
  public final Object call() {
    final int value = this.value;
    final Unit unit = Unit.INSTANCE;
    // Both branches do the same thing, because the switch on value happens inside
    // runInsertTransaction.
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
