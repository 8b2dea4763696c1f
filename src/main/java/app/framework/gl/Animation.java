/*
 * Picks which of a fixed list of frames to show for a time since the animation started, with each
 * frame lasting frameDuration.
 */
package app.framework.gl;

public class Animation {
	public static final int ANIMATION_NONLOOPING = 1;

	private final TextureRegion[] keyFrames;
	private final float frameDuration;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/** Mode 0 loops; a non-looping animation (mode 1) stays on its last frame. */
	public TextureRegion getKeyFrame(float stateTime, int mode) {
		// With frameDuration 0.1 and stateTime 0.35 this gives frame 3; with three frames, looping
		// gives 3 % 3 = 0 and non-looping clamps to 2. Any mode other than 1 loops, and there must
		// be at least one frame.
		int frame = (int) (stateTime / frameDuration);
		if (mode == ANIMATION_NONLOOPING)
			frame = Math.min(frame, keyFrames.length - 1);
		else
			frame = frame % keyFrames.length;
		return keyFrames[frame];
	}
}
