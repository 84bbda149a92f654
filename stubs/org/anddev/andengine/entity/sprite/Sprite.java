// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.entity.sprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A rectangle at a position, sized as its texture region to start with, with a colour, a
 * rotation, a scale and the shape modifiers it is given.
 */
public class Sprite implements IShape, ITouchArea {
	private final TextureRegion mTextureRegion;
	private final ArrayList<IShapeModifier> mShapeModifiers = new ArrayList<IShapeModifier>();
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mRed = 1f;
	private float mGreen = 1f;
	private float mBlue = 1f;
	private float mRotation;
	private float mScale = 1f;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this.mX = pX;
		this.mY = pY;
		this.mTextureRegion = pTextureRegion;
		this.mWidth = pTextureRegion.getWidth();
		this.mHeight = pTextureRegion.getHeight();
	}

	public TextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScale;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public void addShapeModifier(final IShapeModifier pShapeModifier) {
		this.mShapeModifiers.add(pShapeModifier);
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		// This tests the unscaled, unrotated box from the position and size. AndEngine tests
		// against the shape's transformed corners, so rotation and scale change the hit area
		// there.
		return pX >= this.mX && pX <= this.mX + this.mWidth && pY >= this.mY && pY <= this.mY + this.mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
