package app.teacher;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.ExecutorHelper;
import app.model.ClassTeacher;

import job.c0_2;

import com.dravivik.cce.database.CCEDatabase;

import z1.b0_2;
import z1.d0_2;

public final class TeacherViewModel extends AndroidViewModel {
    public final TeacherRepository repository;

    /**
     * classId is bound to the year column of tTeacher, so rows are filtered by year.
     */
    public final d0_2 observeAllTeachers(byte classId) {
        TeacherDao teacherDao = this.repository.teacherDao;
        b0_2 query = b0_2.e(1, "SELECT * FROM tTeacher Where year=?");
        query.z(1, classId);
        // Observable query that re-runs whenever tTeacher changes
        return teacherDao.database.e.b(new String[]{"tTeacher"}, new TeacherQueryCallable(teacherDao, query, 0));
    }

    public final d0_2 observeTeacher(int teacherId) {
        TeacherDao teacherDao = this.repository.teacherDao;
        b0_2 query = b0_2.e(1, "SELECT * FROM tTeacher WHERE id=?");
        query.z(1, teacherId);
        // Built like observeAllTeachers; only the TeacherQueryCallable mode argument differs.
        return teacherDao.database.e.b(new String[]{"tTeacher"}, new TeacherQueryCallable(teacherDao, query, 2));
    }

    public final void refresh(ClassTeacher teacher) {
        x4.a_2.e0(da.h_2.p(this), c0_2.b, 0, new SingleTeacherSaver(this, teacher, null), 2);
    }

    public TeacherViewModel(Application application) {
        super(application);
        o8.p_2.n(application, "application");
        // The repository is created once, when the view model is constructed.
        CCEDatabase database = ExecutorHelper.getDatabase(application);
        o8.p_2.j(database);
        this.repository = new TeacherRepository(database.getVelriLinDao());
    }
}
