// Stands in for the device's GL thread and GPU: under Robolectric nothing calls the renderer, so this drives
// Main's surface, frames and touches itself.
package host;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import app.framework.Screen;
import bird.hunting.blood.bow.arrow.shooter.archers.Main;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

public class Device {
    public static final long FRAME_MS = 20;
    public static final float WORLD_WIDTH = 720, WORLD_HEIGHT = 480;

    public final Main main;
    public final ActivityController<Main> controller;
    public final GL10 gl = GLStub.create();
    /** When set, frame() prints screen changes and the game's new log lines. */
    public boolean print;
    private Class<?> printedScreen;
    private int logIndex;

    public Device() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        surface();
    }

    /** A new GL surface, sized like the view. */
    public void surface() {
        main.onSurfaceCreated(gl, null);
        main.onSurfaceChanged(gl, width(), height());
    }

    /** One frame: the main looper's clock moves on by FRAME_MS (running what was posted), then a draw. */
    public void frame() {
        // Frames come only from these calls, on the test's thread and 20 ms of looper time apart,
        // whereas a device's GLSurfaceView draws on its own thread.
        ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS);
        main.onDrawFrame(gl);
        if (print) report();
    }

    public void run(float seconds) {
        for (long i = Math.round(seconds * 1000 / FRAME_MS); i > 0; i--) frame();
    }

    /** Frames until the current screen is a screenClass, for at most maxSeconds of game time. */
    public <T> T until(Class<T> screenClass, float maxSeconds) {
        for (long i = Math.round(maxSeconds * 1000 / FRAME_MS); ; i--) {
            Screen screen = main.getCurrentScreen();
            if (screenClass.isInstance(screen)) return screenClass.cast(screen);
            if (i <= 0) {
                throw new IllegalStateException("No " + screenClass.getSimpleName() + " after " + maxSeconds
                        + " s; current screen: " + (screen == null ? "null" : screen.getClass().getName()));
            }
            frame();
        }
    }

    /** A tap at world coordinates (720x480, origin bottom-left). */
    public void tap(float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x, y);
        touch(down, MotionEvent.ACTION_UP, x, y);
    }

    /** A drag between world coordinates, in 5 moves. */
    public void drag(float x1, float y1, float x2, float y2) {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 5; i++) {
            touch(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
        }
        touch(down, MotionEvent.ACTION_UP, x2, y2);
    }

    /** The activity is paused and resumed, and the GL view makes a new surface as it does on resume. */
    public void pauseAndResume() {
        controller.pause().resume();
        surface();
    }

    public void destroy() {
        controller.pause().stop().destroy();
    }

    /** The GLSurfaceView the activity shows. */
    public View view() {
        return ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    private int width() {
        return view().getWidth();
    }

    private int height() {
        return view().getHeight();
    }

    private void touch(long downTime, int action, float x, float y) {
        float px = x / WORLD_WIDTH * width();
        float py = (1 - y / WORLD_HEIGHT) * height();
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, px, py, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
        // Every touch is followed by a frame, so a tap moves time on by 40 ms and a drag by 140
        // ms, unlike a device, where touches draw no frames.
        frame();
    }

    private void report() {
        Screen screen = main.getCurrentScreen();
        Class<?> type = screen == null ? null : screen.getClass();
        if (type != null && type != printedScreen) {
            System.out.println("Screen: " + type.getSimpleName());
            printedScreen = type;
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logIndex < logs.size(); logIndex++) {
            ShadowLog.LogItem item = logs.get(logIndex);
            if ("Game".equals(item.tag) || "GLGame".equals(item.tag)) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}
