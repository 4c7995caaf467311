/*
 * Holds the teacher DAO for the view model's queries and rejects a null DAO at construction.
 */
package app.teacher;
import kotlin.jvm.internal.Intrinsics;

public final class TeacherRepository {
    public final TeacherDao teacherDao;

    public TeacherRepository(TeacherDao teacherDao) {
        Intrinsics.checkNotNullParameter(teacherDao, "teacherDao");
        this.teacherDao = teacherDao;
    }
}
