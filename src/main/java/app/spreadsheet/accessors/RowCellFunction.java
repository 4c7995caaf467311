/*
 * Gives index-based access to the C entries of the wrapped row. Mode 0 returns the entry at the
 * Integer index, and any other mode inserts a new C entry at that index and returns it.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;

public final class RowCellFunction implements Function {
  public final int mode;
  public final CTRowImpl target;

  public RowCellFunction(final CTRowImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getCArray((Integer) o);
      }
      default: {
        yield this.target.insertNewC((Integer) o);
      }
    };
  }
}
