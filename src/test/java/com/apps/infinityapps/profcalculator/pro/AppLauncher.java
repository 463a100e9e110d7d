/*
 * Renders the main screen and the converter screen to PNG images instead of checking anything.
 * Each test method builds its activity through the whole lifecycle, makes it visible and passes it
 * to shoot. shoot drains the main looper, draws the window's decor view into a bitmap and writes
 * that bitmap under target/screenshots.
 */
package com.apps.infinityapps.profcalculator.pro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as the host, at a phone's size, and writes what each screen
 * shows to target/screenshots. Not a test: run it with `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void main() throws IOException {
        shoot(Robolectric.buildActivity(MainActivity.class).setup().visible().get(), "main.png");
    }

    @Test
    public void converter() throws IOException {
        shoot(Robolectric.buildActivity(ConverterActivity.class).setup().visible().get(), "converter.png");
    }

    private static void shoot(Activity activity, String name) throws IOException {
        // Runs the work that setup posted to the main looper, so the drawn frame includes it.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view, which the qualifiers fix at a
        // phone's dimensions.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File folder = new File("target/screenshots");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            // PNG is lossless, so the quality value 100 changes nothing, and an existing file with
            // the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + new File(folder, name).getAbsolutePath());
    }
}
