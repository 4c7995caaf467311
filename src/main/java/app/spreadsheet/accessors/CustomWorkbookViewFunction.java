/*
 * Gives index-based access to the custom workbook views of the wrapped element. Mode 0 returns the
 * view stored at the Integer index, and every other mode inserts a new view at that index and
 * returns the created one.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;

public final class CustomWorkbookViewFunction implements Function {
  public final int mode;
  public final CTCustomWorkbookViewsImpl target;

  public CustomWorkbookViewFunction(final CTCustomWorkbookViewsImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getCustomWorkbookViewArray((Integer) o);
      }
      default: {
        yield this.target.insertNewCustomWorkbookView((Integer) o);
      }
    };
  }
}
