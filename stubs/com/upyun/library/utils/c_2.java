package com.upyun.library.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for UpYun's utilities (com.upyun.library.utils.UpYunUtils, not served), under the
 * obfuscated name the code uses: {@code j(file)} is the MD5 of a file's bytes and {@code h(text)}
 * the MD5 of a string's UTF-8 bytes, both as 32 lowercase hex digits ({@code j} gives null when
 * the file cannot be read).
 */
public final class c_2 {

    private c_2() {
    }

    public static String j(File file) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    md5.update(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            return hex(md5.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String h(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")));
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
