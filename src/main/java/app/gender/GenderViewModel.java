package app.gender;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.ExecutorHelper;
import app.kotlin.Intrinsics;
import app.room.RoomDb;
import app.room.SqlQuery;
import app.room.TableLiveData;
import com.dravivik.cce.database.CCEDatabase;

public final class GenderViewModel extends AndroidViewModel {

    public final GenderRepository repository;
    public final TableLiveData genders;

    public GenderViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        CCEDatabase db = ExecutorHelper.getDatabase(application);
        // getDatabase must not return null here, or construction throws.
        Intrinsics.checkNotNull(db);
        repository = new GenderRepository(db.genderDao());
        GenderDaoImpl genderDao = repository.genderDao;
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM tGender");
        // The live data watches tGender and reruns the query on every invalidation, so observers
        // get a fresh list after any change. This relies on genderDao.database still holding the
        // RoomDb.
        genders = ((RoomDb) genderDao.database).invalidationTracker.createLiveData(new String[]{"tGender"}, new GenderQueryCallable(genderDao, query, 0));
    }

}
