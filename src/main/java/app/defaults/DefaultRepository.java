package app.defaults;

import app.kotlin.Intrinsics;

import z1.RoomDatabase;
import z1.RoomSQLiteQuery;
import z1.RoomTrackingLiveData;

public final class DefaultRepository {
    public final RoomTrackingLiveData defaultByIdLive;
    public final DefaultDao wordDao;

    public DefaultRepository(DefaultDao wordDao) {
        // Throws at once on a null DAO instead of failing later inside a query.
        Intrinsics.checkNotNullParameter(wordDao, "wordDao");
        this.wordDao = wordDao;
        RoomSQLiteQuery allQuery = RoomSQLiteQuery.e(0, "SELECT * FROM tDefault");
        // live data over all rows is created but not kept
        ((RoomDatabase) wordDao.database).e.createLiveData(new String[]{"tDefault"}, new DefaultQuery(wordDao, allQuery, 0));
        RoomSQLiteQuery byIdQuery = RoomSQLiteQuery.e(1, "SELECT * FROM tDefault WHERE id=?");
        // Binding 1 makes this live data follow only the row with id 1, which is the id the
        // fragment writes on save.
        byIdQuery.bindLong(1, 1);
        // This re-runs when tDefault changes. It yields null until a row with id 1 exists.
        this.defaultByIdLive = ((RoomDatabase) wordDao.database).e.createLiveData(new String[]{"tDefault"}, new DefaultQuery(wordDao, byIdQuery, 1));
    }
}
