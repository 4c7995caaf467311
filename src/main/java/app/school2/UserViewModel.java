package app.school2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dravivik.cce.database.CCEDatabase;

import app.db.ExecutorHelper;
import app.kotlin.Intrinsics;
import z1.d0_2;

public final class UserViewModel extends AndroidViewModel {

    public final UserLiveDataHolder userRepository;

    public final d0_2 users;

    public UserViewModel(Application application) {
        Intrinsics.n(application, "application");
        super(application);
        CCEDatabase seventhClassDatabase = ExecutorHelper.getDatabase(application);
        Intrinsics.j(seventhClassDatabase);
        UserDaoImpl teacherDao = seventhClassDatabase.getTeacherDao();
        UserLiveDataHolder UserLiveDataHolder = new UserLiveDataHolder(teacherDao);
        this.userRepository = UserLiveDataHolder;
        // users exposes only the holder's id-1 live data. The whole-table query is not reachable
        // through this view model.
        this.users = UserLiveDataHolder.userLiveData;
    }
}
