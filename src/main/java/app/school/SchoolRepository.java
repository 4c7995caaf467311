/*
 * Holds the school DAO and a live count of tSchool rows built on Room's invalidation tracker,
 * which reruns the count query whenever tSchool changes.
 */
package app.school;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

public final class SchoolRepository {

    public final SchoolDao schoolDao;

    public final LiveData schoolCount;

    public SchoolRepository(SchoolDao schoolDao) {
        this.schoolDao = schoolDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tSchool", 0);
        schoolCount =
                ((RoomDatabase) this.schoolDao.__db).getInvalidationTracker().createLiveData(
                        new String[]{"tSchool"}, false, new SchoolLoader(this.schoolDao, query, 1));
    }
}
