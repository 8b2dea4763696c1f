/*
 * Fixed pool of 100 targets and 30 arrows. All of them are allocated up front and put through
 * finish or land, so play reuses them instead of allocating new ones. spawnTarget hands out only
 * targets in state 4, and the clear methods send every entity back through finish or land.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

public class EntityPool {
    public final Target[] targets = new Target[100];
    public final Arrow[] arrows = new Arrow[30];

    public EntityPool() {
        for (int i = 0; i < 100; i++) {
            targets[i] = new Target(0, 5);
            targets[i].finish();
        }

        for (int i = 0; i < 30; i++) {
            arrows[i] = new Arrow(0.0F, 0.0F);
            arrows[i].land();
        }
    }

    // Reuses the first target in state 4; null when none is free
    public Target spawnTarget(int kind, int lane) {
        for (int i = 0; i < 100; ++i) {
            if (targets[i].state == 4) {
                // reset receives the requested kind and lane before the target is returned, so
                // callers get it already configured.
                targets[i].reset(kind, lane);
                return targets[i];
            }
        }

        return null;
    }

    public void clearTargets() {
        for (int i = 0; i < 100; i++) {
            targets[i].finish();
        }
    }

    public void clearArrows() {
        for (int i = 0; i < 30; i++) {
            arrows[i].land();
        }
    }
}
