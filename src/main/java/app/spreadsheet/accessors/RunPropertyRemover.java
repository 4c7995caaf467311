/*
 * Removes one entry, by Integer index, from a child list of the wrapped CTRPrElt element, with the
 * mode choosing the list. Modes 0 to 13 each name a list, and every other value removes from the
 * sz list. The mode numbering matches the size supplier in this package, so a count read with one
 * mode and a removal with the same mode refer to the same list.
 */
package app.spreadsheet.accessors;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;

public final class RunPropertyRemover implements Consumer {
  public final int mode;
  public final CTRPrEltImpl target;

  public RunPropertyRemover(final CTRPrEltImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public void accept(final Object i) {
    // The index is cast and unboxed on each call, so a null or non-Integer argument throws before
    // anything is removed.
    switch (this.mode) {
      case 0: {
        this.target.removeColor((Integer) i);
        break;
      }
      case 1: {
        this.target.removeI((Integer) i);
        break;
      }
      case 2: {
        this.target.removeB((Integer) i);
        break;
      }
      case 3: {
        this.target.removeStrike((Integer) i);
        break;
      }
      case 4: {
        this.target.removeCharset((Integer) i);
        break;
      }
      case 5: {
        this.target.removeExtend((Integer) i);
        break;
      }
      case 6: {
        this.target.removeOutline((Integer) i);
        break;
      }
      case 7: {
        this.target.removeVertAlign((Integer) i);
        break;
      }
      case 8: {
        this.target.removeFamily((Integer) i);
        break;
      }
      case 9: {
        this.target.removeScheme((Integer) i);
        break;
      }
      case 10: {
        this.target.removeCondense((Integer) i);
        break;
      }
      case 11: {
        this.target.removeShadow((Integer) i);
        break;
      }
      case 12: {
        this.target.removeRFont((Integer) i);
        break;
      }
      case 13: {
        this.target.removeU((Integer) i);
        break;
      }
      default: {
        this.target.removeSz((Integer) i);
      }
    }
  }
}
