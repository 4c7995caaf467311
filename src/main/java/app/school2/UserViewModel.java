/*
 * Gives the UI the tUser row with id 1 as LiveData, built once when the view model is created. It
 * fetches the database from ExecutorHelper and fails with a NullPointerException if that returns
 * null. It then takes the user DAO from the database and keeps the holder's LiveData in users.
 */
package app.school2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dravivik.cce.database.CCEDatabase;

import app.db.ExecutorHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

public final class UserViewModel extends AndroidViewModel {

    public final UserLiveDataHolder userRepository;

    public final LiveData users;

    public UserViewModel(Application application) {
        super(application);
        CCEDatabase seventhClassDatabase = ExecutorHelper.getDatabase(application);
        Intrinsics.checkNotNull(seventhClassDatabase);
        UserDaoImpl teacherDao = seventhClassDatabase.getUserDao();
        UserLiveDataHolder UserLiveDataHolder = new UserLiveDataHolder(teacherDao);
        this.userRepository = UserLiveDataHolder;
        this.users = UserLiveDataHolder.userLiveData;
    }
}
