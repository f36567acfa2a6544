package com.bratalin.vvillage;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import villageserver.VillageServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the village server stand-in with the sample data, on a free port of
 * 127.0.0.1, and a wait that runs the main looper as the system would.
 */
public class VillageTestSupport {
    private static String serverUrl;

    /** Starts the stand-in once, points the app at it and does the system's part for Picasso. */
    public static void startApp() throws IOException {
        if (serverUrl == null) {
            int port = VillageServer.start(0, new File("stubs/data/village.json")).getAddress().getPort();
            serverUrl = "http://127.0.0.1:" + port + "/";
        }
        AppConfig.baseUrl = serverUrl;
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the main looper until the condition holds; false after ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
