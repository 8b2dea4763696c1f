package bird.hunting.blood.bow.arrow.shooter.archers;

public class Body 
{

	public final int index;
	public boolean active;

	public Body(int index) 
	{
		this.index = index;
		active = false;
	}

	/**
	 * The current step is added before it grows. For example, with step 2 and growth 1, the next
	 * calls add 2 and then 3.
	 */
	public void step() 
	{
		active = true;
		GameData.gems += GameData.bonusPerShot;
		GameData.bonusPerShot += GameData.spawnStepGrowth;
	}
}
