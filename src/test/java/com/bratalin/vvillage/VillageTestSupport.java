package com.bratalin.vvillage;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import villageserver.VillageServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the village server stand-in with the sample data, on a free port of
 * 127.0.0.1, and a wait that runs the main looper as the system would.
 */
public class VillageTestSupport {
    private static final File DATA = new File("stubs/data/village.json");
    private static HttpServer server;

    /** A step of a test that may throw. */
    public interface Step {
        void run() throws Exception;
    }

    /** Starts the stand-in once, points the app at it and does the system's part for Picasso. */
    public static void startApp() throws IOException {
        // The server is static, so it is started only on the first call and later calls reuse it.
        // Port 0 lets the system pick a free port.
        if (server == null) {
            server = VillageServer.start(0, DATA);
        }
        // This is set again on every call. The trailing slash lets request paths be appended
        // directly, and a restart in whileServerDown keeps the same port, so this URL stays valid.
        AppConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Runs Picasso's content provider, which the system would otherwise create at app start.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the step with the stand-in stopped, then starts it again on its port (the app keeps its URL). */
    public static void whileServerDown(Step step) throws Exception {
        int port = server.getAddress().getPort();
        // A delay of 0 closes the server at once, without waiting for exchanges still in progress.
        server.stop(0);
        try {
            step.run();
        } finally {
            // The restart is in finally, so later tests find a server even when the step throws.
            server = VillageServer.start(port, DATA);
        }
    }

    /** Whether the auto-slide timer of this screen or fragment was cancelled: then it takes no task. */
    public static boolean timerCancelled(Object owner) throws Exception {
        // getDeclaredField searches only the owner's own class, so the field must be declared
        // there and named timer. A null field fails with NullPointerException.
        Field timer = owner.getClass().getDeclaredField("timer");
        timer.setAccessible(true);
        try {
            ((Timer) timer.get(owner)).schedule(new TimerTask() {
                public void run() {
                }
            }, 60_000);
            return false;
        } catch (IllegalStateException cancelled) {
            return true;
        }
    }

    /** Runs the main looper until the condition holds; false after ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms sleep give the ten seconds, plus the time spent idling.
        for (int i = 0; i < 200; i++) {
            // The looper is idled before each check, so work already posted to the main thread
            // runs before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
