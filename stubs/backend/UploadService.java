// Stands in for Qiniu's upload service: the form upload (a multipart POST of token, optional key
// and file to the upload host's root path) accepted only with a token the backend issued, and the
// stored files served under the bucket domain, /files/<key>.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class UploadService {
    /** A 1x1 PNG, the bytes of the pictures the seed's answers name. */
    static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    final Set<String> tokens;
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, String> types = new ConcurrentHashMap<>();

    UploadService(Set<String> tokens) { this.tokens = tokens; }

    void put(String key, byte[] bytes, String type) {
        files.put(key, bytes);
        types.put(key, type);
    }

    void handle(HttpExchange ex, String path) throws IOException {
        if (ex.getRequestMethod().equals("POST") && path.equals("/")) {
            receive(ex);
        } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            String key = path.substring(7);
            BackendServer.send(ex, 200, types.get(key), files.get(key));
        } else {
            reply(ex, 404, "{\"error\":\"no such file or path\"}");
        }
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        BackendServer.send(ex, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private void receive(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            reply(ex, 400, "{\"error\":\"multipart form expected\"}");
            return;
        }
        String boundary = type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] body = BackendServer.read(ex.getRequestBody());
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String fileType = "application/octet-stream";
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, marker, 0);
        while (pos >= 0) {
            int start = pos + marker.length + 2;              // after the boundary and its CRLF
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, marker, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);  // minus CRLF
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    int n = line.indexOf("name=\"");
                    name = line.substring(n + 6, line.indexOf('"', n + 6));
                } else if (lower.startsWith("content-type:")) {
                    fileType = line.substring(13).trim();
                }
            }
            if ("file".equals(name)) file = content;
            else if (name != null) fields.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
        // Only membership in the set of tokens the backend issued is checked here, while Qiniu
        // verifies the token's signature and its upload policy, such as bucket scope and deadline.
        if (fields.get("token") == null || !tokens.contains(fields.get("token"))) {
            reply(ex, 401, "{\"error\":\"bad token\"}");
            return;
        }
        if (file == null) {
            reply(ex, 400, "{\"error\":\"file is empty\"}");
            return;
        }
        String hash;
        try {
            // The hash here is the plain SHA-1 of the file in URL-safe Base64 without padding,
            // which is not the etag format Qiniu returns, so it will not equal the real service's
            // hash for the same bytes.
            hash = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(file));
        } catch (Exception e) {
            throw new IOException(e);
        }
        String key = fields.get("key") != null ? fields.get("key") : hash;
        put(key, file, fileType);
        // Always answers with just key and hash, whereas Qiniu shapes the reply by the upload
        // policy's returnBody when one is set.
        reply(ex, 200, "{\"key\":\"" + key.replace("\\", "\\\\").replace("\"", "\\\"") + "\",\"hash\":\"" + hash + "\"}");
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int k = 0; k < part.length; k++) if (data[i + k] != part[k]) continue outer;
            return i;
        }
        return -1;
    }
}
