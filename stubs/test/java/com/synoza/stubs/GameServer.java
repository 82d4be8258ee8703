package com.synoza.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Stand-in for the game server (app-server.example), on 127.0.0.1: "/_ah/login?continue=…&auth=TOKEN"
 * answers 302 with a session cookie (named by cookie, ACSID) for the token's account (403 for a
 * token no account has); the service path answers one line: BONUS when the account's last bonus
 * is a day or more ago (and records it), FAIL when it is not, NOTAUTH without a live session cookie.
 */
public class GameServer {
	private static final long DAY = 24 * 3600 * 1000L;

	private record Session(String account, long started) {}

	private final HttpServer server;
	private final Function<String, String> accountOf;
	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
	private final Map<String, Long> lastBonus = new ConcurrentHashMap<String, Long>();
	/** How long a login cookie stays valid. */
	public volatile long sessionMillis = 3600 * 1000L;
	/** The name of the login's session cookie. */
	public volatile String cookie = "ACSID";

	/** accountOf: the account a token was issued to, or null. */
	public GameServer(String service, Function<String, String> accountOf) throws IOException {
		this.accountOf = accountOf;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/_ah/login", this::Login);
		server.createContext("/" + service, this::Service);
		server.start();
	}

	public String Url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void Stop() {
		server.stop(0);
	}

	private void Login(HttpExchange ex) throws IOException {
		String account = accountOf.apply(Param(ex, "auth"));
		if (account == null) {
			Answer(ex, 403, "");
			return;
		}
		String session = UUID.randomUUID().toString();
		sessions.put(session, new Session(account, System.currentTimeMillis()));
		ex.getResponseHeaders().add("Set-Cookie", cookie + "=" + session + "; Path=/");
		ex.getResponseHeaders().add("Location", Param(ex, "continue"));
		Answer(ex, 302, "");
	}

	private void Service(HttpExchange ex) throws IOException {
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		String session = cookie == null ? "" : cookie.replaceAll(".*ACSID=([^;]*).*", "$1");
		Session signedIn = sessions.get(session);
		long now = System.currentTimeMillis();
		if (signedIn == null || now - signedIn.started() >= sessionMillis) {
			Answer(ex, 200, "NOTAUTH");
			return;
		}
		String account = signedIn.account();
		Long last = lastBonus.get(account);
		if (last != null && now - last < DAY) {
			Answer(ex, 200, "FAIL");
			return;
		}
		lastBonus.put(account, now);
		Answer(ex, 200, "BONUS");
	}

	/** The query parameter's value, or "". */
	static String Param(HttpExchange ex, String name) {
		for (String pair : String.valueOf(ex.getRequestURI().getQuery()).split("&"))
			if (pair.startsWith(name + "="))
				return pair.substring(name.length() + 1);
		return "";
	}

	static void Answer(HttpExchange ex, int code, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
