package app.peldevan;

import z1.b0_2;
import z1.d0_2;
import z1.y_2;

public final class PeldevanRepository
{
  public final d0_2 peldevanCount;
  /**
   * Both live results are tied to table tPeldevan, so writes to it rerun their queries.
   */
  public PeldevanRepository(final PeldevanDao peldevanDao) {
    super();
    o8.p_2.n(peldevanDao, "peldevanDao");
    this.peldevanDao = peldevanDao;
    b0_2 allQuery = b0_2.e(0, "SELECT * FROM tPeldevan ORDER BY category DESC");
    this.allVishays = ((y_2) peldevanDao.database).e.b(new String[]{"tPeldevan"},
        new PeldevanQueryCallable(peldevanDao, allQuery, 0));
    b0_2 countQuery = b0_2.e(0, "SELECT COUNT(id) FROM tPeldevan");
    this.peldevanCount = ((y_2) peldevanDao.database).e.b(new String[]{"tPeldevan"},
        new PeldevanQueryCallable(peldevanDao, countQuery, 1));
  }

  public final PeldevanDao peldevanDao;
  public final d0_2 allVishays;
}
