/*
 * Turns a table style into a Function from an Integer index to a style element. Mode 0 returns the
 * existing element at the index, and every other mode inserts a new element there and hands it
 * back.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;

public final class TableStyleElementFunction implements Function {
  public final int mode;
  public final CTTableStyleImpl target;

  public TableStyleElementFunction(final CTTableStyleImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getTableStyleElementArray((Integer) o);
      }
      default: {
        yield this.target.insertNewTableStyleElement((Integer) o);
      }
    };
  }
}
