package app.school;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.ExecutorHelper;
import kotlin.jvm.internal.Intrinsics;
import com.dravivik.cce.database.CCEDatabase;

import z1.b0_2;
import z1.d0_2;
import z1.y_2;

public final class SchoolViewModel extends AndroidViewModel {

    public final SchoolRepository repository;

    public SchoolViewModel(Application application) {
        super(application);
        CCEDatabase cceDatabase = ExecutorHelper.getDatabase(application);
        Intrinsics.checkNotNull(cceDatabase);
        // This getter supplies the SchoolDao used by the repository; it must be non-null because
        // of the check above.
        SchoolDao schoolDao = cceDatabase.getWorkingDaysDao();
        repository = new SchoolRepository(schoolDao);
    }


    public d0_2 observeSchool(int id) {
        SchoolDao schoolDao = repository.schoolDao;
        // The query has one placeholder, bound at index 1 below. Each call builds a new observable
        // for that id.
        b0_2 query = b0_2.e(1, "SELECT * FROM tSchool WHERE id=?");
        query.z(1, id);
        return ((y_2) schoolDao.database).e.b(
                new String[]{"tSchool"}, new SchoolLoader(schoolDao, query, 0));
    }
}
