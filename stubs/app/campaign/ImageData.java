// Stand-in for com.google.firebase.inappmessaging.model.ImageData (firebase-inappmessaging, not served): the image URL.
package app.campaign;

public class ImageData {
    public String url;
}
