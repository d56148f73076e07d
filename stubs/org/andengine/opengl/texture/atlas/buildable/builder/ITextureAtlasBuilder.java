// Stand-in for AndEngine's ITextureAtlasBuilder: what places regions in a buildable atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder {
	class TextureAtlasBuilderException extends Exception {
	}
}
