package com.ixtadex.nvkc;

import android.app.Activity;

import com.ixtadex.nvkc.activities.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start (README): launches SplashActivity, the launcher's target, under Robolectric,
 * follows each activity it opens until it settles, then prints the texts on the screen it ends on
 * and writes target/start-screen.png. The stand-in for the server API (stubs/) runs meanwhile. Not
 * a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    @Rule
    public StubServer stub = new StubServer();

    @Test
    public void start() throws Exception {
        Activity screen = AppRunner.start(SplashActivity.class);
        File png = new File("target/start-screen.png");
        AppRunner.writeScreenshot(screen, png);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppRunner.screenTexts(screen))
            System.out.println("  " + text);
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
