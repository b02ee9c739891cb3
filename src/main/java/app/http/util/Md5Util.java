/*
 * Computes the lowercase hexadecimal MD5 digest of a string. It returns null for null input or
 * when the MD5 algorithm is not available.
 */
package app.http.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 用MD5算法进行加密
 *
 */
public class Md5Util {

    /**
     * 用MD5算法进行加密
     *
     * @param str 需要加密的内容
     * @return 返回str的md5校验值
     */
    public static String md5(String str) {
        if (str == null) {
            return null;
        }

        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }

        if (messageDigest == null) {
            return null;
        }

        // getBytes() uses the platform's default charset, so the digest of non-ASCII text depends
        // on it.
        messageDigest.update(str.getBytes());
        byte[] byteArray = messageDigest.digest();
        StringBuilder md5StrBuff = new StringBuilder();
        for (byte aByteArray : byteArray) {
            int val = aByteArray;
            // Each signed byte is shifted into 0–255 and padded to two hex digits, for example -1
            // becomes 255 and "ff", and 10 becomes "0a", giving 32 characters in total.
            if (val < 0) val += 256;
            if (val < 16) md5StrBuff.append("0");
            md5StrBuff.append(Integer.toHexString(val));
        }
        return md5StrBuff.toString();
    }
}
