/*
 * Builds TLS settings from PEM files. readPemCertificates and readPemPrivateKey load X.509
 * certificates and private keys. buildTrustManager and buildKeyManagers put them into fresh, empty
 * in-memory key stores of the platform default type, and buildSslContext combines the resulting
 * managers into a "TLS" SSLContext. Apart from the CertificateException declared on
 * readPemCertificates, failures surface as IllegalArgumentException, with other exceptions
 * wrapped. The static block picks a Bouncy Castle provider once, and both encrypted-key branches
 * share it.
 */
package com.lanvovel.nf2sl.service.util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMEncryptedKeyPair;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.openssl.jcajce.JcePEMDecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;

public final class CertificateUtils {

    /**
     * Set true when a provider named "BC" or "BCFIPS" is already registered; otherwise bcProvider
     * is a new, unregistered BouncyCastleProvider that the decryptor builders must be given
     * explicitly.
     */
    private static boolean isBcInstalled;
    private static Provider bcProvider;
    static {
        Provider provider = Security.getProvider("BC");
        if (provider == null) {
            provider = Security.getProvider("BCFIPS");
        }
        if (provider != null) {
            isBcInstalled = true;
            bcProvider = provider;
        } else {
            isBcInstalled = false;
            bcProvider = new BouncyCastleProvider();
        }
    }

    private CertificateUtils() { }

    /**
     * Lowercase hex SHA-1 of the encoded certificate, 40 chars. Any failure, including a null
     * certificate, returns "na" instead of throwing.
     */
    public static String sha1(Certificate cert) {
        try {
            return ByteUtils.byteArrayToString(MessageDigest.getInstance("sha-1").digest(cert.getEncoded()));
        } catch (Exception e) {
            return "na";
        }
    }

    public static Collection<X509Certificate> readPemCertificates(String file) throws CertificateException {
        // A null or empty path gives an empty immutable list without touching the file system.
        return StringUtils.isNotEmpty(file) ? readPemCertificates(List.of(file)) : Collections.emptyList();
    }

    public static Collection<X509Certificate> readPemCertificates(Collection<String> files)
            throws CertificateException {
        if (CollectionUtils.isEmpty(files)) {
            return Collections.emptyList();
        }
        // LinkedHashSet keeps file order and in-file order and drops a certificate equal to one
        // already read, so a cert repeated across files appears once.
        Set<X509Certificate> certs = new LinkedHashSet<>();
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        for (String f : files) {
            // One file may hold several certificates, and non-X.509 ones are skipped. Parse errors
            // escape as CertificateException; a missing or unreadable file becomes
            // IllegalArgumentException.
            try (InputStream input = new BufferedInputStream(new FileInputStream(f))) {
                Collection<? extends Certificate> jCerts = cf.generateCertificates(input);
                for (Certificate c : jCerts) {
                    if (c instanceof X509Certificate) {
                        certs.add((X509Certificate) c);
                    }
                }
            } catch (FileNotFoundException e) {
                throw new IllegalArgumentException("Certificate file not found: " + f);
            } catch (IOException e) {
                throw new IllegalArgumentException("Certificate file " + f + " read failed: " + e);
            }
        }
        return certs;
    }

    /**
     * Appends the SHA-1 line, then, for X.509 only, indented subject, issuer and expiry; no
     * newline follows the expiry.
     */
    public static void formatCert(StringBuilder buf, Certificate cert) {
        buf.append("SHA1: ").append(sha1(cert)).append('\n');
        if (cert instanceof X509Certificate) {
            X509Certificate xc = (X509Certificate) cert;
            buf.append("  Subject: ").append(xc.getSubjectDN()).append('\n')
                    .append("  Issuer: ").append(xc.getIssuerDN()).append('\n')
                    .append("  Expiration: ").append(xc.getNotAfter());
        }
    }

    /**
     * Only the first PEM object in the file is read. The password is used only by the two
     * encrypted branches; plain key pairs and PKCS#8 keys ignore it.
     */
    public static PrivateKey readPemPrivateKey(String file, char[] password) {
        try (PEMParser pr = new PEMParser(new FileReader(file))) {
            Object key = pr.readObject();
            if (key == null) {
                throw new IllegalArgumentException("Private key PEM file is empty: " + file);
            }
            final PrivateKeyInfo keyInfo;
            if (key instanceof PEMEncryptedKeyPair) {
                JcePEMDecryptorProviderBuilder bld = new JcePEMDecryptorProviderBuilder();
                // With BC registered, the builder's default provider lookup is relied on;
                // otherwise the unregistered instance is set explicitly.
                if (!isBcInstalled) {
                    bld.setProvider(bcProvider);
                }
                keyInfo = ((PEMEncryptedKeyPair) key).decryptKeyPair(bld.build(password)).getPrivateKeyInfo();
            } else if (key instanceof PKCS8EncryptedPrivateKeyInfo) {
                JceOpenSSLPKCS8DecryptorProviderBuilder bld = new JceOpenSSLPKCS8DecryptorProviderBuilder();
                if (!isBcInstalled) {
                    bld.setProvider(bcProvider);
                }
                keyInfo = ((PKCS8EncryptedPrivateKeyInfo) key).decryptPrivateKeyInfo(bld.build(password));
            } else if (key instanceof PEMKeyPair) {
                keyInfo = ((PEMKeyPair) key).getPrivateKeyInfo();
            } else if (key instanceof PrivateKeyInfo) {
                keyInfo = (PrivateKeyInfo) key;
            } else if (key instanceof X509CertificateHolder) {
                throw new IllegalArgumentException(
                        "Provided X509 certificate instead of the required private key: " + file);
            } else {
                throw new IllegalArgumentException("Unexpected private key object type: "
                        + key.getClass().getSimpleName());
            }

            return new JcaPEMKeyConverter().getPrivateKey(keyInfo);
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException("Private key PEM file not found: " + file);
        } catch (IOException e) {
            throw new IllegalArgumentException("Private key PEM file " + file + " read failed: " + e, e);
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("Private key PEM file " + file + " unsupported format: " + e, e);
        }
    }

    /**
     * An empty or null trustCAFile reads no certificates, and init((KeyStore) null) then uses the
     * platform's default trust store; otherwise only the listed certificates are trusted.
     */
    public static X509TrustManager buildTrustManager(String trustCAFile) {
        try {
            Collection<X509Certificate> trustCerts = readPemCertificates(trustCAFile);
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initializes an empty key store, which setCertificateEntry and
            // setKeyEntry require first.
            ks.load(null, null);
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            if (CollectionUtils.isNotEmpty(trustCerts)) {
                int i = 0;
                for (X509Certificate c : trustCerts) {
                    // Aliases crt-0, crt-1 and so on are unique per certificate; a reused alias
                    // would overwrite the earlier entry.
                    ks.setCertificateEntry("crt-" + i++, c); // Adds certificates
                }
                tmf.init(ks);
            } else {
                tmf.init((KeyStore) null);
            }
            // at least one trust manager must be configured.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("X509TrustManager configuration failed: " + trustCAFile + ". " + e, e);
        }
        throw new IllegalArgumentException("X509TrustManager configuration failed: " + trustCAFile);
    }

    /**
     * Returns null unless both paths are non-empty, and buildSslContext hands that null to
     * SSLContext.init, which then uses the provider's default key management.
     */
    public static KeyManager[] buildKeyManagers(String clientCertFile, String clientKeyFile, char[] tlsKeyPwd) {
        if (StringUtils.isNotEmpty(clientCertFile) && StringUtils.isNotEmpty(clientKeyFile)) {
            try {
                KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                ks.load(null, null);
                Collection<X509Certificate> clientCerts = readPemCertificates(clientCertFile);
                if (clientCerts.isEmpty()) {
                    throw new IllegalArgumentException("Empty client certificates");
                }
                PrivateKey pk = readPemPrivateKey(clientKeyFile, tlsKeyPwd);
                // The same tlsKeyPwd protects the entry and unlocks it in kmf.init, so both steps
                // must use one password; the chain is stored in file order.
                ks.setKeyEntry("key", pk, tlsKeyPwd, clientCerts.toArray(new Certificate[0]));
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, tlsKeyPwd);
                return kmf.getKeyManagers();
            } catch (IllegalArgumentException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalArgumentException("KeyManager configuration failed: " + e, e);
            }
        }
        return null;
    }

    /**
     * A null SecureRandom lets SSLContext.init pick its default source; any failure, such as a
     * missing "TLS" algorithm, becomes IllegalArgumentException.
     */
    public static SSLContext buildSslContext(KeyManager[] keyManagers, X509TrustManager...trustManagers) {
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(keyManagers, trustManagers, null);
            return ctx;
        } catch (Exception e) {
            throw new IllegalArgumentException("SSLContext configuration failed: " + e, e);
        }
    }
}
