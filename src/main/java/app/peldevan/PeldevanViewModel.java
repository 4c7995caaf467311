/*
 * Gets the app database for the application, builds a PeldevanRepository from its PeldevanDao, and
 * republishes the repository's two LiveData. Observers therefore share the exact instances the
 * repository created.
 */
package app.peldevan;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.db.ExecutorHelper;
import com.dravivik.cce.database.CCEDatabase;


public final class PeldevanViewModel extends AndroidViewModel
{
  public final LiveData allVishays;
  public final LiveData peldevanCount;
  public final PeldevanRepository repository;

  // ------------------ Constructor ----------------------------------------------- //
  public PeldevanViewModel(final Application application)
  {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    CCEDatabase db = ExecutorHelper.getDatabase(application);
    // A null database fails here with a NullPointerException, before getPeldevanDao is called.
    Intrinsics.checkNotNull(db);
    PeldevanDao peldevanDao = db.getPeldevanDao();
    PeldevanRepository repository = new PeldevanRepository(peldevanDao);
    this.repository = repository;
    this.allVishays = repository.allVishays;
    this.peldevanCount = repository.peldevanCount;
  }
}
