/*
 * Launches LogoActivity with a launcher intent and moves the main looper on by three seconds. It
 * then checks that the splash started LoginActivity and is finishing itself.
 */
package com.bravolor.student;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bravolor.student.login.LoginActivity;
import com.bravolor.student.login.LogoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app started as a launcher starts it: the splash, then the login screen with no saved token.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashThenLogin() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.bravolor.student", LogoActivity.class.getName());
        LogoActivity splash = Robolectric.buildActivity(LogoActivity.class, launch).setup().get();
        // This runs every task due within three seconds of simulated time. The splash has to start
        // its next screen within that window, or the next assertion finds no intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }
}
