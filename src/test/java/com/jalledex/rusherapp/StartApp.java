package com.jalledex.rusherapp;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command: starts the app from its launcher activity as Android's launcher
 * does, lets the splash timer run, and shows the screen that it lands on (a PNG under target/ and
 * its visible texts). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = AppHost.launch();
        AppHost.advance(3000);
        Activity next = AppHost.followNext(screen);
        if (next != null) {
            screen = next;
        }
        File picture = new File("target/screen.png");
        AppHost.savePicture(screen, picture);
        System.out.println("Screen: " + screen.getClass().getName() + " (" + picture.getAbsolutePath() + ")");
        for (String text : AppHost.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}
