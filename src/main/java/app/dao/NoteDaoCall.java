package app.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import app.model.Notes;
import app.notes.NoteDao;

/**
 * One DAO write run as a Room transaction (through CoroutinesRoom.execute): the mode picks the
 * adapter. Mode 15 inserts one note, mode 16 a list of notes (a
 * note whose id is stored already is left as it is).
 */
public final class NoteDaoCall implements Callable<Object> {
    public final int mode;
    public final Object dao;
    public final Object entity;

    public NoteDaoCall(int mode, Object dao, Object entity) {
        this.mode = mode;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() {
        switch (this.mode) {
            case 4: {
                // Weightage (J20): update one allotment by id.
                app.talvivia.TalviviaDao talviviaDao = (app.talvivia.TalviviaDao) this.dao;
                RoomDatabase db = talviviaDao.database;
                db.beginTransaction();
                try {
                    talviviaDao.updateAdapter.handle(this.entity);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                // Weightage (J20): insert a list of allotments (a row whose id exists is kept).
                app.talvivia.TalviviaDao talviviaDao = (app.talvivia.TalviviaDao) this.dao;
                RoomDatabase db = talviviaDao.database;
                db.beginTransaction();
                try {
                    talviviaDao.insertAdapter.insert((List) this.entity);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                // Gender: delete one gender by id (refreshGenderCoroutine; the other gender
                // coroutines insert and update).
                app.gender.GenderDaoImpl genderDao = (app.gender.GenderDaoImpl) this.dao;
                genderDao.delete((app.model.Gender) this.entity);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                NoteDao noteDao = (NoteDao) this.dao;
                RoomDatabase db = noteDao.database;
                db.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) noteDao.insertAdapter).insert((Notes) this.entity);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                NoteDao noteDao = (NoteDao) this.dao;
                RoomDatabase db = noteDao.database;
                db.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) noteDao.insertAdapter).insert((List) this.entity);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                // A new class (tStd row); a class already stored with the same year, std and div is left as it is.
                app.classroom.StdDao stdDao = (app.classroom.StdDao) this.dao;
                RoomDatabase db = stdDao.database;
                db.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) stdDao.insertIgnoreAdapter).insert((app.model.Std) this.entity);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("NoteDaoCall mode " + this.mode);
        }
    }
}
