package app.classroom;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import app.model.Std;
import app.model.Setting;
import app.reflect.IntHolder;
import app.students.StudentMenuHandler;

import android.view.View;

import com.dravivik.cce.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Option button listener: shows the item's popup menu.
    public final class ShowPopupListener implements View.OnClickListener {
    public final ClassListAdapter owner;
    public final ItemViewHolder holder;
    public final Std current;
    public final Setting yssds;
    public final IntHolder subSize;
    public ShowPopupListener(ClassListAdapter owner,ItemViewHolder holder,Std current,Setting yssds,IntHolder subSize) {
        this.owner=owner;
        this.holder=holder;
        this.current=current;
        this.yssds=yssds;
        this.subSize=subSize;
    }
    @Override
    public void onClick(View view) {
    ContextThemeWrapper wrapper=new ContextThemeWrapper(owner.context,R.style.AppTheme_PopupMenu);

    PopupMenu popup=new PopupMenu(wrapper,holder.optionButton);
    // Force the popup to show menu icons; failures are only logged.
        try {
        // Reflection finds the field named "mPopup" on PopupMenu; if no field has that name, the loop
        // ends and nothing is changed.
        final Field[] fields = PopupMenu.class.getDeclaredFields();
        for (final Field field : fields) {
        if ("mPopup".equals(field.getName())) {
        field.setAccessible(true);
        final Object menuPopupHelper = field.get(popup);
        // setForceShowIcon(boolean) is looked up on the helper's runtime class. Any reflection
        // failure goes to the catch below and only prints a stack trace, so the popup still opens.
        final Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
        Class c=boolean.class;
        final Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", c);
        setForceIcons.invoke(menuPopupHelper, true);
        break;
        }
        }
        } catch (final Exception e) {
        e.printStackTrace();
        }
    // The menu resource and the StudentMenuHandler are both set before popup.d() runs.
    popup.inflate(R.menu.std_menu);
    
    popup.setOnMenuItemClickListener(new StudentMenuHandler(current,yssds,owner,subSize));
    popup.show();
    }
}
