/*
 * Single-method callback that is handed a Firebase inject Provider.
 */
package app.callback;

import com.google.firebase.inject.Provider;

public interface ResultListener {
    void onResult(Provider displayEvent);
}
