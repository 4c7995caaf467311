package app.teacher;

/**
 * Thin holder; view models reach the DAO directly through this field.
 */
public final class TeacherRepository {
    public final TeacherDao teacherDao;

    public TeacherRepository(TeacherDao teacherDao) {
        o8.p_2.n(teacherDao, "teacherDao");
        this.teacherDao = teacherDao;
    }
}
