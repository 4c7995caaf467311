package app.dispatch;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.view.menu.MenuBuilder;

import app.evaluation.EvaluationDao;

/**
 * Menu callback of the popup form of EvaluationDao (kind 7): a selected item goes to the click
 * listener held in the popup's updateAdapter, as a PopupMenu does.
 */
public final class MenuCallback implements MenuBuilder.Callback {
    public final int kind;
    public final Object owner;

    public MenuCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        EvaluationDao popup = (EvaluationDao) this.owner;
        Object listener = popup.updateAdapter;
        if (listener instanceof androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener) {
            return ((androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener) listener).onMenuItemClick(item);
        }
        if (listener instanceof PopupMenu.OnMenuItemClickListener) {
            return ((PopupMenu.OnMenuItemClickListener) listener).onMenuItemClick(item);
        }
        return false;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }
}
