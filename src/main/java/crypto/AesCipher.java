/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with PKCS5 padding, through one lazily
 * created shared instance. Both directions build a fresh Cipher on each call and take the key from
 * getKey, so data encrypted here decrypts here for as long as the key stays the same.
 */
package crypto;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static AesCipher instance;

    private final String algorithm = "AES";
    private final String transformation = "AES/ECB/PKCS5Padding";

    private String cachedKey;

    private AesCipher() {
    }

    /**
     * Creates the instance on first use; the second null check inside the lock stops a thread that
     * waited on the lock from building another one.
     */
    public static AesCipher getInstance() {
        if (instance == null) {
            synchronized (AesCipher.class) {
                if (instance == null) {
                    instance = new AesCipher();
                }
            }
        }
        return instance;
    }

    public byte[] decrypt(byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getKey().getBytes(StandardCharsets.US_ASCII), algorithm));
            return cipher.doFinal(input);
        } catch (Exception e) {
            // Any failure, such as a key length AES rejects or bad padding on decrypt, returns
            // null instead of throwing, so callers must check for null.
            return null;
        }
    }

    public byte[] encrypt(byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(getKey().getBytes(StandardCharsets.US_ASCII), algorithm));
            return cipher.doFinal(input);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Fills cachedKey with the fixed literal the first time, or whenever it is null or empty, and
     * turns it into key bytes as US-ASCII.
     */
    public String getKey() {
        if (TextUtils.isEmpty(cachedKey)) {
            cachedKey = "AES_KEY_16_BYTES";
        }
        return cachedKey;
    }
}
