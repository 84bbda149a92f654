package com.RaldaNo;

public class GlobalHockey {

	/**
	 * Design resolution. StartMenu, PlayHockey and SettingHockey divide the real screen size by these
	 * values to get their scale factors.
	 */
	public static final float CAMERA_WIDTH = 320;
	public static final float CAMERA_HEIGHT = 480;
	public static final int SCENE_BG = 0;
	public static final int SCENE_MARGIN = 1;
	public static final int SCENE_OBJ = 2;
	public static final int SCENE_SCO = 3;
	public static final int SCENE_GOAL = 4;
	public static final int SCENE_PARTICLE = 5;
	public static final int SCENE_GAMEOVER = 6;
	/**
	 * Count of the SCENE_* indices 0 to 6, so it can size an array.
	 */
	public static final int MAX_SCENE = 7;
	public static final int K_LEFTTOP_BORDER = 0;
	public static final int K_LEFTBOTTOM_BORDER = 1;
	public static final int K_RIGHTBOTTOM_BORDER = 2;
	public static final int K_RIGHTTOP_BORDER = 3;
	public static final int MAX_SCORE = 7;

	public static int nLevel = 0;
	// 1:T, 0:F
	public static int sound_state = 1;
	// 1:T, 0:F
	public static int particle_state = 1;
	// 1:T, 0:F
	public static int vibrate_state = 1;
	// true:vs CPU, false:vs Other Player
	public static boolean single_mode = true;
	/**
	 * Three rows of three components, each 0 or 1.
	 */
	public static float[][] ball_color = { { 1f, 1f, 0f }, { 1f, 0f, 0f },{ 0f, 0f, 1f } };
	//게임의 상태, 0:운동, 1:골인
	public static int game_state = 0;
	public GlobalHockey() {
	}
}
