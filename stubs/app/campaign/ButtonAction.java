// Stand-in for com.google.firebase.inappmessaging.model.Button (firebase-inappmessaging, not served): its label text.
package app.campaign;

public class ButtonAction {
    public TextData buttonText;
}
