/*
 * Lists four render error kinds, with UNSPECIFIED_RENDER_ERROR first, at ordinal zero.
 */
package app.inapp.display;

public enum RenderErrorType {
  UNSPECIFIED_RENDER_ERROR,
  IMAGE_FETCH_ERROR,
  IMAGE_DISPLAY_ERROR,
  IMAGE_UNSUPPORTED_FORMAT;

  private RenderErrorType() {
  }
}
