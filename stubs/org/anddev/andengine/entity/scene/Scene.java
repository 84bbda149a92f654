// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.entity.scene;

import android.util.SparseArray;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Layers of entities, the update handlers that the engine ticks, and the touch areas that a
 * TouchEvent is offered to.
 */
public class Scene {
	private final ILayer[] mLayers;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final SparseArray<ITouchArea> mTouchAreaBindings = new SparseArray<ITouchArea>();
	private boolean mOnAreaTouchTraversalBackToFront = true;
	private boolean mTouchAreaBindingEnabled;
	private boolean mBackgroundEnabled = true;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene(final int pLayerCount) {
		this.mLayers = new ILayer[pLayerCount];
		for(int i = 0; i < pLayerCount; i++) {
			this.mLayers[i] = new Layer();
		}
	}

	public ILayer getLayer(final int pIndex) {
		return this.mLayers[pIndex];
	}

	public ILayer getTopLayer() {
		return this.mLayers[this.mLayers.length - 1];
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		this.mOnAreaTouchTraversalBackToFront = false;
	}

	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
		this.mBackgroundEnabled = pBackgroundEnabled;
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		this.mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/**
	 * Only the registered update handlers are ticked here. AndEngine's scene also updates the
	 * entities in its layers, so shape modifiers added to sprites never advance in this stub.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for(final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int action = pSceneTouchEvent.getAction();
		final int pointerID = pSceneTouchEvent.getPointerID();
		if(this.mTouchAreaBindingEnabled && action != TouchEvent.ACTION_DOWN) {
			final ITouchArea boundTouchArea = this.mTouchAreaBindings.get(pointerID);
			if(boundTouchArea != null) {
				if(action == TouchEvent.ACTION_UP) {
					this.mTouchAreaBindings.remove(pointerID);
				}
				this.onAreaTouchEvent(pSceneTouchEvent, boundTouchArea);
				return true;
			}
		}

		final int count = this.mTouchAreas.size();
		for(int i = 0; i < count; i++) {
			final ITouchArea touchArea = this.mTouchAreas.get(this.mOnAreaTouchTraversalBackToFront ? i : count - 1 - i);
			if(touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && this.onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
				if(this.mTouchAreaBindingEnabled && action == TouchEvent.ACTION_DOWN) {
					this.mTouchAreaBindings.put(pointerID, touchArea);
				}
				return true;
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
		// Local coordinates here are only the offset from the area's position. AndEngine converts
		// the touch through the shape's rotation and scale.
		final float localX = pSceneTouchEvent.getX() - pTouchArea.getX();
		final float localY = pSceneTouchEvent.getY() - pTouchArea.getY();
		if(this.mOnAreaTouchListener != null) {
			return this.mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, localX, localY);
		}
		return pTouchArea.onAreaTouched(pSceneTouchEvent, localX, localY);
	}

	public interface ITouchArea {
		public float getX();

		public float getY();

		public boolean contains(final float pX, final float pY);

		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
	}

	public interface IOnAreaTouchListener {
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent);
	}

	/**
	 * Keeps its entities in order; its touch areas are the scene's.
	 */
	private class Layer implements ILayer {
		private final ArrayList<IEntity> mEntities = new ArrayList<IEntity>();

		@Override
		public void addEntity(final IEntity pEntity) {
			this.mEntities.add(pEntity);
		}

		@Override
		public boolean removeEntity(final IEntity pEntity) {
			return this.mEntities.remove(pEntity);
		}

		@Override
		public IEntity removeEntity(final int pIndex) {
			return this.mEntities.remove(pIndex);
		}

		@Override
		public IEntity getEntity(final int pIndex) {
			return this.mEntities.get(pIndex);
		}

		@Override
		public int getEntityCount() {
			return this.mEntities.size();
		}

		@Override
		public void registerTouchArea(final ITouchArea pTouchArea) {
			Scene.this.registerTouchArea(pTouchArea);
		}
	}
}
