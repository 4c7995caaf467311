/*
 * Maps an Integer index to a workbook view of the wrapped book-views element. Mode 0 fetches the
 * view at that index, and any other mode inserts a new view there and returns it; a null argument
 * fails when it is unboxed.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;

public final class WorkbookViewFunction implements Function {
  public final int mode;
  public final CTBookViewsImpl target;

  public WorkbookViewFunction(final CTBookViewsImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getWorkbookViewArray((Integer) o);
      }
      default: {
        yield this.target.insertNewWorkbookView((Integer) o);
      }
    };
  }
}
