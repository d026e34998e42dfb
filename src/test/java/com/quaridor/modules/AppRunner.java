/*
 * Runs one app launch under Robolectric and reports the screen that ends up in front. start()
 * points the app at a local BackendServer through the quaridor.homepage property, builds
 * MainActivity, then keeps building each activity the previous one launched until none is pending.
 * After draining the main looper it walks the front window's view tree with print() and draws the
 * decor view into a PNG, then stops the server.
 */
package com.quaridor.modules;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaridor.modules.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric (the host here) as a user opens it: the stand-in backend on a
 * loopback port, then MainActivity and whatever screen it hands on to. Prints what the front screen
 * shows and writes target/front-screen.png. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(0, "admin", "123456");
        System.setProperty("quaridor.homepage", server.url());
        Activity front = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each pending launch is built as a real activity with its own intent, so the last one
        // built is the front screen; the loop ends once the newest activity has started nothing.
        for (Intent next; (next = shadowOf(front).getNextStartedActivity()) != null; ) {
            front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // Runs posted work before reading the tree, so the printout and the picture show the
        // settled screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = front.getWindow().getDecorView();
        System.out.println("Front screen: " + front.getClass().getSimpleName() + " (stand-in backend at " + server.url() + ")");
        print(root);
        // The bitmap takes the decor view's laid-out size; native graphics mode, set on the class,
        // makes draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path: the file lands in target/ under the working directory, which must
        // already exist for the stream to open.
        File png = new File("target/front-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        server.stop();
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree; otherwise each view that shows
        // something gets one line, and its children follow depth first.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // EditTexts print hint and text, non-empty TextViews their text, and ImageViews and
        // clickable leaf views only class and id; the last two kinds add (tappable) when
        // clickable.
        if (view instanceof EditText) {
            System.out.println("  [" + view.getClass().getSimpleName() + id + "] hint=" + ((EditText) view).getHint() + " text=" + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + id + "] " + ((TextView) view).getText() + (view.isClickable() ? " (tappable)" : ""));
        } else if (view instanceof ImageView || (view.isClickable() && !(view instanceof ViewGroup))) {
            System.out.println("  [" + view.getClass().getSimpleName() + id + "]" + (view.isClickable() ? " (tappable)" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
