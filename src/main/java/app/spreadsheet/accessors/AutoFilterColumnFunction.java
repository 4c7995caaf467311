/*
 * Turns an auto-filter element into a raw Function from an Integer index to a filter column. Mode
 * 0 reads the column at that index, and any other mode inserts a new column there and returns it.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAutoFilterImpl;

public final class AutoFilterColumnFunction implements Function {
  public final int mode;
  public final CTAutoFilterImpl target;

  public AutoFilterColumnFunction(final CTAutoFilterImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getFilterColumnArray((Integer) o);
      }
      default: {
        yield this.target.insertNewFilterColumn((Integer) o);
      }
    };
  }
}
