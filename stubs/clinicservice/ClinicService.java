package clinicservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zallelia.veterinerlikklinikyonetimi.Helper.EnumList.Status;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * Stand-in for the clinic's web service (http://clinic-service.example/AppService/...), which can't
 * be had here. Serves GetNotify and GetSurvey from notifications.json and survey.json of its data
 * folder, read on every request, and appends each result that PostSurveyResult receives to
 * results.jsonl there, one JSON line per result. Every reply is JDATA:
 * {"Status": 1 Success, 2 Failed or 3 Exception, "Content": JSON text or an error text}.
 */
public class ClinicService {
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final Path data;

    /** One survey answer, as SurveyActivity posts it. */
    static class Result {
        Integer IDSurvey;
        String Mod;
        String Message;
    }

    private ClinicService(int port, Path dataFolder) throws IOException {
        data = dataFolder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/AppService/GetNotify", ex -> reply(ex, list("notifications.json")));
        server.createContext("/AppService/GetSurvey", ex -> reply(ex, list("survey.json")));
        server.createContext("/AppService/PostSurveyResult", ex -> reply(ex, post(ex)));
    }

    /**
     * Listens on 127.0.0.1:port, serving the data files of dataFolder.
     */
    public static ClinicService start(int port, Path dataFolder) throws IOException {
        ClinicService service = new ClinicService(port, dataFolder);
        service.server.start();
        return service;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Arguments: the data folder, then the port (80 when left out).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        start(port, Paths.get(args[0]));
        System.out.println("Clinic service on 127.0.0.1:" + port + ", data in " + args[0]);
    }

    /** Content is the JSON array the file holds; a missing or unreadable file is an Exception. */
    private JsonObject list(String file) {
        try {
            String text = new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8);
            return jdata(Status.Success.Value, GSON.toJson(GSON.fromJson(text, JsonArray.class)));
        } catch (Exception ex) {
            return jdata(Status.Exception.Value, ex.toString());
        }
    }

    /** A strSurveyResultList that isn't an array of complete results is Failed. */
    private JsonObject post(HttpExchange ex) {
        Result[] results;
        try {
            results = GSON.fromJson(param(ex, "strSurveyResultList"), Result[].class);
            for (Result r : results) {
                if (r.IDSurvey == null || r.Mod == null || r.Message == null) {
                    throw new JsonParseException("IDSurvey, Mod or Message missing");
                }
            }
        } catch (Exception e) {
            return jdata(Status.Failed.Value, e.toString());
        }
        StringBuilder lines = new StringBuilder();
        for (Result r : results) {
            lines.append(GSON.toJson(r)).append('\n');
        }
        try {
            Files.write(data.resolve("results.jsonl"), lines.toString().getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            return jdata(Status.Success.Value, GSON.toJson(results));
        } catch (IOException e) {
            return jdata(Status.Exception.Value, e.toString());
        }
    }

    /** The URL-decoded value of the query parameter, null when absent. */
    private static String param(HttpExchange ex, String name) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static JsonObject jdata(int status, String content) {
        JsonObject jdata = new JsonObject();
        jdata.addProperty("Status", status);
        jdata.addProperty("Content", content);
        return jdata;
    }

    private static void reply(HttpExchange ex, JsonObject jdata) throws IOException {
        byte[] body = GSON.toJson(jdata).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
