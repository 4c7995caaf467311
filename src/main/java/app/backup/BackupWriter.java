/*
 * Reads every row of tAttendance, tTalvivia, tCast, tTeacher, tDefault, tVelriLin and tEvaluation
 * through hand-written Room cursor loops, fetches the remaining tables through their DAO list
 * methods, and bundles all of them with an ExportInfo header into one BackupData. Gson turns that
 * object into a JSON string. Every character in two fixed ranges is then shifted to a distant
 * code-point block, and the text is written as UTF-8 to the given stream, which this class closes.
 * As a Kotlin SuspendLambda, invoke builds a fresh instance through create and runs invokeSuspend
 * at once; the body has no suspension point, so every query blocks the calling thread.
 */
package app.backup;
import kotlin.text.StringsKt;
import kotlin.Unit;

import app.model.Attendance;
import app.model.Allotment;
import app.model.BackupData;
import app.model.Cast;
import app.model.ClassTeacher;
import app.model.VelriLin;
import app.model.Evaluation;
import app.model.ExportInfo;
import app.model.DefaultValues;
import app.model.School;
import app.model.User;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.dravivik.cce.database.CCEDatabase;

import androidx.room.util.DBUtil;
import app.evaluation.EvaluationDao;
import androidx.room.util.CursorUtil;
import app.util.AppUtils;
import app.db.ExecutorHelper;
import app.attendance.AttendanceDao;
import app.talvivia.TalviviaDao;
import app.cast.CastDao_Impl;
import app.teacher.TeacherDao;
import app.defaults.DefaultDao;
import app.velrilin.ui.VelriLinDao;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

/**
 * Exports every table of the database as scrambled JSON to the given stream.
 */
public final class BackupWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the Context used to open the database and to look up the current academic year;
     * requireContext throws if the fragment is no longer attached.
     */
    public final ReportSettingFragment fragment;
    /**
     * Destination of the scrambled backup; invokeSuspend flushes and closes it, so the caller must
     * not write to it afterwards.
     */
    public final OutputStream output;

    public BackupWriter(ReportSettingFragment fragment, OutputStream outputStream, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.fragment = fragment;
        this.output = outputStream;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the continuation is new, so each invocation works on
        // its own instance carrying the same fragment and stream.
        return new BackupWriter(this.fragment, this.output, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // Creating a copy first keeps this instance's coroutine state untouched, which is the
        // usual SuspendLambda entry path.
        BackupWriter task = (BackupWriter)this.create(coroutineScope, (Continuation)obj);
        Unit unit = Unit.INSTANCE;
        // The body runs to completion here because it never suspends; its result is discarded and
        // Unit is returned in its place.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The single outer try routes any Throwable, including checked IOExceptions from the
        // stream, through sneakyThrow so it reaches the caller unchanged.
        try {
            int i = ReportSettingFragment.MODE_NONE;
            ReportSettingFragment fragment = this.fragment;
            CCEDatabase databaseInstance = ExecutorHelper.getDatabase(fragment.requireContext());
            // Throws NullPointerException right away if no database could be opened, before any
            // table is read.
            Intrinsics.checkNotNull(databaseInstance);
            // The user row and the school for the current academic year must both exist; their
            // getters are called directly, so a missing row stops the export with a
            // NullPointerException.
            User user = databaseInstance.getTeacherDao().getUser();
            School schoolData = databaseInstance.getWorkingDaysDao().getSchool(AppUtils.getAcademicYear(fragment.requireContext()).getYear());
            // A fixed English locale keeps the timestamp independent of device language; the
            // pattern is day first, 24-hour clock, precise to the minute.
            String format = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(new Date());
            // String.valueOf turns a null name, UDISE or phone into the literal text "null"
            // instead of failing.
            ExportInfo exportInfo = new ExportInfo(String.valueOf(user.getName()), String.valueOf(schoolData.getUdise()), String.valueOf(user.getPhone()), format);

            AttendanceDao attendanceDao = databaseInstance.getAttendanceDao();
            // acquire takes a pooled query with zero bind arguments; it must be handed back with
            // release, which the finally block below does.
            RoomSQLiteQuery attendanceQuery = RoomSQLiteQuery.acquire("SELECT * FROM tAttendance", 0);
            ((RoomDatabase) attendanceDao.db).assertNotSuspendingTransaction();
            // maybeCopy false and a null cancellation signal read straight from the database
            // cursor with no in-memory copy and no way to cancel.
            Cursor attendanceCursor = DBUtil.query((RoomDatabase) attendanceDao.db, attendanceQuery, false, null);
            ArrayList<Attendance> attendances;
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
                // so a renamed column stops the whole export before any row is read.
                int idColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "id");
                int yearColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "year");
                int stdColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "std");
                int divColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "div");
                int junColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "jun");
                int julColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "jul");
                int augColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "aug");
                int sepColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "sep");
                int octColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "oct");
                int novColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "nov");
                int decColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "dec");
                int janColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "jan");
                int febColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "feb");
                int marColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "mar");
                int aprColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "apr");
                int mayColumn = CursorUtil.getColumnIndexOrThrow(attendanceCursor, "may");
                // getCount only presizes the list; rows are still added one at a time as the
                // cursor advances.
                attendances = new ArrayList<>(attendanceCursor.getCount());
                while (attendanceCursor.moveToNext()) {
                    String id = attendanceCursor.isNull(idColumn) ? null : attendanceCursor.getString(idColumn);
                    // The column is read as a short and narrowed to a byte, so values outside
                    // -128..127 wrap; for example, a stored 200 reads as -56.
                    byte year = (byte) attendanceCursor.getShort(yearColumn);
                    byte std = (byte) attendanceCursor.getShort(stdColumn);
                    byte div = (byte) attendanceCursor.getShort(divColumn);
                    // Each month keeps SQL NULL as a null Double rather than 0.0; with Gson's
                    // defaults, null fields are left out of the JSON.
                    Double jun = attendanceCursor.isNull(junColumn) ? null : Double.valueOf(attendanceCursor.getDouble(junColumn));
                    Double jul = attendanceCursor.isNull(julColumn) ? null : Double.valueOf(attendanceCursor.getDouble(julColumn));
                    Double aug = attendanceCursor.isNull(augColumn) ? null : Double.valueOf(attendanceCursor.getDouble(augColumn));
                    Double sep = attendanceCursor.isNull(sepColumn) ? null : Double.valueOf(attendanceCursor.getDouble(sepColumn));
                    Double oct = attendanceCursor.isNull(octColumn) ? null : Double.valueOf(attendanceCursor.getDouble(octColumn));
                    Double nov = attendanceCursor.isNull(novColumn) ? null : Double.valueOf(attendanceCursor.getDouble(novColumn));
                    Double dec = attendanceCursor.isNull(decColumn) ? null : Double.valueOf(attendanceCursor.getDouble(decColumn));
                    Double jan = attendanceCursor.isNull(janColumn) ? null : Double.valueOf(attendanceCursor.getDouble(janColumn));
                    Double feb = attendanceCursor.isNull(febColumn) ? null : Double.valueOf(attendanceCursor.getDouble(febColumn));
                    Double mar = attendanceCursor.isNull(marColumn) ? null : Double.valueOf(attendanceCursor.getDouble(marColumn));
                    Double apr = attendanceCursor.isNull(aprColumn) ? null : Double.valueOf(attendanceCursor.getDouble(aprColumn));
                    Double may = attendanceCursor.isNull(mayColumn) ? null : Double.valueOf(attendanceCursor.getDouble(mayColumn));
                    // The constructor is positional: id, year, std, div, then the twelve months
                    // starting from June in the order the columns were read.
                    attendances.add(new Attendance(id, year, std, div, jun, jul, aug, sep, oct, nov, dec, jan, feb, mar, apr, may));
                }
            } finally {
                // Closing the cursor and releasing the pooled query in finally also happens when a
                // row fails to read, so no cursor is leaked by this step.
                attendanceCursor.close();
                attendanceQuery.release();
            }

            TalviviaDao talviviaDao = databaseInstance.getTalviviaDao();
            RoomSQLiteQuery talviviaQuery = RoomSQLiteQuery.acquire("SELECT * FROM tTalvivia", 0);
            ((RoomDatabase) talviviaDao.db).assertNotSuspendingTransaction();
            // Same read pattern as tAttendance, using this DAO's own RoomDatabase.
            Cursor talviviaCursor = DBUtil.query((RoomDatabase) talviviaDao.db, talviviaQuery, false, null);
            ArrayList<Allotment> allotments;
            try {
                int idColumn = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "id");
                int classIdColumn = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "classId");
                int yearColumn = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "year");
                int semColumn = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "sem");
                int stdColumn = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "std");
                int divColumn = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "div");
                int subColumn = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "sub");
                int fe1Column = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "fe1");
                int fe2Column = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "fe2");
                int fe3Column = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "fe3");
                int fe4Column = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "fe4");
                int fe5Column = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "fe5");
                int fe6Column = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "fe6");
                int fe7Column = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "fe7");
                int fe8Column = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "fe8");
                int se1Column = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "se1");
                int se2Column = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "se2");
                int se3Column = CursorUtil.getColumnIndexOrThrow(talviviaCursor, "se3");
                allotments = new ArrayList<>(talviviaCursor.getCount());
                while (talviviaCursor.moveToNext()) {
                    // id and classId are nullable strings; the five numeric key columns after them
                    // are non-null bytes.
                    String id = talviviaCursor.isNull(idColumn) ? null : talviviaCursor.getString(idColumn);
                    String classId = talviviaCursor.isNull(classIdColumn) ? null : talviviaCursor.getString(classIdColumn);
                    byte year = (byte) talviviaCursor.getShort(yearColumn);
                    byte sem = (byte) talviviaCursor.getShort(semColumn);
                    byte std = (byte) talviviaCursor.getShort(stdColumn);
                    byte div = (byte) talviviaCursor.getShort(divColumn);
                    byte sub = (byte) talviviaCursor.getShort(subColumn);
                    // fe1..fe8 and se1..se3 are boxed Bytes, so NULL stays null; present values
                    // are read as shorts and narrowed to bytes.
                    Byte fe1 = talviviaCursor.isNull(fe1Column) ? null : Byte.valueOf((byte) talviviaCursor.getShort(fe1Column));
                    Byte fe2 = talviviaCursor.isNull(fe2Column) ? null : Byte.valueOf((byte) talviviaCursor.getShort(fe2Column));
                    Byte fe3 = talviviaCursor.isNull(fe3Column) ? null : Byte.valueOf((byte) talviviaCursor.getShort(fe3Column));
                    Byte fe4 = talviviaCursor.isNull(fe4Column) ? null : Byte.valueOf((byte) talviviaCursor.getShort(fe4Column));
                    Byte fe5 = talviviaCursor.isNull(fe5Column) ? null : Byte.valueOf((byte) talviviaCursor.getShort(fe5Column));
                    Byte fe6 = talviviaCursor.isNull(fe6Column) ? null : Byte.valueOf((byte) talviviaCursor.getShort(fe6Column));
                    Byte fe7 = talviviaCursor.isNull(fe7Column) ? null : Byte.valueOf((byte) talviviaCursor.getShort(fe7Column));
                    Byte fe8 = talviviaCursor.isNull(fe8Column) ? null : Byte.valueOf((byte) talviviaCursor.getShort(fe8Column));
                    Byte se1 = talviviaCursor.isNull(se1Column) ? null : Byte.valueOf((byte) talviviaCursor.getShort(se1Column));
                    Byte se2 = talviviaCursor.isNull(se2Column) ? null : Byte.valueOf((byte) talviviaCursor.getShort(se2Column));
                    Byte se3 = talviviaCursor.isNull(se3Column) ? null : Byte.valueOf((byte) talviviaCursor.getShort(se3Column));
                    // Argument order must follow the Allotment constructor: keys first, then
                    // fe1..fe8, then se1..se3.
                    allotments.add(new Allotment(id, classId, year, sem, std, div, sub, fe1, fe2, fe3, fe4, fe5, fe6, fe7, fe8, se1, se2, se3));
                }
            } finally {
                talviviaCursor.close();
                talviviaQuery.release();
            }

            CastDao_Impl castDao = databaseInstance.getCastDao();
            RoomSQLiteQuery castQuery = RoomSQLiteQuery.acquire("SELECT * FROM tCast", 0);
            // The cast is needed because this DAO's db field is passed to DBUtil, which takes a
            // RoomDatabase.
            RoomDatabase castDb = (RoomDatabase) castDao.db;
            castDb.assertNotSuspendingTransaction();
            Cursor castCursor = DBUtil.query(castDb, castQuery, false, null);
            ArrayList<Cast> casts;
            try {
                int idColumn = CursorUtil.getColumnIndexOrThrow(castCursor, "id");
                int castColumn = CursorUtil.getColumnIndexOrThrow(castCursor, "cast");
                int labelColumn = CursorUtil.getColumnIndexOrThrow(castCursor, "label");
                casts = new ArrayList<>(castCursor.getCount());
                while (castCursor.moveToNext()) {
                    // id is a non-null int here, unlike the string ids of tAttendance and
                    // tTalvivia.
                    int id = castCursor.getInt(idColumn);
                    String cast = castCursor.isNull(castColumn) ? null : castCursor.getString(castColumn);
                    String label = castCursor.isNull(labelColumn) ? null : castCursor.getString(labelColumn);
                    casts.add(new Cast(id, cast, label));
                }
            } finally {
                castCursor.close();
                castQuery.release();
            }

            TeacherDao teacherDao = databaseInstance.getTeacherDao();
            RoomSQLiteQuery teacherQuery = RoomSQLiteQuery.acquire("SELECT * FROM tTeacher", 0);
            // This DAO exposes its RoomDatabase as database rather than db; it is used the same
            // way.
            RoomDatabase teacherDb = teacherDao.database;
            teacherDb.assertNotSuspendingTransaction();
            Cursor teacherCursor = DBUtil.query(teacherDb, teacherQuery, false, null);
            ArrayList<ClassTeacher> classTeachers;
            try {
                int idColumn = CursorUtil.getColumnIndexOrThrow(teacherCursor, "id");
                int nameColumn = CursorUtil.getColumnIndexOrThrow(teacherCursor, "name");
                int yearColumn = CursorUtil.getColumnIndexOrThrow(teacherCursor, "year");
                int genderColumn = CursorUtil.getColumnIndexOrThrow(teacherCursor, "gender");
                classTeachers = new ArrayList<>(teacherCursor.getCount());
                while (teacherCursor.moveToNext()) {
                    int id = teacherCursor.getInt(idColumn);
                    String name = teacherCursor.isNull(nameColumn) ? null : teacherCursor.getString(nameColumn);
                    // year and gender are narrowed from shorts to bytes, so the same -128..127
                    // range applies.
                    byte year = (byte) teacherCursor.getShort(yearColumn);
                    byte gender = (byte) teacherCursor.getShort(genderColumn);
                    classTeachers.add(new ClassTeacher(id, name, year, gender));
                }
            } finally {
                teacherCursor.close();
                teacherQuery.release();
            }

            DefaultDao defaultDao = databaseInstance.getDefaultDao();
            RoomSQLiteQuery defaultQuery = RoomSQLiteQuery.acquire("SELECT * FROM tDefault", 0);
            ((RoomDatabase) defaultDao.database).assertNotSuspendingTransaction();
            Cursor defaultCursor = DBUtil.query((RoomDatabase) defaultDao.database, defaultQuery, false, null);
            ArrayList<DefaultValues> defaults;
            try {
                int idColumn = CursorUtil.getColumnIndexOrThrow(defaultCursor, "id");
                int tongueColumn = CursorUtil.getColumnIndexOrThrow(defaultCursor, "tongue");
                int mediumColumn = CursorUtil.getColumnIndexOrThrow(defaultCursor, "medium");
                int addressColumn = CursorUtil.getColumnIndexOrThrow(defaultCursor, "address");
                // The short column names fWork and mWork fill the fatherWork and motherWork
                // positions of DefaultValues.
                int fatherWorkColumn = CursorUtil.getColumnIndexOrThrow(defaultCursor, "fWork");
                int motherWorkColumn = CursorUtil.getColumnIndexOrThrow(defaultCursor, "mWork");
                int castColumn = CursorUtil.getColumnIndexOrThrow(defaultCursor, "cast");
                defaults = new ArrayList<>(defaultCursor.getCount());
                while (defaultCursor.moveToNext()) {
                    int id = defaultCursor.getInt(idColumn);
                    String tongue = defaultCursor.isNull(tongueColumn) ? null : defaultCursor.getString(tongueColumn);
                    String medium = defaultCursor.isNull(mediumColumn) ? null : defaultCursor.getString(mediumColumn);
                    String address = defaultCursor.isNull(addressColumn) ? null : defaultCursor.getString(addressColumn);
                    String fatherWork = defaultCursor.isNull(fatherWorkColumn) ? null : defaultCursor.getString(fatherWorkColumn);
                    String motherWork = defaultCursor.isNull(motherWorkColumn) ? null : defaultCursor.getString(motherWorkColumn);
                    String cast = defaultCursor.isNull(castColumn) ? null : defaultCursor.getString(castColumn);
                    // All six value columns are nullable strings; only id is a primitive.
                    defaults.add(new DefaultValues(id, tongue, medium, address, fatherWork, motherWork, cast));
                }
            } finally {
                defaultCursor.close();
                defaultQuery.release();
            }

            VelriLinDao velriLinDao = databaseInstance.getVelriLinDao();
            RoomSQLiteQuery velriLinQuery = RoomSQLiteQuery.acquire("SELECT * FROM tVelriLin", 0);
            RoomDatabase velriLinDb = (RoomDatabase) velriLinDao.db;
            velriLinDb.assertNotSuspendingTransaction();
            Cursor velriLinCursor = DBUtil.query(velriLinDb, velriLinQuery, false, null);
            // Rows of tVelriLin are built as VelriLin objects and later passed to BackupData in
            // the dropNotes position.
            ArrayList<VelriLin> dropNotes;
            try {
                int idColumn = CursorUtil.getColumnIndexOrThrow(velriLinCursor, "id");
                int stdColumn = CursorUtil.getColumnIndexOrThrow(velriLinCursor, "std");
                int semColumn = CursorUtil.getColumnIndexOrThrow(velriLinCursor, "sem");
                int subColumn = CursorUtil.getColumnIndexOrThrow(velriLinCursor, "sub");
                int noteColumn = CursorUtil.getColumnIndexOrThrow(velriLinCursor, "note");
                dropNotes = new ArrayList<>(velriLinCursor.getCount());
                while (velriLinCursor.moveToNext()) {
                    int id = velriLinCursor.getInt(idColumn);
                    byte std = (byte) velriLinCursor.getShort(stdColumn);
                    byte sem = (byte) velriLinCursor.getShort(semColumn);
                    byte sub = (byte) velriLinCursor.getShort(subColumn);
                    // note is the only nullable column of this table.
                    String note = velriLinCursor.isNull(noteColumn) ? null : velriLinCursor.getString(noteColumn);
                    dropNotes.add(new VelriLin(id, std, sem, sub, note));
                }
            } finally {
                velriLinCursor.close();
                velriLinQuery.release();
            }

            EvaluationDao evaluationDao = databaseInstance.getEvaluationDao();
            RoomSQLiteQuery evaluationQuery = RoomSQLiteQuery.acquire("SELECT * FROM tEvaluation", 0);
            RoomDatabase evaluationDb = (RoomDatabase) evaluationDao.database;
            evaluationDb.assertNotSuspendingTransaction();
            // Same pattern for tEvaluation; it has the per-mark columns of tTalvivia plus a
            // studentId.
            Cursor evaluationCursor = DBUtil.query(evaluationDb, evaluationQuery, false, null);
            ArrayList<Evaluation> evaluations;
            try {
                int idColumn = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "id");
                int yearColumn = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "year");
                int semColumn = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "sem");
                int stdColumn = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "std");
                int divColumn = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "div");
                int subColumn = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "sub");
                int studentIdColumn = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "studentId");
                int fe1Column = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "fe1");
                int fe2Column = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "fe2");
                int fe3Column = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "fe3");
                int fe4Column = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "fe4");
                int fe5Column = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "fe5");
                int fe6Column = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "fe6");
                int fe7Column = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "fe7");
                int fe8Column = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "fe8");
                int se1Column = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "se1");
                int se2Column = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "se2");
                int se3Column = CursorUtil.getColumnIndexOrThrow(evaluationCursor, "se3");
                evaluations = new ArrayList<>(evaluationCursor.getCount());
                while (evaluationCursor.moveToNext()) {
                    String id = evaluationCursor.isNull(idColumn) ? null : evaluationCursor.getString(idColumn);
                    byte year = (byte) evaluationCursor.getShort(yearColumn);
                    byte sem = (byte) evaluationCursor.getShort(semColumn);
                    byte std = (byte) evaluationCursor.getShort(stdColumn);
                    byte div = (byte) evaluationCursor.getShort(divColumn);
                    byte sub = (byte) evaluationCursor.getShort(subColumn);
                    // studentId is a nullable string and sits between sub and fe1 in the
                    // constructor call below.
                    String studentId = evaluationCursor.isNull(studentIdColumn) ? null : evaluationCursor.getString(studentIdColumn);
                    Byte fe1 = evaluationCursor.isNull(fe1Column) ? null : Byte.valueOf((byte) evaluationCursor.getShort(fe1Column));
                    Byte fe2 = evaluationCursor.isNull(fe2Column) ? null : Byte.valueOf((byte) evaluationCursor.getShort(fe2Column));
                    Byte fe3 = evaluationCursor.isNull(fe3Column) ? null : Byte.valueOf((byte) evaluationCursor.getShort(fe3Column));
                    Byte fe4 = evaluationCursor.isNull(fe4Column) ? null : Byte.valueOf((byte) evaluationCursor.getShort(fe4Column));
                    Byte fe5 = evaluationCursor.isNull(fe5Column) ? null : Byte.valueOf((byte) evaluationCursor.getShort(fe5Column));
                    Byte fe6 = evaluationCursor.isNull(fe6Column) ? null : Byte.valueOf((byte) evaluationCursor.getShort(fe6Column));
                    Byte fe7 = evaluationCursor.isNull(fe7Column) ? null : Byte.valueOf((byte) evaluationCursor.getShort(fe7Column));
                    Byte fe8 = evaluationCursor.isNull(fe8Column) ? null : Byte.valueOf((byte) evaluationCursor.getShort(fe8Column));
                    Byte se1 = evaluationCursor.isNull(se1Column) ? null : Byte.valueOf((byte) evaluationCursor.getShort(se1Column));
                    Byte se2 = evaluationCursor.isNull(se2Column) ? null : Byte.valueOf((byte) evaluationCursor.getShort(se2Column));
                    Byte se3 = evaluationCursor.isNull(se3Column) ? null : Byte.valueOf((byte) evaluationCursor.getShort(se3Column));
                    // The argument order is year, sem, std, div, sub and studentId, then the
                    // marks; it differs from Allotment, which has classId right after id.
                    evaluations.add(new Evaluation(id, year, sem, std, div, sub, studentId, fe1, fe2, fe3, fe4, fe5, fe6, fe7, fe8, se1, se2, se3));
                }
            } finally {
                evaluationCursor.close();
                evaluationQuery.release();
            }

            // These tables are read through their DAO methods rather than cursor loops here; the
            // lists are raw ArrayLists and go into BackupData as returned.
            ArrayList students = databaseInstance.getStudentDao().getAll();
            ArrayList subjects = databaseInstance.getSubjectDao().getAllSubjects();
            ArrayList workingDays = databaseInstance.getWorkingDaysDao().getAll();
            ArrayList subTeachers = databaseInstance.getSubTeacherDao().getAll();
            ArrayList schools = databaseInstance.getSchoolDao().getAll();
            ArrayList notes = databaseInstance.getNoteDao().getAll();
            ArrayList teachers = databaseInstance.getUserDao().getAllUsers();
            ArrayList substitutes = databaseInstance.getSubstituteDao().getAll();
            ArrayList vishays = databaseInstance.getPeldevanDao().getAll();
            ArrayList genders = databaseInstance.getGenderDao().getAll();
            // BackupData takes its lists by position, and raw ArrayLists fit any list parameter,
            // so swapping two of them here would still compile and silently mislabel data in the
            // backup.
            BackupData backupData = new BackupData(exportInfo, attendances, allotments, casts, classTeachers, defaults, dropNotes, evaluations, students, subjects, workingDays, subTeachers, schools, notes, teachers, substitutes, vishays, genders);
            Gson gson = new GsonBuilder().create();
            StringWriter writer = new StringWriter();

            try {
                // newJsonWriter applies this Gson's settings, such as HTML escaping and no
                // indentation, to the writer.
                JsonWriter jsonWriter = gson.newJsonWriter(writer);

                gson.toJson(backupData, BackupData.class, jsonWriter);
            } catch (IOException e) {
                // Converts the checked IOException into Gson's unchecked JsonIOException, the same
                // way Gson.toJson(Object) reports write errors.
                throw new JsonIOException(e);
            }
            // The whole backup is held in memory as one string before any byte reaches the stream.
            String json = writer.toString();
            OutputStream outputStream = this.output;
            // Fails with NullPointerException before scrambling if no stream was supplied.
            Intrinsics.checkNotNull(outputStream);
            // Scramble the text: U+0900..U+0972 and U+0020..U+0092 are moved to code points from U+9C40 and U+9E34 on.
            for (int i1 = 40000; i1 <= 40114; i1++) {
                // The replacement is case-sensitive and covers every occurrence; each call scans
                // the whole string, so the two loops make 230 full passes over the JSON.
                json = StringsKt.replace(json, (char) (i1 - 37696), (char) i1, false);
            }
            for (int i2 = 40500; i2 <= 40614; i2++) {
                json = StringsKt.replace(json, (char) (i2 - 40468), (char) i2, false);
            }
            // Every shifted character lies between U+0800 and U+FFFF and takes three bytes in
            // UTF-8, so 1000 characters of plain ASCII JSON become 3000 bytes.
            byte[] bytes = json.getBytes(Charsets.UTF_8);
            outputStream.write(bytes);
            outputStream.flush();
            // The stream is closed only when writing succeeds; when an earlier step throws,
            // control goes straight to the catch below without reaching this line.
            outputStream.close();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement only satisfies the compiler; the
            // original exception type is kept for the caller.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions of the stream without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast checks nothing at run time, and T is inferred as
        // RuntimeException at the call site, so checked exceptions pass without a throws clause.
        throw (T) thrown;
    }
}
