/*
 * Moves one flying target of ten kinds, whose size, value and speed come from the static tables by
 * kind. reset picks a random direction, wobble and pose. launch sets it moving, attach makes it
 * follow an arrow, and release starts a countdown of 1 before finish.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import engine.core.MovingObject;

public class Target extends MovingObject 
{

	public static final int[] sizes = { 56, 56, 56, 56, 56, 56, 48, 48, 48, 48 };
	/**
	 * Kinds 0 to 7 are worth twice 1, 2, 3, 5, 8, 13, 21 and 34, which runs from 2 up to 68. Kind
	 * 8 is worth 400 and kind 9 nothing.
	 */
	public static final int[] values = { 1 * 2 * 1, 1 * 2 * 2, 1 * 2 * 3, 1 * 2 * 5, 1 * 2 * 8, 1 * 2 * 13, 1 * 2 * 21, 1 * 2 * 34, 20 * 20, 0};
	public static final int[] speeds = { 150, 200, 250, 300, 375, 450, 525, 600, 600, 300 };

	Arrow arrow;

	float stateTime;
	float offsetX;

	int state, kind, dirX, dirY, lane, value, colorIndex, variant, pose;
	float scale, wobble, speed, phaseTime;

	public Target(int kind, int lane) 
	{
		super(0.0f, 0.0f, sizes[kind], 24);
		reset(kind, lane);
	}

	private void randomizeDirection() 
	{
		dirX = (GameData.random.nextInt(2) == 0 ? -1 : 1);
		dirY = (GameData.random.nextInt(2) == 0 ? -1 : 1);
	}

	public void update(float deltaTime) 
	{
		stateTime += deltaTime;
		switch (state) 
		{
			case 1: position.add(velocity.x * deltaTime, velocity.y * deltaTime); syncRect(); break;
			case 2: position.set(arrow.position.x + offsetX, arrow.position.y); syncRect(); break;
			// Only state 3 advances phaseTime, and once it passes 1 the target moves to state 4.
			case 3: phaseTime += deltaTime; if (phaseTime > 1) finish(); break;
		}
	}

	public void setPose(int lane) 
	{
		// Lanes above 5 leave pose as it was.
		switch (lane) 
		{
			case 0:
			case 1:
			case 2: pose = lane; break;
			case 3: pose = variant; break;
			case 4: pose = variant + 1; break;
			case 5: pose = colorIndex; break;
		}
	}

	public void reset(int kind, int lane) 
	{
		position.set(0, 0);
		bounds.width = sizes[kind];
		syncRect();
		this.kind = kind;
		this.lane = lane;
		this.value = values[kind];
		this.speed = speeds[kind];

		randomizeDirection();
		state = 0;
		stateTime = 0;
		scale = 1.0f;
		phaseTime = 0;
		// At most 9 times a value below 1, times 4, so wobble lies in [0, 36).
		wobble = (GameData.random.nextInt(10) * GameData.random.nextFloat()) * 4;

		this.colorIndex = GameData.random.nextInt(3);
		this.variant = GameData.random.nextInt(2);

		this.offsetX = 0;
		setPose(lane);
	}

	public void attach(Arrow arrow) 
	{
		state = 2;
		stateTime = 0;
		this.arrow = arrow;
		// Keeps the horizontal gap to the arrow, so state 2 tracks the arrow without jumping.
		offsetX = position.x - arrow.position.x;
	}

	public void launch() 
	{
		state = 1;
		stateTime = 0;
		velocity.x = speed * dirX;
		velocity.y = 10 * dirY;
	}

	public void turnAround() 
	{
		state = 0;
		stateTime = 0;
		dirX *= -1;
		setPose(lane);
		velocity.set(0, 0);
	}

	/**
	 * Must follow attach; otherwise arrow is null.
	 */
	public void release() 
	{
		state = 3;
		stateTime = 0;
		arrow.land();
	}

	public void finish()
	{
		state = 4;
		stateTime = 0;
	}
}
