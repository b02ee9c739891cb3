package app.payload;

/**
 * String wrappers over Ciphers that decode or encode through Coder.CHARSET. Each method returns
 * its input unchanged on any exception, so a failed decode looks the same as a string that needed
 * none.
 */
public class StringCipher {
    public static String decryptDefault(String base64) {
        try {
            byte[] bytes = Ciphers.primaryCipher().decode(base64);
            return new String(bytes, Coder.CHARSET);
        } catch (Exception e) {
            return base64;
        }
    }

    public static String decryptAlt(String base64) {
        try {
            byte[] bytes = Ciphers.alternateCipher().decode(base64);
            return new String(bytes, Coder.CHARSET);
        } catch (Exception e) {
            return base64;
        }
    }

    /**
     * A null argument throws inside the try, so null is returned.
     */
    public static String encrypt(String data) {
        try {
            Ciphers.Cipher cipher = Ciphers.encryptCipher();
            byte[] bytes = cipher.encode(data.getBytes(Coder.CHARSET));
            return new String(bytes, Coder.CHARSET);
        } catch (Exception e) {
            return data;
        }
    }
}
