// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.entity.particle.emitter;

public class CircleParticleEmitter {
	private float mCenterX;
	private float mCenterY;
	private final float mRadius;

	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
		this.mRadius = pRadius;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}
}
