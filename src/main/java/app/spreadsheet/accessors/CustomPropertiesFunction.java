/*
 * Exposes a custom-properties element as a raw Function from an Integer index. Mode 0 returns the
 * existing custom property at that index, and any other mode inserts a new one at that position
 * and returns it.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;

public final class CustomPropertiesFunction implements Function {
  public final int mode;
  public final CTCustomPropertiesImpl target;

  public CustomPropertiesFunction(final CTCustomPropertiesImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getCustomPrArray((Integer) o);
      }
      default: {
        yield this.target.insertNewCustomPr((Integer) o);
      }
    };
  }
}
