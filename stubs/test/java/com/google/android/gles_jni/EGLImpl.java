/*
 * A pure-Java EGL10 that hands out one shared display, config, surface and context, and reports
 * success for each call.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Stand-in for the GL device: a pure-Java EGL that replaces android-all's native one on the test
 * class path. One display, one RGB565 + depth 16 config, one context; every call succeeds.
 */
public class EGLImpl implements EGL10 {
	private static final EGLDisplay DISPLAY = new EGLDisplay() { };
	private static final EGLConfig CONFIG = new EGLConfig() { };
	private static final EGLSurface SURFACE = new EGLSurface() { };
	private static final EGLContext CONTEXT = new EGLContextImpl(1);

	@Override
	public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
		// Unlike a real EGL, which returns only configs matching the attribute list, this ignores
		// attribs and always returns its single config.
		if (configs != null && size > 0)
			configs[0] = CONFIG;
		count[0] = 1;
		return true;
	}

	@Override
	public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
		return eglChooseConfig(display, null, configs, size, count);
	}

	@Override
	public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
		value[0] = attribute == EGL_RED_SIZE || attribute == EGL_BLUE_SIZE ? 5
				: attribute == EGL_GREEN_SIZE ? 6 : attribute == EGL_DEPTH_SIZE ? 16 : 0;
		return true;
	}

	@Override public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs) { return CONTEXT; }
	@Override public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs) { return SURFACE; }
	@Override public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attribs) { return SURFACE; }
	@Override public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs) { return SURFACE; }
	@Override public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) { return true; }
	@Override public boolean eglDestroyContext(EGLDisplay display, EGLContext context) { return true; }
	@Override public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) { return true; }
	@Override public EGLContext eglGetCurrentContext() { return CONTEXT; }
	@Override public EGLDisplay eglGetCurrentDisplay() { return DISPLAY; }
	@Override public EGLSurface eglGetCurrentSurface(int readdraw) { return SURFACE; }
	@Override public EGLDisplay eglGetDisplay(Object nativeDisplay) { return DISPLAY; }
	@Override public int eglGetError() { return EGL_SUCCESS; }
	@Override public boolean eglInitialize(EGLDisplay display, int[] version) { return true; }
	@Override public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) { return true; }
	@Override public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) { return true; }
	@Override public String eglQueryString(EGLDisplay display, int name) { return ""; }
	@Override public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) { return true; }
	@Override public boolean eglReleaseThread() { return true; }
	@Override public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) { return true; }
	@Override public boolean eglTerminate(EGLDisplay display) { return true; }
	@Override public boolean eglWaitGL() { return true; }
	@Override public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
