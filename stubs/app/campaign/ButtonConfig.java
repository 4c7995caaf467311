// Stand-in for com.google.firebase.inappmessaging.model.Action (firebase-inappmessaging, not served): the button it carries.
package app.campaign;

public class ButtonConfig {
    public ButtonAction action;
}
