package bird.hunting.blood.bow.arrow.shooter.archers;

/**
 * Fixed pools of 100 targets and 30 arrows, all created up front and parked through finish() and
 * land().
 */
public class EntityPool {
    public final Target[] sprites = new Target[100];
    public final Arrow[] particles = new Arrow[30];

    public EntityPool() {
        for (int i = 0; i < 100; i++) {
            sprites[i] = new Target(0, 5);
            sprites[i].finish();
        }

        for (int i = 0; i < 30; i++) {
            particles[i] = new Arrow(0.0F, 0.0F);
            particles[i].land();
        }
    }

    // Reuses the first sprite in state 4; null when none is free
    public Target spawnSprite(int x, int y) {
        // Linear scan over all 100 slots, so a full pool costs a whole pass before the null
        // return.
        for (int i = 0; i < 100; ++i) {
            if (sprites[i].state == 4) {
                sprites[i].reset(x, y);
                return sprites[i];
            }
        }

        return null;
    }

    public void clearSprites() {
        for (int i = 0; i < 100; i++) {
            sprites[i].finish();
        }
    }

    public void clearParticles() {
        for (int i = 0; i < 30; i++) {
            particles[i].land();
        }
    }
}
