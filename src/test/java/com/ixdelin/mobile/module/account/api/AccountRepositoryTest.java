/*
 * Uploads a short byte array through AccountRepository.uploadIcon and reads the url field from the
 * JSON the callback receives. It then fetches that URL with a plain HttpURLConnection and compares
 * the content type and every byte. The callback runs off the test thread, so its outcome comes
 * back through a one-slot array that waitFor polls.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.AccountTestBase;

import org.json.JSONObject;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.ResponseBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Uploads through the account client (PUT files/icon.png), which the avatar and after-sale photos use. */
public class AccountRepositoryTest extends AccountTestBase {

    /** The file is served back, byte for byte and as a PNG, at the URL of the answer. */
    @Test
    public void anUploadedIconIsServedBackAtItsUrl() throws Exception {
        byte[] icon = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 7, (byte) 0xff};
        // This one slot is shared with the callback. It ends up holding the URL string on success,
        // or the Throwable from onError or from parsing, so waitFor stops in every case and the
        // instanceof check below tells which case it was.
        final Object[] got = new Object[1];
        AccountRepository.getInstance().uploadIcon(icon, new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                try {
                    got[0] = new JSONObject(data.string()).getString("url");
                } catch (Exception e) {
                    got[0] = e;
                }
            }

            @Override
            public void onError(Throwable error) {
                got[0] = error;
            }
        });
        waitFor(() -> got[0] != null);
        // The slot's own text is the failure message, so a failed upload shows its exception
        // rather than a bare false.
        assertTrue(String.valueOf(got[0]), got[0] instanceof String);
        HttpURLConnection c = (HttpURLConnection) new URL((String) got[0]).openConnection();
        assertEquals("image/png", c.getContentType());
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) read.write(b);
        }
        assertArrayEquals(icon, read.toByteArray());
    }
}
