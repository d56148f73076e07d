// Stand-in for AndEngine's ITexture: a texture that is loaded or not; nothing is uploaded.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();

	boolean isLoadedToHardware();
}
