/*
 * Exposes teacher rows from the app's Room database to the UI as LiveData and saves edits off the
 * main thread. Each read builds a one-parameter query, binds it, and hands it to the database's
 * invalidation tracker, so observers get fresh results every time the tTeacher table changes. Each
 * write launches a coroutine in the view-model scope on the IO dispatcher, which is cancelled when
 * the view model is cleared. The constructor needs a non-null database from ExecutorHelper before
 * the repository can exist.
 */
package app.teacher;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.ExecutorHelper;
import app.model.ClassTeacher;

import androidx.lifecycle.ViewModelKt;

import com.dravivik.cce.database.CCEDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

public final class TeacherViewModel extends AndroidViewModel {
    public final TeacherRepository repository;

    public final LiveData observeAllTeachers(byte classId) {
        TeacherDao teacherDao = this.repository.teacherDao;
        // Acquires a query with one argument slot; classId fills the year placeholder and is
        // widened to a long, so a value of 2 binds as 2L.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tTeacher Where year=?", 1);
        query.bindLong(1, classId);
        // Observable query that re-runs whenever tTeacher changes
        return teacherDao.database.getInvalidationTracker().createLiveData(new String[]{"tTeacher"}, false, new TeacherQueryTask(teacherDao, query, 0));
    }

    /** The teachers of one year (the list screen's name for observeAllTeachers). */
    public final LiveData<java.util.List<app.model.ClassTeacher>> getTeachersByYear(byte year) {
        // The unchecked cast only narrows the raw LiveData's declared type; the elements come from
        // whatever TeacherQueryTask produces.
        return (LiveData) observeAllTeachers(year);
    }

    public final LiveData observeTeacher(int teacherId) {
        TeacherDao teacherDao = this.repository.teacherDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tTeacher WHERE id=?", 1);
        // Filters on the id column rather than year; the false passed below runs the query outside
        // a transaction.
        query.bindLong(1, teacherId);
        // Built like observeAllTeachers; only the TeacherQueryTask mode argument differs.
        return teacherDao.database.getInvalidationTracker().createLiveData(new String[]{"tTeacher"}, false, new TeacherQueryTask(teacherDao, query, 2));
    }

    public final void refresh(ClassTeacher teacher) {
        // The returned Job is discarded, so callers cannot wait for the save to finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SingleTeacherSaver(this, teacher, null));
    }

    public TeacherViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // checkNotNull throws if no database comes back, so the view model fails at construction
        // instead of on its first query.
        CCEDatabase database = ExecutorHelper.getDatabase(application);
        Intrinsics.checkNotNull(database);
        this.repository = new TeacherRepository(database.getTeacherDao());
    }
}
