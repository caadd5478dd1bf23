package com.alipay.security.mobile.module.a.a;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the encryption helper of Alipay's legacy security module
 * (com.alipay.security.mobile.module, no longer in any served Alipay SDK), under the obfuscated
 * name the code uses. {@code a()} is the app's key; {@code b(key, text)} encrypts text with AES
 * (CBC, PKCS5 padding, a fresh random IV, the AES-128 key being the first 16 bytes of SHA-256 of
 * the key string) and gives hex(IV + cipher text); {@code e(key, data)} turns that back into the
 * text. Null in gives null out; data that does not decrypt under the key gives null.
 */
public final class c_2 {

    private static final String KEY = "p7i.secure.storage.key";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private c_2() {
    }

    /** The key the app's secure preferences are encrypted with. */
    public static String a() {
        return KEY;
    }

    /** Encrypts. */
    public static String b(String key, String text) {
        if (key == null || text == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return toHex(out);
        } catch (GeneralSecurityException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts what {@link #b} gave. */
    public static String e(String key, String data) {
        if (key == null || data == null) {
            return null;
        }
        byte[] bytes = fromHex(data);
        if (bytes == null || bytes.length <= IV_LENGTH) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key),
                    new IvParameterSpec(Arrays.copyOfRange(bytes, 0, IV_LENGTH)));
            byte[] plain = cipher.doFinal(bytes, IV_LENGTH, bytes.length - IV_LENGTH);
            return new String(plain, "UTF-8");
        } catch (GeneralSecurityException | java.io.UnsupportedEncodingException ex) {
            return null;
        }
    }

    private static SecretKeySpec secretKey(String key) throws GeneralSecurityException {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    private static byte[] fromHex(String hex) {
        if (hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
