/*
 * Builds the sign-on request and reads its answer. parseLoginForm pulls the salt and execution
 * value from the login page, encrypts the password with the salt, and returns the fields in
 * posting order. encodeForm turns that map into the request body. classifyError and
 * isSmsVerification interpret the page or message that comes back.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The single sign-on login form (authserver.gdut.edu.cn), shared by the teaching system and the
 * classroom site: its fields, the password encrypted the way the page's script does it, and what
 * an answer page says went wrong.
 */
public final class LoginForms {
    /**
     * A 48-character alphabet of single-byte ASCII characters, so n characters always encode to
     * exactly n UTF-8 bytes.
     */
    private static final String RANDOM_CHARS = "ABCDEFGHJKMNPQRSTWXYZabcdefhijkmnprstwxyz2345678";

    private LoginForms() {
    }

    /**
     * The fields to post for username and password, read from the login page; null when the page
     * lacks the salt or the execution value.
     */
    public static LinkedHashMap parseLoginForm(String username, String password, String page) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String salt = group1(JwxtClient.saltPattern, page);
        String execution = group1(JwxtClient.executionPattern, page);
        // A page missing either value yields null rather than an exception, so the caller decides
        // what a changed login page means.
        if (salt == null || execution == null) {
            return null;
        }
        // LinkedHashMap keeps insertion order, so encodeForm writes the fields in the order they
        // are put here.
        LinkedHashMap<String, String> form = new LinkedHashMap<>();
        form.put("username", username);
        form.put("password", encryptPassword(password, salt));
        form.put("captcha", "");
        form.put("_eventId", "submit");
        form.put("cllt", "userNameLogin");
        form.put("dllt", "generalLogin");
        form.put("lt", "");
        form.put("execution", execution);
        return form;
    }

    private static String group1(RegexFinder pattern, String text) {
        RegexMatch match = pattern.find(text);
        // Uses only the first match and returns its first capture group.
        return match == null ? null : (String) match.getGroupValues().get(1);
    }

    /** AES/CBC of 64 random characters and the password, the salt as key and 16 random characters as IV, in Base64. */
    private static String encryptPassword(String password, String salt) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The salt is trimmed and used as raw UTF-8 bytes. AES accepts only 16, 24 or 32 bytes, so
        // any other salt length makes init throw InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(salt.trim().getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(randomText(16).getBytes(StandardCharsets.UTF_8)));
        // The 64 random characters make the ciphertext differ on every call, even for the same
        // password. An 8-character ASCII password gives 72 bytes, padded to 80 and encoded as 108
        // Base64 characters.
        byte[] encrypted = cipher.doFinal((randomText(64) + password).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(encrypted);
    }

    private static String randomText(int length) {
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Picks uniformly from the alphabet using the random source shared through JwxtClient.
            text.append(RANDOM_CHARS.charAt(JwxtClient.random.nextInt(RANDOM_CHARS.length())));
        }
        return text.toString();
    }

    /** The fields as an application/x-www-form-urlencoded body in UTF-8. */
    public static byte[] encodeForm(Map form) {
        List<String> pairs = new ArrayList<>();
        // The map is raw, so keys and values go through String.valueOf, and a null becomes the
        // text "null".
        for (Object entry : form.entrySet()) {
            Map.Entry field = (Map.Entry) entry;
            // URLEncoder writes a space as "+", so the entry "a b" mapped to "x&y" becomes
            // "a+b=x%26y".
            pairs.add(URLEncoder.encode(String.valueOf(field.getKey()), StandardCharsets.UTF_8) + "="
                    + URLEncoder.encode(String.valueOf(field.getValue()), StandardCharsets.UTF_8));
        }
        // An empty map gives an empty body.
        return String.join("&", pairs).getBytes(StandardCharsets.UTF_8);
    }

    /** The kind of a sign-on error message. */
    public static ErrorKind classifyError(String message) {
        // SMS is checked first because "短信验证码" also contains "验证码", and that message must count as
        // SMS, not captcha.
        if (message.contains("短信") || message.contains("动态码")) {
            return ErrorKind.SMS;
        }
        if (message.contains("验证码")) {
            return ErrorKind.CAPTCHA;
        }
        // Checked after captcha, so a message containing both "验证码" and "密码" is classed as
        // CAPTCHA.
        if (message.contains("密码") || message.contains("用户名") || message.contains("账号") || message.contains("不存在")) {
            return ErrorKind.CREDENTIALS;
        }
        return ErrorKind.OTHER;
    }

    /** Whether the page asks for the second, SMS step of the sign-on. */
    public static boolean isSmsVerification(String page) {
        // Either marker alone is enough.
        return page.contains("reAuthCheck") || page.contains("短信验证码");
    }
}
