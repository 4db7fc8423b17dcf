// StickerServer: a small stand-in for the sticker app's backend, for local runs
// and the app's start command. It answers only from the files in DATA_DIR.
// Run: java stubs/server/StickerServer.java PORT DATA_DIR

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class StickerServer {
    static final Pattern CAT = Pattern.compile("\"cat\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    static Path data;

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java StickerServer.java PORT DATA_DIR");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        data = Paths.get(args[1]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StickerServer::handle);
        server.start();
        System.out.println("StickerServer listening on http://127.0.0.1:" + port + "/");
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            for (String seg : path.split("/")) {
                if (seg.equals("..")) {
                    send(ex, 404, "text/plain", bytes("not found"));
                    return;
                }
            }
            if (method.equals("GET") && path.startsWith("/ExitData/") && path.endsWith(".php")) {
                String name = path.substring("/ExitData/".length(), path.length() - 4);
                if (name.equals("getServerData") || name.equals("getServerBanner") || name.equals("getServerAds")) {
                    Path f = data.resolve("ExitData").resolve(name + ".json");
                    if (Files.isRegularFile(f)) {
                        send(ex, 200, "application/json; charset=utf-8", Files.readAllBytes(f));
                        return;
                    }
                }
            } else if (method.equals("POST") && path.equals("/StickerMaker/getcategory.php")) {
                StringBuilder sb = new StringBuilder("[");
                for (Path dir : folders(readCat(ex))) {
                    if (sb.length() > 1) sb.append(',');
                    sb.append("{\"c_name\":\"").append(esc(dir.getFileName().toString())).append("\"}");
                }
                send(ex, 200, "application/json; charset=utf-8", bytes(sb.append(']').toString()));
                return;
            } else if (method.equals("POST") && path.equals("/StickerMaker/getAllStickers.php")) {
                StringBuilder sb = new StringBuilder("[");
                for (Path dir : folders(readCat(ex))) {
                    String folder = dir.getFileName().toString();
                    for (Path f : list(dir, false)) {
                        String file = f.getFileName().toString();
                        if (sb.length() > 1) sb.append(',');
                        sb.append("{\"s_id\":\"").append(esc(folder + "/" + file))
                          .append("\",\"s_name\":\"").append(esc(file))
                          .append("\",\"s_cat\":\"").append(esc(folder)).append("\"}");
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", bytes(sb.append(']').toString()));
                return;
            } else if ((method.equals("GET") || method.equals("POST")) && path.startsWith("/StickerMaker/stickers/")) {
                Path root = data.resolve("stickers");
                Path f = root.resolve(path.substring("/StickerMaker/stickers/".length())).normalize();
                if (f.startsWith(root) && Files.isRegularFile(f)) {
                    ex.getRequestBody().readAllBytes();
                    send(ex, 200, contentType(f.getFileName().toString()), Files.readAllBytes(f));
                    return;
                }
            }
            send(ex, 404, "text/plain", bytes("not found"));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", bytes("error"));
        } finally {
            ex.close();
        }
    }

    // The category folder DATA_DIR/stickers/C's subfolders, sorted; none for an unknown C.
    static List<Path> folders(String cat) throws IOException {
        if (cat == null || cat.isEmpty() || cat.contains("/") || cat.contains("\\") || cat.equals("..") || cat.equals(".")) {
            return new ArrayList<>();
        }
        Path dir = data.resolve("stickers").resolve(cat);
        return Files.isDirectory(dir) ? list(dir, true) : new ArrayList<>();
    }

    static List<Path> list(Path dir, boolean dirs) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return new ArrayList<>(s.filter(p -> dirs ? Files.isDirectory(p) : Files.isRegularFile(p))
                    .filter(p -> !p.getFileName().toString().startsWith("."))
                    .sorted().toList());
        }
    }

    static String readCat(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = CAT.matcher(body);
        return m.find() ? m.group(1).replaceAll("\\\\(.)", "$1") : null;
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
