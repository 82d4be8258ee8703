package com.synoza.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the news server (news-server.example), on 127.0.0.1: "/news?lang=LANG" answers that
 * language's news number and news text on two lines, 404 for a language without news.
 */
public class NewsServer {
	private final HttpServer server;
	private final Map<String, String> news = new ConcurrentHashMap<String, String>();

	public NewsServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/news", this::News);
		server.start();
	}

	/** The prefix the language is appended to. */
	public String Url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/news?lang=";
	}

	/** Publishes news number number with text for lang. */
	public void Put(String lang, long number, String text) {
		news.put(lang, number + "\n" + text + "\n");
	}

	public void Stop() {
		server.stop(0);
	}

	private void News(HttpExchange ex) throws IOException {
		String answer = news.get(GameServer.Param(ex, "lang"));
		GameServer.Answer(ex, answer == null ? 404 : 200, answer == null ? "" : answer);
	}
}
