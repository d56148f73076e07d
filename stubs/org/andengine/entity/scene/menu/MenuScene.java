// Stand-in for AndEngine's MenuScene: a child scene of menu items laid out on the camera; a touch
// released on an item reports it to the listener.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	private final Camera mCamera;
	private final List<IMenuItem> mMenuItems = new ArrayList<>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Stacks the items from the top, the stack centred on the camera. */
	public void buildAnimations() {
		float height = 0;
		for (final IMenuItem menuItem : mMenuItems) {
			height += menuItem.getHeight() * menuItem.getScaleY();
		}
		float top = mCamera.getCenterY() + height / 2;
		for (final IMenuItem menuItem : mMenuItems) {
			final float itemHeight = menuItem.getHeight() * menuItem.getScaleY();
			menuItem.setPosition(mCamera.getCenterX(), top - itemHeight / 2);
			top -= itemHeight;
		}
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		boolean handled = false;
		for (final IMenuItem menuItem : mMenuItems) {
			if (!handled && menuItem.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				handled = true;
				if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove()) {
					menuItem.onSelected();
					continue;
				}
				menuItem.onUnselected();
				if (pSceneTouchEvent.isActionUp() && mOnMenuItemClickListener != null) {
					final float[] local = menuItem.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, local[0], local[1]);
				}
			} else {
				menuItem.onUnselected();
			}
		}
		return handled;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
