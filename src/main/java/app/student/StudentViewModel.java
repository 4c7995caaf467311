/*
 * View model that gives the student screens their Room data for one class, picked by std, div and
 * year, from table tStudent. Each query method binds its arguments into a RoomSQLiteQuery and
 * wraps it in LiveData from the database's InvalidationTracker, so the query runs again whenever
 * tStudent changes while observed. StudentQueryCallable runs each query and maps its rows, told
 * apart by an integer that differs per query. Several methods are only other names for these
 * queries, and saveStudent hands writes to a background launch.
 */
package app.student;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.ExecutorHelper;
import app.model.Student;
import com.dravivik.cce.database.CCEDatabase;

public final class StudentViewModel extends AndroidViewModel {

    /**
     * This field is only used to reach its studentDao.
     */
    public final StudentQueries repository;

    public StudentViewModel(Application application) {
        super(application);

        CCEDatabase db = ExecutorHelper.getDatabase(application);
        // Construction throws NullPointerException if no database is returned.
        Intrinsics.checkNotNull(db);

        StudentDaoImpl studentDao = db.getStudentDao();
        repository = new StudentQueries(studentDao);
    }

    public final LiveData getStudentById(String id) {
        StudentDaoImpl dao = repository.studentDao;
        // acquire is given the number of ? placeholders, and bind indexes start at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStudent WHERE id=?", 1);
        query.bindString(1, id);
        // false means the query is not wrapped in a transaction. The selector 0 ties this query to
        // its own row mapping in StudentQueryCallable.
        return ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new StudentQueryCallable(dao, query, 0));
    }

    public final LiveData countRoll1Assigned(byte std, byte div, byte year) {
        StudentDaoImpl dao = repository.studentDao;
        // COUNT(id) counts only students whose roll1 is set: a class of 40 with 35 rolls given
        // yields 35.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT COUNT(id) FROM tStudent WHERE std=? AND div=? AND year=? AND roll1 IS NOT NULL", 3);
        // Byte arguments widen to long for binding and keep their sign.
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, year);
        return ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new StudentQueryCallable(dao, query, 6));
    }

    public final LiveData countRoll2Assigned(byte std, byte div, byte year) {
        StudentDaoImpl dao = repository.studentDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT COUNT(id) FROM tStudent WHERE std=? AND div=? AND year=? AND roll2 IS NOT NULL", 3);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, year);
        return ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new StudentQueryCallable(dao, query, 7));
    }

    public final LiveData getStudentsSortedByRoll1(byte std, byte div, byte year) {
        StudentDaoImpl dao = repository.studentDao;
        // SQLite sorts NULL first in ascending order, so students without roll1 come at the top.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStudent WHERE std=? AND div=? AND year=? ORDER BY roll1 ASC", 3);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, year);
        return ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new StudentQueryCallable(dao, query, 1));
    }

    // Filtered (Roll Assigned)
    public final LiveData getRoll1AssignedSorted(byte std, byte div, byte year) {
        StudentDaoImpl dao = repository.studentDao;
        // Students without roll1 are left out rather than sorted first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM tStudent WHERE std=? AND div=? AND year=? AND roll1 IS NOT NULL ORDER BY roll1 ASC", 3);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, year);
        return ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new StudentQueryCallable(dao, query, 4));
    }

    public final LiveData getRoll2AssignedSorted(byte std, byte div, byte year) {
        StudentDaoImpl dao = repository.studentDao;
        // This is the roll2 counterpart of the filtered list above, with its own selector, 5.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM tStudent WHERE std=? AND div=? AND year=? AND roll2 IS NOT NULL ORDER BY roll2 ASC", 3);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, year);
        return ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new StudentQueryCallable(dao, query, 5));
    }

    // Unfiltered (All Students)
    public final LiveData getStudentsByClassRoll1Order(byte std, byte div, byte year) {
        StudentDaoImpl dao = repository.studentDao;
        // The SQL is the same as in getStudentsSortedByRoll1; only the selector passed to
        // StudentQueryCallable differs, 2 instead of 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStudent WHERE std=? AND div=? AND year=? ORDER BY roll1 ASC", 3);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, year);
        return ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new StudentQueryCallable(dao, query, 2));
    }

    public final LiveData getStudentsByClassRoll2Order(byte std, byte div, byte year) {
        StudentDaoImpl dao = repository.studentDao;
        // Missing roll2 values sort first here too.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStudent WHERE std=? AND div=? AND year=? ORDER BY roll2 ASC", 3);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, year);
        return ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new StudentQueryCallable(dao, query, 3));
    }

    /** The class list in roll order of semester 1 (the notes and evaluation screens' name). */
    public final LiveData getFirstSemStudents(byte std, byte div, byte year) {
        return getStudentsByClassRoll1Order(std, div, year);
    }

    /** The class list in roll order of semester 2. */
    public final LiveData getSecondSemStudents(byte std, byte div, byte year) {
        return getStudentsByClassRoll2Order(std, div, year);
    }

    /** How many students of the class have a semester 1 roll number (the presenty form's name). */
    public final LiveData observeAllStdsCountWithFilter(byte std, byte div, byte year) {
        return countRoll1Assigned(std, div, year);
    }

    /** How many students of the class have a semester 2 roll number. */
    public final LiveData observeHighStdAllStdsCountWithFilter(byte std, byte div, byte year) {
        return countRoll2Assigned(std, div, year);
    }

    public final void saveStudent(Student studentRecord) {
        // Returns at once. It builds a SourceCopier from this view model and the record, and
        // passes it to AppUtils.launch with viewModelScope and the IO dispatcher.
        AppUtils.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), 0, new SourceCopier(this, studentRecord, null), 2);
    }
}
