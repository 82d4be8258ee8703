package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL device: the EGL context, whose GL10 draws nothing and reports OpenGL ES 2.0
 * (the GL the surface hands to libGDX's onSurfaceCreated/onSurfaceChanged/onDrawFrame).
 */
public class EGLContextImpl extends EGLContext {
	private final GL gl = (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] {GL10.class}, (proxy, method, args) -> {
		Class<?> type = method.getReturnType();
		if (type == String.class)
			return (Integer) args[0] == GL10.GL_EXTENSIONS ? "" : (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "stand-in";
		return type == int.class ? 0 : type == boolean.class ? false : null;
	});

	public EGLContextImpl(long context) {
	}

	@Override
	public GL getGL() {
		return gl;
	}
}
