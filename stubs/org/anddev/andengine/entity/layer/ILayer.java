// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.entity.layer;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;

public interface ILayer {
	public void addEntity(final IEntity pEntity);

	public boolean removeEntity(final IEntity pEntity);

	public IEntity removeEntity(final int pIndex);

	public IEntity getEntity(final int pIndex);

	public int getEntityCount();

	public void registerTouchArea(final ITouchArea pTouchArea);
}
