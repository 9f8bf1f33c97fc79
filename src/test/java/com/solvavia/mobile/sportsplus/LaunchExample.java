/*
 * Runs as a JUnit test but asserts nothing, so its output is only printed and saved. The native
 * graphics mode lets the decor view draw real pixels into the bitmap, which the default mode would
 * not produce.
 */
package com.solvavia.mobile.sportsplus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solvavia.mobile.sportsplus.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (not a test): starts the stub server, launches MainActivity, prints
 * what the categories page lists and saves the screen as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {
    @Test
    public void launch() throws Exception {
        StubServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdapterView<?> grid = AppTesting.page(activity, 1, R.id.grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built with getView(i, null, grid), so names are read for every category
            // whether or not the cell is attached on screen.
            View cell = grid.getAdapter().getView(i, null, grid);
            System.out.println("Category: " + ((TextView) cell.findViewById(R.id.channel_name)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. ARGB_8888 keeps full colour and alpha;
        // the quality value 100 passed below has no effect, since PNG is lossless and ignores it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }
}
