package app.substitute;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.db.ExecutorHelper;

import z1.b0_2;
import z1.d0_2;
import z1.y_2;

public final class SubstituteViewModel extends AndroidViewModel {

    public final SubstituteRepository repository;

    public final d0_2 substitutes;

    public SubstituteViewModel(@NonNull final Application application) {
        super(application);

        final SubstituteDao substituteDao =
            ExecutorHelper.getDatabase(application).getSubstituteDao();
        repository = new SubstituteRepository(substituteDao);

        // Observable query over all substitutes, ordered by medium
        final SubstituteDao dao = repository.substituteDao;
        final b0_2 query = b0_2.e(0, "SELECT * FROM tSubstitute ORDER BY medium ASC");
        // The table list passed with the query names tSubstitute, the only table the SQL reads.
        // Keep the two in step if the query changes.
        substitutes = ((y_2) dao.database).e.b(new String[]{"tSubstitute"},
            new SubstituteQueryCallable(dao, query, 0));
    }

}
