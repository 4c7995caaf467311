package app.notes;

import app.model.NoteRecord;

import java.util.concurrent.Callable;

public final class NoteWriteCallable implements Callable {
    public final int mode;
    public final NoteDao database;
    public final NoteRecord[] notes;

    public NoteWriteCallable(NoteDao noteDao, NoteRecord[] noteRecordArr, int i) {
        this.mode = i;
        this.database = noteDao;
        this.notes = noteRecordArr;
    }

    public final jb.i_2 executeWrite() {
        jb.i_2 unit = jb.i_2.a;
        // Mode 0 writes through deleteAdapter and any other mode through clearAdapter; both handle
        // the whole array in one transaction.
        int mode = this.mode;
        NoteRecord[] notes = this.notes;
        NoteDao daoObj = this.database;
        switch (mode) {
            case 0:
                ((z1.y_2) daoObj.database).c();
                try {
                    ((z1.f_2) daoObj.deleteAdapter).I(notes);
                    ((z1.y_2) daoObj.database).n();
                } finally {
                    ((z1.y_2) daoObj.database).l();
                }
                return unit;
            default:
                ((z1.y_2) daoObj.database).c();
                try {
                    ((z1.f_2) daoObj.clearAdapter).I(notes);
                    ((z1.y_2) daoObj.database).n();
                } finally {
                    ((z1.y_2) daoObj.database).l();
                }
                return unit;
        }
    }

    @Override
    public final Object call() {
        // The result is always unit, whatever executeWrite does; a failed write reaches the caller
        // as an exception.
        jb.i_2 unit;
        switch (this.mode) {
            case 0:
                unit = jb.i_2.a;
                executeWrite();
                return unit;
            default:
                unit = jb.i_2.a;
                executeWrite();
                return unit;
        }
    }
}
