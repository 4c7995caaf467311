/*
 * Gets the app database from ExecutorHelper, builds the SchoolRepository that the fragment
 * observes, and offers both a live query for one school by id and a direct lookup.
 */
package app.school;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.ExecutorHelper;
import app.model.School;
import kotlin.jvm.internal.Intrinsics;
import com.dravivik.cce.database.CCEDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

public final class SchoolViewModel extends AndroidViewModel {

    public final SchoolRepository repository;

    public SchoolViewModel(Application application) {
        super(application);
        CCEDatabase cceDatabase = ExecutorHelper.getDatabase(application);
        // Throws NullPointerException if ExecutorHelper returns no database.
        Intrinsics.checkNotNull(cceDatabase);
        SchoolDao schoolDao = cceDatabase.getSchoolDao();
        repository = new SchoolRepository(schoolDao);
    }


    /**
     * Binds id to the single placeholder and returns LiveData that reloads through SchoolLoader
     * whenever tSchool is invalidated, running the query while it is observed.
     */
    public LiveData observeSchool(int id) {
        SchoolDao schoolDao = repository.schoolDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tSchool WHERE id=?", 1);
        query.bindLong(1, id);
        return ((RoomDatabase) schoolDao.__db).getInvalidationTracker().createLiveData(
                new String[]{"tSchool"}, false, new SchoolLoader(schoolDao, query, 0));
    }

    /** The school row of an academic year (tSchool.id = year code), or null; reads on the calling thread. */
    public School getSchoolById(byte year) {
        return repository.schoolDao.getSchoolById(year);
    }
}
