/*
 * Loads an RSA private key from a PKCS12 keystore file, reading the entry stored under a fixed
 * alias. The same password unlocks both the store and the key entry. A missing file and each
 * listed keystore or key-parsing failure are logged and rethrown as IllegalStateException, and the
 * file stream is closed on every path.
 */
package com.brivitra.payservice.proxy.sal.bestpay.common.util.sign;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import org.bouncycastle.util.encoders.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CertificateUtil {

    private static final Logger log = LoggerFactory.getLogger(CertificateUtil.class);

    private static final String ALIAS = "conname";
    private static final String KEY_STORE_TYPE = "PKCS12";
    private static final String CHARSET = "UTF-8";
    private static final String ALGORITHM = "RSA";

    public static PrivateKey getPrivateKey(String certificateFilePath, String certificateFilePassword) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(new File(certificateFilePath));
            // pfx file is PKCS12
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE_TYPE);

            // A null password is passed through as null rather than as an empty array.
            char[] certificateFilePasswordCharArray =
                    certificateFilePassword == null ? null : certificateFilePassword.toCharArray();
            keyStore.load(inputStream, certificateFilePasswordCharArray);

            PrivateKey privateKey = (PrivateKey) keyStore.getKey(ALIAS, certificateFilePasswordCharArray);
            // The key's encoded bytes go through a Base64 encode and decode, which gives back the
            // same bytes, and KeyFactory then rebuilds them as a PKCS#8 RSA key.
            String base64PrivateKey = new String(Base64.encode(privateKey.getEncoded()), CHARSET);
            byte[] privateKeyBytes = Base64.decode(base64PrivateKey.getBytes(CHARSET));

            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
            return keyFactory.generatePrivate(keySpec);
        } catch (FileNotFoundException e) {
            String errorMessage = "未获取到证书文件,path=" + certificateFilePath;
            log.error(errorMessage);
            throw new IllegalStateException(errorMessage);
        } catch (KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException | UnrecoverableKeyException | InvalidKeySpecException e) {
            log.error(e.getMessage());
            throw new IllegalStateException(e);
        } finally {
            // Closing in finally releases the file handle on success and on every thrown path; a
            // failure to close is only printed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
