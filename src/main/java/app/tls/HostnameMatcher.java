/*
 * Checks whether a TLS peer's leaf certificate covers the host being connected to, using only its
 * subject alternative names. Hosts that look like IP addresses are compared case-insensitively
 * with IP entries. Other hosts are lowercased and matched against DNS entries, either exactly or
 * through one leading wildcard label. verify takes the first peer certificate from the session and
 * returns false when the peer is unverified.
 */
package app.tls;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

public final class HostnameMatcher implements HostnameVerifier {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final HostnameMatcher instance = new HostnameMatcher();

    // Subject alternative name type 7 is an IP address, type 2 a DNS name
    public static ArrayList getAllSubjectAltNames(X509Certificate certificate) {
        List list;
        list = getSubjectAltNamesOfType(certificate, 7);
        List dnsSubjectAltNames = getSubjectAltNamesOfType(certificate, 2);
        int i = list.size();
        int i2 = dnsSubjectAltNames.size();
        ArrayList altNames = new ArrayList(i + i2);
        altNames.addAll(list);
        altNames.addAll(dnsSubjectAltNames);
        return altNames;
    }

    /**
     * Each certificate entry is a list whose first item is the numeric name type and whose second
     * is the value. Entries with fewer than two items, another type or a null value are skipped,
     * and a parsing failure or absent names give an empty list.
     */
    public static List getSubjectAltNamesOfType(X509Certificate certificate, int partsLength) {
        List tmp;
        tmp = new ArrayList();
        try {
            Collection subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            Iterator iterator = subjectAltNames.iterator();
            while (iterator.hasNext()) {
                List entry = (List) iterator.next();
                if (entry != null && entry.size() >= 2) {
                    Integer type = (Integer) entry.get(0);
                    if ((type != null) && (type.intValue() == partsLength)) {
                        String value = (String) entry.get(1);
                        if (value != null) {
                            tmp.add(value);
                        }
                    }
                }
            }
            return tmp;
        } catch (CertificateParsingException certParsingException) {
            return Collections.emptyList();
        }
    }

    public static boolean matchesCertificate(String hostname, X509Certificate certificate) {
        boolean tmp;
        // This check picks which name type to compare, so an IP-looking host is never matched
        // against DNS entries.
        if (Util.verifyAsIpAddress(hostname)) {
            List localList = getSubjectAltNamesOfType(certificate, 7);
            int i = 0;
            int size = localList.size();
            while (i < size) {
                if (hostname.equalsIgnoreCase((String) localList.get(i))) {
                    return true;
                }
                i++;
            }
        } else {
            // Locale.US keeps lowercasing independent of the device's locale.
            String lowerHost = hostname.toLowerCase(Locale.US);
            List localList = getSubjectAltNamesOfType(certificate, 2);
            Iterator iterator = localList.iterator();
            while (iterator.hasNext()) {
                String pattern = (String) iterator.next();
                // Rejects this entry if either name is empty, starts with a dot or ends with two
                // dots.
                if (lowerHost != null && lowerHost.length() != 0 && !lowerHost.startsWith(".") && !lowerHost.endsWith("..") && pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
                    // Appending a trailing dot makes both names absolute, so "example.com" and
                    // "example.com." compare equal.
                    String absoluteHost = lowerHost.endsWith(".") ? lowerHost : lowerHost.concat(".");
                    if (!pattern.endsWith(".")) {
                        pattern = pattern.concat(".");
                    }
                    String absolutePattern = pattern.toLowerCase(Locale.US);
                    if (absolutePattern.contains("*")) {
                        // Only a single leading "*." wildcard is allowed, and it covers exactly one label
                        if (absolutePattern.startsWith("*.") && absolutePattern.indexOf(42, 1) == -1 && absoluteHost.length() >= absolutePattern.length() && !"*.".equals(absolutePattern)) {
                            // For pattern "*.example.com." and host "api.example.com.", the suffix
                            // is ".example.com." and the prefix left over is "api"; 42 above is
                            // the character '*', so a second star anywhere rejects the pattern.
                            String suffix = absolutePattern.substring(1);
                            if (absoluteHost.endsWith(suffix)) {
                                int prefixLength = absoluteHost.length() - suffix.length();
                                if (prefixLength <= 0) {
                                    tmp = true;
                                } else {
                                    // 46 is the character '.', so a dot inside the prefix means
                                    // the wildcard would span more than one label:
                                    // "a.b.example.com." fails against "*.example.com.".
                                    if (absoluteHost.lastIndexOf(46, prefixLength - 1) == -1) {
                                        tmp = true;
                                    } else {
                                        tmp = false;
                                    }
                                }
                            } else {
                                tmp = false;
                            }
                        } else {
                            tmp = false;
                        }
                    } else {
                        tmp = absoluteHost.equals(absolutePattern);
                    }
                } else {
                    tmp = false;
                }
                // The first matching entry wins; otherwise the next entry is tried.
                if (tmp) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        try {
            // Only the leaf at index 0 is checked; getPeerCertificates throws
            // SSLPeerUnverifiedException, a subclass of SSLException, when the peer was not
            // verified, which turns into false here.
            return matchesCertificate(hostname, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException ignored) {
            return false;
        }
    }
}
