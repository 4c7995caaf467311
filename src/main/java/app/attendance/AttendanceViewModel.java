/*
 * Exposes attendance rows for one id as LiveData, built from the attendance DAO of the app
 * database obtained in the constructor. observeAttendance builds the Room query itself and hands
 * it to the database's invalidation tracker, so observers get fresh results whenever tAttendance
 * changes.
 */
package app.attendance;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.ExecutorHelper;

import com.dravivik.cce.database.CCEDatabase;

public final class AttendanceViewModel extends AndroidViewModel {
    public final AttendanceRepository repository;

    public AttendanceViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        CCEDatabase database = ExecutorHelper.getDatabase(application);
        // Construction throws if no database is returned, so the repository never wraps a null
        // DAO.
        Intrinsics.checkNotNull(database);
        this.repository = new AttendanceRepository(database.getAttendanceDao());
    }

    public final LiveData observeAttendance(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        AttendanceRepository attendanceRepository = this.repository;
        AttendanceDao attendanceDao = attendanceRepository.attendanceDao;
        attendanceDao.getClass();
        // The argument count 1 matches the single placeholder bound on the next line.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tAttendance WHERE id=? ORDER BY id ASC", 1);
        query.bindString(1, id);
        return ((RoomDatabase) attendanceDao.db).getInvalidationTracker().createLiveData(new String[]{"tAttendance"}, false, new AttendanceQueryCallable(attendanceDao, query, 1));
    }
}
