/*
 * Resolves the launcher activity the way the system would, from the package manager's launch
 * intent, and builds it with that same intent. Queued main-thread work is allowed to finish before
 * the widgets are read. It asserts nothing, so it passes as long as every step completes. NATIVE
 * graphics mode makes the decor view draw real pixels into the bitmap.
 */
package com.SelraLor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): opens the app in its host, Robolectric, through the manifest's launcher
 * intent, prints what the screen shows and saves it as target/screen.png. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass makes a launcher entry that is not an Activity fail here with a
        // ClassCastException rather than later inside buildActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("title:    " + activity.getTitle());
        System.out.println("labels:   " + text(activity, R.id.firstLanguageTextView) + " | " + text(activity, R.id.secondLanguageTextView));
        System.out.println("card:     " + text(activity, R.id.QuestionImageView));
        System.out.println("options:  " + text(activity, R.id.imageButton1) + "  " + text(activity, R.id.imageButton2)
                + "  " + text(activity, R.id.imageButton3) + "  " + text(activity, R.id.imageButton4));
        System.out.println("right " + text(activity, R.id.correctTextView) + ", wrong " + text(activity, R.id.wrongTextView)
                + ", card " + text(activity, R.id.totalQuestionsTextView));

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; setup() must already have run layout,
        // since a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory does not exist. try-with-resources closes the file even when compress fails.
        // PNG is lossless, so the quality argument of 100 changes nothing.
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("screen saved as target/screen.png");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
