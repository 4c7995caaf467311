package app.peldevan;

import android.app.Application;

import app.db.ExecutorHelper;
import com.dravivik.cce.database.CCEDatabase;

import z1.d0_2;

public final class PeldevanViewModel extends androidx.lifecycle.a_2
{
  public final d0_2 allVishays;
  public final d0_2 peldevanCount;
  public final PeldevanRepository repository;

  // ------------------ Constructor ----------------------------------------------- //
  public PeldevanViewModel(final Application application)
  {
    super(application);
    o8.p_2.n(application, "application");
    CCEDatabase db = ExecutorHelper.getDatabase(application);
    o8.p_2.j(db);
    PeldevanDao peldevanDao = db.getSubstituteDao();
    PeldevanRepository repository = new PeldevanRepository(peldevanDao);
    this.repository = repository;
    this.allVishays = repository.allVishays;
    this.peldevanCount = repository.peldevanCount;
  }
}
