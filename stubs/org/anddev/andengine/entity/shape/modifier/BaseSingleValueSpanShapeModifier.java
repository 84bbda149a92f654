// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.entity.shape.modifier;

/**
 * Holds a value's span over a duration in seconds.
 */
public abstract class BaseSingleValueSpanShapeModifier implements IShapeModifier {
	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;

	public BaseSingleValueSpanShapeModifier(final float pDuration, final float pFromValue, final float pToValue) {
		this.mDuration = pDuration;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}
}
