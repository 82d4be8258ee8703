package com.synoza.os.great_slots;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.synoza.great_slots.Root;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs GreatSlotsActivity under Robolectric on the GL device stand-in. The test drives the surface
 * on the main thread: each frame idles the main looper, draws, and idles it again, so dialogs and
 * other UI work the frame posted are done when a call returns.
 */
public class RunningApp {
	public final GreatSlotsActivity activity;
	private final AndroidGraphics graphics;
	private final GL10 gl;

	public RunningApp() throws Exception {
		// setup() takes the activity through create, start and resume.
		activity = Robolectric.buildActivity(GreatSlotsActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		// Loaded through the system class loader from the test class path, where EGLImpl replaces
		// android-all's native class.
		EGL10 egl = (EGL10) Class.forName("com.google.android.gles_jni.EGLImpl", true, ClassLoader.getSystemClassLoader())
				.getDeclaredConstructor().newInstance();
		gl = (GL10) egl.eglGetCurrentContext().getGL();
		EGLConfig[] config = new EGLConfig[1];
		// Null attributes are fine here: this EGL ignores them and returns its only config.
		egl.eglChooseConfig(egl.eglGetCurrentDisplay(), null, config, 1, new int[1]);
		graphics.onSurfaceCreated(gl, config[0]);
		graphics.onSurfaceChanged(gl, View().getWidth(), View().getHeight());
		Frames(2);
	}

	public View View() {
		return graphics.getView();
	}

	public void Frames(int n) {
		for (int i = 0; i < n; i++) {
			// The idle before the draw runs UI work posted since the last frame, so the game sees
			// its results in this frame.
			shadowOf(Looper.getMainLooper()).idle();
			graphics.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * A press and release at a point of the 360 x 240 game area, then a frame.
	 */
	public void Touch(float x, float y) {
		// The game area is scaled to the view height and centred; game y grows upward. With a 480
		// high view, scale is 2 and game y 230 becomes view y 20.
		float w = View().getWidth(), h = View().getHeight(), scale = h / Root.HEIGHT;
		float viewX = (x - Root.WIDTH / 2) * scale + w / 2, viewY = (Root.HEIGHT - y) * scale;
		long now = SystemClock.uptimeMillis();
		// Down and up share one timestamp, so the press counts as a tap.
		View().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		View().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, viewX, viewY, 0));
		Frames(1);
	}

	public void Key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		Frames(1);
	}

	public void Back() {
		Key(KeyEvent.KEYCODE_BACK);
	}

	public Dialog LatestDialog() {
		return ShadowDialog.getLatestDialog();
	}
}
