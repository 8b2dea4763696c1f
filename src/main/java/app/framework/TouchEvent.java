/*
 * One touch, either down, up or dragged, at view pixel coordinates x and y; type holds one of the
 * three constants.
 */
package app.framework;

public class TouchEvent {
	public static final int TOUCH_DOWN = 0, TOUCH_UP = 1, TOUCH_DRAGGED = 2;

	public int type, x, y;
}
