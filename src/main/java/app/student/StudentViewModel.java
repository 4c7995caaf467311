package app.student;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.ExecutorHelper;
import app.model.StudentRecord;
import com.dravivik.cce.database.CCEDatabase;

public final class StudentViewModel extends AndroidViewModel {

    public final StudentQueries repository;

    public StudentViewModel(Application application) {
        super(application);

        CCEDatabase db = ExecutorHelper.getDatabase(application);
        o8.p_2.j(db);

        StudentDao studentDao = db.getSchoolDao();
        repository = new StudentQueries(studentDao);
    }

    public final z1.d0_2 getStudentById(String id) {
        StudentDao dao = repository.dao;
        // The first argument equals the number of ? placeholders: 1 here, 3 in the class queries.
        // Bind positions start at 1.
        z1.b0_2 query = z1.b0_2.e(1, "SELECT * FROM tStudent WHERE id=?");
        query.x(1, id);
        // The table array names what this query reads. The int given to StudentQueryCallable
        // differs per method (0 to 7), even where two methods run the same SQL.
        return ((z1.y_2) dao.database).e.b(new String[]{"tStudent"}, new StudentQueryCallable(dao, query, 0));
    }

    /**
     * Counts only students of this std, div and year whose roll1 is set. Students with no roll
     * number are left out.
     */
    public final z1.d0_2 countRoll1Assigned(byte std, byte div, byte year) {
        StudentDao dao = repository.dao;
        z1.b0_2 query = z1.b0_2.e(3,
                "SELECT COUNT(id) FROM tStudent WHERE std=? AND div=? AND year=? AND roll1 IS NOT NULL");
        // Binds in the order std, div, year to match the placeholders in the SQL.
        query.z(1, std);
        query.z(2, div);
        query.z(3, year);
        return ((z1.y_2) dao.database).e.b(new String[]{"tStudent"}, new StudentQueryCallable(dao, query, 6));
    }

    public final z1.d0_2 countRoll2Assigned(byte std, byte div, byte year) {
        StudentDao dao = repository.dao;
        z1.b0_2 query = z1.b0_2.e(3,
                "SELECT COUNT(id) FROM tStudent WHERE std=? AND div=? AND year=? AND roll2 IS NOT NULL");
        query.z(1, std);
        query.z(2, div);
        query.z(3, year);
        return ((z1.y_2) dao.database).e.b(new String[]{"tStudent"}, new StudentQueryCallable(dao, query, 7));
    }

    public final z1.d0_2 getStudentsSortedByRoll1(byte std, byte div, byte year) {
        StudentDao dao = repository.dao;
        z1.b0_2 query = z1.b0_2.e(3, "SELECT * FROM tStudent WHERE std=? AND div=? AND year=? ORDER BY roll1 ASC");
        query.z(1, std);
        query.z(2, div);
        query.z(3, year);
        return ((z1.y_2) dao.database).e.b(new String[]{"tStudent"}, new StudentQueryCallable(dao, query, 1));
    }

    // Filtered (Roll Assigned)
    public final z1.d0_2 getRoll1AssignedSorted(byte std, byte div, byte year) {
        StudentDao dao = repository.dao;
        z1.b0_2 query = z1.b0_2.e(3,
                "SELECT * FROM tStudent WHERE std=? AND div=? AND year=? AND roll1 IS NOT NULL ORDER BY roll1 ASC");
        query.z(1, std);
        query.z(2, div);
        query.z(3, year);
        return ((z1.y_2) dao.database).e.b(new String[]{"tStudent"}, new StudentQueryCallable(dao, query, 4));
    }

    public final z1.d0_2 getRoll2AssignedSorted(byte std, byte div, byte year) {
        StudentDao dao = repository.dao;
        z1.b0_2 query = z1.b0_2.e(3,
                "SELECT * FROM tStudent WHERE std=? AND div=? AND year=? AND roll2 IS NOT NULL ORDER BY roll2 ASC");
        query.z(1, std);
        query.z(2, div);
        query.z(3, year);
        return ((z1.y_2) dao.database).e.b(new String[]{"tStudent"}, new StudentQueryCallable(dao, query, 5));
    }

    // Unfiltered (All Students)
    public final z1.d0_2 getStudentsByClassRoll1Order(byte std, byte div, byte year) {
        StudentDao dao = repository.dao;
        z1.b0_2 query = z1.b0_2.e(3, "SELECT * FROM tStudent WHERE std=? AND div=? AND year=? ORDER BY roll1 ASC");
        query.z(1, std);
        query.z(2, div);
        query.z(3, year);
        return ((z1.y_2) dao.database).e.b(new String[]{"tStudent"}, new StudentQueryCallable(dao, query, 2));
    }

    public final z1.d0_2 getStudentsByClassRoll2Order(byte std, byte div, byte year) {
        StudentDao dao = repository.dao;
        z1.b0_2 query = z1.b0_2.e(3, "SELECT * FROM tStudent WHERE std=? AND div=? AND year=? ORDER BY roll2 ASC");
        query.z(1, std);
        query.z(2, div);
        query.z(3, year);
        return ((z1.y_2) dao.database).e.b(new String[]{"tStudent"}, new StudentQueryCallable(dao, query, 3));
    }

    /**
     * Hands the record to SaveStudentCoroutine and returns nothing about whether the save
     * succeeded.
     */
    public final void saveStudent(StudentRecord studentRecord) {
        x4.a_2.e0(da.h_2.p(this), cc.c0_2.b, 0, new SaveStudentCoroutine(this, studentRecord, null), 2);
    }
}
