/*
 * Inflates the modal layout, keeps its child views in fields and, when the campaign is a modal
 * message, fills the image, title, body and button from that message and attaches the click and
 * dismiss listeners. The getters hand these views to the base class, so they stay null until
 * inflateModal has run. Both branches of inflateModal return the same clickListener instance, so a
 * caller gets a layout listener back whatever the message type.
 */
package app.modal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.campaign.ButtonConfig;
import app.campaign.ButtonAction;
import app.campaign.CampaignDisplay;
import app.campaign.ImageData;
import app.campaign.ModalMessage;
import app.campaign.TextData;
import app.display.BaseModalView;
import app.display.ModalLayoutListener;

import com.google.firebase.inappmessaging.display.internal.layout.FiamRelativeLayout;
import com.google.firebase.inappmessaging.model.MessageType;
import com.dravivik.cce.R;

import java.util.HashMap;

import swipe.ModalLayoutParams;

/**
 * The view component of a modal message which is used to inflate an existing layout in modal.xml and
 * updating modal view components based on the data from associated ModalMessage entity.
 */
public final class ModalView extends BaseModalView {
    public View collapseButton;

    public ScrollView bodyScroll;

    /**
     * A single listener is created with the view and returned from each inflateModal call, rather
     * than a new one per call.
     */
    public final ModalLayoutListener clickListener = new ModalLayoutListener(this, 6);

    public Button actionButton;
    public FiamRelativeLayout modalRoot;
    public ViewGroup contentRoot;
    public ModalMessage modalData;
    public ImageView imageView;
    public TextView bodyText;
    public TextView titleText;

    public ModalView(ModalLayoutParams layoutParams, LayoutInflater inflater, CampaignDisplay modal) {
        super(layoutParams, inflater, modal);
    }

    @Override
    public final ModalLayoutParams getLayoutParams() {
        // Narrows the base-class field to the modal parameter type that the constructor accepts.
        return (ModalLayoutParams) layoutParams;
    }

    @Override
    public final View getContentRoot() {
        return contentRoot;
    }

    @Override
    public final ImageView getImageView() {
        return imageView;
    }

    @Override
    public final ViewGroup getModalRoot() {
        return modalRoot;
    }

    @Override
    public final ViewTreeObserver.OnGlobalLayoutListener inflateModal(HashMap<ButtonConfig, android.view.View.OnClickListener> map, android.view.View.OnClickListener modalListener) {
        LayoutInflater inflater1 = (LayoutInflater) inflater;
        // With no parent, inflate returns the layout's root without attaching it anywhere, and
        // every lookup below searches that root.
        View view = inflater1.inflate(R.layout.modal, null);

        // All eight views are looked up before the message type is checked, so the getters return
        // them even when the campaign is not a modal.
        bodyScroll = view.findViewById(R.id.body_scroll);
        actionButton = view.findViewById(R.id.button);
        collapseButton = view.findViewById(R.id.collapse_button);
        imageView = view.findViewById(R.id.image_view);
        bodyText = view.findViewById(R.id.message_body);
        titleText = view.findViewById(R.id.message_title);
        modalRoot = view.findViewById(R.id.modal_root);
        contentRoot = view.findViewById(R.id.modal_content_root);

        // Only MODAL messages are bound; any other type leaves the inflated views with their
        // layout defaults.
        if (campaign.messageType.equals(MessageType.MODAL)) {
            modalData = (ModalMessage) campaign;

            ImageData imageData = modalData.image;
            // This only decides visibility and does not load the image. A null image or an empty
            // url gives GONE, so the view takes no space.
            if (imageData != null && !TextUtils.isEmpty(imageData.url)) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }

            TextData titleTextData = modalData.title;

            // If the title data is null, the title view keeps its layout defaults, while a missing
            // body or button hides those views.
            if (titleTextData != null) {
                String title = titleTextData.text;
                if (TextUtils.isEmpty(title)) {
                    titleText.setVisibility(View.GONE);
                } else {
                    titleText.setVisibility(View.VISIBLE);
                    titleText.setText(title);
                }

                String titleColor = titleTextData.color;
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as "#GG0000". An empty color keeps the layout's text color.
                if (!TextUtils.isEmpty(titleColor)) {
                    titleText.setTextColor(Color.parseColor(titleColor));
                }
            }

            TextData bodyTextData = modalData.body;
            String body;
            // The assignment inside the condition runs only when bodyTextData is non-null, so body
            // is set whenever the else branch runs. The scroll container is hidden together with
            // the text, so an empty body leaves no empty scroll area.
            if (bodyTextData == null || TextUtils.isEmpty((body = bodyTextData.text))) {
                bodyScroll.setVisibility(View.GONE);
                bodyText.setVisibility(View.GONE);
            } else {
                bodyScroll.setVisibility(View.VISIBLE);
                bodyText.setVisibility(View.VISIBLE);
                bodyText.setTextColor(Color.parseColor(bodyTextData.color));
                bodyText.setText(body);
            }

            ButtonConfig buttonConfig = modalData.button;
            ButtonAction buttonAction;
            // Short-circuit order makes each dereference happen only after the null check before
            // it. The button is shown only when a config, its action and non-empty button text are
            // all present.
            if (buttonConfig == null || (buttonAction = buttonConfig.action) == null || TextUtils.isEmpty(buttonAction.buttonText.text)) {
                actionButton.setVisibility(View.GONE);
            } else {
                bindButton(actionButton, buttonAction);
                Button button = actionButton;
                // The map is keyed by the message's ButtonConfig, so it must hold that same config
                // under its equals and hashCode. A missing key returns null, and the button then
                // has no click action.
                android.view.View.OnClickListener listener = map.get(this.modalData.button);
                if (button != null) {
                    button.setOnClickListener(listener);
                }
                actionButton.setVisibility(View.VISIBLE);
            }

            ModalLayoutParams modalParams = (ModalLayoutParams) layoutParams;

            // The image view's maximum size is taken from the layout params, so a large image
            // stays within their bounds.
            imageView.setMaxHeight(modalParams.getMaxHeight());
            imageView.setMaxWidth(modalParams.getMaxWidth());
            // The same modalListener handles both a tap on the collapse button and a dismiss from
            // the root, so both routes reach one handler.
            collapseButton.setOnClickListener(modalListener);
            modalRoot.setDismissListener(modalListener);
            // The background color goes on the content root, not on modalRoot.
            applyBackground(contentRoot, modalData.backgroundColor);
            return clickListener;
        } else {
            return clickListener;
        }
    }
}
