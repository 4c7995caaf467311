// Stand-in for com.google.firebase.inappmessaging.model.InAppMessage (firebase-inappmessaging, not served): the message's type.
package app.campaign;

import com.google.firebase.inappmessaging.model.MessageType;

public class CampaignDisplay {
    public MessageType messageType;
}
