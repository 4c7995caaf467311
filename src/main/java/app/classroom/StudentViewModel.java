/*
 * Gives screens LiveData views of the tStd table through Room's invalidation tracker, so observers
 * get fresh results whenever tStd changes. The constructor opens the app database and wraps its
 * StdDao in a StudentCounter, and both query methods reuse that counter's stdDao field.
 */
package app.classroom;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dravivik.cce.database.CCEDatabase;

import app.db.ExecutorHelper;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

public final class StudentViewModel extends AndroidViewModel {
    public final StudentCounter repository;

    public StudentViewModel(Application application) {
        super(application);
        CCEDatabase database = ExecutorHelper.getDatabase(application);
        StdDao stdDao = database.getStdDao();
        repository = new StudentCounter(stdDao);
    }

    public final LiveData observeStd(String stdId) {
        StdDao stdDao = repository.stdDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStd WHERE id=?", 1);
        // The id is bound to the single placeholder, and the LiveData re-runs the query on every
        // change to tStd.
        query.bindString(1, stdId);
        return ((RoomDatabase) stdDao.database).getInvalidationTracker().createLiveData(new String[]{"tStd"}, false, new StdQueryTask(stdDao, query, 0));
    }

    public final LiveData observeStdsByYear(byte year) {
        StdDao stdDao = repository.stdDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tStd WHERE year=? ORDER BY id ASC", 1);
        // The year byte is widened and bound as a long, and rows come back in ascending id order.
        query.bindLong(1, year);
        return ((RoomDatabase) stdDao.database).getInvalidationTracker().createLiveData(new String[]{"tStd"}, false, new StdQueryTask(stdDao, query, 1));
    }

}
