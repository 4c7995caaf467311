/*
 * Opens the update/delete popup for one row of the gender list when its option button is clicked.
 * The popup is anchored to the holder's optionButton and themed with AppTheme_PopupMenu. It is
 * filled from update_delete_menu, and its item clicks go to a MenuItemClickListener built from the
 * row's position, adapter and Gender plus the value 1. Before inflating, reflection forces the
 * popup to show item icons. Any exception there is only printed, and the menu still opens without
 * forced icons.
 */
package app.gender;

import android.view.View;

import com.dravivik.cce.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.ui.menu.MenuItemClickListener;
import app.model.Gender;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

public final class GenderOptionsListener implements View.OnClickListener{
    public final GenderAdapter adapter;
    public final GenderViewHolder holder;
    public final int position;
    public final Gender gender;
    public GenderOptionsListener( GenderAdapter adapter, GenderViewHolder holder, int position, Gender gender){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.gender = gender;
    }

    @Override
    public void onClick(final View view) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper (adapter.context, R.style.AppTheme_PopupMenu );
        final PopupMenu popup = new PopupMenu(wrapper, this.holder.optionButton);
        try {
            // Force the popup menu to show icons through its private helper
            Field[] fields = PopupMenu.class.getDeclaredFields();
            Intrinsics.checkNotNullExpressionValue(fields, "fields");
            // The loop stops at the first field named mPopup; if no such field exists, nothing is
            // changed and no exception is raised.
            for(Field field : fields){
                if(Intrinsics.areEqual("mPopup", field.getName())){
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    // Looking up the helper's runtime class lets getMethod find the public
                    // setForceShowIcon on it; a missing method throws NoSuchMethodException, which
                    // is caught below.
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Class[] argTypes = new Class[]{boolean.class};
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", argTypes);
                    Object[] args = new Object[]{Boolean.TRUE};
                    setForceIcons.invoke(menuPopupHelper, args);
                    break;
                }
            }
        } catch(Exception ex){
            ex.printStackTrace();
        }
        popup.inflate(R.menu.update_delete_menu);
        popup.setOnMenuItemClickListener(new MenuItemClickListener(this.position, this.adapter, this.gender, 1));
        popup.show();
    }
}
