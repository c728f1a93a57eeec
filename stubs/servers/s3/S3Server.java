package s3;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;

/**
 * Stand-in for Amazon S3 (stubs/servers/s3): a small HTTP server on the loopback address that keeps each object put
 * to it (path style, PUT /BUCKET/KEY) as the file DIR/BUCKET/KEY and gives the files of DIR back on GET (the app's
 * data maps and stylesheets from DIR/schemas). It answers the ETag (the MD5 of the content) that the AWS client
 * checks, and a GET whose If-None-Match names that ETag with 304 (not modified); it takes the signature as it comes
 * (the app's keys are placeholders) and reads an "aws-chunked" body as the client may send one.
 * <p>
 * Run: {@code java stubs/servers/s3/S3Server.java [port [dir]]} (default 8491 and target/s3); the app (its logs
 * upload, its data maps) reaches it when the setting -Ds3.endpoint names it (http://127.0.0.1:8491). Tests call
 * {@link #start(int)} and {@link #stop()}.
 */
public final class S3Server {
    private final Path dir;
    private HttpServer server;

    public S3Server(Path dir) {
        this.dir = dir;
    }

    public static void main(String[] args) throws IOException {
        S3Server server = new S3Server(Paths.get(args.length > 1 ? args[1] : "target/s3"));
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8491);
        System.out.println("S3 stand-in on " + server.endpoint() + ", objects in " + server.dir.toAbsolutePath());
    }

    public S3Server start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The file that holds an object, or null when nothing was put there. */
    public Path object(String bucket, String key) {
        Path file = dir.resolve(bucket).resolve(key);
        return Files.exists(file) ? file : null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Path file = dir.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(dir) || dir.relativize(file).getNameCount() < 2) {
                ex.sendResponseHeaders(400, -1);
            } else if (ex.getRequestMethod().equals("PUT")) {
                byte[] body = ex.getRequestBody().readAllBytes();
                if (ex.getRequestHeaders().containsKey("x-amz-decoded-content-length")) body = unchunk(body);
                Files.createDirectories(file.getParent());
                Files.write(file, body);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                ex.sendResponseHeaders(200, -1);
            } else if (ex.getRequestMethod().equals("GET") && Files.exists(file)) {
                byte[] body = Files.readAllBytes(file);
                String etag = md5(body);
                ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
                if (etag.equals(String.valueOf(ex.getRequestHeaders().getFirst("If-None-Match")).replace("\"", ""))) {
                    ex.sendResponseHeaders(304, -1);
                } else {
                    ex.sendResponseHeaders(200, body.length);
                    ex.getResponseBody().write(body);
                }
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } finally {
            ex.close();
        }
    }

    /** aws-chunked: "SIZE;chunk-signature=...\r\nDATA\r\n" up to a chunk of size 0. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int end = at;
            while (body[end] != '\r') end++;
            String header = new String(body, at, end - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0], 16);
            if (size == 0) break;
            out.write(body, end + 2, size);
            at = end + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
