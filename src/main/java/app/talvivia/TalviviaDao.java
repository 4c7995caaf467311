package app.talvivia;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.model.Allotment;

/**
 * Room DAO for tTalvivia (entity Allotment): the statement adapters, and the reads by id and by
 * class that are not LiveData.
 */
public final class TalviviaDao {
    public final RoomDatabase database;
    // Same database; TalviviaViewModel and the backup read it under this name.
    public final RoomDatabase db;
    public final TalviviaInsertAdapter insertAdapter;
    public final TalviviaInsertAdapter replaceAdapter;
    public final TalviviaDeleteUpdateAdapter deleteAdapter;
    public final TalviviaDeleteUpdateAdapter updateAdapter;

    public TalviviaDao(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.insertAdapter = new TalviviaInsertAdapter(database, 0);
        this.replaceAdapter = new TalviviaInsertAdapter(database, 1);
        this.deleteAdapter = new TalviviaDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new TalviviaDeleteUpdateAdapter(database, 1);
    }

    /** The allotment with this id, or null. */
    public final Allotment findById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tTalvivia WHERE id=?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return (Allotment) new TalviviaFetchCallable(this, query, 1).call();
    }

    /**
     * The attendance row (tAttendance) with this id, or null; for the report pages that read it
     * through this DAO (same query as AttendanceDao.findById).
     */
    public final app.model.Attendance getAttendance(String studentId) {
        return new app.attendance.AttendanceDao(database).findById(studentId);
    }

    public final app.model.Attendance getByStudentId(String studentId) {
        return getAttendance(studentId);
    }
}
