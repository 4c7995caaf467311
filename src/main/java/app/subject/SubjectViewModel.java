package app.subject;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.dravivik.cce.database.CCEDatabase;

import java.util.List;

import app.db.ExecutorHelper;
import app.model.Subject;

/**
 * Subjects of a class (tSubject). Every read is a LiveData that Room refreshes when tSubject
 * changes; the writes are blocking and run from the subject coroutines on a background dispatcher.
 */
public final class SubjectViewModel extends AndroidViewModel {
    public final CCEDatabase database;
    public final SubjectDaoImpl subjectDao;
    /** Count of all subject rows. */
    public final LiveData<Integer> state;

    public SubjectViewModel(Application application) {
        super(application);
        this.database = ExecutorHelper.getDatabase(application);
        this.subjectDao = this.database.getSubjectDao();
        this.state = this.watch(RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tSubject", 0), 2);
    }

    private <T> LiveData<T> watch(RoomSQLiteQuery query, int kind) {
        return this.database.getInvalidationTracker().createLiveData(new String[]{"tSubject"}, false, new SubjectQuery(this.subjectDao, query, kind));
    }

    private static RoomSQLiteQuery classQuery(String sql, byte std, byte div, byte year) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 3);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, year);
        return query;
    }

    private static RoomSQLiteQuery subjectQuery(byte std, byte div, byte code, byte year) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tSubject WHERE std=? AND div=? AND code=? AND year=?", 4);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, code);
        query.bindLong(4, year);
        return query;
    }

    /** All subjects of the class, applicable or not. */
    public final LiveData<List<Subject>> getSubjects(byte std, byte div, byte year) {
        return this.watch(classQuery("SELECT * FROM tSubject WHERE std=? AND div=? AND year=?", std, div, year), 1);
    }

    /** The applicable subjects of the class (the picker's list). */
    public final LiveData<List<Subject>> getSubjectsByGroup(byte year, byte std, byte div) {
        return this.watch(classQuery("SELECT * FROM tSubject WHERE std=? AND div=? AND year=? AND applicable=1", std, div, year), 3);
    }

    /** Number of subjects of the class; 0 means the class has none yet. */
    public final LiveData<Integer> load(byte std, byte div, byte year) {
        return this.watch(classQuery("SELECT COUNT(id) FROM tSubject WHERE std=? AND div=? AND year=?", std, div, year), 2);
    }

    public final LiveData<Integer> loadSubjects(byte std, byte div, byte year) {
        return this.load(std, div, year);
    }

    /** One subject of the class by its code, or null. */
    public final LiveData<Subject> getSubject(byte std, byte div, byte code, byte year) {
        return this.watch(subjectQuery(std, div, code, year), 0);
    }

    public final LiveData<Subject> getSubject(byte std, byte div, Byte code, byte year) {
        return this.getSubject(std, div, code.byteValue(), year);
    }

    public final LiveData<Subject> observeSubject(byte std, byte div, byte code, byte year) {
        return this.watch(subjectQuery(std, div, code, year), 5);
    }

    /** The subject whose FE/SE maximum marks bound the allotment of marks. */
    public final LiveData<Subject> observeMarks(byte std, byte div, byte code, byte year) {
        return this.observeSubject(std, div, code, year);
    }

    public final LiveData<Subject> getSubjectsFiltered(byte year, byte std, byte div, byte code) {
        return this.observeSubject(std, div, code, year);
    }

    public final void insert(Subject subject) {
        this.subjectDao.insert(subject);
    }

    public final void update(Subject subject) {
        this.subjectDao.update(subject);
    }

    public final void delete(List<Subject> subjects) {
        this.subjectDao.deleteAll(subjects);
    }
}
