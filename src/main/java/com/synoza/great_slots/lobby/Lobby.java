/*
 * Runs the main lobby scene: the game-icon carousel, arrows, sound and like buttons, bonus and
 * general panels, and a download overlay, from which games are launched. The constructor only
 * registers the scene with Cuc, so Init must run before the scene is used, because every item is
 * created there. Starting a game loads its resource pack in the background, unless it is the same
 * game as last time, and disposes the previous pack first. The shared general panel, icon list and
 * help are then handed to the new game scene. File-loader callbacks switch between the download
 * overlay and the icon list, and AfterBackFromGame runs the checks made on return.
 */
package com.synoza.great_slots.lobby;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.great_slots.Cuc;
import com.synoza.great_slots.games.Game;
import com.synoza.great_slots.games.GamesFactory;
import com.synoza.great_slots.help.Help;
import com.synoza.great_slots.lobby.panels.BonusPanel;
import com.synoza.great_slots.lobby.panels.GeneralPanel;
import com.synoza.great_slots.lobby.windows.RateWindow;
import com.synoza.great_slots.lobby.windows.ShareWindow;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.PauseItem;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.ToggleButton;
import com.synoza.items.TouchScroller;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.Camera;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.Apps;
import com.synoza.resource.strings.Strings;
import com.synoza.system.IFileLoader;

import java.util.Timer;
import java.util.TimerTask;

public class Lobby extends Scene {
    /**
     * Id of the last game started. Starting the same id again skips the background pack load. An
     * empty string means no game has been started yet.
     */
    private String lastGameId = "";
    /**
     * Pack currently loaded for a game, which is disposed before the next pack loads. An empty
     * string means there is nothing to dispose.
     */
    private String lastPackId = "";
    private Game currentGame = null;
    private Lobby self = null;

    /**
     * Money balance captured when a game is added. It is compared on return to decide whether to
     * offer the rate window.
     */
    private long creditsBeforeGame = 0;

    private ToggleButton buttonSound;
    private ClickableItem buttonLike;
    private ClickableItem leftArrow;
    private ClickableItem rightArrow;
    private TouchScroller background;
    private GameIconsList gamesList;
    private DownloadProgress downloadProgress;
    private BonusPanel bonusPanel;
    private GeneralPanel generalPanel;
    private Help help;

    private RateWindow rateWindow;
    private ShareWindow shareWindow;

    private ItemsContainer lobby;
    private ItemsContainer game;

    private ResourceManager resources;

    public Lobby(ResourceManager resources) {
        this.resources = resources;
        self = this;
        // Registering here lets other code reach this scene through Cuc.GetLobby(), as the like
        // button and AfterBackFromGame do.
        Cuc.SetLobby(this);
    }

    public void Init() {
        // These callbacks use downloadProgress, gamesList and the arrows, which are assigned
        // further down in this method, so they assume Init has already completed.
        Cuc.FileLoader()
                .SetCallback(
                        new IFileLoader.Callback() {
                            @Override
                            public void StartLoading() {
                                StartDownload();
                            }

                            @Override
                            public void StopLoading() {
                                StopDownload();
                            }

                            @Override
                            public void UpdateProgress(int curFile, int filesNum, float progress) {
                                downloadProgress.SetValue(curFile, filesNum, progress);
                            }
                        });

        Sprite bs = resources.GetSprite("lobby", "background");
        Sprite las = resources.GetSprite("lobby", "arrow-left");
        Sprite ras = resources.GetSprite("lobby", "arrow-right");
        resources.GetSprite("lobby", "button-prefs");
        Sprite bls = resources.GetLangSprite("button-like");
        Sprite bbs = resources.GetSprite("lobby", "black-border");
        Sprite bs_on = resources.GetSprite("lobby", "button-sound", 1);
        Sprite bs_off = resources.GetSprite("lobby", "button-sound", 2);

        background = new TouchScroller(bs);
        background.SetCallbacks(
                null,
                new TouchScroller.DragCallback() {
                    @Override
                    public void Drag(float diffX, float diffY) {
                        // A horizontal drag longer than 100 units turns one page. A drag of +150
                        // goes Left, -150 goes Right, and 60 does nothing. The scroller is then
                        // reset after the turn.
                        if (Math.abs(diffX) > 100) {
                            if (diffX > 0) {
                                gamesList.Left();
                            } else {
                                gamesList.Right();
                            }
                            background.Reset();
                        }
                    }
                });

        Cuc.GetScreens().AddNonBlockedItem(background);

        leftArrow =
                new ClickableItem(
                        las,
                        new ItemCallback() {
                            @Override
                            public void Event(long param) {
                                gamesList.Left();
                            }
                        });
        rightArrow =
                new ClickableItem(
                        ras,
                        new ItemCallback() {
                            @Override
                            public void Event(long param) {
                                gamesList.Right();
                            }
                        });
        // The list is sized from Apps.appList, so icon index and app index coincide. The click
        // callback narrows the long parameter to int for StartGame.
        gamesList =
                new GameIconsList(
                        Apps.appList.length,
                        new ItemCallback() {
                            @Override
                            public void Event(long param) {
                                StartGame((int) param);
                            }
                        });

        buttonSound =
                new ToggleButton(
                        bs_on,
                        bs_off,
                        new ItemCallback() {
                            @Override
                            public void Event(long param) {
                                // Param 0 from the toggle means sound off. The choice is saved
                                // under "sound-on" as 0 or 1, and CheckSound reads it back with 1
                                // as the default.
                                if (param == 0) {
                                    Cuc.Resources().SoundOn(false);
                                    Cuc.Prefs().PutLong("sound-on", 0);
                                } else {
                                    Cuc.Resources().SoundOn(true);
                                    Cuc.Prefs().PutLong("sound-on", 1);
                                }
                            }
                        });

        buttonLike =
                new ClickableItem(
                        bls,
                        new ItemCallback() {
                            @Override
                            public void Event(long param) {
                                Cuc.GetLobby().GetShareWindow().Share_Tell();
                            }
                        });

        downloadProgress = new DownloadProgress();
        bonusPanel = new BonusPanel();

        // Sets each icon's enabled and badge state from the install flags before any games-list
        // notification arrives.
        gamesList.UpdateAppList(Apps.appList);

        lobby = new ItemsContainer();
        game = new ItemsContainer();
        generalPanel = new GeneralPanel();
        StaticItem leftBlackBorder = new StaticItem(bbs);
        StaticItem rightBlackBorder = new StaticItem(bbs);
        rateWindow = new RateWindow();
        shareWindow = new ShareWindow();

        AddItem(lobby);
        AddItem(game);

        AddItem(leftBlackBorder);
        AddItem(rightBlackBorder);

        lobby.AddItem(background);
        lobby.AddItem(gamesList);
        lobby.AddItem(leftArrow);
        lobby.AddItem(rightArrow);
        lobby.AddItem(buttonSound);
        lobby.AddItem(buttonLike);
        lobby.AddItem(bonusPanel);
        lobby.AddItem(downloadProgress);
        lobby.AddItem(generalPanel);

        leftArrow.x = 0;
        // The layout assumes a view 360 units wide. The right arrow sits flush with that edge, and
        // the two black borders cover the strips just outside it, at -width and at 360.
        rightArrow.x = 360 - rightArrow.GetItem().GetWidth();
        leftArrow.y = rightArrow.y = 56;

        gamesList.x = 30;
        gamesList.y = 75;

        buttonSound.x = 338;
        buttonSound.y = 161;

        buttonLike.x = 5;
        buttonLike.y = 5;

        bonusPanel.x = 216;
        bonusPanel.y = 12.5f;

        downloadProgress.x = 90;
        downloadProgress.y = 110;
        // The overlay starts hidden, with blank text and an empty bar. StartDownload repeats the
        // same reset.
        downloadProgress.visible = false;
        downloadProgress.SetValue(0, 0, 0);

        leftBlackBorder.x = -leftBlackBorder.GetWidth();
        rightBlackBorder.x = 360;

        generalPanel.SetBottomPanelVisiblity(false);
        // Money and experience must be restored before CheckBonusTime and the first game start,
        // because both read the shared data.
        RestoreData();

        help = new Help();

        CheckBonusTime();
        CheckSound();

        AddBannerTimer();
    }

    private void AddBannerTimer() {
        PauseItem bannerPause = new PauseItem();
        AddItem(bannerPause);

        // The PauseItem belongs to the scene and fires ShowNextBanner once when its 3000 pause
        // ends.
        bannerPause.Pause(
                3000,
                new ItemCallback() {
                    @Override
                    public void Event(long param) {
                        Cuc.GetBannersCollection().ShowNextBanner();
                    }
                });
    }

    private void RestoreData() {
        // Without saved values, the player starts with 100 money and 0 experience.
        Cuc.GetData().money.Set(Cuc.Prefs().GetLong("money-value", 100));
        Cuc.GetData().exp.Set(Cuc.Prefs().GetLong("exp-value", 0));
    }

    @Override
    public boolean Back() {
        // The method returns false straight away without waiting for an answer. "Yes" exits the
        // application, and "No" does nothing.
        Cuc.Dialogs()
                .ShowYesNoDialog(
                        Strings.Get("exit-dialog"),
                        new ItemCallback() {
                            @Override
                            public void Event(long param) {
                                Gdx.app.exit();
                            }
                        },
                        new ItemCallback() {
                            @Override
                            public void Event(long param) {}
                        });
        return false;
    }

    public void StartDownload() {
        // While files load, the icon list and arrows are hidden, so no game can be clicked or
        // paged. StopDownload restores them.
        downloadProgress.SetValue(0, 0, 0);
        downloadProgress.visible = true;
        gamesList.visible = false;
        leftArrow.visible = false;
        rightArrow.visible = false;
    }

    public void StopDownload() {
        downloadProgress.visible = false;
        gamesList.visible = true;
        leftArrow.visible = true;
        rightArrow.visible = true;
    }

    public void UpdateDownloadProgress(float dt) {}

    private void AddGame(Game game) {
        // The balance is recorded before anything else so that AfterBackFromGame can compare
        // against it. Free spins are restored last, after the game has received the panel, icon
        // list and help.
        creditsBeforeGame = Cuc.GetData().money.Get();
        Cuc.GetScreens().AddScene(game);
        generalPanel.SetButtonsCallbacks(game);

        game.AddPanel(generalPanel, gamesList, help);
        Cuc.ChangeCamera(Camera.ORIGIN);

        game.RestoreFreeSpins();
    }

    private void StartGame(final int gameId) {
        // A start needs an in-range index and an app that is both active and installed; anything
        // else is ignored silently.
        if (gameId < Apps.appList.length
                && Apps.appList[gameId].Active()
                && Apps.appList[gameId].Installed()) {
            if (Apps.appList[gameId].Level() > Cuc.GetData().exp.GetLevel()) {
                Cuc.Dialogs()
                        .ShowOkDialog(
                                Strings.Get("not-enough-level-for-running")
                                        .replace("{1}", " " + Apps.appList[gameId].Level()));
            } else {
                final String id = Apps.appList[gameId].Id();
                final String path = Apps.appList[gameId].Path();
                final boolean local = Apps.appList[gameId].Local();

                // The same game as last time finds its pack still loaded, so it is created and
                // added straight away on this thread.
                if (id.equals(lastGameId)) {
                    currentGame = GamesFactory.Create(id);
                    AddGame(currentGame);
                } else {
                    // A local game loads the pack "local/"+id. Otherwise, if a path is given, the
                    // pack is loaded from that path. Both run through LoadInBackground and dispose
                    // the previous pack first.
                    if (local) {
                        Cuc.LoadInBackground(
                                new ItemCallback() {
                                    @Override
                                    public void Event(long param) {
                                        // lastPackId is read and written inside the background
                                        // callback, after lastGameId has already been set on this
                                        // thread.
                                        if (lastPackId.length() > 0) {
                                            Cuc.Resources().DisposePack(lastPackId);
                                        }
                                        lastPackId = "local/" + id;
                                        Cuc.Resources().LoadAndProcessPack(lastPackId);
                                        AddGame(GamesFactory.Create(id));
                                    }
                                });
                        lastGameId = id;
                    } else if (path.length() > 0) {
                        Cuc.LoadInBackground(
                                new ItemCallback() {
                                    @Override
                                    public void Event(long param) {
                                        if (lastPackId.length() > 0) {
                                            Cuc.Resources().DisposePack(lastPackId);
                                        }
                                        lastPackId = id;
                                        Cuc.Resources().LoadAbsolutePack(id, path);
                                        AddGame(GamesFactory.Create(id));
                                    }
                                });
                    }
                    lastGameId = id;
                }
            }
        }
    }

    public void StartBonusTimer(long time) {
        bonusPanel.StartBonusTimer(time);
    }

    public void CheckBonusTime() {
        // A positive value from the daily bonus starts the panel's countdown with it. Zero or a
        // negative value shows the bonus panel instead.
        long diff = Cuc.DailyBonus().CheckBonusTime();
        if (diff > 0) {
            StartBonusTimer(diff);
        } else {
            bonusPanel.ShowPanel();
        }
    }

    public void AfterBackFromGame() {
        Cuc.GetLobby().CheckBonusTime();
        long creditsAfterGame = Cuc.GetData().money.Get();
        // The rate window appears only if money rose during the game and "show-rate-window" is
        // positive, which is the default. For example, 500 before and 650 after shows it, while
        // 500 after does not.
        if (creditsAfterGame > creditsBeforeGame) {
            if (Cuc.Prefs().GetLong("show-rate-window", 1) > 0) {
                Cuc.GetScreens().ShowWindow(rateWindow);
            }
        }

		// The next banner is shown 200 ms later on a java.util.Timer thread, not on the render
		// thread; the timer then ends.
		Timer timer = new Timer();
		timer.schedule(
			new TimerTask() {
				@Override
				public void run() {
					Cuc.GetBannersCollection().ShowNextBanner();
					timer.cancel();
				}
			},
			200);
    }

    public ShareWindow GetShareWindow() {
        return shareWindow;
    }

    private void CheckSound() {
        // This acts only when sound was saved as off. The default of 1 leaves the toggle and the
        // sound in their initial state.
        if (Cuc.Prefs().GetLong("sound-on", 1) == 0) {
            buttonSound.ToggleOff();
            Cuc.Resources().SoundOn(false);
        }
    }
}
