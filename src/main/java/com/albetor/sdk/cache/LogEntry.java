/*
 * Carries one read log line with the path of its file and a read offset. It also offers static
 * helpers that hash strings or bytes with MD5 or CRC32 and render the result as lowercase hex.
 */
package com.albetor.sdk.cache;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;

import com.albetor.sdk.util.DeviceInfo;

public class LogEntry {

  public String line;
  private String filePath;
  private long offset;

  LogEntry(String line, String filePath, long offset) {
    this.line = line;
    this.filePath = filePath;
    this.offset = offset;
  }

  private LogEntry() {
  }

  public static String md5(String origin) {
    if (origin == null) {
      return null;
    }
    String ret = null;
    try {
      // The string is hashed as UTF-8 bytes, and the result is 32 hex characters because MD5
      // yields 16 bytes; null comes back for null input or when MD5 is unavailable.
      ret = md5Hex(origin.getBytes("UTF-8"));
    } catch (UnsupportedEncodingException e) {
      DeviceInfo.error("MAA", "getMd5", e);
    }
    return ret;
  }

  public static String md5Hex(byte[] input) {
    if (input == null) {
      return null;
    }
    byte[] digest = digest(input);
    if (digest == null) {
      return null;
    }
    return toHex(digest);
  }

  private static byte[] digest(byte[] input) {
    byte[] digest = null;
    try {
      MessageDigest mdInst = MessageDigest.getInstance("MD5");
      mdInst.update(input);
      digest = mdInst.digest();
    } catch (NoSuchAlgorithmException e) {
      DeviceInfo.error("MAA", "getMd5Impl", e);
    }
    return digest;
  }

  public static String toHex(byte[] input) {
    char[] hexChars = new char[]{
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    int len = input.length;
    char[] resultChars = new char[len << 1];
    int i = 0;
    for (int j = 0; j < len; ++j) {
      // The high nibble is written first, then the low one; & 0xf masks away the byte's sign
      // extension, so byte -1 (0xff) gives index 15 twice, "ff".
      resultChars[i++] = hexChars[(input[j] >>> 4 & 0xf)];
      resultChars[i++] = hexChars[(input[j] & 0xf)];
    }
    return new String(resultChars);
  }

  public static String crc32Hex(byte[] b) {
    CRC32 crc = new CRC32();
    crc.update(b);
    long result = crc.getValue();
    // Long.toHexString drops leading zeros, so a checksum of 0x0000abcd comes out as "abcd" and
    // lengths vary up to 8.
    return Long.toHexString(result);
  }
}
