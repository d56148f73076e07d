// Stand-in for AndEngine's TextureManager: nothing to manage, as no texture is uploaded.
package org.andengine.opengl.texture;

public class TextureManager {
}
