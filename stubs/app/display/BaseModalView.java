// Stand-in for com.google.firebase.inappmessaging.display.internal.bindingwrappers.BindingWrapper (firebase-inappmessaging-display, not served): the base of the modal binding.
package app.display;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import java.util.HashMap;

import app.campaign.ButtonAction;
import app.campaign.ButtonConfig;
import app.campaign.CampaignDisplay;
import swipe.ModalLayoutParams;

public abstract class BaseModalView {
    public final ModalLayoutParams layoutParams;
    public final LayoutInflater inflater;
    public final CampaignDisplay campaign;

    public BaseModalView(ModalLayoutParams layoutParams, LayoutInflater inflater, CampaignDisplay campaign) {
        this.layoutParams = layoutParams;
        this.inflater = inflater;
        this.campaign = campaign;
    }

    public abstract ModalLayoutParams getLayoutParams();
    public abstract View getContentRoot();
    public abstract ImageView getImageView();
    public abstract ViewGroup getModalRoot();
    public abstract ViewTreeObserver.OnGlobalLayoutListener inflateModal(HashMap<ButtonConfig, View.OnClickListener> map, View.OnClickListener modalListener);

    // Sets the view's background colour from a hex string; an empty one leaves the layout's.
    public static void applyBackground(View view, String hexColor) {
        if (view != null && !TextUtils.isEmpty(hexColor)) {
            view.setBackgroundColor(Color.parseColor(hexColor));
        }
    }

    // Gives the button the action's label and label colour.
    public static void bindButton(Button button, ButtonAction action) {
        button.setText(action.buttonText.text);
        button.setTextColor(Color.parseColor(action.buttonText.color));
    }
}
