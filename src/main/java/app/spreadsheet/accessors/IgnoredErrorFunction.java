/*
 * Turns an ignored-errors element into a Function from an Integer index to an ignored-error entry.
 * Mode 0 looks up the existing entry, and every other mode inserts a new entry at that position
 * and returns it.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;

public final class IgnoredErrorFunction implements Function {
  public final int mode;
  public final CTIgnoredErrorsImpl target;

  public IgnoredErrorFunction(final CTIgnoredErrorsImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getIgnoredErrorArray((Integer) o);
      }
      default: {
        yield this.target.insertNewIgnoredError((Integer) o);
      }
    };
  }
}
