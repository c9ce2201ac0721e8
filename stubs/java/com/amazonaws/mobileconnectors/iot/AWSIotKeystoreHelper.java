/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here. The client certificate and private key live in a PKCS12 key store file
 * (path/name) that saveCertificateAndPrivateKey really writes; the private key PEM must be PKCS#8
 * ("BEGIN PRIVATE KEY"), as the stand-in AWSIotClient issues it.
 */
package com.amazonaws.mobileconnectors.iot;

import com.amazonaws.AmazonClientException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

public final class AWSIotKeystoreHelper {
    private static final String TYPE = "PKCS12";

    private AWSIotKeystoreHelper() {
    }

    public static Boolean isKeystorePresent(String keystorePath, String keystoreName) {
        return new File(keystorePath, keystoreName).isFile();
    }

    public static Boolean keystoreContainsAlias(String certId, String keystorePath, String keystoreName,
                                                String keystorePassword) {
        try {
            return load(keystorePath, keystoreName, keystorePassword).containsAlias(certId);
        } catch (Exception e) {
            throw new AmazonClientException("Error retrieving certificate and key.", e);
        }
    }

    /**
     * A key store holding only the entry of certId, ready for AWSIotMqttManager.connect.
     */
    public static KeyStore getIotKeystore(String certId, String keystorePath, String keystoreName,
                                          String keystorePassword) {
        try {
            char[] password = keystorePassword.toCharArray();
            KeyStore file = load(keystorePath, keystoreName, keystorePassword);
            if (!file.containsAlias(certId)) {
                throw new AmazonClientException("Certificate " + certId + " not in key store.");
            }
            KeyStore single = KeyStore.getInstance(TYPE);
            single.load(null, password);
            single.setKeyEntry(certId, file.getKey(certId, password), password, file.getCertificateChain(certId));
            return single;
        } catch (AmazonClientException e) {
            throw e;
        } catch (Exception e) {
            throw new AmazonClientException("Error retrieving certificate and key.", e);
        }
    }

    public static void saveCertificateAndPrivateKey(String certId, String certPem, String keyPem,
                                                    String keystorePath, String keystoreName,
                                                    String keystorePassword) {
        try {
            char[] password = keystorePassword.toCharArray();
            File file = new File(keystorePath, keystoreName);
            KeyStore keyStore = file.isFile() ? load(keystorePath, keystoreName, keystorePassword) : KeyStore.getInstance(TYPE);
            if (!file.isFile()) {
                keyStore.load(null, password);
            }
            Certificate certificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(pemBody(certPem)));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pemBody(keyPem)));
            keyStore.setKeyEntry(certId, key, password, new Certificate[]{certificate});
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                keyStore.store(out, password);
            }
        } catch (Exception e) {
            throw new AmazonClientException("Error saving certificate and key.", e);
        }
    }

    private static KeyStore load(String keystorePath, String keystoreName, String keystorePassword) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(TYPE);
        try (InputStream in = new FileInputStream(new File(keystorePath, keystoreName))) {
            keyStore.load(in, keystorePassword.toCharArray());
        }
        return keyStore;
    }

    private static byte[] pemBody(String pem) {
        StringBuilder b64 = new StringBuilder();
        for (String line : pem.split("\\r?\\n")) {
            if (!line.startsWith("-----")) {
                b64.append(line.trim());
            }
        }
        return Base64.getDecoder().decode(b64.toString());
    }
}
