package com.solvavia.mobile.sportsplus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavia.mobile.sportsplus.Utility.Constant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's back end, which can't be had: serves catalogue.json on localhost at the
 * port that Constant names. API calls need Constant.Token in the POST field "token"; streams under
 * /stream/ need ?token= with the stream token that the settings answer issues, Filmon's under
 * /filmon/ and web pages under /web/ need none.
 */
public class StubServer {
    private static final String[] LINK_IDS = {"catid", "subcatid", "maincatid"};
    private static final Map<String, String[]> QUERY_IDS = Map.of(
            "categories", new String[0], "individuallinks", LINK_IDS, "channels", LINK_IDS,
            "otherlinks", LINK_IDS, "playlists", new String[]{"channelid"},
            "videos", new String[]{"playlistid"}, "streams", new String[]{"channel"});
    private static StubServer running;

    public final String streamToken = UUID.randomUUID().toString();
    /** The API token that requests must carry. */
    public volatile String apiToken = Constant.Token;
    private final JsonObject catalogue;
    private final byte[] thumbnail;

    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer();
        }
        return running;
    }

    private StubServer() throws IOException {
        catalogue = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int[] green = new int[64];
        Arrays.fill(green, 0x43A047);
        image.setRGB(0, 0, 8, 8, green, 0, 0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        thumbnail = png.toByteArray();

        URI api = URI.create(Constant.Settings);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), api.getPort()), 0);
        server.createContext(api.getPath(), this::answerApi);
        server.createContext("/stream/", exchange -> answerStream(exchange, true));
        server.createContext("/filmon/", exchange -> answerStream(exchange, false));
        server.createContext("/web/", exchange -> answerStream(exchange, false));
        server.createContext("/thumb/", exchange -> send(exchange, 200, "image/png", thumbnail));
        server.start();
    }

    private void answerApi(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String get = query.getOrDefault("get", "");
        if (!apiToken.equals(form(body).get("token"))) {
            send(exchange, 403, "text/plain", "wrong token".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer = new JsonObject();
        if (get.equals("settings")) {
            answer = catalogue.getAsJsonObject("settings").deepCopy();
            answer.addProperty("stream_token", streamToken);
        } else if (QUERY_IDS.containsKey(get)) {
            answer.add(get, filter(catalogue.getAsJsonArray(get), query, QUERY_IDS.get(get)));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The entries whose ids equal the query's; an id missing from either side counts as "". */
    private static JsonArray filter(JsonArray entries, Map<String, String> query, String[] ids) {
        JsonArray matches = new JsonArray();
        for (JsonElement entry : entries) {
            boolean match = true;
            for (String id : ids) {
                JsonElement value = entry.getAsJsonObject().get(id);
                match &= query.getOrDefault(id, "").equals(value == null ? "" : value.getAsString());
            }
            if (match) {
                matches.add(entry);
            }
        }
        return matches;
    }

    private void answerStream(HttpExchange exchange, boolean needsToken) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (needsToken && !streamToken.equals(form(exchange.getRequestURI().getRawQuery()).get("token"))) {
            send(exchange, 403, "text/plain", "wrong stream token".getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith(".m3u8")) {
            send(exchange, 200, "application/vnd.apple.mpegurl",
                    "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith(".mpd")) {
            send(exchange, 200, "application/dash+xml", ("<?xml version=\"1.0\"?>\n<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\""
                    + " type=\"static\" mediaPresentationDuration=\"PT10S\"><Period/></MPD>\n").getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "text/html", ("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            String[] field = pair.split("=", 2);
            fields.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                    field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
