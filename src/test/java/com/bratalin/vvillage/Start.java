package com.bratalin.vvillage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (mvn -B test -Dtest=Start; not a test): the village server stand-in with the sample
 * data, then the manifest's launcher activity and every screen it goes on to, each one drawn into
 * target/screens/NAME.png a second after it opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Opens each screen in turn from the launch intent, saves a drawing of it, then follows the
     * next intent it starts. The walk ends when a screen starts nothing.
     */
    @Test
    public void start() throws Exception {
        VillageTestSupport.startApp();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.GET_ACCOUNTS"); // the user allowed it, no prompt
        new File("target/screens").mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Waits one real second so work the screen posts after opening shows up in the
            // drawing.
            long shown = System.currentTimeMillis();
            VillageTestSupport.waitFor(() -> System.currentTimeMillis() > shown + 1000);
            View screen = activity.getWindow().getDecorView();
            // Sized to the laid-out decor view. createBitmap throws on a width or height of 0.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // Files are named by simple class name, so a screen opened twice overwrites its first
            // drawing.
            File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(activity.getClass().getName() + " -> " + file);
            // Peeking leaves the intent in place for the read on the next line.
            VillageTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
