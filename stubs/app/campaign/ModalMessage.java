// Stand-in for com.google.firebase.inappmessaging.model.ModalMessage (firebase-inappmessaging, not served): image, title, body, action and background colour.
package app.campaign;

public class ModalMessage extends CampaignDisplay {
    public ImageData image;
    public TextData title;
    public TextData body;
    public ButtonConfig button;
    public String backgroundColor;
}
