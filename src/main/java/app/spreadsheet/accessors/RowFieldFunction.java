/*
 * Wraps a row-fields element as a Function from an Integer index to a field. Mode 0 returns the
 * existing field at the index, and every other mode inserts a new field there and returns the
 * created entry.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;

public final class RowFieldFunction implements Function {
  public final int mode;
  public final CTRowFieldsImpl target;

  public RowFieldFunction(final CTRowFieldsImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getFieldArray((Integer) o);
      }
      default: {
        yield this.target.insertNewField((Integer) o);
      }
    };
  }
}
