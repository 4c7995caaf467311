package app.talvivia;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the DAO that TalviviaViewModel queries. A null DAO throws at construction.
 */
public final class TalviviaRepository {
    public final TalviviaDao dao;

    public TalviviaRepository(@NonNull TalviviaDao talviviaDao) {
        Intrinsics.checkNotNullParameter(talviviaDao, "talviviaDao");
        this.dao = talviviaDao;
    }
}
