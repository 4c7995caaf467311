package app.cast;

import android.app.Application;

import com.dravivik.cce.database.CCEDatabase;

import app.db.ExecutorHelper;
import z1.b0_2;
import z1.d0_2;
import z1.y_2;

public final class CastViewModel extends androidx.lifecycle.a_2 {

    public final CastRepository castRepository;

    public final d0_2 castsFlow;

    /**
     * The DAO must come from the database constructor: castsFlow is built from its db field, which
     * the no-arg constructor fills with an int array instead.
     */
    public CastViewModel(Application application) {
        super(application);
        o8.p_2.n(application, "application");
        CCEDatabase database = ExecutorHelper.getDatabase(application);
        o8.p_2.j(database);
        this.castRepository = new CastRepository(database.getGenderDao());
        CastDao_Impl castDao_Impl = this.castRepository.castDao;
        castDao_Impl.getClass();
        // Uses the same query as getAllCasts, registered against the tCast table.
        this.castsFlow = ((y_2) castDao_Impl.db).e.b(new String[]{"tCast"}, new CastDaoLambda(castDao_Impl, b0_2.e(0, "SELECT * FROM tCast"), 0));
    }
}
