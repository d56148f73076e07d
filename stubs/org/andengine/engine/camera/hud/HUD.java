// Stand-in for AndEngine's HUD: a Scene laid over the camera's view that stays on screen.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
