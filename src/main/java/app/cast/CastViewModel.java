/*
 * Gets the app database, wraps its cast DAO in a CastRepository, and exposes castsFlow. castsFlow
 * is a LiveData from Room's invalidation tracker that reruns SELECT * FROM tCast whenever tCast
 * changes while observed. CastFragment observes it to refresh its list.
 */
package app.cast;

import android.app.Application;

import com.dravivik.cce.database.CCEDatabase;

import app.db.ExecutorHelper;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;

public final class CastViewModel extends AndroidViewModel {

    public final CastRepository castRepository;

    public final LiveData castsFlow;

    public CastViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        CCEDatabase database = ExecutorHelper.getDatabase(application);
        Intrinsics.checkNotNull(database);
        this.castRepository = new CastRepository(database.getCastDao());
        CastDao_Impl castDao_Impl = this.castRepository.castDao;
        castDao_Impl.getClass();
        // false runs the query outside a transaction, and 0 is the query's bind-argument count.
        // This call requires the DAO's db field to hold a RoomDatabase.
        this.castsFlow = ((RoomDatabase) castDao_Impl.db).getInvalidationTracker().createLiveData(new String[]{"tCast"}, false, new CastDaoLambda(castDao_Impl, RoomSQLiteQuery.acquire("SELECT * FROM tCast", 0), 0));
    }
}
