/*
 * Fixes the splash duration at 2 seconds and supplies the activity to open next from a field. The
 * orientation and the splash texture source are returned as null.
 */
package com.RaldaNo;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class BaseSplashExample extends BaseSplashActivity {

	Class<? extends Activity> mFollowUpActivity; 
	
	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation(){
		return null;
	}
	
	@Override
	protected ITextureSource onGetSplashTextureSource(){
		return null;		
	}
	
	@Override
	protected float getSplashDuration(){
		return 2f;
	}
	
	@Override
	protected Class<? extends Activity> getFollowUpActivity(){
		return mFollowUpActivity;
	}
	
	/**
	 * Until this is called, getFollowUpActivity returns null.
	 */
	public void setFollowUpActivity(Class<? extends Activity> pActivity){
		mFollowUpActivity = pActivity;		
	}
}
