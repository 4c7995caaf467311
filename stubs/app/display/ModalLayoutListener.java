// Stand-in for the layout listeners of com.google.firebase.inappmessaging.display.internal.bindingwrappers (firebase-inappmessaging-display, not served), merged under one class with a kind.
package app.display;

import android.view.ViewTreeObserver;

import app.modal.ModalView;

public final class ModalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ModalView view;
    public final int kind;

    public ModalLayoutListener(ModalView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    // kind 6 is ModalBindingWrapper.ScrollViewAdjustableListener: it runs once, after the first layout.
    @Override
    public void onGlobalLayout() {
        view.getImageView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
