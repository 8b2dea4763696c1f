/*
 * Scrolls a strip of 72-unit tiles sideways without end and, when vertical is set, also bobs it
 * between y 24 and y 36 on a timed cycle. The constructor derives the sideways velocity from speed
 * times direction. update must then be called every frame with the frame time, because it drives
 * both the scrolling and the phase timer.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import engine.core.MovingObject;

public class BobbingBar extends MovingObject {
    boolean vertical;
    int direction;
    int speed;
    int phase;
    float phaseTime;

    public BobbingBar(boolean vertical, int direction, int speed) {
        super(-36.0f, 36.0f, 72.0f, 72.0f);
        this.vertical = vertical;
        this.direction = direction;
        this.speed = speed;
        // Vertical bars start in the low waiting phase, so the first rise begins 10 seconds after
        // creation.
        this.phase = 2;
        this.phaseTime = 0.0f;
        // Bars that are not vertical sit at y 36 for good, because the bobbing switch below only
        // runs when vertical is set.
        this.position.y = vertical ? 24.0f : 36.0f;
        syncRect();
        this.velocity.x = speed * direction;
    }

    public void update(float dt) {
        this.phaseTime += dt;
        this.position.add(this.velocity.x * dt, 0.0f);
        // Scroll endlessly by wrapping back one tile width
        if (this.position.x < -72.0f && this.direction == -1) {
            this.position.x += 72.0f;
        } else if (this.position.x > 0.0f && this.direction == 1) {
            this.position.x -= 72.0f;
        }
        if (this.vertical) {
            // Cycle: wait low (2) -> rise (1) -> wait high (0) -> sink (3)
            switch (this.phase) {
                case 0:
                    if (this.phaseTime >= 1.0f) {
                        this.phase = 3;
                        this.phaseTime = 0.0f;
                        // Sinking the 12 units from 36 to 24 at 2 per second takes 6 seconds, and
                        // rising at 1 per second takes 12 seconds, so a full cycle lasts about 29
                        // seconds.
                        this.velocity.y = -2.0f;
                        return;
                    }
                    return;
                case 1:
                    this.position.add(0.0f, this.velocity.y * dt);
                    if (this.position.y >= 36.0f) {
                        this.position.y = 36.0f;
                        this.phase = 0;
                        this.phaseTime = 0.0f;
                        return;
                    }
                    return;
                case 2:
                    if (this.phaseTime >= 10.0f) {
                        this.phase = 1;
                        this.phaseTime = 0.0f;
                        this.velocity.y = 1.0f;
                        return;
                    }
                    return;
                case 3:
                    this.position.add(0.0f, this.velocity.y * dt);
                    if (this.position.y <= 24.0f) {
                        this.position.y = 24.0f;
                        this.phase = 2;
                        this.phaseTime = 0.0f;
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
