/*
 * Holds a goal's fixed target; achieve marks it achieved and pays gems from GameData, whose shared
 * per-goal payment rises with every goal any Goal achieves.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

public class Goal 
{

	public final int target;
	public boolean achieved;

	public Goal(int target) 
	{
		this.target = target;
		achieved = false;
	}

	/**
	 * The current gemsPerGoal is added before it grows. For example, with gemsPerGoal 2 and growth 1, the next
	 * calls add 2 and then 3.
	 */
	public void achieve() 
	{
		achieved = true;
		GameData.gems += GameData.gemsPerGoal;
		GameData.gemsPerGoal += GameData.gemsPerGoalGrowth;
	}
}
