/*
 * Writes an array of Notes as a single transaction. Mode 0 sends them to the DAO's delete adapter
 * and any other mode to its edit adapter. call runs the write and returns Unit.
 */
package app.notes;

import app.model.Notes;

import java.util.concurrent.Callable;

public final class NoteWriteCallable implements Callable {
    public final int mode;
    public final NoteDao database;
    public final Notes[] notes;

    public NoteWriteCallable(NoteDao noteDao, Notes[] noteRecordArr, int i) {
        this.mode = i;
        this.database = noteDao;
        this.notes = noteRecordArr;
    }

    public final kotlin.Unit executeWrite() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int mode = this.mode;
        Notes[] notes = this.notes;
        NoteDao daoObj = this.database;
        switch (mode) {
            case 0:
                // Everything between begin and end is one transaction. If handleMultiple throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back, so no row
                // from the array is changed.
                daoObj.database.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) daoObj.deleteAdapter).handleMultiple(notes);
                    daoObj.database.setTransactionSuccessful();
                } finally {
                    daoObj.database.endTransaction();
                }
                return unit;
            default:
                daoObj.database.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) daoObj.editAdapter).handleMultiple(notes);
                    daoObj.database.setTransactionSuccessful();
                } finally {
                    daoObj.database.endTransaction();
                }
                return unit;
        }
    }

    @Override
    public final Object call() {
        kotlin.Unit unit;
        switch (this.mode) {
            case 0:
                unit = kotlin.Unit.INSTANCE;
                executeWrite();
                return unit;
            default:
                unit = kotlin.Unit.INSTANCE;
                executeWrite();
                return unit;
        }
    }
}
