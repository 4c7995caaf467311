package app.spreadsheet.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;

/**
 * The CacheFieldsAccessor class implements the Function interface for CTCacheFieldsImpl
 * instances and can be used for the "getCacheFieldArray" and "insertNewCacheField" methods.
 */
public final class CacheFieldsAccessor implements Function {

    public final int selector;
    public final CTCacheFieldsImpl target;


    public CacheFieldsAccessor(CTCacheFieldsImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }


    @Override
    public final Object apply(Object o) {
        // Selector 0 reads the cache field at the index. Every other value inserts a new cache
        // field there and returns it. The argument must be a non-null Integer.
        switch (selector) {
            case 0:
                return target.getCacheFieldArray(
                    ((Integer)o).intValue()
                );
            default:
                return target.insertNewCacheField(((Integer)o).intValue());  // 1
        }
    }
}
