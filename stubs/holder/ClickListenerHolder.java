// Stand-in for Firebase In-App Messaging display's BindingWrapper dismiss-listener getter (firebase-inappmessaging-display, not served).
package holder;

import android.view.View;

public interface ClickListenerHolder {
    View.OnClickListener getClickListener();
}
