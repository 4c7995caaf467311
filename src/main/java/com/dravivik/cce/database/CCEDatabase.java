/*
 * Declares the Room database as one accessor per DAO, which a subclass implements. The only
 * concrete method is an extra name that forwards to the class (tStd) DAO.
 */
package com.dravivik.cce.database;

import app.talvivia.TalviviaDao;

import app.cast.CastDao_Impl;

import app.defaults.DefaultDao;

import app.velrilin.ui.VelriLinDao;

import app.evaluation.EvaluationDao;

import app.school.SchoolDao;

import app.classroom.StdDao;

import app.subject.SubjectDaoImpl;

import app.substitute.SubstituteDao;

import app.teacher.TeacherDao;

import app.workingday.WorkingDayDao;

import app.school2.UserDaoImpl;

import app.peldevan.PeldevanDao;

import app.attendance.AttendanceDao;

import app.gender.GenderDaoImpl;

import app.notes.NoteDao;

import app.student.StudentDaoImpl;

import androidx.room.RoomDatabase;

public abstract class CCEDatabase extends RoomDatabase {
    /**
     * A static slot for a shared database instance; nothing in this class assigns it.
     */
    public static CCEDatabase INSTANCE;

    public abstract AttendanceDao getAttendanceDao();

    public abstract TalviviaDao getTalviviaDao();

    public abstract CastDao_Impl getCastDao();

    public abstract DefaultDao getDefaultDao();

    public abstract VelriLinDao getVelriLinDao();

    public abstract EvaluationDao getEvaluationDao();

    public abstract GenderDaoImpl getGenderDao();

    public abstract NoteDao getNoteDao();

    public abstract SchoolDao getSchoolDao();

    public abstract StdDao getStdDao();

    public abstract StudentDaoImpl getStudentDao();

    public abstract SubjectDaoImpl getSubjectDao();

    public abstract SubstituteDao getSubstituteDao();

    public abstract TeacherDao getTeacherDao();

    public abstract UserDaoImpl getUserDao();

    public abstract PeldevanDao getPeldevanDao();

    public abstract WorkingDayDao getWorkingDaysDao();

    /** The report code reads the class teachers through this name; it is the class (tStd) DAO. */
    public StdDao getSubTeacherDao() {
        // Forwards to the abstract getter, so with a lazily caching subclass both names return the
        // same DAO object.
        return getStdDao();
    }
}
