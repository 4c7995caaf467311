/*
 * Reports the current number of author entries in the wrapped authors element as a boxed Integer;
 * every mode value reaches the single default branch, so the mode never changes the result.
 */
package app.spreadsheet.accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;

public final class AuthorsSizeSupplier implements Supplier {
  public final int mode;
  public final CTAuthorsImpl target;

  public AuthorsSizeSupplier(final CTAuthorsImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object get() {
    return switch (this.mode) {
      default: {
        yield this.target.sizeOfAuthorArray();
      }
    };
  }
}
