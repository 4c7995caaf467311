package app.workingday;

import android.app.Application;

import com.dravivik.cce.database.CCEDatabase;

import app.db.ExecutorHelper;
import app.result.ResultSupplier;
import app.kotlin.p_2;

import z1.b0_2;
import z1.d0_2;
import z1.y_2;

/**
 * Takes the database from the application. Each query binds the key and returns the result of e.b
 * registered on tWorkingDays, which the fragment observes.
 */
public final class WorkingDaysViewModel extends androidx.lifecycle.a_2 {
    public ResultSupplier loadingState;
    public final WorkingDayRepository repository;

    public WorkingDaysViewModel(Application application) {
        super(application);
        p_2.n(application, "application");
        CCEDatabase database = ExecutorHelper.getDatabase(application);
        p_2.j(database);
        WorkingDayDao attendanceDao = database.getAttendanceDao();
        WorkingDayRepository wordRepository = new WorkingDayRepository(attendanceDao);
        this.repository = wordRepository;
    }

    /**
     * yearString must be non-null and is the full id key, for example "year20", not a bare year.
     * The callable uses selector 1.
     */
    public final d0_2 getWorkingDaysByYear(String yearString) {
        p_2.n(yearString, "yearString");
        WorkingDayRepository wordRepository = this.repository;
        wordRepository.getClass();
        WorkingDayDao wordDao = wordRepository.wordDao;
        wordDao.getClass();
        String _sql = "SELECT * FROM tWorkingDays WHERE id=?";
        b0_2 _statement = b0_2.e(1, _sql);
        _statement.x(1, yearString);


        return ((y_2) wordDao.database).e.b(new String[]{"tWorkingDays"}, new WorkingDayQueryCallable(wordDao, _statement, 1));
    }

    /**
     * Counts rows whose id equals the key, so 0 means this year has no row yet. The save path runs
     * this count before writing.
     */
    public final d0_2 countByYear(String yearString) {
        p_2.n(yearString, "yearString");
        WorkingDayRepository wordRepository = this.repository;
        wordRepository.getClass();
        WorkingDayDao wordDao = wordRepository.wordDao;
        wordDao.getClass();
        String _sql = "SELECT COUNT(id) FROM tWorkingDays WHERE id=?";
        b0_2 _statement = b0_2.e(1, _sql);
        _statement.x(1, yearString);

        return ((y_2) wordDao.database).e.b(new String[]{"tWorkingDays"}, new WorkingDayQueryCallable(wordDao, _statement, 2));
    }
}
