/*
 * Stand-in for the maker's ads server (CO.SITE_HOME_URL), which can't be had here. It listens on this
 * machine at the port of the JVM's https.proxyPort, so the app's requests for that host reach it through
 * the proxy setting: it takes the proxy's CONNECT, answers only over TLS with the certificate in
 * ads-host.p12 (which the tests' JVM trusts), and serves by path: the ads list is ads.json, an image is
 * the file of that name, both beside this file.
 */
package adshost;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class AdsHost {

	static final Path DIR = Paths.get("stubs/ads-host/adshost");

	public static ServerSocket start() throws IOException, GeneralSecurityException {
		char[] password = "ads-host".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(DIR.resolve("ads-host.p12"))) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		ServerSocket server = new ServerSocket(Integer.getInteger("https.proxyPort"), 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(() -> {
			try {
				while (true) {
					Socket client = server.accept();
					new Thread(() -> serve(tls, client)).start();
				}
			} catch (IOException closed) {
			}
		});
		accept.setDaemon(true);
		accept.start();
		return server;
	}

	static void serve(SSLContext tls, Socket client) {
		try (Socket tunnel = client) {
			readHeader(tunnel.getInputStream());
			tunnel.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			try (SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(tunnel, null, tunnel.getPort(), false)) {
				secure.setUseClientMode(false);
				String path = readHeader(secure.getInputStream()).split(" ")[1];
				Path file = path.startsWith("/1000ShortcutsKeys/api/get_all_ads.php") ? DIR.resolve("ads.json")
						: path.startsWith("/1000ShortcutsKeys/images/") ? DIR.resolve(Paths.get(path).getFileName()) : DIR;
				byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
				OutputStream out = secure.getOutputStream();
				out.write(((body.length > 0 ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Length: " + body.length
						+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
				out.write(body);
				out.flush();
			}
		} catch (IOException e) {
		}
	}

	static String readHeader(InputStream in) throws IOException {
		StringBuilder header = new StringBuilder();
		while (header.indexOf("\r\n\r\n") < 0) {
			int c = in.read();
			if (c < 0) {
				throw new EOFException();
			}
			header.append((char) c);
		}
		return header.toString();
	}
}
