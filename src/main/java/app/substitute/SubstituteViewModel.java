/*
 * Sets up the substitute list once, at construction. It takes the DAO from the app database, wraps
 * it in a repository, then builds a Room invalidation-tracker LiveData. That LiveData reruns a
 * SubstituteLoader over the query whenever tSubstitute changes.
 */
package app.substitute;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.db.ExecutorHelper;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

public final class SubstituteViewModel extends AndroidViewModel {

    public final SubstituteRepository repository;

    public final LiveData substitutes;

    public SubstituteViewModel(@NonNull final Application application) {
        super(application);

        final SubstituteDao substituteDao =
            ExecutorHelper.getDatabase(application).getSubstituteDao();
        repository = new SubstituteRepository(substituteDao);

        // Observable query over all substitutes, ordered by medium
        final SubstituteDao dao = repository.substituteDao;
        // The 0 argument count matches the query, which has no bind parameters.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tSubstitute ORDER BY medium ASC", 0);
        // The table array tells the tracker which table's changes trigger a reload. false asks for
        // the loader to run outside a transaction.
        substitutes = ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"tSubstitute"}, false,
            new SubstituteLoader(dao, query, 0));
    }

}
