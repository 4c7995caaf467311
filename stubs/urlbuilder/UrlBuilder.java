// Stub standing in for io.grpc.okhttp.internal.proxy.HttpUrl.Builder (grpc-okhttp, not served); only the members url/ParsedUrl reads.
package urlbuilder;

public final class UrlBuilder {
    public String scheme;
    public String host;
    public int port = -1;

    // scheme://host[:port], an IPv6 host in brackets; the port is left out when it is the scheme's default.
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(scheme).append("://");
        result.append(host.indexOf(':') != -1 ? "[" + host + "]" : host);
        int defaultPort = "http".equals(scheme) ? 80 : "https".equals(scheme) ? 443 : -1;
        int effectivePort = port != -1 ? port : defaultPort;
        if (effectivePort != defaultPort) {
            result.append(':').append(effectivePort);
        }
        return result.toString();
    }
}
