/*
 * Builds Room-backed LiveData for tDefault from a DefaultDao; the one kept result,
 * defaultByIdLive, reruns its query whenever tDefault changes while it has active observers and
 * emits the row with id 1, or null.
 */
package app.defaults;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

public final class DefaultRepository {
    public final LiveData defaultByIdLive;
    public final DefaultDao wordDao;

    public DefaultRepository(DefaultDao wordDao) {
        Intrinsics.checkNotNullParameter(wordDao, "wordDao");
        this.wordDao = wordDao;
        RoomSQLiteQuery allQuery = RoomSQLiteQuery.acquire("SELECT * FROM tDefault", 0);
        // live data over all rows is created but not kept
        ((RoomDatabase) wordDao.database).getInvalidationTracker().createLiveData(new String[]{"tDefault"}, false, new DefaultQuery(wordDao, allQuery, 0));
        RoomSQLiteQuery byIdQuery = RoomSQLiteQuery.acquire("SELECT * FROM tDefault WHERE id=?", 1);
        // Parameter 1 is fixed to 1, so this LiveData only ever tracks the row with id 1.
        byIdQuery.bindLong(1, 1);
        this.defaultByIdLive = ((RoomDatabase) wordDao.database).getInvalidationTracker().createLiveData(new String[]{"tDefault"}, false, new DefaultQuery(wordDao, byIdQuery, 1));
    }
}
