/*
 * Exposes the table columns of the wrapped element as a raw Function. Mode 0 returns the column at
 * the Integer index, and every other mode inserts a new column at that index and returns it.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;

public final class TableColumnFunction implements Function {
  public final int mode;
  public final CTTableColumnsImpl target;

  public TableColumnFunction(final CTTableColumnsImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getTableColumnArray((Integer) o);
      }
      default: {
        yield this.target.insertNewTableColumn((Integer) o);
      }
    };
  }
}
