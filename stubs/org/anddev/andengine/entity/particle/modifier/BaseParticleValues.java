// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.entity.particle.modifier;

/**
 * Holds the values that a particle initializer or modifier is given.
 */
abstract class BaseParticleValues {
	private final float[] mValues;

	BaseParticleValues(final float... pValues) {
		this.mValues = pValues;
	}
}
