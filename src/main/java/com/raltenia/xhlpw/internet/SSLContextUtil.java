/*
 * Two static getters return SSLContext.getDefault() and the default HttpsURLConnection hostname
 * verifier; neither builds its own trust store or verifier.
 */
package com.raltenia.xhlpw.internet;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/** TLS settings for requests: the platform's default trust and hostname checks. */
public class SSLContextUtil {

    public static SSLContext getSSLContext() {
        try {
            return SSLContext.getDefault();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
