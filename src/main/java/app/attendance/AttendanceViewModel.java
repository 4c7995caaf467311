package app.attendance;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.ExecutorHelper;

import com.dravivik.cce.database.CCEDatabase;

public final class AttendanceViewModel extends AndroidViewModel {
    public final AttendanceRepository repository;

    /**
     * Each view model builds its own repository over the app database.
     */
    public AttendanceViewModel(Application application) {
        super(application);
        o8.p_2.n(application, "application");
        CCEDatabase database = ExecutorHelper.getDatabase(application);
        o8.p_2.j(database);
        this.repository = new AttendanceRepository(database.getTalviviaDao());
    }

    /**
     * The id fills the single placeholder, so only rows with exactly that id come back.
     */
    public final z1.d0_2 observeAttendance(String id) {
        o8.p_2.n(id, "id");
        AttendanceRepository attendanceRepository = this.repository;
        AttendanceDao attendanceDao = attendanceRepository.attendanceDao;
        attendanceDao.getClass();
        z1.b0_2 query = z1.b0_2.e(1, "SELECT * FROM tAttendance WHERE id=? ORDER BY id ASC");
        query.x(1, id);
        // The table array and the SQL both name tAttendance. Keep them in step when the query
        // changes.
        return ((z1.y_2) attendanceDao.db).e.b(new String[]{"tAttendance"}, new ButtonClickListener2(attendanceDao, query, 1));
    }
}
