/*
 * A camera that follows a chase entity with a fixed vertical offset instead of centring on it.
 */
package aa.com.awanparkourstickman.scene;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.IEntity;
import org.andengine.util.Constants;

public class GameCamera extends BoundCamera {
	private IEntity chaseEntity;

	public GameCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
		
	}

	@Override
	public void setChaseEntity (final IEntity pChaseEntity){
		this.chaseEntity = pChaseEntity;
		super.setChaseEntity(pChaseEntity);
	}
	
	@Override
	public void updateChaseEntity() {

		if(this.chaseEntity!=null) {
			final float[] centerCoordinates = this.chaseEntity.getSceneCenterCoordinates();

			final float targetX = centerCoordinates[Constants.VERTEX_INDEX_X];
			// The centre sits 1800 below the entity in y. Half the 3840-unit height is 1920, so
			// the entity stays 120 units inside the view's higher-y edge.
			final float targetY = centerCoordinates[Constants.VERTEX_INDEX_Y] - 1800;

       
			this.setCenter(targetX, targetY);
		}

	}

}
