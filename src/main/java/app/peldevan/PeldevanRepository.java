/*
 * Wraps a PeldevanDao and exposes two LiveData built by the Room invalidation tracker: all
 * tPeldevan rows in descending category order, and the row count.
 */
package app.peldevan;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;


public final class PeldevanRepository
{
  public final LiveData peldevanCount;
  /**
   * Both live results are tied to table tPeldevan, so writes to it rerun their queries.
   */
  public PeldevanRepository(final PeldevanDao peldevanDao) {
    super();
    Intrinsics.checkNotNullParameter(peldevanDao, "peldevanDao");
    this.peldevanDao = peldevanDao;
    // The 0 is the bind-argument count; neither query takes any arguments.
    RoomSQLiteQuery allQuery = RoomSQLiteQuery.acquire("SELECT * FROM tPeldevan ORDER BY category DESC", 0);
    // Needs the dao's database field to hold the RoomDatabase.
    this.allVishays = ((RoomDatabase) peldevanDao.database).getInvalidationTracker().createLiveData(new String[]{"tPeldevan"},
        new PeldevanLoadCallable(peldevanDao, allQuery, 0));
    RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tPeldevan", 0);
    this.peldevanCount = ((RoomDatabase) peldevanDao.database).getInvalidationTracker().createLiveData(new String[]{"tPeldevan"},
        new PeldevanLoadCallable(peldevanDao, countQuery, 1));
  }

  public final PeldevanDao peldevanDao;
  public final LiveData allVishays;
}
