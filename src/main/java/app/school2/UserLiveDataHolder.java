package app.school2;

import app.kotlin.Intrinsics;
import z1.RoomDatabase;
import z1.b0_2;
import z1.d0_2;

public final class UserLiveDataHolder {
    public final d0_2 userLiveData;
    public final UserDaoImpl userDao;
    public UserLiveDataHolder(UserDaoImpl userDaoImpl) {
        Intrinsics.n(userDaoImpl, "userDao");
        this.userDao = userDaoImpl;
        ((RoomDatabase) userDaoImpl.database).e.b(new String[]{"tUser"}, new UserQueryCallable(userDaoImpl, b0_2.e(0, "SELECT * FROM tUser"), 0));
        // The following line sets this query's placeholder to 1 before the query is handed over.
        b0_2 userByIdQuery = b0_2.e(1, "SELECT * FROM tUser WHERE id=?");
        userByIdQuery.z(1, 1);
        this.userLiveData = ((RoomDatabase) userDaoImpl.database).e.b(new String[]{"tUser"}, new UserQueryCallable(userDaoImpl, userByIdQuery, 1));
    }

}
