package app.gender;

import app.kotlin.Intrinsics;

public final class GenderRepository {

    public final GenderDaoImpl genderDao;

    public GenderRepository(GenderDaoImpl genderDao) {
        // A null DAO is rejected at construction, so later uses need no check.
        Intrinsics.checkNotNullParameter(genderDao, "genderDao");
        this.genderDao = genderDao;
    }

}
