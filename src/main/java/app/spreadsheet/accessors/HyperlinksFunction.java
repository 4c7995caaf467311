/*
 * Wraps a hyperlinks element as a raw Function. With mode 0 the Integer argument selects an
 * existing hyperlink to return, and with any other mode a new hyperlink is inserted at that index
 * and returned.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;

public final class HyperlinksFunction implements Function {
  public final int mode;
  public final CTHyperlinksImpl target;

  public HyperlinksFunction(final CTHyperlinksImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getHyperlinkArray((Integer) o);
      }
      default: {
        yield this.target.insertNewHyperlink((Integer) o);
      }
    };
  }
}
