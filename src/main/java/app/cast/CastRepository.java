package app.cast;

/**
 * Holds the DAO, which callers read through the castDao field.
 */
public final class CastRepository {

    public final CastDao_Impl castDao;

    public CastRepository(CastDao_Impl castDao) {
        o8.p_2.n(castDao, "castDao");
        this.castDao = castDao;
    }
}
