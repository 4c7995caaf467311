/*
 * Exposes the tUser row with id 1 as LiveData, which Room's invalidation tracker re-queries while
 * it is observed and tUser changes. The constructor binds 1 to the id query's single placeholder
 * and wraps the query in a UserQueryCallable. The false argument means the query does not run
 * inside a transaction.
 */
package app.school2;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

public final class UserLiveDataHolder {
    public final LiveData userLiveData;
    public final UserDaoImpl userDao;
    public UserLiveDataHolder(UserDaoImpl userDaoImpl) {
        Intrinsics.checkNotNullParameter(userDaoImpl, "userDao");
        this.userDao = userDaoImpl;
        ((RoomDatabase) userDaoImpl.database).getInvalidationTracker().createLiveData(new String[]{"tUser"}, false, new UserQueryCallable(userDaoImpl, RoomSQLiteQuery.acquire("SELECT * FROM tUser", 0), 0));
        RoomSQLiteQuery userByIdQuery = RoomSQLiteQuery.acquire("SELECT * FROM tUser WHERE id=?", 1);
        userByIdQuery.bindLong(1, 1);
        this.userLiveData = ((RoomDatabase) userDaoImpl.database).getInvalidationTracker().createLiveData(new String[]{"tUser"}, false, new UserQueryCallable(userDaoImpl, userByIdQuery, 1));
    }

}
