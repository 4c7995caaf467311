package app.school2;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/**
 * While the class list scrolls, the paste button of the user-info screen steps aside; it comes back
 * a second after the list stops. top keeps the scrolled distance, holder the pending "show" task,
 * models the first visible positions seen at each stop.
 */
public final class InfoScrollTracker extends RecyclerView.OnScrollListener {
    public final ArrayList models;
    public final UserInfoFragment fragment;
    public final Ref.IntRef top;
    public final Ref.ObjectRef holder;
    public final Handler handler;

    public InfoScrollTracker(ArrayList models, UserInfoFragment fragment, Ref.IntRef top, Ref.ObjectRef holder, Handler handler) {
        this.models = models;
        this.fragment = fragment;
        this.top = top;
        this.holder = holder;
        this.handler = handler;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        top.element += dy;
        if (dy != 0 && fragment.pasteImage != null) {
            fragment.pasteImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            if (holder.element != null) {
                handler.removeCallbacks((Runnable) holder.element);
            }
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager.getChildCount() > 0) {
            models.add(layoutManager.getPosition(layoutManager.getChildAt(0)));
        }
        Runnable show = () -> {
            if (fragment.pasteImage != null) {
                fragment.pasteImage.setVisibility(View.VISIBLE);
            }
        };
        holder.element = show;
        handler.postDelayed(show, 1000L);
    }
}
