/*
 * Maps an Integer index to an item of the wrapped items element. Mode 0 reads the item at that
 * index, and every other mode inserts a new item there and returns it; a non-Integer argument
 * fails on the cast.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;

public final class ItemFunction implements Function {
  public final int mode;
  public final CTItemsImpl target;

  public ItemFunction(final CTItemsImpl target, final int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public Object apply(final Object o) {
    return switch (this.mode) {
      case 0: {
        yield this.target.getItemArray((Integer) o);
      }
      default: {
        yield this.target.insertNewItem((Integer) o);
      }
    };
  }
}
