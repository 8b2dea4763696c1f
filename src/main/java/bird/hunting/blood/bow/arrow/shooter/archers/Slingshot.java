/*
 * Turns a drag gesture into a launch angle for an Arrow. beginDrag stores the anchor, drag updates
 * angle and facing, and release fires the arrow. update then resets everything once the released
 * state 3 has lasted 0.5.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import app.geometry.Vec2;

public class Slingshot 
{

	Vec2 anchor, previousPull, dragPoint, releasePoint;
	int state, facing;
	float stateTime ;
	public float angle ;

	public Slingshot() 
	{
		state = 0;
		stateTime = 0;
		anchor = new Vec2();
		previousPull = new Vec2();
		dragPoint = new Vec2();
		releasePoint = new Vec2();
		angle = 0;
		facing = 1;
	}

	/**
	 * Angles between 180 and 270 clamp to 180, and those above 270 to 0. For example, 200 becomes
	 * 180 with facing -1, while 45 keeps facing 1.
	 */
	private void normalizeAngle() 
	{
		if (angle > 180 && angle < 270) 
		{
			angle = 180;
		} else if (angle > 270) 
		{
			angle = 0;
		}
		if (angle < 90) 
		{
			facing = 1;
		} else 
		{
			facing = -1;
		}
	}

	public void reset() 
	{
		state = 0;
		stateTime = 0;
		anchor.set(0, 0);
		releasePoint.set(0, 0);
		angle = 0;
	}

	public void update(float deltaTime) 
	{
		stateTime += deltaTime;
		if (state == 3 && stateTime > 0.5f) 
		{
			reset();
		}
	}

	public void beginDrag(Vec2 touch) 
	{
		state = 1;
		stateTime = 0;
		anchor.set(touch);
	}

	public void release(Vec2 touch, Arrow targetArrow) 
	{
		releasePoint.set(touch);
		angle = anchor.subtract(releasePoint).getAngle();
		normalizeAngle();
		targetArrow.launch(angle);

		state = 3;
		stateTime = 0;
		anchor.set(0, 0);
		// Also zeroes the caller's touch vector.
		touch.set(0, 0);
	}

	public void drag(Vec2 touch) 
	{
		state = 2;
		dragPoint.set(touch);
		previousPull.set(anchor);

		angle = previousPull.subtract(touch).getAngle();
		normalizeAngle();
	}
}
