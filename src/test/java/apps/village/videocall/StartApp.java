/*
 * Starts the app, renders the screen it lands on into an ARGB bitmap the size of the decor view
 * and writes that bitmap out with Bitmap.compress. It then prints the activity's simple name.
 */
package apps.village.videocall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: starts the app under Robolectric from its launcher activity, with
 * the stub server running, lets the splash finish, prints the screen it lands on and saves a PNG of
 * it to target/screen.png. Not one of the tests (its name keeps it out of `mvn test`).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = TestApp.launch(TestApp.start());
        View root = screen.getWindow().getDecorView();
        // The size comes from the decor view's layout; createBitmap throws if either side is zero.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes this draw fill in real pixels.
        root.draw(new Canvas(picture));
        // The target directory must already exist, or opening the stream fails. PNG is lossless,
        // so the quality value 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Landed on " + screen.getClass().getSimpleName() + "; screen saved to target/screen.png");
    }
}
