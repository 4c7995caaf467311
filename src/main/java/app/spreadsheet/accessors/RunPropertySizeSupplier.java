/*
 * Returns, as a boxed Integer, how many entries the wrapped CTRPrElt element currently holds in
 * the child list the mode picks. The mapping is 0 color, 1 i, 2 b, 3 strike, and so on up to 13 u,
 * with any other value counting sz.
 */
package app.spreadsheet.accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;

public final class RunPropertySizeSupplier implements Supplier {
  public final int mode;
  public final CTRPrEltImpl target;

  public RunPropertySizeSupplier(final CTRPrEltImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object get() {
    // The default branch catches every unlisted value, so an out-of-range mode such as 20 reports
    // the sz count instead of failing. A caller pairing this supplier with the remover must pass
    // the same mode to both.
    return switch (this.mode) {
      case 0: {
        yield this.target.sizeOfColorArray();
      }
      case 1: {
        yield this.target.sizeOfIArray();
      }
      case 2: {
        yield this.target.sizeOfBArray();
      }
      case 3: {
        yield this.target.sizeOfStrikeArray();
      }
      case 4: {
        yield this.target.sizeOfCharsetArray();
      }
      case 5: {
        yield this.target.sizeOfExtendArray();
      }
      case 6: {
        yield this.target.sizeOfOutlineArray();
      }
      case 7: {
        yield this.target.sizeOfVertAlignArray();
      }
      case 8: {
        yield this.target.sizeOfFamilyArray();
      }
      case 9: {
        yield this.target.sizeOfSchemeArray();
      }
      case 10: {
        yield this.target.sizeOfCondenseArray();
      }
      case 11: {
        yield this.target.sizeOfShadowArray();
      }
      case 12: {
        yield this.target.sizeOfRFontArray();
      }
      case 13: {
        yield this.target.sizeOfUArray();
      }
      default: {
        yield this.target.sizeOfSzArray();
      }
    };
  }
}
