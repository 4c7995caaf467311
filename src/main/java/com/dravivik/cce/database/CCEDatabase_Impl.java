package com.dravivik.cce.database;

import android.content.Context;

import app.talvivia.TalviviaDao;

import app.cast.CastDao_Impl;

import app.defaults.DefaultDao;

import app.velrilin.ui.VelriLinDao;

import app.evaluation.DbUtil;
import evaluation.EvaluationDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.school.SchoolDao;

import app.kotlin.p_2;

import app.classroom.StdDao;

import app.substitute.SubstituteDao;

import app.school2.UserDaoImpl;

import app.peldevan.PeldevanDao;

import app.workingday.WorkingDayDao;

import attendance.AttendanceDao;

import app.gender.GenderDaoImpl;

import app.notes.NoteDao;

import app.student.StudentDaoImpl;

import app.subject.SubjectDaoImpl;

import teacher.TeacherDao;

import app.dispatch.n_2;

import d2.g_2;

import z1.a0_2;
import z1.d_2;
import z1.o_2;

/**
 * Each DAO is built at most once per database object, on first request, using double-checked
 * locking on this.
 */
public final class CCEDatabase_Impl extends CCEDatabase {
    /**
     * These fields are volatile so the unlocked first read in each getter sees a fully constructed
     * DAO published by another thread. Without volatile, that fast path could return a partly
     * initialised object.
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
        // Fast path: no lock once the DAO exists. Every getter below follows the same pattern.
        if (this.attendanceDao != null) {
            return this.attendanceDao;
        }
        synchronized (this) {
            // This check is repeated under the lock. Two threads that both saw null at the first
            // check would otherwise each create a DAO, and one would overwrite the other.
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
                // Unlike the other DAOs, this one also receives 0 as a second constructor
                // argument.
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
                this.workingDaysDao = new WorkingDayDao(this);
            }
        }

        return this.workingDaysDao;
    }

    /**
     * Passes 18 table names, including tSubTeacher, together with two empty maps.
     */
    @Override
    public final o_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new o_2(this, hashMap, hashMap2, "tTalvivia", "tCast", "tTeacher", "tVelriLin", "tEvaluation", "tGender", "tNote", "tAttendance", "tWorkingDays", "tSchool", "tStd", "tStudent", "tSubject", "tSubTeacher", "tPeldevan", "tDefault", "tSubstitute", "tUser");
    }

    /**
     * Builds the helper from the configuration's context and name. The context must be non-null.
     */
    @Override
    public final c2.e_2 e(d_2 config) {
        a0_2 openHelper = new a0_2(config, new n_2(this));
        Context context = config.a;
        p_2.n(context, "context");
        String name = config.b;
        ((h6.e_2) config.c).getClass();
        return new g_2(context, name, openHelper, false, false);
    }

    /**
     * The returned list is always empty, whatever map is passed in. Arrays.asList gives a
     * fixed-size list, so adding to it throws UnsupportedOperationException.
     */
    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        return Arrays.asList((DbUtil[]) new DbUtil[0]);
    }

    /**
     * Always a new empty mutable set.
     */
    @Override
    public final Set h() {
        return new HashSet();
    }

    /**
     * Maps every DAO class that has a getter above to an empty list, plus DbUtil, which has no
     * getter here: 18 entries in all.
     */
    @Override
    public final Map i() {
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
        hashMap.put(DbUtil.class, Collections.emptyList());
        hashMap.put(SubstituteDao.class, Collections.emptyList());
        return hashMap;
    }
}
