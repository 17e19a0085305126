/*
 * Reads a whole stream into a byte array in 8 KB chunks and closes it. The File and UTF-8 String
 * variants build on that read. On an IOException each prints the stack trace and returns null.
 */
package com.ixdelin.mobile.module.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads files and streams whole. A read error gives null.
 */
public class FileBytesUtils {

    public static byte[] readBytes(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Stops at end of stream, when read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // The stream is closed on failure too; an error from that second close is ignored.
            try { in.close(); } catch (IOException ignored) { }
            return null;
        }
    }

    public static byte[] readBytes(File file) {
        try {
            // A missing or unreadable file makes the constructor throw FileNotFoundException,
            // which is caught below as an IOException.
            return readBytes(new FileInputStream(file));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] toBytes(File file) {
        return readBytes(file);
    }

    /** The stream's text in UTF-8. */
    public static String readString(InputStream in) {
        byte[] bytes = readBytes(in);
        return bytes == null ? null : new String(bytes, java.nio.charset.Charset.forName("UTF-8"));
    }

    public static String readStreamToString(InputStream in) {
        return readString(in);
    }
}
