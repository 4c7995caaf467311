/*
 * Gives WorkingDaysFragment LiveData queries over tWorkingDays for a single row id, built on the
 * DAO it reaches through WorkingDayRepository. It also holds a loadingState field that the
 * fragment sets while saving. Each call builds a new statement and a new LiveData, and Room
 * re-runs the query whenever tWorkingDays changes.
 */
package app.workingday;

import androidx.lifecycle.AndroidViewModel;

import android.app.Application;

import com.dravivik.cce.database.CCEDatabase;

import app.db.ExecutorHelper;
import app.state.LoadingStates;
import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

public final class WorkingDaysViewModel extends AndroidViewModel {
    public LoadingStates loadingState;
    public final WorkingDayRepository repository;

    public WorkingDaysViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // checkNotNull throws NullPointerException when no database is returned, so the view model
        // cannot be built without one.
        CCEDatabase database = ExecutorHelper.getDatabase(application);
        Intrinsics.checkNotNull(database);
        WorkingDayDao attendanceDao = database.getWorkingDaysDao();
        WorkingDayRepository wordRepository = new WorkingDayRepository(attendanceDao);
        this.repository = wordRepository;
    }

    /**
     * Builds a one-argument query for the row whose id equals yearString, such as "year21". It
     * wraps the query in LiveData through the database's invalidation tracker, watching only
     * tWorkingDays and running outside a transaction.
     */
    public final LiveData getWorkingDaysByYear(String yearString) {
        Intrinsics.checkNotNullParameter(yearString, "yearString");
        WorkingDayRepository wordRepository = this.repository;
        wordRepository.getClass();
        WorkingDayDao wordDao = wordRepository.wordDao;
        wordDao.getClass();
        String _sql = "SELECT * FROM tWorkingDays WHERE id=?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, yearString);


        return ((RoomDatabase) wordDao.database).getInvalidationTracker().createLiveData(new String[]{"tWorkingDays"}, false, new WorkingDayQueryCallable(wordDao, _statement, 1));
    }

    /**
     * Follows the same pattern with a COUNT query, which yields 0 when no row has that id; the
     * fragment observes this count when saving.
     */
    public final LiveData countByYear(String yearString) {
        Intrinsics.checkNotNullParameter(yearString, "yearString");
        WorkingDayRepository wordRepository = this.repository;
        wordRepository.getClass();
        WorkingDayDao wordDao = wordRepository.wordDao;
        wordDao.getClass();
        String _sql = "SELECT COUNT(id) FROM tWorkingDays WHERE id=?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, yearString);

        return ((RoomDatabase) wordDao.database).getInvalidationTracker().createLiveData(new String[]{"tWorkingDays"}, false, new WorkingDayQueryCallable(wordDao, _statement, 2));
    }
}
