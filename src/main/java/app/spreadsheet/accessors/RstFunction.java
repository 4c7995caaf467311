/*
 * Gives indexed access to two child lists of the wrapped CTRst element. Mode 0 reads and mode 1
 * inserts in the rPh list; mode 2 reads and any other value inserts in the r list. Each call
 * returns the entry found at, or created at, the Integer index.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RstFunction implements Function {
  public final int mode;
  public final CTRstImpl target;

  public RstFunction(final CTRstImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getRPhArray((Integer) o);
      }
      case 1: {
        yield this.target.insertNewRPh((Integer) o);
      }
      case 2: {
        yield this.target.getRArray((Integer) o);
      }
      default: {
        yield this.target.insertNewR((Integer) o);
      }
    };
  }
}
