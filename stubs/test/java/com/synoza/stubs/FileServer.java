package com.synoza.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the file list server (203.0.113.1), on 127.0.0.1: "/rotator2.php?id=ID&aux=1" answers
 * {"pics": [urls]} with a url for each file of the folder served for ID (404 for an unknown ID), and
 * "/files/ID/NAME" serves those files.
 */
public class FileServer {
	private final HttpServer server;
	private final Map<String, File> packs = new ConcurrentHashMap<String, File>();

	public FileServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/rotator2.php", this::Pics);
		server.createContext("/files/", this::SendFile);
		server.start();
	}

	/** The prefix "id=ID&aux=1" is appended to. */
	public String Url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/rotator2.php?";
	}

	/** Serves the files of folder as game id's pack. */
	public void Serve(String id, File folder) {
		packs.put(id, folder);
	}

	public void Stop() {
		server.stop(0);
	}

	private void Pics(HttpExchange ex) throws IOException {
		String id = GameServer.Param(ex, "id");
		File folder = packs.get(id);
		if (folder == null) {
			GameServer.Answer(ex, 404, "");
			return;
		}
		List<String> pics = new ArrayList<String>();
		for (String name : folder.list())
			pics.add("http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + id + "/" + name);
		GameServer.Answer(ex, 200, new Gson().toJson(Collections.singletonMap("pics", pics)));
	}

	private void SendFile(HttpExchange ex) throws IOException {
		String[] parts = ex.getRequestURI().getPath().split("/");
		File folder = parts.length == 4 ? packs.get(parts[2]) : null;
		File file = folder == null ? null : new File(folder, parts[3]);
		if (file == null || !file.isFile()) {
			GameServer.Answer(ex, 404, "");
			return;
		}
		ex.sendResponseHeaders(200, file.length());
		OutputStream out = ex.getResponseBody();
		Files.copy(file.toPath(), out);
		out.close();
	}
}
