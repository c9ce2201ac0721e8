/*
 * Stand-in for DesUtils (com.example.tallydemo.utils, a private helper that no registry serves):
 * the "DES-hex" text encoding of the control channel, the web token and the PIN recovery code.
 *
 * Format (shared with the stand-in outdoor station, which uses this same class):
 *   strEnc(data, k1, k2, k3) = the UTF-8 bytes of data, PKCS#5-padded to 8 bytes, encrypted with
 *   single DES (ECB) under k1, then under k2, then under k3, written as upper-case hex.
 *   A key is the UTF-8 bytes of its text, cut or zero-padded to 8 bytes.
 *   strDec/strDec1 undo it (hex of either case; surrounding white space, such as the " \n" that
 *   config/constant/ConstaneGetMessage.kt sends after the text, is ignored) and throw
 *   IllegalArgumentException for text that is not this format.
 */
package com.example.tallydemo.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class DesUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private DesUtils() {
    }

    public static String strEnc(String data, String firstKey, String secondKey, String thirdKey) {
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        List<byte[]> keys = keys(firstKey, secondKey, thirdKey);
        try {
            for (int i = 0; i < keys.size(); i++) {
                bytes = des(Cipher.ENCRYPT_MODE, keys.get(i), i == 0, bytes);
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("DES is not available", e);
        }
        return toHex(bytes);
    }

    public static String strDec(String data, String firstKey, String secondKey, String thirdKey) {
        byte[] bytes = fromHex(data.trim());
        List<byte[]> keys = keys(firstKey, secondKey, thirdKey);
        try {
            for (int i = keys.size() - 1; i >= 0; i--) {
                bytes = des(Cipher.DECRYPT_MODE, keys.get(i), i == 0, bytes);
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("not DES-hex text for these keys", e);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Decodes a web token / PIN: the same format as strDec. */
    public static String strDec1(String data, String firstKey, String secondKey, String thirdKey) {
        return strDec(data, firstKey, secondKey, thirdKey);
    }

    private static List<byte[]> keys(String... texts) {
        List<byte[]> keys = new ArrayList<>();
        for (String text : texts) {
            byte[] key = new byte[8];
            byte[] raw = text.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(raw, 0, key, 0, Math.min(raw.length, 8));
            keys.add(key);
        }
        return keys;
    }

    /** One DES pass; the first key's pass (outermost for the plain text) carries the padding. */
    private static byte[] des(int mode, byte[] key, boolean padded, byte[] input) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(padded ? "DES/ECB/PKCS5Padding" : "DES/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "DES"));
        return cipher.doFinal(input);
    }

    private static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }

    private static byte[] fromHex(String hex) {
        if (hex.length() % 16 != 0) {
            throw new IllegalArgumentException("DES-hex text must be whole 8-byte blocks: " + hex.length() + " digits");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex digit at " + (2 * i));
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
