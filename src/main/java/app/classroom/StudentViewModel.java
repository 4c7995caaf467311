package app.classroom;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dravivik.cce.database.CCEDatabase;

import app.db.ExecutorHelper;

import z1.b0_2;
import z1.d0_2;
import z1.y_2;

public final class StudentViewModel extends AndroidViewModel {
    public final StudentCounter repository;

    public StudentViewModel(Application application) {
        super(application);
        CCEDatabase database = ExecutorHelper.getDatabase(application);
        StdDao stdDao = database.stdDao();
        repository = new StudentCounter(stdDao);
    }

    public final d0_2 observeStd(String stdId) {
        StdDao stdDao = repository.stdDao;
        b0_2 query = b0_2.e(1, "SELECT * FROM tStd WHERE id=?");
        // Bind indices start at 1, as in SQLite.
        query.x(1, stdId);
        return ((y_2) stdDao.database).e.b(new String[]{"tStd"}, new StdQueryCallable(stdDao, query, 0));
    }

    public final d0_2 observeStdsByYear(byte year) {
        StdDao stdDao = repository.stdDao;
        // Ordering by id keeps the row order the same between emissions.
        b0_2 query = b0_2.e(1, "SELECT * FROM tStd WHERE year=? ORDER BY id ASC");
        query.z(1, year);
        return ((y_2) stdDao.database).e.b(new String[]{"tStd"}, new StdQueryCallable(stdDao, query, 1));
    }

}
