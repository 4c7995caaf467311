/*
 * Reads or creates cfvo entries of the wrapped icon set by Integer index. Mode 0 returns the entry
 * already at the index, and any other mode inserts a new entry there and returns it.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;

public final class IconSetCfvoFunction implements Function {
  public final int mode;
  public final CTIconSetImpl target;

  public IconSetCfvoFunction(final CTIconSetImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getCfvoArray((Integer) o);
      }
      default: {
        yield this.target.insertNewCfvo((Integer) o);
      }
    };
  }
}
