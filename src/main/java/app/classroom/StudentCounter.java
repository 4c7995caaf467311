package app.classroom;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class StudentCounter {
    public final StdDao stdDao;

    /**
     * Keeps the DAO so StudentViewModel can build its own tStd queries.
     */
    public StudentCounter(StdDao stdDao) {
        this.stdDao = stdDao;
        // Builds the student count query; the resulting LiveData is not kept.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tStd", 0);
        ((RoomDatabase) stdDao.database).getInvalidationTracker().createLiveData(new String[]{"tStd"}, false, new StdQueryTask(stdDao, query, 3));
    }
}
