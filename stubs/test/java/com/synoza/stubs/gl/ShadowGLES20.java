package com.synoza.stubs.gl;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the GL device: GLES20 as libGDX calls it. Shaders compile, programs link and
 * validate, other queries answer 0, and the version is OpenGL ES 2.0 with no extensions.
 */
@Implements(GLES20.class)
public class ShadowGLES20 extends org.robolectric.shadows.ShadowGLES20 {
	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		// Compiles always succeed here; real GL reports the actual result.
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS || pname == GLES20.GL_VALIDATE_STATUS ? 1 : 0);
	}

	@Implementation
	protected static String glGetString(int name) {
		return name == GLES20.GL_EXTENSIONS ? "" : "OpenGL ES 2.0";
	}
}
