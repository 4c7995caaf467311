/*
 * Holds the gender DAO, rejecting null, for GenderViewModel to read.
 */
package app.gender;

import kotlin.jvm.internal.Intrinsics;

public final class GenderRepository {

    public final GenderDaoImpl genderDao;

    public GenderRepository(GenderDaoImpl genderDao) {
        Intrinsics.checkNotNullParameter(genderDao, "genderDao");
        this.genderDao = genderDao;
    }

}
