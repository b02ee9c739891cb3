package app.payload;

/**
 * Stand-in for the attribution SDK's ciphers (the SDK is not rebuilt): every cipher refuses, so
 * StringCipher hands its input back unchanged.
 */
public final class Ciphers {
    /** A cipher of the SDK. */
    public static final class Cipher {
        public byte[] decode(String data) {
            throw new UnsupportedOperationException("attribution SDK cipher not rebuilt");
        }

        public byte[] encode(byte[] data) {
            throw new UnsupportedOperationException("attribution SDK cipher not rebuilt");
        }
    }

    public static Cipher primaryCipher() {
        return new Cipher();
    }

    public static Cipher alternateCipher() {
        return new Cipher();
    }

    public static Cipher encryptCipher() {
        return new Cipher();
    }
}
