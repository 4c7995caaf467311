/*
 * Holds the WorkingDayDao that WorkingDaysViewModel reads through this class to build its queries;
 * a null DAO is rejected at construction.
 */
package app.workingday;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class WorkingDayRepository {
    public final WorkingDayDao wordDao;

    public WorkingDayRepository(WorkingDayDao wordDao) {
        Intrinsics.checkNotNullParameter(wordDao, "wordDao");
        this.wordDao = wordDao;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tWorkingDays", 0);
        // builds the live query over all rows; the result is not kept
        ((RoomDatabase) wordDao.database).getInvalidationTracker().createLiveData(new String[]{"tWorkingDays"}, false, new WorkingDayQueryCallable(wordDao, statement, 0));
    }

}
