/*
 * Moves one reusable arrow through a small state machine. In state 0 it waits at the bow, in state
 * 1 it flies straight at the velocity that launch sets, in state 2 it falls under
 * GameWorld.gravity after slowDown, and in state 3 it has landed and update no longer moves it.
 * setPosition puts a used arrow back into state 0 with a fresh speed so it can be shot again.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import engine.core.MovingObject;
import app.geometry.Vec2;

public class Arrow extends MovingObject {
    public int state = 0;
    float angle;
    float speed = GameData.arrowSpeed();

    public Arrow(float x, float y) {
        super(x, y, 1.0f, 1.0f);
    }

    public void update(float dt) {
        if (this.state == 1) {
            this.position.add(this.velocity.x * dt, this.velocity.y * dt);
            syncRect();
        } else if (this.state == 2) {
            // Falling: apply gravity before moving
            this.velocity.add(GameWorld.gravity.x * dt, GameWorld.gravity.y * dt);
            this.position.add(this.velocity.x * dt, this.velocity.y * dt);
            syncRect();
        }
    }

    public void setPosition(float x, float y) {
        this.position.set(x, y);
        syncRect();
        this.state = 0;
        this.speed = GameData.arrowSpeed();
    }

    public void slowDown() {
        this.state = 2;
        // Both parts are divided by the same factor, so the direction stays the same and only the
        // speed drops. With dragFactor 10 the divisor is 5, so a velocity of 500 becomes 100.
        this.velocity.x /= (GameData.dragFactor * 0.2f) + 3.0f;
        this.velocity.y /= (GameData.dragFactor * 0.2f) + 3.0f;
    }

    public void launch(float angle) {
        this.angle = angle;
        this.state = 1;
        float radians = Vec2.DEG_TO_RAD * angle;
        this.velocity.x = (float) (Math.cos(radians) * this.speed);
        this.velocity.y = (float) (Math.sin(radians) * this.speed);
    }

    public void land() {
        this.state = 3;
    }
}
