/*
 * Hex-encodes MD5 digests of strings or byte arrays and CRC32 checksums of byte arrays. md5String
 * encodes its text as UTF-8 and passes the bytes to md5Hex, which digests them through computeMd5
 * and renders the digest with toHex. A null input, a missing encoding or a missing MD5 algorithm
 * is logged where caught and yields null instead of an exception.
 */
package com.albetor.sdk.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;

public final class Hashes {
    private Hashes() {
    }

    public static String md5String(String md5String) {
        try {
            if (md5String == null) {
                return null;
            } else {
                return md5Hex(md5String.getBytes("UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            Logger2.errorWithStack("MAA", "getMd5", e);
            return null;
        }
    }

    public static String md5Hex(byte[] bytes) {
        if (bytes == null) {
            return null;
        } else {
            byte[] digest = computeMd5(bytes);
            if (digest == null) {
                return null;
            } else {
                return toHex(digest);
            }
        }
    }

    /**
     * Returns the 16-byte digest, or null when the platform has no MD5 implementation; md5Hex
     * turns that null into a null string.
     */
    private static byte[] computeMd5(byte[] data) {
        byte[] digest = null;

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(data);
            digest = md5.digest();
        } catch (NoSuchAlgorithmException e) {
            Logger2.errorWithStack("MAA", "getMd5Impl", e);
        }

        return digest;
    }

    /**
     * Expects a non-null array; the output is always twice the input length, so a 16-byte MD5
     * digest gives 32 characters.
     */
    public static String toHex(byte[] data) {
        char[] hex = "0123456789abcdef".toCharArray();
        char[] dest = new char[data.length << 1];
        int index = 0;
        byte[] source = data;
        int length = data.length;

        for(int i = 0; i < length; ++i) {
            byte b = source[i];
            // The unsigned shift and mask of 15 keep negative bytes in range: 0xAB (-85) gives
            // index 10 then 11, so "ab".
            dest[index++] = hex[b >>> 4 & 15];
            dest[index++] = hex[b & 15];
        }

        return new String(dest);
    }

    public static String crc32Hex(byte[] data) {
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        // Long.toHexString drops leading zeros, so the result is 1 to 8 lowercase characters; a
        // checksum of 0x0000ABCD yields "abcd".
        return Long.toHexString(crc32.getValue());
    }
}
