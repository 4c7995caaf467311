/*
 * Checked IOException subtype that adds no fields, constructors or methods.
 */
package app.error;

import java.io.IOException;

public final class NetworkIoException extends IOException {
}
