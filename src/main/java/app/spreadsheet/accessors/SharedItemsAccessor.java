/*
 * Reads or inserts one indexed item of a CTSharedItemsImpl, covering six item lists with a single
 * class by switching on the selector fixed at construction. The Integer passed to apply is the
 * position in the chosen list, and the element comes back typed as Object, so callers cast it to
 * that list's element type.
 */
package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

/**
 * The SharedItemsAccessor class implements the Function interface for CTSharedItemsImpl
 * instances and can be used for the "getSArray", "insertNewS", "getBArray", "insertNewB",
 * "getDArray", "insertNewD", "getNArray", "insertNewN", "getMArray", "insertNewM",
 * "getEArray" and "insertNewE" methods.
 */
public final class SharedItemsAccessor implements Function {

    /**
     * Codes pair up per list in the order S, B, D, N, M, E: the even code 2k reads list k and the
     * odd code 2k+1 inserts into it. For example, 7 is 2·3+1, so it inserts into the fourth list
     * through insertNewN.
     */
    public final int selector;
    public final CTSharedItemsImpl target;


    public SharedItemsAccessor(CTSharedItemsImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        switch (selector) {
            case 0:
                return target.getSArray(((Integer)o).intValue());
            case 1:
                return target.insertNewS(((Integer)o).intValue());
            case 2:
                return target.getBArray(((Integer)o).intValue());
            case 3:
                return target.insertNewB(((Integer)o).intValue());
            case 4:
                return target.getDArray(((Integer)o).intValue());
            case 5:
                return target.insertNewD(((Integer)o).intValue());
            case 6:
                return target.getNArray(((Integer)o).intValue());
            case 7:
                return target.insertNewN(((Integer)o).intValue());
            case 8:
                return target.getMArray(((Integer)o).intValue());
            case 9:
                return target.insertNewM(((Integer)o).intValue());
            case 10:
                return target.getEArray(((Integer)o).intValue());
            // Code 11 and every value outside 0 through 10 end here, so an out-of-range selector
            // inserts a new E element rather than failing.
            default:
                return target.insertNewE(((Integer)o).intValue());  // 11
        }
    }
}
