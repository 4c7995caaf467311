/*
 * Works out how much vertical space a view takes from its last measured height. A gone view counts
 * as zero. A scroll view counts its first child's full measured height plus its own top and bottom
 * padding, not its own clipped height.
 */
package layout.measure;

import android.view.View;
import android.widget.ScrollView;

public final class ViewHeightMeasurer
{
    public final View view;
    public final boolean wrapContent;
    public int cachedHeight;

    public ViewHeightMeasurer(View view, boolean wrapContent)
    {
        this.view = view;
        this.wrapContent = wrapContent;
    }

    public final int measureHeight()
    {
        final View view = this.view;
        int padding;
        
        // GONE views take no layout space, whereas INVISIBLE ones fall through and still report
        // their measured height.
        if (view.getVisibility() == View.GONE)
        {
            return 0;
        }
        
        // A scroll view reports its content height plus its own vertical padding
        if (view instanceof ScrollView)
        {
            final ScrollView scrollView = (ScrollView)view;
            padding = scrollView.getPaddingTop() + scrollView.getPaddingBottom();
            // Assumes the scroll view holds at least one child; getChildAt returns null otherwise
            // and this line throws.
            return scrollView.getChildAt(0).getMeasuredHeight() + padding;
        }
        
        return view.getMeasuredHeight();
    }
}
