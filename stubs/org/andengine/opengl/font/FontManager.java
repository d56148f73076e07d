// Stand-in for AndEngine's FontManager: nothing to manage, as no font is uploaded.
package org.andengine.opengl.font;

public class FontManager {
}
