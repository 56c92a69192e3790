package societyserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the society's REST server that the app reaches through WebServiceClient: serves
 * every call of WebServiceAPI under http://127.0.0.1:PORT/api/ and the uploaded files under
 * /files/. The data start from society.json (the class-path resource, else the file given) and
 * reset() starts them over.
 *
 * Alone: java -cp CLASSPATH societyserver.SocietyServer [port] [path/to/society.json]
 */
public class SocietyServer {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private final HttpServer http;
    private final JsonObject seed;
    private Society society;

    private SocietyServer(HttpServer http, JsonObject seed) {
        this.http = http;
        this.seed = seed;
        reset();
    }

    /** Starts on 127.0.0.1 at the port (0 takes a free one) with the seed read from the class path. */
    public static SocietyServer start(int port) throws IOException {
        return start(port, read(SocietyServer.class.getResourceAsStream("/society.json")));
    }

    public static SocietyServer start(int port, JsonObject seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final SocietyServer server = new SocietyServer(http, seed);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.handle(exchange);
            }
        });
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8080);
        InputStream in = args.length > 1 ? null : SocietyServer.class.getResourceAsStream("/society.json");
        SocietyServer server = start(port, read(in != null ? in : new FileInputStream(new File(
                args.length > 1 ? args[1] : "stubs/server/society.json"))));
        System.out.println(server.url());
    }

    /** The base URL for the app's "server.url", e.g. http://127.0.0.1:8080/api/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** Drops everything recorded and starts again from the seed. */
    public synchronized void reset() {
        society = new Society(seed, url().replace("/api/", "/files/"));
    }

    /** The data as they stand: the seed's lists plus what the calls recorded (Visitors, Alerts, ...). */
    public synchronized JsonObject state() {
        return society.db;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                out = society.files.get(path.substring("/files/".length()));
                code = out == null ? 404 : 200;
                out = out == null ? new byte[0] : out;
                type = "application/octet-stream";
            } else {
                Society.Request request = request(exchange);
                String call = path.startsWith("/api/") ? path.substring("/api/".length()) : path;
                JsonObject answer;
                if (!Society.PUBLIC.contains(call.substring(call.lastIndexOf('/') + 1)) && !society.signedIn(request.token)) {
                    code = 401;
                    answer = Society.fail(401, "Your session has ended, please log in again");
                } else {
                    answer = society.call(exchange.getRequestMethod() + " " + call, request);
                }
                if (answer == null) {
                    code = 404;
                    answer = Society.fail(404, "No such call: " + exchange.getRequestMethod() + " " + path);
                }
                out = answer.toString().getBytes("UTF-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = Society.fail(500, String.valueOf(e)).toString().getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        OutputStream body = exchange.getResponseBody();
        body.write(out);
        body.close();
    }

    /** Query parameters and JSON body keys go into "in"; multipart parts are kept by name. */
    private static Society.Request request(HttpExchange exchange) throws IOException {
        Society.Request r = new Society.Request();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                r.in.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        r.token = auth == null ? "" : auth.replaceFirst("^Bearer ?", "").trim();
        byte[] body = bytes(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
            // ISO-8859-1 maps each byte to one char, so file bytes survive the split unchanged.
            for (String part : new String(body, "ISO-8859-1").split(Pattern.quote(boundary))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(headersEnd < 0 ? "" : part.substring(0, headersEnd));
                if (name.find() && part.endsWith("\r\n")) {
                    r.parts.put(name.group(1), part.substring(headersEnd + 4, part.length() - 2).getBytes("ISO-8859-1"));
                    r.fileNames.put(name.group(1), name.group(2) == null ? name.group(1) : name.group(2));
                }
            }
        } else if (body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, "UTF-8"));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    r.in.add(e.getKey(), e.getValue());
                }
            }
        }
        return r;
    }

    private static JsonObject read(InputStream in) throws IOException {
        return JsonParser.parseString(new String(bytes(in), "UTF-8")).getAsJsonObject();
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
