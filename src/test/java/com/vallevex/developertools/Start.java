/*
 * Resolves the launcher activity from the package manager's launch intent, loads that class by
 * name and builds it through Robolectric. It then draws the activity's decor view into a bitmap of
 * the same size and saves the bitmap as a PNG.
 */
package com.vallevex.developertools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric, the host here, launches the manifest's launcher activity and writes a
 * picture of its screen to target/start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  @Test
  public void start() throws Exception {
    android.content.Context context = RuntimeEnvironment.getApplication();
    // This is null when the manifest declares no launcher activity, and then launch.getComponent()
    // throws a NullPointerException.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // setup() takes the activity through create, start and resume and makes it visible, so the
    // decor view is laid out with a size before it is drawn.
    View screen = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class),
        launch).setup().get().getWindow().getDecorView();
    // createBitmap throws when the width or height is 0, so a screen that was never laid out fails
    // here.
    Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
        Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(picture));
    // The relative path resolves against the working directory, and the target folder must already
    // exist or FileOutputStream throws.
    File file = new File("target/start.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value of 100 is ignored.
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Start: the main screen is in " + file.getAbsolutePath());
  }
}
