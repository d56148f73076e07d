// Stand-in for AndEngine's IFont: what a Text needs to know of its font to take its size.
package org.andengine.opengl.font;

public interface IFont {
	float getTextWidth(String pLine);

	float getLineHeight();
}
