/*
 * Turns view touch and key callbacks into framework events and queues them. Both listeners and
 * both getters lock on this object, and each getter returns a copy and empties its queue, so every
 * event is handed out exactly once.
 */
package app.framework.impl;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;
import android.view.View;

import app.framework.Input;
import app.framework.TouchEvent;

/**
 * Listeners run on the UI thread and buffer events; the getters, called from the GL thread, hand
 * over everything buffered since their previous call.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
	private final List<TouchEvent> touchBuffer = new ArrayList<>();
	private final List<KeyEvent> keyBuffer = new ArrayList<>();

	public AndroidInput(View view) {
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		// The view must be focusable and hold focus for onKey to receive key events.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		synchronized (this) {
			switch (action) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					addTouch(event, event.getActionIndex(), TouchEvent.TOUCH_DOWN);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
				// A cancelled gesture is reported as a touch up.
				case MotionEvent.ACTION_CANCEL:
					addTouch(event, event.getActionIndex(), TouchEvent.TOUCH_UP);
					break;
				case MotionEvent.ACTION_MOVE:
					// One move event carries every pointer, so each pointer becomes its own drag
					// event.
					for (int i = 0; i < event.getPointerCount(); i++)
						addTouch(event, i, TouchEvent.TOUCH_DRAGGED);
					break;
				default:
					break;
			}
		}
		// Returning true consumes the touch so that the later events of the gesture keep arriving.
		return true;
	}

	private void addTouch(MotionEvent event, int index, int type) {
		TouchEvent touch = new TouchEvent();
		touch.type = type;
		touch.x = (int) event.getX(index);
		touch.y = (int) event.getY(index);
		touchBuffer.add(touch);
	}

	@Override
	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		int action = event.getAction();
		// Other key actions are ignored and left to the system.
		if (action != android.view.KeyEvent.ACTION_DOWN && action != android.view.KeyEvent.ACTION_UP)
			return false;
		KeyEvent key = new KeyEvent();
		key.keyCode = keyCode;
		key.type = action == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
		synchronized (this) {
			keyBuffer.add(key);
		}
		// Returning false lets the key continue on to the view's and the activity's own handling.
		return false;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = new ArrayList<>(touchBuffer);
		touchBuffer.clear();
		return events;
	}

	@Override
	public synchronized List<KeyEvent> getKeyEvents() {
		List<KeyEvent> events = new ArrayList<>(keyBuffer);
		keyBuffer.clear();
		return events;
	}
}
