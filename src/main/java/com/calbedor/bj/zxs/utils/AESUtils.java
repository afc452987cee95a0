/*
 * Encrypts and decrypts strings with AES under a 16-character key, carrying the ciphertext as
 * Base64 text. encryptStripped and decryptWithDefaultKey call encrypt and decrypt with the class
 * key aesKey, and turn any thrown exception into null after printing the stack trace. encrypt and
 * decrypt first check the key; if it is null or not exactly 16 characters long, they print a
 * message and return null. The key's UTF-8 bytes become the AES key. main sends initToken through
 * both methods and prints the results.
 */
package com.calbedor.bj.zxs.utils;

import android.util.Base64;

import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    public static final String initToken = "YOUR_INIT_TOKEN";
    public static final String aesKey = "YOUR_16_CHAR_KEY";

    public static String encryptStripped(String content) {
        try {
            String res = encrypt(content, aesKey);
            // Base64.DEFAULT wraps its output into lines and ends it with a newline; this step
            // removes all whitespace so the caller gets a single unbroken string.
            return Pattern.compile("\\s*|\t|\r|\n").matcher(res).replaceAll("");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //加密
    public static String encrypt(String sSrc, String sKey) throws Exception {
        if (sKey == null) {
            System.out.print("Key为空null");
            return null;
        }
        // 判断Key是否为16位
        if (sKey.length() != 16) {
            System.out.print("Key长度不是16位");
            return null;
        }
        // The check counts characters, not bytes: 16 ASCII characters give 16 UTF-8 bytes, an
        // AES-128 key, but characters outside ASCII take more than one byte each.
        byte[] raw = sKey.getBytes("utf-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        // PKCS5 padding fills the input up to a multiple of 16 bytes, so a 15-byte input gives 16
        // bytes of ciphertext and a 16-byte input gives 32.
        byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    public static String decryptWithDefaultKey(String value) {
        try {
            return decrypt(value, aesKey);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 解密
    public static String decrypt(String sSrc, String sKey) throws Exception {
        try {
            // 判断Key是否正确
            if (sKey == null) {
                System.out.print("Key为空null");
                return null;
            }
            // 判断Key是否为16位
            if (sKey.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            byte[] raw = sKey.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // The commons-codec decoder skips characters outside the Base64 alphabet, so text from
            // either encrypt or encryptStripped decodes the same way.
            byte[] encrypted1 = org.apache.commons.codec.binary.Base64.decodeBase64(sSrc.getBytes());//先用base64解密
            try {
                // A wrong key or corrupted data makes doFinal throw; the exception is printed and
                // null is returned, so callers get null rather than an exception.
                byte[] original = cipher.doFinal(encrypted1);
                String originalString = new String(original, "utf-8");
                return originalString;
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }
    }

    public static void main(String[] args) throws Exception {
        /*
         * 此处使用AES-128-ECB加密模式，key需要为16位。
         */
        System.out.println(initToken);
        // 加密
        String str = encrypt(initToken, aesKey);
        System.out.println("加密后的字串是：" + str);
        // 解密
        String deStr = decrypt(str, aesKey);
        System.out.println("解密后的字串是：" + deStr);
    }

}
