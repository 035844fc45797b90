/*
 * Encodes the string's UTF-8 bytes one at a time into a StringBuffer, and falls back to the
 * platform charset if UTF-8 is not supported.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Percent-encoding for URLs: letters, digits and "-_.~" stay, every other UTF-8 byte becomes %XX.
 */
final class UrlEncoder {
    private static final String HEX = "0123456789ABCDEF";

    static String encode(String s) {
        byte[] bytes;
        try {
            bytes = s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            bytes = s.getBytes();
        }
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // The mask turns signed bytes into 0 to 255, so é, whose bytes are C3 A9, becomes
            // %C3%A9 instead of going negative.
            int b = bytes[i] & 0xFF;
            if (b >= 'a' && b <= 'z' || b >= 'A' && b <= 'Z' || b >= '0' && b <= '9' || "-_.~".indexOf(b) >= 0) {
                out.append((char) b);
            } else {
                // The high nibble is written before the low one, so a space, 32, gives %20.
                out.append('%').append(HEX.charAt(b >> 4)).append(HEX.charAt(b & 15));
            }
        }
        return out.toString();
    }
}
