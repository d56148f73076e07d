// Stand-in for AndEngine's GLState: there is no OpenGL here, so it changes nothing.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
