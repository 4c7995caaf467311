package app.school;

import z1.b0_2;
import z1.d0_2;
import z1.y_2;

public final class SchoolRepository {

    public final SchoolDao schoolDao;

    public final d0_2 schoolCount;

    public SchoolRepository(SchoolDao schoolDao) {
        this.schoolDao = schoolDao;
        // The count query takes no bound arguments and is tied to the tSchool table name.
        b0_2 query = b0_2.e(0, "SELECT COUNT(id) FROM tSchool");
        schoolCount =
                ((y_2) this.schoolDao.database).e.b(
                        new String[]{"tSchool"}, new SchoolLoader(this.schoolDao, query, 1));
    }
}
