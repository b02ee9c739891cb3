package app.payload;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for the attribution SDK's text charset (the SDK is not rebuilt). */
public final class Coder {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
