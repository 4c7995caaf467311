/*
 * Builds a LiveData list of genders on the tGender table for GenderFragment to observe.
 */
package app.gender;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.ExecutorHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import com.dravivik.cce.database.CCEDatabase;

public final class GenderViewModel extends AndroidViewModel {

    public final GenderRepository repository;
    public final LiveData genders;

    public GenderViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        CCEDatabase db = ExecutorHelper.getDatabase(application);
        Intrinsics.checkNotNull(db);
        repository = new GenderRepository(db.getGenderDao());
        GenderDaoImpl genderDao = repository.genderDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tGender", 0);
        // The invalidation tracker reruns GenderQueryTask with the SELECT query whenever tGender
        // changes while the LiveData is observed; false means the query runs outside a
        // transaction.
        genders = ((RoomDatabase) genderDao.database).getInvalidationTracker().createLiveData(new String[]{"tGender"}, false, new GenderQueryTask(genderDao, query, 0));
    }

}
