/*
 * Implements the Room database. Each DAO getter builds its DAO once on first use, with
 * double-checked locking on the database object, and returns the cached object afterwards. Room
 * calls createOpenHelper while initialising, which wires in the n_2 delegate and the schema hash.
 * attachDatabase stores the opened database and starts change tracking. The same eighteen table
 * names drive both the invalidation tracker and clearAllTables, and the type-converter map lists
 * the seventeen DAO classes.
 */
package com.dravivik.cce.database;

import android.content.Context;

import app.talvivia.TalviviaDao;

import app.cast.CastDao_Impl;

import app.defaults.DefaultDao;

import app.velrilin.ui.VelriLinDao;

import app.evaluation.EvaluationDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.school.SchoolDao;

import kotlin.jvm.internal.Intrinsics;

import app.classroom.StdDao;

import app.substitute.SubstituteDao;

import app.school2.UserDaoImpl;

import app.peldevan.PeldevanDao;

import app.workingday.WorkingDayDao;

import app.attendance.AttendanceDao;

import app.gender.GenderDaoImpl;

import app.notes.NoteDao;

import app.student.StudentDaoImpl;

import app.subject.SubjectDaoImpl;

import app.teacher.TeacherDao;

import app.dispatch.n_2;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

public final class CCEDatabase_Impl extends CCEDatabase {
    /**
     * Volatile, so the unlocked first read in each getter sees a fully constructed DAO once
     * another thread has published it; all the DAO fields below follow the same rule.
     */
    public volatile AttendanceDao attendanceDao;
    public volatile TalviviaDao talviviaDao;
    public volatile CastDao_Impl castDao;
    public volatile DefaultDao defaultDao;
    public volatile VelriLinDao velriLinDao;
    public volatile EvaluationDao evaluationDao;
    public volatile GenderDaoImpl genderDao;
    public volatile NoteDao noteDao;
    public volatile SchoolDao schoolDao;
    public volatile StdDao stdDao;
    public volatile StudentDaoImpl studentDao;

    public volatile SubstituteDao substituteDao;
    public volatile SubjectDaoImpl subjectDao;
    public volatile UserDaoImpl userDao;
    public volatile TeacherDao teacherDao;
    public volatile PeldevanDao peldevanDao;
    public volatile WorkingDayDao workingDaysDao;

    @Override
    public final AttendanceDao getAttendanceDao() {
        // Fast path: once created, the DAO is returned without taking the lock.
        if (this.attendanceDao != null) {
            return this.attendanceDao;
        }
        // Every getter locks the same monitor (this), so first-time creation of different DAOs is
        // serialised.
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO while
            // this one waited; without it two instances could be built and one overwritten.
            if (this.attendanceDao == null) {
                this.attendanceDao = new AttendanceDao(this);
            }
        }
        return this.attendanceDao;
    }

    @Override
    public final TalviviaDao getTalviviaDao() {
        if (this.talviviaDao != null) {
            return this.talviviaDao;
        }
        synchronized (this) {
            if (this.talviviaDao == null) {
                this.talviviaDao = new TalviviaDao(this);
            }
        }
        return this.talviviaDao;
    }

    @Override
    public final CastDao_Impl getCastDao() {
        if (this.castDao != null) {
            return this.castDao;
        }
        synchronized (this) {
            if (this.castDao == null) {
                this.castDao = new CastDao_Impl(this);
            }
        }
        return this.castDao;
    }

    @Override
    public final DefaultDao getDefaultDao() {
        if (this.defaultDao != null) {
            return this.defaultDao;
        }
        synchronized (this) {
            if (this.defaultDao == null) {
                // Unlike the other getters, this constructor also takes an int argument, passed as
                // 0 here.
                this.defaultDao = new DefaultDao(this, 0);
            }
        }
        return this.defaultDao;
    }

    @Override
    public final VelriLinDao getVelriLinDao() {
        if (this.velriLinDao != null) {
            return this.velriLinDao;
        }
        synchronized (this) {
            if (this.velriLinDao == null) {
                this.velriLinDao = new VelriLinDao(this);
            }
        }
        return this.velriLinDao;
    }

    @Override
    public final EvaluationDao getEvaluationDao() {
        if (this.evaluationDao != null) {
            return this.evaluationDao;
        }
        synchronized (this) {
            if (this.evaluationDao == null) {
                this.evaluationDao = new EvaluationDao(this);
            }
        }
        return this.evaluationDao;
    }

    @Override
    public final GenderDaoImpl getGenderDao() {
        if (this.genderDao != null) {
            return this.genderDao;
        }
        synchronized (this) {
            if (this.genderDao == null) {
                this.genderDao = new GenderDaoImpl(this);
            }
        }
        return this.genderDao;
    }

    @Override
    public final NoteDao getNoteDao() {
        if (this.noteDao != null) {
            return this.noteDao;
        }
        synchronized (this) {
            if (this.noteDao == null) {
                this.noteDao = new NoteDao(this);
            }
        }
        return this.noteDao;
    }

    @Override
    public final SchoolDao getSchoolDao() {
        if (this.schoolDao != null) {
            return this.schoolDao;
        }
        synchronized (this) {
            if (this.schoolDao == null) {
                this.schoolDao = new SchoolDao(this);
            }
        }
        return this.schoolDao;
    }

    @Override
    public final StdDao getStdDao() {
        if (this.stdDao != null) {
            return this.stdDao;
        }
        synchronized (this) {
            if (this.stdDao == null) {
                this.stdDao = new StdDao(this);
            }
        }
        return this.stdDao;
    }

    @Override
    public final StudentDaoImpl getStudentDao() {
        if (this.studentDao != null) {
            return this.studentDao;
        }
        synchronized (this) {
            if (this.studentDao == null) {
                this.studentDao = new StudentDaoImpl(this);
            }
        }
        return this.studentDao;
    }

    @Override
    public final SubjectDaoImpl getSubjectDao() {
        if (this.subjectDao != null) {
            return this.subjectDao;
        }
        synchronized (this) {
            if (this.subjectDao == null) {
                this.subjectDao = new SubjectDaoImpl(this);
            }
        }
        return this.subjectDao;
    }

    @Override
    public final SubstituteDao getSubstituteDao() {
        if (this.substituteDao != null) {
            return this.substituteDao;
        }

        synchronized (this) {
            if (this.substituteDao == null) {
                // Same lazy, locked creation as the getters above.
                this.substituteDao = new SubstituteDao(this);
            }
        }

        return this.substituteDao;
    }

    @Override
    public final TeacherDao getTeacherDao() {
        if (this.teacherDao != null) {
            return this.teacherDao;
        }
        synchronized (this) {
            if (this.teacherDao == null) {
                this.teacherDao = new TeacherDao(this);
            }
        }
        return this.teacherDao;
    }

    @Override
    public final UserDaoImpl getUserDao() {
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
        }
        return this.userDao;
    }

    @Override
    public final PeldevanDao getPeldevanDao() {
        if (this.peldevanDao != null) {
            return this.peldevanDao;
        }
        synchronized (this) {
            if (this.peldevanDao == null) {
                this.peldevanDao = new PeldevanDao(this);
            }
        }
        return this.peldevanDao;
    }

    @Override
    public final WorkingDayDao getWorkingDaysDao() {
        if (this.workingDaysDao != null) {
            return this.workingDaysDao;
        }

        synchronized (this) {
            if (this.workingDaysDao == null) {
                // Same lazy, locked creation as the getters above.
                this.workingDaysDao = new WorkingDayDao(this);
            }
        }

        return this.workingDaysDao;
    }

    /** The callbacks added on the builder (read by the open-helper delegate n_2). */
    public final java.util.List<? extends androidx.room.RoomDatabase.Callback> getCallbacks() {
        // mCallbacks is RoomDatabase's own field, filled from the builder during initialisation.
        return this.mCallbacks;
    }

    /** What Room does when the database opens: keep it and start the invalidation tracker. */
    public final void attachDatabase(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The database is stored before the tracker is initialised, so anything the tracker setup
        // reaches through this object already sees the open database.
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    /**
     * Empties every table in one transaction (Room's generated body; R8 had dropped it).
     */
    @Override
    public final void clearAllTables() {
        // Room throws here when called on the main thread unless main-thread queries were allowed
        // on the builder.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Defers foreign-key checks to commit, so tables can be emptied in any order without a
            // constraint failing midway.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // This list must name every table; a table left out keeps its rows. It matches the
            // list given to the invalidation tracker below.
            for (String table : new String[]{"tTalvivia", "tCast", "tTeacher", "tVelriLin", "tEvaluation", "tGender", "tNote", "tAttendance", "tWorkingDays", "tSchool", "tStd", "tStudent", "tSubject", "tSubTeacher", "tPeldevan", "tDefault", "tSubstitute", "tUser"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the write-ahead log is checkpointed even if a delete failed; the
            // returned cursor is closed straight away.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while any outer transaction
            // is still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps are Room's shadow-table and view maps, meaning no full-text shadow
        // tables and no views are tracked.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Observers are notified only for these names, so a new table must be added here as well
        // as in clearAllTables.
        return new InvalidationTracker(this, hashMap, hashMap2, "tTalvivia", "tCast", "tTeacher", "tVelriLin", "tEvaluation", "tGender", "tNote", "tAttendance", "tWorkingDays", "tSchool", "tStd", "tStudent", "tSubject", "tSubTeacher", "tPeldevan", "tDefault", "tSubstitute", "tUser");
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares the identity hash with the one stored in the database on open and refuses
        // to open a database whose schema hash does not match. Creation, migration and validation
        // are delegated to n_2.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new n_2(this), n_2.IDENTITY_HASH);
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String name = config.name;
        ((androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory).getClass();
        // The two false flags mean the file is not placed in the no-backup directory and data is
        // not discarded to recover from a failed open.
        return new FrameworkSQLiteOpenHelper(context, name, openHelper, false, false);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // Returns an empty list: no automatic migrations are declared.
        return Arrays.asList((androidx.room.migration.Migration[]) new androidx.room.migration.Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes must be supplied by the builder.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO class maps to an empty list, meaning none of them needs a type converter
        // supplied at build time. The keys match the seventeen DAO getters.
        HashMap hashMap = new HashMap();
        hashMap.put(AttendanceDao.class, Collections.emptyList());
        hashMap.put(TalviviaDao.class, Collections.emptyList());
        hashMap.put(CastDao_Impl.class, Collections.emptyList());
        hashMap.put(DefaultDao.class, Collections.emptyList());
        hashMap.put(VelriLinDao.class, Collections.emptyList());
        hashMap.put(EvaluationDao.class, Collections.emptyList());
        hashMap.put(GenderDaoImpl.class, Collections.emptyList());
        hashMap.put(NoteDao.class, Collections.emptyList());
        hashMap.put(SchoolDao.class, Collections.emptyList());
        hashMap.put(StdDao.class, Collections.emptyList());
        hashMap.put(StudentDaoImpl.class, Collections.emptyList());
        hashMap.put(SubjectDaoImpl.class, Collections.emptyList());
        hashMap.put(TeacherDao.class, Collections.emptyList());
        hashMap.put(UserDaoImpl.class, Collections.emptyList());
        hashMap.put(PeldevanDao.class, Collections.emptyList());
        hashMap.put(WorkingDayDao.class, Collections.emptyList());
        hashMap.put(SubstituteDao.class, Collections.emptyList());
        return hashMap;
    }
}
