/*
 * Tests downloading a game pack: a local file server serves the chess asset folder under the id
 * zombie, and its address reaches the app through a system property. Download opens the app's
 * save-place dialog and picks entry 0. The background tasks that fetch the files are then awaited
 * with DailyBonusTest.AwaitTasks. The checks cover the progress item, the saved path preference,
 * byte-for-byte copies, the games-list event, and an error dialog when the server is gone or the
 * id is not served.
 */
package com.synoza.os.great_slots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.TestApp;
import com.synoza.items.Item;
import com.synoza.stubs.FileServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Downloading a game pack through the activity, with the file server stand-in serving a
 * copy of the chess pack as "zombie".
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	/**
	 * A relative path, so the tests must run with the module folder as the working directory.
	 */
	private static final File PACK = new File("src/main/assets/local/chess");
	private FileServer fileServer;

	@Before
	public void StartServer() throws Exception {
		fileServer = new FileServer();
		fileServer.Serve("zombie", PACK);
		System.setProperty("great_slots.files_list_url", fileServer.Url());
	}

	@After
	public void StopServer() {
		fileServer.Stop();
	}

	@Test
	public void DownloadsEveryListedFileIntoMemory() throws Exception {
		RunningApp app = new RunningApp();
		// A one-element array, because the lambda can only capture effectively final locals.
		int[] refreshed = {0};
		Cuc.GetData().gamesListChanged.Subscribe(() -> refreshed[0]++);
		Item progress = TestApp.Get(Cuc.GetLobby(), "downloadProgress");

		Download(app, "zombie");
		// Visible right after the choice, before the background tasks are awaited.
		assertTrue(progress.visible);
		DailyBonusTest.AwaitTasks();
		assertFalse(progress.visible);
		assertTrue(TestApp.<String>Get(TestApp.Get(progress, "text"), "value").endsWith("2 / 2"));
		// The download records its folder under app-path-<id>. The empty default means nothing was
		// saved, which NoServerIsAnError checks.
		String path = Cuc.Prefs().GetString("app-path-zombie", "");
		for (String name : PACK.list())
			assertArrayEquals(Files.readAllBytes(new File(PACK, name).toPath()), Files.readAllBytes(new File(path, name).toPath()));
		// The games-list event fired exactly once for the finished download.
		assertEquals(1, refreshed[0]);

		Cuc.Resources().LoadAbsolutePack("zombie", path);
		// Loading from the saved path shows the copied files are usable: the back sprite must be
		// 360 wide, with zero tolerance.
		assertEquals(360, Cuc.Resources().GetSprite("zombie", "back").getWidth(), 0);
	}

	@Test
	public void NoServerIsAnError() throws Exception {
		// Stopped before the app starts, so the list request finds nothing listening.
		fileServer.Stop();
		RunningApp app = new RunningApp();
		Download(app, "zombie");
		DailyBonusTest.AwaitTasks();
		assertEquals(app.activity.getString(R.string.file_loader_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("", Cuc.Prefs().GetString("app-path-zombie", ""));
	}

	@Test
	public void AnAnswerWithoutAFileListIsAnError() throws Exception {
		RunningApp app = new RunningApp();
		// ufo is not served, so the server's answer carries no file list.
		Download(app, "ufo");
		DailyBonusTest.AwaitTasks();
		assertEquals(app.activity.getString(R.string.file_loader_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	/** Asks where to save game id and chooses the phone's memory. */
	private static void Download(RunningApp app, String id) {
		Cuc.Dialogs().ShowDownloadDialog(id);
		app.Frames(1);
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.activity.getString(R.string.place_to_save), shadowOf(choice).getTitle());
		// Only the title and the SD-card entry at index 1 are checked; index 0 is the entry
		// clicked.
		assertEquals(app.activity.getString(R.string.on_sd_card), shadowOf(choice).getItems()[1]);
		shadowOf(choice).clickOnItem(0);
	}
}
