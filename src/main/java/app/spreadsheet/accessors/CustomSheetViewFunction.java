/*
 * Maps an Integer index to a custom sheet view of the wrapped element: mode 0 fetches the view at
 * that index, and any other mode inserts a fresh view there. A null argument fails when it is
 * unboxed.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;

public final class CustomSheetViewFunction implements Function {
  public final int mode;
  public final CTCustomSheetViewsImpl target;

  public CustomSheetViewFunction(final CTCustomSheetViewsImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getCustomSheetViewArray((Integer) o);
      }
      default: {
        yield this.target.insertNewCustomSheetView((Integer) o);
      }
    };
  }
}
