package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;

/**
 * The CacheFieldAccessor class implements the Function interface for CTCacheFieldImpl
 * instances and can be used for the "getMpMapArray" and "insertNewMpMap" methods.
 */
public final class CacheFieldAccessor implements Function {

    public final int selector;
    public final CTCacheFieldImpl target;


    public CacheFieldAccessor(CTCacheFieldImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        // Selector 0 reads the MpMap at the index. Every other value, valid or not, inserts a new
        // MpMap there and returns it. A non-Integer argument fails on the cast.
        switch (selector) {
            case 0:
                return target.getMpMapArray(((Integer)o).intValue());
            default:
                return target.insertNewMpMap(  // 1
                    ((Integer)o).intValue()
                );
        }
    }
}
