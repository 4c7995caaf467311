/*
 * Creates one EvaluationRepository over the database's EvaluationDao when the view model is built;
 * application must be non-null, and a null database throws NullPointerException before any DAO is
 * fetched.
 */
package app.evaluation;

import android.app.Application;

import com.dravivik.cce.database.CCEDatabase;

import androidx.lifecycle.AndroidViewModel;
import app.db.ExecutorHelper;
import kotlin.jvm.internal.Intrinsics;

public final class EvaluationViewModel extends AndroidViewModel {
   public final EvaluationRepository repository;

   public EvaluationViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      CCEDatabase db = ExecutorHelper.getDatabase(application);
      Intrinsics.checkNotNull(db);
      EvaluationDao dao = db.getEvaluationDao();
      this.repository = new EvaluationRepository(dao);
   }
}
