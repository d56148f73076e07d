// Stand-in for AndEngine's Font: a font of a size; no glyph is rendered, a line's width is estimated
// from its length.
package org.andengine.opengl.font;

public class Font implements IFont {
	private final float mSize;

	public Font(final float pSize) {
		mSize = pSize;
	}

	@Override
	public float getTextWidth(final String pLine) {
		return pLine.length() * mSize * 0.6f;
	}

	@Override
	public float getLineHeight() {
		return mSize * 1.2f;
	}

	public void load() {
	}
}
