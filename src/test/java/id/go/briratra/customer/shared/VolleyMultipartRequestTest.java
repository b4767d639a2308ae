/*
 * Builds an anonymous VolleyMultipartRequest that overrides getParams with one form field and
 * getByteData with one file. The test reads the boundary from the content type and decodes the
 * body as ISO-8859-1, which maps each byte to one char, so the raw file bytes compare exactly.
 * Splitting on the dash-prefixed boundary then shows each part and the closing marker.
 */
package id.go.briratra.customer.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;

import id.go.briratra.customer.AppTestBase;
import id.go.briratra.customer.utils.VolleyMultipartRequest;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/** The multipart body: each form field and each file part under the boundary its content type names. */
public class VolleyMultipartRequestTest extends AppTestBase {

    @Test
    public void bodyHoldsTheFieldsAndTheFileBetweenBoundaries() throws Exception {
        // Bytes above 0x7F make the one-byte-per-char decoding matter.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        // The request is never queued here; only its content type and body are read.
        VolleyMultipartRequest request = new VolleyMultipartRequest(Request.Method.POST, "http://127.0.0.1:8099/upload", r -> { }, e -> { }) {
            @Override
            protected Map<String, String> getParams() {
                return Collections.singletonMap("path", "lhp_barang_penumpang");
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                return Collections.singletonMap("file", new DataPart("ecdMobile.jpg", jpeg, "image/jpeg"));
            }
        };

        String type = request.getBodyContentType();
        assertTrue(type.startsWith("multipart/form-data;boundary="));
        // The boundary is everything after the first '=' of the content type.
        String boundary = type.substring(type.indexOf('=') + 1);
        String body = new String(request.getBody(), StandardCharsets.ISO_8859_1);

        String[] parts = body.split("--" + boundary);
        // Worked split: the empty text before the first boundary, the field part, the file part,
        // and the closing "--" make four pieces.
        assertEquals(4, parts.length);
        assertTrue(parts[1].contains("Content-Disposition: form-data; name=\"path\""));
        // The field value follows the blank line after the headers and ends with CRLF.
        assertTrue(parts[1].endsWith("\r\n\r\nlhp_barang_penumpang\r\n"));
        assertTrue(parts[2].contains("name=\"file\"; filename=\"ecdMobile.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n"));
        // The file part ends with the raw bytes and a CRLF before the next boundary.
        assertTrue(parts[2].endsWith(new String(jpeg, StandardCharsets.ISO_8859_1) + "\r\n"));
        assertEquals("--\r\n", parts[3]);
    }
}
