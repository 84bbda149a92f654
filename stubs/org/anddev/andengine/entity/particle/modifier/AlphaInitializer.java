// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.entity.particle.modifier;

public class AlphaInitializer extends BaseParticleValues implements IParticleInitializer {
	public AlphaInitializer(final float pAlpha) {
		super(pAlpha);
	}
}
