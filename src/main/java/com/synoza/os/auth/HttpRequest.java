/*
 * Logs in to a game server with an auth token and reports the first line of the service's reply,
 * or RESULT_UNKNOWN, to a callback. StartRequest stores the callback and runs the exchange on an
 * AsyncTask. That exchange is a login GET with redirects disabled, then, when the reply is a 302
 * and a session cookie was set, a GET of the service path on the same client so the cookie is
 * sent.
 */
package com.synoza.os.auth;

import android.os.AsyncTask;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpRequest {

	public static final String RESULT_FAIL = "FAIL";
	public static final String RESULT_UNKNOWN = "UNKNOWN";
	public static final String RESULT_NOTAUTH = "NOTAUTH";
	public static final String RESULT_BONUS = "BONUS";

	private static String SERVICE_NAME = "great_slots";

	private DefaultHttpClient httpClient;
	private HttpRequestCallback endCallback = null;

	public HttpRequest() {
		httpClient = new DefaultHttpClient();
	}

	public void StartRequest(String authToken, HttpRequestCallback endCallback) {
		this.endCallback = endCallback;
		GetCookieTask getCookieTask = new GetCookieTask();
		getCookieTask.execute(authToken);
	}

	private class GetCookieTask extends AsyncTask<String, String, Void> {
		@Override
		protected Void doInBackground(String... tokens) {
			try {
				// Redirects are switched off so the login's 302 is returned and can be checked
				// below instead of being followed.
				httpClient.getParams().setBooleanParameter("http.protocol.handle-redirects", false);

				// login with the auth token, continuing to the service url
				String server = System.getProperty("great_slots.game_server", "https://app-server.example");
				// The login URL names the service URL as its continue target and carries the token
				// as the auth parameter.
				HttpGet httpGet = new HttpGet(
						server + "/_ah/login?continue=" + server + "/" +
								SERVICE_NAME + "&auth=" + tokens[0]);
				HttpResponse response = httpClient.execute(httpGet);
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY) {
					// The login body is consumed so the client's connection is released before the
					// second request.
					EntityUtils.consume(response.getEntity());
					// response should have the ACSID cookie
					for (Cookie c : httpClient.getCookieStore().getCookies()) {
						if (c.getName().equalsIgnoreCase("ACSID") || c.getName().equalsIgnoreCase("SACSID")) {
							// make a request
							HttpGet serviceGet = new HttpGet(
									server + "/" + SERVICE_NAME);
							response = httpClient.execute(serviceGet);
							BufferedReader reader = new BufferedReader(new InputStreamReader(
									response.getEntity().getContent()));
							String line = reader.readLine();
							reader.close();

							// Only the first line of the body is passed on, and an empty body
							// gives RESULT_UNKNOWN.
							if (line != null) {
								endCallback.Event(line);
								return null;
							}
							endCallback.Event(RESULT_UNKNOWN);
							return null;
						}
					}
					// no ACSID cookie: the result is unknown, reported below
				}
				endCallback.Event(RESULT_UNKNOWN);
			} catch (Exception ex) {
				Gdx.app.log("DEBUG", "HttpRequest ex: " + ex);
				// Any exception, including network errors, is reported as RESULT_UNKNOWN.
				// Callbacks here run on the task's background thread.
				endCallback.Event(RESULT_UNKNOWN);
			}
			return null;
		}
	}

	public interface HttpRequestCallback {
		public void Event(String result);
	}
}
