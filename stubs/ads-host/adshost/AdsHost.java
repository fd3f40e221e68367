/*
 * Stand-in for the maker's ads server (CO.SITE_HOME_URL), which can't be had here. It listens on this
 * machine at the port of the JVM's http.proxyPort, so the app's requests for that host reach it through
 * the proxy setting, and serves by path: the ads list is ads.json, an image is the file of that name,
 * both beside this file.
 */
package adshost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class AdsHost {

	static final Path DIR = Paths.get("stubs/ads-host/adshost");

	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
		server.createContext("/1000ShortcutsKeys/api/get_all_ads.php", exchange -> send(exchange, DIR.resolve("ads.json")));
		server.createContext("/1000ShortcutsKeys/images/", exchange -> send(exchange,
				DIR.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName())));
		server.start();
		return server;
	}

	static void send(HttpExchange exchange, Path file) throws IOException {
		byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
		exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
