/*
 * Builds the splash activity and advances the main looper clock until its delayed start has fired.
 * It then rebuilds whichever activity that intent names, found by reflection on the class name. If
 * no activity was started, it reports the splash screen itself. The shown screen's view tree is
 * walked depth-first to print visible text views. NATIVE graphics mode lets the decor view be
 * drawn into a real bitmap, which is written out as a PNG.
 */
package com.drametix.bbnltvchannelapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drametix.bbnltvchannelapp.view.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command: the host's part. With the server stand-in running (AppTestBase), it
 * launches the launcher activity, lets the splash run out, follows the activity that it starts,
 * prints that screen's texts and hints and saves it as target/screen.png. Not part of the suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of looper time lets delayed tasks due by then run, including the splash
        // screen's handoff.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // With no started activity, the splash screen is the one printed and saved.
        if (next != null) {
            // Throws if the named class is not an Activity; asSubclass lets it be passed to
            // buildActivity with the original intent.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
            // One more second runs work the new screen posted during setup before its views are
            // read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        print(decor);
        // createBitmap rejects zero dimensions, so this relies on the decor view having been laid
        // out to a nonzero size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if the target folder is missing, opening
        // the stream throws FileNotFoundException.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A view that is not shown is skipped along with all of its children, since isShown is
        // false for everything under a hidden parent.
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An EditText counts as a field and any other clickable TextView, such as a button, as
            // a button; everything else counts as text.
            String kind = view instanceof android.widget.EditText ? "field" : view.isClickable() ? "button" : "text";
            // The hint is added only when one is set.
            System.out.println("  " + kind + ": \"" + text.getText() + "\"" + (text.getHint() != null ? " (hint: " + text.getHint() + ")" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        }
    }
}
