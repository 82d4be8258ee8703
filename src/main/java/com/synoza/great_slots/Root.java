/*
 * create builds the screens and resource manager, registers them with Cuc, sizes the camera and
 * installs one input processor that converts window pixels to world units for Screens. render
 * counts frames: the first one only draws the loading background, and the second calls LoadLobby,
 * so the slow pack loading starts after that background has been shown once. The static ratio is
 * written only in resize and read by scenes that stretch panels to the real screen width.
 */
package com.synoza.great_slots;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.synoza.great_slots.lobby.Lobby;
import com.synoza.items.StaticItem;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.Camera;
import com.synoza.resource.Packs;
import com.synoza.system.IBannersCollection;
import com.synoza.system.IDailyBonus;
import com.synoza.system.IDialogs;
import com.synoza.system.IFileLoader;
import com.synoza.system.IGameLoader;
import com.synoza.system.IMarket;
import com.synoza.system.IPreferences;
import com.synoza.system.IPreloader;
import com.synoza.system.IPrefsMenu;
import com.synoza.system.IShare;

/**
 * The libGDX listener both starts create. It shows the loading screen for one frame, then loads
 * the lobby and language packs, builds the lobby and removes the platform's splash screen. The
 * screen is 240 units high and as wide as the window's shape makes it; the 360 wide game area
 * sits in its middle.
 */
public class Root extends ApplicationAdapter {
	public static final float WIDTH = 360;
	public static final float HEIGHT = 240;

	/**
	 * h is 360 x 240's width over the real screen's width at the same height.
	 */
	public static class Ratio {
		/**
		 * Example: an 800 x 480 window gives a viewport 240 * 800 / 480 = 400 wide, so h = 360 /
		 * 400 = 0.9, and a 360 wide panel divided by h becomes 400.
		 */
		public float h = 1;
	}

	public static final Ratio ratio = new Ratio();

	final IDialogs dialogs;
	final IPreferences prefs;
	final IFileLoader fileLoader;
	final IMarket market;
	final IDailyBonus dailyBonus;
	final IBannersCollection banners;
	final IShare share;
	final IPrefsMenu prefsMenu;
	final IPreloader preloader;
	final IGameLoader gameLoader;

	private Screens screens;
	private ResourceManager resources;
	private SpriteBatch batch;
	private OrthographicCamera camera;
	private StaticItem loadingScreen;
	private Lobby lobby;
	/**
	 * Only used while lobby is null; the post-increment lets the first render pass and triggers
	 * loading on the second.
	 */
	private int frames = 0;

	public Root(IDialogs dialogs, IPreferences prefs, IFileLoader fileLoader, IMarket market, IDailyBonus dailyBonus,
			IBannersCollection banners, IShare share, IPrefsMenu prefsMenu, IPreloader preloader, IGameLoader gameLoader) {
		this.dialogs = dialogs;
		this.prefs = prefs;
		this.fileLoader = fileLoader;
		this.market = market;
		this.dailyBonus = dailyBonus;
		this.banners = banners;
		this.share = share;
		this.prefsMenu = prefsMenu;
		this.preloader = preloader;
		this.gameLoader = gameLoader;
	}

	@Override
	public void create() {
		screens = new Screens();
		resources = new ResourceManager();
		// Must come before anything that reads Cuc, such as the Lobby constructor or a Value
		// writing to the preferences.
		Cuc.Init(this, screens, resources);
		batch = new SpriteBatch();
		camera = new OrthographicCamera();
		// Called directly so the camera has a viewport before the first render.
		resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		// The loading pack is loaded on its own first, because the loading screen needs its
		// background before the other packs exist.
		resources.LoadAndProcessPack(Packs.LOADING);
		loadingScreen = new StaticItem(resources.GetSprite(Packs.LOADING, "background"));

		// Catching these keys keeps Android from handling back and menu itself, so keyDown below
		// receives them.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		Gdx.input.setCatchKey(Input.Keys.MENU, true);
		Gdx.input.setInputProcessor(new InputAdapter() {
			// One reused vector: Unproject writes into touch, and each handler then reads touch.x
			// and touch.y, which are already in world units with y pointing up.
			private final Vector3 touch = new Vector3();

			private Vector3 Unproject(int screenX, int screenY) {
				return camera.unproject(touch.set(screenX, screenY, 0));
			}

			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				Unproject(screenX, screenY);
				screens.ProcessDown(touch.x, touch.y);
				return true;
			}

			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				Unproject(screenX, screenY);
				screens.ProcessUp(touch.x, touch.y);
				return true;
			}

			@Override
			public boolean touchDragged(int screenX, int screenY, int pointer) {
				Unproject(screenX, screenY);
				screens.ProcessDragged(touch.x, touch.y);
				return true;
			}

			@Override
			public boolean keyDown(int keycode) {
				// ESCAPE counts as back, so desktop players can leave windows and scenes with that
				// key.
				if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE)
					screens.OnBack();
				else if (keycode == Input.Keys.MENU)
					prefsMenu.Show();
				return true;
			}
		});
	}

	/**
	 * Packs are loaded before the Lobby is built because its constructor reads their sprites; the
	 * splash screen is removed only once the lobby is in place.
	 */
	private void LoadLobby() {
		resources.LoadAndProcessPack(Packs.LOBBY);
		resources.LoadAndProcessPack(Packs.LANG);
		lobby = new Lobby(resources);
		screens.AddScene(lobby);
		lobby.Init();
		preloader.RemoveSplashScreen();
	}

	void ChangeCamera(Camera type) {
		// Centring on (180, 120) keeps world x 0 to 360 in the middle; on a 400 wide viewport x
		// runs from -20 to 380, which is where the games put their side pieces.
		camera.position.set(WIDTH / 2, HEIGHT / 2, 0);
		camera.update();
	}

	@Override
	public void resize(int width, int height) {
		// A minimised window can report a zero size; returning early keeps the division below away
		// from zero.
		if (width <= 0 || height <= 0)
			return;
		camera.setToOrtho(false, HEIGHT * width / height, HEIGHT);
		ratio.h = WIDTH / camera.viewportWidth;
		ChangeCamera(Camera.ORIGIN);
	}

	@Override
	public void render() {
		// The cap stops one long frame, like the one spent loading the lobby, from pushing
		// animations and reels forward by a large step.
		float delta = Math.min(Gdx.graphics.getDeltaTime(), 0.1f);
		// First frame: frames is 0, the test fails and frames becomes 1; second frame: the test
		// passes and the lobby loads.
		if (lobby == null && frames++ > 0)
			LoadLobby();
		screens.Update(delta);

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Until the lobby exists there is no scene to draw, only the loading background.
		if (lobby == null)
			loadingScreen.Draw(batch, 0, 0);
		else
			screens.Draw(batch);
		batch.end();
	}
}
