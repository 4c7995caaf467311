package app.workingday;

import app.kotlin.p_2;

import z1.b0_2;
import z1.y_2;

/**
 * Holds the DAO; the view model reaches wordDao directly for its queries.
 */
public final class WorkingDayRepository {
    public final WorkingDayDao wordDao;

    public WorkingDayRepository(WorkingDayDao wordDao) {
        p_2.n(wordDao, "wordDao");
        this.wordDao = wordDao;
        b0_2 statement = b0_2.e(0, "SELECT * FROM tWorkingDays");
        // builds the live query over all rows; the result is not kept
        ((y_2) wordDao.database).e.b(new String[]{"tWorkingDays"}, new WorkingDayQueryCallable(wordDao, statement, 0));
    }

}
