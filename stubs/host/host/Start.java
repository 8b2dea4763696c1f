// Stands in for the start of the program under the host: runs Main under Robolectric, to the menu and then
// through the touches given in the system property "touches".
package host;

import bird.hunting.blood.bow.arrow.shooter.archers.MenuScreen;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The touches: space-separated, "x,y" a tap and "x1,y1:x2,y2" a drag, in world coordinates. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w800dp-h480dp-land-mdpi")
    public static class Run {
        @Test
        public void run() {
            Device d = new Device();
            d.print = true;
            d.until(MenuScreen.class, 10);
            d.run(1f); // the menu's fade-in takes no touches
            for (String touch : System.getProperty("touches", "").trim().split("\\s+")) {
                if (touch.isEmpty()) continue;
                String[] ends = touch.split(":");
                float[] a = point(ends[0]);
                if (ends.length == 1) {
                    d.tap(a[0], a[1]);
                } else {
                    float[] b = point(ends[1]);
                    d.drag(a[0], a[1], b[0], b[1]);
                }
                // Each touch is followed by a full second of frames, so touches always come at
                // least a second apart.
                d.run(1f);
            }
        }

        private static float[] point(String text) {
            String[] xy = text.split(",");
            return new float[] {Float.parseFloat(xy[0]), Float.parseFloat(xy[1])};
        }
    }
}
