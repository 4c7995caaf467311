/*
 * Snapshot of a UrlBuilder holding host, effective port and full text; equality and hashing use
 * only the text.
 */
package url;

import urlbuilder.UrlBuilder;

public final class ParsedUrl {
    public final String host;

    public final String text;
    public final int port;

    public ParsedUrl(UrlBuilder builder) {

        final Object scheme = builder.scheme;
        this.host = (String) builder.host;
        int tmpPort = builder.port;
        // An unset port (-1) falls back to 80 for http and 443 for https, and stays -1 for any
        // other scheme.
        if (tmpPort == -1) {
            String schemeName = (String) scheme;
            if (schemeName.equals("http")) {
                tmpPort = 80;
            } else if (schemeName.equals("https")) {
                tmpPort = 443;
            } else {
                tmpPort = -1;
            }
        }
        this.port = tmpPort;
        this.text = builder.toString();

    }

    /**
     * Hex digit value: '7' gives 7, 'c' and 'C' give 12, anything else gives -1.
     */
    public static int hexValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        } else if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        } else {
            return c >= 'A' && c <= 'F' ? c - 65 + 10 : -1;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParsedUrl && ((ParsedUrl)o).text.equals(this.text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return this.text;
    }
}
