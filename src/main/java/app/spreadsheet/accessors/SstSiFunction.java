/*
 * Maps an Integer index to an si entry of the wrapped shared-strings element. Mode 0 returns the
 * existing entry at that index, and any other mode inserts a new si there and returns it.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;

public final class SstSiFunction implements Function {
  public final int mode;
  public final CTSstImpl target;

  public SstSiFunction(final CTSstImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getSiArray((Integer) o);
      }
      default: {
        yield this.target.insertNewSi((Integer) o);
      }
    };
  }
}
