// Stand-in for AndEngine's FontFactory: opens the font asset (a missing one fails) and makes a Font.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		try (InputStream in = pAssetManager.open(sAssetBasePath + pAssetPath)) {
			// Only the asset's presence and the size are used; AndEngine instead builds a
			// StrokeFont from the typeface, colours and stroke.
			return new Font(pSize);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Font asset not found: " + sAssetBasePath + pAssetPath, e);
		}
	}
}
