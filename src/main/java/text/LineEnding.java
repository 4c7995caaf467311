/*
 * Names the three line-ending sequences: CR, CRLF and LF.
 */
package text;

public enum LineEnding {
    CR("\r"),
    CRLF("\r\n"),
    LF("\n");

    private LineEnding(final String s) {
    }
}
