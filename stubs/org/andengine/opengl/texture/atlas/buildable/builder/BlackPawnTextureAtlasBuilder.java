// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: holds its spacing and padding; nothing is packed.
package org.andengine.opengl.texture.atlas.buildable.builder;

/**
 * Keeps its spacings without using them, unlike AndEngine's builder, which packs sources by them.
 */
public class BlackPawnTextureAtlasBuilder implements ITextureAtlasBuilder {
	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}
}
