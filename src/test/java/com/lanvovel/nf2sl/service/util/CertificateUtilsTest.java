/*
 * Tests CertificateUtils against PEM files on the test classpath: reading certificates with
 * duplicates dropped, a SHA-1 fingerprint and a text summary, reading one RSA private key stored
 * in three encodings, and building trust and key managers that combine into an SSLContext.
 * Failures such as a missing file, a wrong password or a certificate passed where a key is
 * expected must surface as IllegalArgumentException. Every call takes file system paths, so each
 * test first turns a resource name into a path.
 */
package com.lanvovel.nf2sl.service.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URISyntaxException;
import java.nio.file.Path;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

import org.junit.jupiter.api.Test;

/**
 * The PEM files under src/test/resources/certs were made once with openssl: chain.pem holds a
 * certificate, the CA certificate that signed it and the first certificate again; the three key
 * files hold the first certificate's RSA key as PKCS#8, as PKCS#8 encrypted with "changeit" and
 * in the traditional RSA form.
 */
class CertificateUtilsTest {

    /**
     * Resolves a test resource to a file system path string, the form CertificateUtils takes; the
     * checked URISyntaxException is rethrown unchecked so callers need not declare it.
     */
    private static String file(String name) {
        try {
            return Path.of(CertificateUtilsTest.class.getResource("/certs/" + name).toURI()).toString();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    void certificatesAreReadOnceEach() throws Exception {
        // chain.pem holds three certificates with the first one repeated, yet only two come back,
        // so duplicates are dropped; the result is copied into a list so it can be indexed.
        List<X509Certificate> certs = new ArrayList<>(CertificateUtils.readPemCertificates(file("chain.pem")));
        assertEquals(2, certs.size());
        assertEquals("CN=nf2sl test", certs.get(0).getSubjectX500Principal().getName());
        assertEquals("CN=nf2sl test CA", certs.get(1).getSubjectX500Principal().getName());
        // Reading the same file twice still yields two certificates, so duplicates across files
        // are dropped too.
        assertEquals(2, CertificateUtils.readPemCertificates(List.of(file("chain.pem"), file("chain.pem"))).size());
        // An empty path yields an empty collection instead of an error.
        assertTrue(CertificateUtils.readPemCertificates("").isEmpty());
        // The fingerprint is 40 lowercase hex digits, the 20 bytes of a SHA-1 digest.
        assertTrue(CertificateUtils.sha1(certs.get(0)).matches("[0-9a-f]{40}"));
        StringBuilder buf = new StringBuilder();
        CertificateUtils.formatCert(buf, certs.get(0));
        // The buffer is also the failure message, so a mismatch shows the formatted text.
        assertTrue(buf.toString().contains("Subject: CN=nf2sl test\n"), buf.toString());
        // A missing file is reported as IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> CertificateUtils.readPemCertificates("/no/such/cert.pem"));
    }

    @Test
    void privateKeysInEveryForm() {
        PrivateKey plain = CertificateUtils.readPemPrivateKey(file("key-pkcs8.pem"), null);
        assertTrue(plain instanceof RSAPrivateKey);
        // The PKCS#8, traditional RSA and encrypted forms must all decode to the same encoded key.
        assertArrayEquals(plain.getEncoded(), CertificateUtils.readPemPrivateKey(file("key-rsa.pem"), null).getEncoded());
        assertArrayEquals(plain.getEncoded(),
                CertificateUtils.readPemPrivateKey(file("key-encrypted.pem"), "changeit".toCharArray()).getEncoded());
        // A wrong password must fail rather than yield a different key.
        assertThrows(IllegalArgumentException.class,
                () -> CertificateUtils.readPemPrivateKey(file("key-encrypted.pem"), "wrong".toCharArray()));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> CertificateUtils.readPemPrivateKey(file("chain.pem"), null));
        // A certificate file given as a key is recognised and reported with its own message.
        assertTrue(e.getMessage().startsWith("Provided X509 certificate instead of the required private key"));
        assertThrows(IllegalArgumentException.class, () -> CertificateUtils.readPemPrivateKey("/no/such/key.pem", null));
    }

    @Test
    void trustAndKeyManagersMakeAnSslContext() {
        X509TrustManager tm = CertificateUtils.buildTrustManager(file("chain.pem"));
        // Both distinct certificates of the chain become accepted issuers.
        assertEquals(2, tm.getAcceptedIssuers().length);
        // A null path still yields a trust manager rather than null.
        assertNotNull(CertificateUtils.buildTrustManager(null));

        char[] pwd = "changeit".toCharArray();
        KeyManager[] kms = CertificateUtils.buildKeyManagers(file("chain.pem"), file("key-encrypted.pem"), pwd);
        X509KeyManager km = (X509KeyManager) kms[0];
        // The key manager stores the chain under the alias "key", with the leaf certificate first.
        assertEquals("CN=nf2sl test", km.getCertificateChain("key")[0].getSubjectX500Principal().getName());
        // Without a key path there are no key managers, and null is returned.
        assertNull(CertificateUtils.buildKeyManagers(file("chain.pem"), null, pwd));
        assertThrows(IllegalArgumentException.class,
                () -> CertificateUtils.buildKeyManagers(file("chain.pem"), file("chain.pem"), pwd));

        SSLContext ctx = CertificateUtils.buildSslContext(kms, tm);
        // getSocketFactory throws IllegalStateException on an SSLContext that was never
        // initialised, so success shows the context was set up.
        assertNotNull(ctx.getSocketFactory());
    }
}
