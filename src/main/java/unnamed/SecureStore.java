/*
 * Keeps string values in a private preferences file, each encrypted with AES-GCM under one key.
 * key() reads that key from a file in the app's files directory, or generates and writes it there
 * on first use. put stores base64 of a fresh IV followed by the ciphertext and tag, and get splits
 * the decoded bytes at the same offset before decrypting. Both are synchronized, so key setup and
 * each read or write run one at a time per instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Secrets (passwords, tokens, cookies) kept encrypted at rest: AES-GCM with a key made on first use
 * and kept in the app's own files; each value is stored as base64 of its IV and ciphertext.
 */
public final class SecureStore implements KeyValueStore {
    /**
     * Bytes 0 to 11 of every stored value are the IV, and the rest is ciphertext plus the 16-byte
     * tag.
     */
    private static final int IV_BYTES = 12;
    private final SharedPreferences prefs;
    private final File keyFile;
    private SecretKeySpec key;

    public SecureStore(Context context) {
        this.prefs = context.getSharedPreferences("secure_store", Context.MODE_PRIVATE);
        this.keyFile = new File(context.getFilesDir(), "secure_store.key");
    }

    /** The value of key, or null when none is kept or it cannot be decrypted. */
    @Override
    public synchronized String get(String key) {
        String stored = prefs.getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, data, 0, IV_BYTES));
            return new String(cipher.doFinal(data, IV_BYTES, data.length - IV_BYTES), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException | IOException e) {
            return null;
        }
    }

    public String getString(String key) {
        return get(key);
    }

    /** Keeps value under key; an empty value removes it. */
    @Override
    public synchronized void put(String key, String value) {
        // Null and empty are treated alike, so an empty string can never be read back and get
        // returns null afterwards.
        if (value == null || value.isEmpty()) {
            prefs.edit().remove(key).apply();
            return;
        }
        try {
            byte[] iv = new byte[IV_BYTES];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Example: a 5-byte value seals to 21 bytes (5 plus the tag), data is 33 bytes, and
            // the stored base64 text is 44 characters.
            byte[] data = new byte[IV_BYTES + sealed.length];
            System.arraycopy(iv, 0, data, 0, IV_BYTES);
            System.arraycopy(sealed, 0, data, IV_BYTES, sealed.length);
            prefs.edit().putString(key, Base64.encodeToString(data, Base64.NO_WRAP)).apply();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("secure store", e);
        }
    }

    /**
     * The first call fixes the key for this instance, and an existing file's length sets the AES
     * key size. Cipher.init rejects lengths other than 16, 24 or 32 bytes; get turns that into
     * null and put into IllegalStateException.
     */
    private SecretKeySpec key() throws IOException {
        if (key == null) {
            byte[] bytes;
            if (keyFile.exists()) {
                bytes = Files.readAllBytes(keyFile.toPath());
            } else {
                bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                try (FileOutputStream out = new FileOutputStream(keyFile)) {
                    out.write(bytes);
                }
            }
            key = new SecretKeySpec(bytes, "AES");
        }
        return key;
    }
}
