/*
 * Lists four dismissal kinds, with UNKNOWN_DISMISS_TYPE first, at ordinal zero.
 */
package app.inapp.display;

public enum DismissType {
  UNKNOWN_DISMISS_TYPE,
  AUTO,
  CLICK,
  SWIPE;

  private DismissType() {
  }
}
