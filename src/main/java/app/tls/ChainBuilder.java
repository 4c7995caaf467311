/*
 * Rebuilds the peer's certificates into an ordered path from the leaf toward a trusted root, as
 * OkHttp's chain cleaner. Each round takes the last certificate of the path and either gets a
 * trusted issuer from the trust root index or searches the remaining presented certificates for
 * one whose subject matches the issuer and whose key verifies the signature. Building stops
 * successfully at a self-signed trusted root, or at a dead end once any trusted certificate has
 * been added; otherwise it throws SSLPeerUnverifiedException.
 */
package app.tls;

import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ChainBuilder extends CertificateChainCleaner {
    public final TrustRootIndex trustRoots;

    public ChainBuilder(TrustRootIndex trustRoots) {
        super();
        this.trustRoots = trustRoots;
    }

    // Follows issuer links from the leaf, at most nine steps, until a self-signed trusted root is reached
    @Override
    public final List clean(List chain, String peerName) throws SSLPeerUnverifiedException {
        // Copies the presented chain so removals do not touch the caller's list; an empty chain
        // makes removeFirst throw NoSuchElementException.
        ArrayDeque candidates = new ArrayDeque(chain);
        List result = new ArrayList();
        result.add(candidates.removeFirst());
        boolean foundTrusted = false;
        // Counts rounds; after nine rounds without reaching a self-signed root, the too-long
        // exception is thrown.
        int linkCount = 0;
        while (linkCount < 9) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedRoot = this.trustRoots.findByIssuerAndSignature(toVerify);
            if (trustedRoot != null) {
                // Adds the root unless the path is only the leaf and the leaf is that very trusted
                // certificate, which avoids listing it twice.
                if (result.size() > 1 || !toVerify.equals(trustedRoot)) {
                    result.add(trustedRoot);
                }
                // A root ends the chain only if its issuer equals its subject and it verifies with
                // its own key; if either check fails, the loop goes on.
                boolean selfSigned = trustedRoot.getIssuerDN().equals(trustedRoot.getSubjectDN());
                if (selfSigned) {
                    try {
                        trustedRoot.verify(trustedRoot.getPublicKey());
                    } catch (GeneralSecurityException e) {
                        selfSigned = false;
                    }
                }
                if (selfSigned) {
                    return result;
                }
                // Remembers that a trusted anchor was reached, so a later dead end returns the
                // partial path instead of throwing.
                foundTrusted = true;
            } else {
                Iterator iterator = candidates.iterator();
                X509Certificate signer = null;
                while (iterator.hasNext()) {
                    X509Certificate candidate = (X509Certificate) iterator.next();
                    // The cheap name match runs first, and the signature check only runs when the
                    // names match.
                    boolean signed = toVerify.getIssuerDN().equals(candidate.getSubjectDN());
                    if (signed) {
                        try {
                            toVerify.verify(candidate.getPublicKey());
                        } catch (GeneralSecurityException e) {
                            signed = false;
                        }
                    }
                    if (signed) {
                        signer = candidate;
                        break;
                    }
                }
                // For example, leaf L signed by presented intermediate I, whose issuer the index
                // finds as a root R that is not self-signed: the rounds add I, then R, then find
                // no signer for R and return L, I, R.
                if (signer == null) {
                    if (!foundTrusted) {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                    }
                    return result;
                }
                // Removing the used signer stops it from being matched again, so each presented
                // certificate appears at most once.
                iterator.remove();
                result.add(signer);
            }
            linkCount += 1;
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ChainBuilder) {
            return ((ChainBuilder) other).trustRoots.equals(this.trustRoots);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.trustRoots.hashCode();
    }
}
