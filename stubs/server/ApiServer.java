/* Stand-in for the app's API server, which can't be had here: answers ApiManager's requests from data.tsv
 * beside it. From the project's folder: java stubs/server/ApiServer.java [port] (8080 by default) */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ApiServer {
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api", exchange -> {
            byte[] body = answer(exchange.getRequestURI().getQuery()).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    // A line of data.tsv: slider, title; category, cid, name, image; or video, cid, title, date, views.
    static String answer(String query) throws IOException {
        if (!query.startsWith("method=home&")) return "{\"status\":\"0\"}";
        String cid = query.replaceAll(".*cid=", "");
        List<String> sliders = new ArrayList<>(), categories = new ArrayList<>();
        List<String[]> all = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/data.tsv"))) {
            String[] f = line.split("\t");
            if (f[0].equals("slider")) sliders.add("{\"title\":\"" + f[1] + "\"}");
            if (f[0].equals("category")) categories.add("{\"cid\":\"" + f[1] + "\",\"name\":\"" + f[2] + "\",\"image\":\"" + f[3] + "\"}");
            if (f[0].equals("video") && (cid.isEmpty() || f[1].equals(cid))) all.add(f);
        }
        List<String[]> latest = new ArrayList<>(all), most = new ArrayList<>(all);
        latest.sort(Comparator.comparing((String[] v) -> v[3]).reversed());
        most.sort(Comparator.comparing((String[] v) -> -Integer.parseInt(v[4])));
        return "{\"status\":\"1\",\"sliders\":" + sliders + ",\"categories\":" + categories
                + ",\"latest\":" + videos(latest) + ",\"all\":" + videos(all) + ",\"most\":" + videos(most) + "}";
    }

    static String videos(List<String[]> rows) {
        List<String> items = new ArrayList<>();
        for (String[] f : rows) items.add("{\"cid\":\"" + f[1] + "\",\"title\":\"" + f[2] + "\",\"date\":\"" + f[3] + "\",\"views\":" + f[4] + "}");
        return items.toString();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
