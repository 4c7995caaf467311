/*
 * Exposes the rgb color list of the wrapped indexed-colors element by Integer index. Mode 0
 * returns the color at the index, and any other mode inserts a new color at that index and returns
 * it.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;

public final class IndexedColorFunction implements Function {
  public final int mode;
  public final CTIndexedColorsImpl target;

  public IndexedColorFunction(final CTIndexedColorsImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getRgbColorArray((Integer) o);
      }
      default: {
        yield this.target.insertNewRgbColor((Integer) o);
      }
    };
  }
}
