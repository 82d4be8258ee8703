/*
 * Starts Root on libGDX's headless backend and acts as its preferences and dialogs, while the
 * other platform services come from desktop classes. Start blocks until the lobby is the top
 * scene. After that, tests reach the game only through Run, which posts work to the application
 * thread and waits for it, and through Touch, Wait and WaitFor, which are built on Run. Get, Set
 * and Call read and write members by reflection, so tests can inspect or steer scenes. Stop exits
 * the application and clears Cuc's lobby, so the next Start waits for a fresh one.
 */
package com.synoza.great_slots;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.synoza.items.types.ItemCallback;
import com.synoza.system.BannersCollectionDummy;
import com.synoza.system.DesktopGameLoader;
import com.synoza.system.DesktopMarketDummy;
import com.synoza.system.FileLoaderDummy;
import com.synoza.system.DailyBonusDummy;
import com.synoza.system.IDialogs;
import com.synoza.system.IPreferences;
import com.synoza.system.PrefsMenuDummy;
import com.synoza.system.PreloaderDummy;
import com.synoza.system.ShareDummy;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs Root as the desktop start builds it, on libGDX's headless backend with a GL that draws
 * nothing; preferences are kept in memory and dialogs and bonus requests are recorded.
 */
public class TestApp implements IPreferences, IDialogs {
	/**
	 * PutLong stores boxed Long values and PutString stores Strings. A test that preloads a key
	 * must use a long literal such as 250L, because an Integer would fail the Long cast in
	 * GetLong.
	 */
	public final HashMap<String, Object> prefs = new HashMap<String, Object>();
	/**
	 * Holds the text of every ok, yes/no, download and share dialog asked for, in order. Download
	 * and share entries carry a "download " or "share " prefix.
	 */
	public final ArrayList<String> messages = new ArrayList<String>();
	/**
	 * Holds the yes callback of the latest yes/no dialog, so a test can answer yes by calling it.
	 * No callback is ever kept.
	 */
	public ItemCallback yes;
	/**
	 * Stays null until Start builds the application, so Stop does nothing for a test that never
	 * started.
	 */
	private HeadlessApplication app;

	public TestApp Start() throws Exception {
		final Root root = new Root(this, this, new FileLoaderDummy(), new DesktopMarketDummy(), new DailyBonusDummy(), new BannersCollectionDummy(),
				new ShareDummy(), new PrefsMenuDummy(), new PreloaderDummy(), new DesktopGameLoader());
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// 100 updates a second give a frame about every 10 ms, so actions posted by Run wait at
		// most about one short frame.
		config.updatesPerSecond = 100;
		app = new HeadlessApplication(new ApplicationAdapter() {
			@Override
			public void create() {
				// Set inside create, on the application thread and before root.create, so any GL
				// call Root makes while it loads goes to the proxy and not to an unset Gdx.gl.
				Gdx.gl = Gdx.gl20 = FakeGL();
				root.create();
			}

			@Override
			public void render() {
				root.render();
			}
		}, config);
		// Polls every 20 ms from the test thread. Cuc's lobby is null until Root builds it, and
		// Stop sets it back to null for the next test.
		while (Cuc.GetLobby() == null || Cuc.GetScreens().GetTopScene() != Cuc.GetLobby())
			Thread.sleep(20);
		// An empty Run returns only after the frame in progress has finished, so the lobby's setup
		// in that frame is complete before the test goes on.
		Run(() -> { });
		return this;
	}

	public void Stop() throws Exception {
		if (app == null)
			return;
		// Exit is posted to the application thread. The 100 ms sleep gives the loop time to stop
		// before the lobby is cleared.
		Run(() -> Gdx.app.exit());
		Thread.sleep(100);
		Cuc.SetLobby(null);
	}

	/**
	 * Builds a GL20 proxy that answers every call without drawing. Int methods return 1, so
	 * created handles are nonzero; boolean methods return false, String methods return an empty
	 * string, and all others return null.
	 */
	private static GL20 FakeGL() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] {GL20.class}, (proxy, method, args) -> {
			// Shader and program queries write 1 into the out buffer, which reads as a successful
			// compile and link. The one exception is the active attribute and uniform counts,
			// which get 0, so none are enumerated.
			if (method.getName().equals("glGetShaderiv") || method.getName().equals("glGetProgramiv"))
				((IntBuffer) args[2]).put(0, args[1].equals(GL20.GL_ACTIVE_ATTRIBUTES) || args[1].equals(GL20.GL_ACTIVE_UNIFORMS) ? 0 : 1);
			Class<?> type = method.getReturnType();
			return type == int.class ? 1 : type == boolean.class ? false : type == String.class ? "" : null;
		});
	}

	/**
	 * Runs the action on the application's thread, between two frames, and waits for it.
	 */
	public void Run(Runnable action) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		// A RuntimeException thrown on the application thread is kept here so it can be rethrown
		// on the test thread.
		RuntimeException[] error = new RuntimeException[1];
		Gdx.app.postRunnable(() -> {
			try {
				action.run();
			} catch (RuntimeException e) {
				error[0] = e;
			}
			// Counted down after the catch, so an action that throws a RuntimeException still
			// releases the waiting test.
			done.countDown();
		});
		// Ten seconds bound the wait, so a stopped or stuck loop shows up as an AssertionError on
		// the test thread.
		if (!done.await(10, TimeUnit.SECONDS))
			throw new AssertionError("the application thread does not answer");
		if (error[0] != null)
			throw error[0];
	}

	/**
	 * A window counts as shown while it is in the screens' "windows" list. This check runs on the
	 * test thread, not through Run.
	 */
	public static boolean Shown(Object window) {
		return TestApp.<ArrayList<?>>Get(Cuc.GetScreens(), "windows").contains(window);
	}

	public void CloseWindows() throws Exception {
		// Clears the list on the application thread, dropping every open window at once.
		Run(() -> TestApp.<ArrayList<?>>Get(Cuc.GetScreens(), "windows").clear());
	}

	/**
	 * A press and release at a point of the 360 x 240 screen.
	 */
	public void Touch(float x, float y) throws Exception {
		// Down and up run in one posted action, so no frame runs between them.
		Run(() -> {
			Cuc.GetScreens().ProcessDown(x, y);
			Cuc.GetScreens().ProcessUp(x, y);
		});
	}

	/**
	 * The sleep lets timed animations advance in real time; the empty Run then syncs with one
	 * frame.
	 */
	public void Wait(long ms) throws Exception {
		Thread.sleep(ms);
		Run(() -> { });
	}

	/**
	 * Polls every 20 ms for at most ms milliseconds and does not fail on timeout, so the caller's
	 * asserts catch an unmet condition.
	 */
	public void WaitFor(java.util.function.BooleanSupplier condition, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
			Thread.sleep(20);
		Run(() -> { });
	}

	@SuppressWarnings("unchecked")
	public static <T> T Get(Object object, String name) {
		try {
			for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass())
				for (Field field : c.getDeclaredFields())
					if (field.getName().equals(name)) {
						field.setAccessible(true);
						return (T) field.get(object);
					}
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
		throw new AssertionError("no field " + name);
	}

	/**
	 * Unlike Get and Set, looks only in the object's own class, for a method taking one int. A
	 * method declared in a superclass gives NoSuchMethodException, which is reported as an
	 * AssertionError.
	 */
	public static void Call(Object object, String name, int arg) {
		try {
			java.lang.reflect.Method method = object.getClass().getDeclaredMethod(name, int.class);
			method.setAccessible(true);
			method.invoke(object, arg);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Uses the same superclass search as Get. A primitive field takes its boxed value, so
	 * Set(scene, "dealerRank", 1) unboxes the Integer; a value of the wrong type throws
	 * IllegalArgumentException.
	 */
	public static void Set(Object object, String name, Object value) {
		try {
			for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass())
				for (Field field : c.getDeclaredFields())
					if (field.getName().equals(name)) {
						field.setAccessible(true);
						field.set(object, value);
						return;
					}
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
		throw new AssertionError("no field " + name);
	}

	@Override public void PutLong(String key, long value) { prefs.put(key, value); }
	/**
	 * An absent key gives the default. A String stored under the same key fails the Long cast.
	 */
	@Override public long GetLong(String key, long defaultValue) { Object v = prefs.get(key); return v == null ? defaultValue : (Long) v; }
	@Override public void PutString(String key, String value) { prefs.put(key, value); }
	@Override public String GetString(String key, String defaultValue) { Object v = prefs.get(key); return v == null ? defaultValue : (String) v; }

	@Override public void ShowDownloadDialog(String gameId) { messages.add("download " + gameId); }
	@Override public void ShowOkDialog(String message) { messages.add(message); }
	/**
	 * Replaces any earlier yes callback; noCall is never stored.
	 */
	@Override public void ShowYesNoDialog(String message, ItemCallback yesCall, ItemCallback noCall) { messages.add(message); yes = yesCall; }
	/**
	 * Progress dialogs leave no trace for tests to check.
	 */
	@Override public void ShowProgressDialog(String message, boolean indeter, boolean canc) { }
	@Override public void HideProgressDialog() { }
	@Override public void ShowShareList(String message, String pic) { messages.add("share " + message); }
}
