// Stand-in for com.google.firebase.inappmessaging.model.Text (firebase-inappmessaging, not served): text and its hex colour.
package app.campaign;

public class TextData {
    public String text;
    public String color;
}
