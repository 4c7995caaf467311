// Stand-in for com.google.firebase.inappmessaging.model.MessageType (firebase-inappmessaging, not served): the constant the pieces use.
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    MODAL
}
