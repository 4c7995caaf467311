/*
 * Holds a list of items with a page index and page count; both counters start at zero whether the
 * cursor is built empty or around a given list.
 */
package layout.measure;

import java.util.ArrayList;
import java.util.List;

public final class PageCursor
{
    public List items;
    public int pageIndex;
    public int pageCount;

    public PageCursor()
    {
        this.items = new ArrayList();
        this.reset();
    }

    public PageCursor(List items)
    {
        this.items = items;
    }

    public final void reset()
    {
        this.pageIndex = 0;
        this.pageCount = 0;
    }
}
