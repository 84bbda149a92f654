// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.entity.particle.modifier;

public class ColorInitializer extends BaseParticleValues implements IParticleInitializer {
	public ColorInitializer(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}
}
