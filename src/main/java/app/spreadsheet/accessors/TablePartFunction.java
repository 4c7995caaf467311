/*
 * Gives index-based access to the table parts of the wrapped element. Mode 0 reads the part at the
 * Integer index, and any other mode inserts a new part at that position and returns the created
 * entry.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;

public final class TablePartFunction implements Function {
  public final int mode;
  public final CTTablePartsImpl target;

  public TablePartFunction(final CTTablePartsImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getTablePartArray((Integer) o);
      }
      default: {
        yield this.target.insertNewTablePart((Integer) o);
      }
    };
  }
}
