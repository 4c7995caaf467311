/*
 * Sets up two tStudent queries on the DAO's database, one for all rows and one for a row count.
 * Each query is wrapped in a StudentQueryCallable and registered with the invalidation tracker
 * outside a transaction.
 */
package app.student;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class StudentQueries {
    public final StudentDaoImpl studentDao;

    public StudentQueries(StudentDaoImpl studentDaoImpl) {
        Intrinsics.checkNotNullParameter(studentDaoImpl, "studentDao");
        this.studentDao = studentDaoImpl;
        // Neither query takes arguments, so zero bind slots are acquired.
        StudentQueryCallable loader = new StudentQueryCallable(studentDaoImpl, RoomSQLiteQuery.acquire("SELECT * FROM tStudent", 0), 8);
        ((RoomDatabase) studentDaoImpl.database).getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, loader);
        ((RoomDatabase) studentDaoImpl.database).getInvalidationTracker().createLiveData(new String[]{"tStudent"}, false, new StudentQueryCallable(studentDaoImpl, RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tStudent", 0), 9));
    }
}
