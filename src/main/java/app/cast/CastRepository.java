/*
 * Holds the non-null cast DAO that CastViewModel reads through castDao.
 */
package app.cast;
import kotlin.jvm.internal.Intrinsics;

public final class CastRepository {

    public final CastDao_Impl castDao;

    public CastRepository(CastDao_Impl castDao) {
        Intrinsics.checkNotNullParameter(castDao, "castDao");
        this.castDao = castDao;
    }
}
