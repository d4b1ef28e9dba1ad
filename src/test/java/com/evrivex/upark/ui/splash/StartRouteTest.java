/*
 * Robolectric tests for the first run: the splash screen, after a delay, starts the guide and
 * finishes, and the guide's three buttons start sign-up, sign-in and the map.
 */
package com.evrivex.upark.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evrivex.upark.AppTestBase;
import com.evrivex.upark.R;
import com.evrivex.upark.ui.login.SignInActivity;
import com.evrivex.upark.ui.login.SignUpActivity;
import com.evrivex.upark.ui.map.MapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The first run: splash, then after its delay the guide, whose buttons lead to sign up, sign in
 * or straight to the map.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRouteTest extends AppTestBase {

    @Test
    public void firstRunGoesFromSplashToGuideAfterDelay() {
        SplashActivity splash = launch(SplashActivity.class);
        idle(1000);
        // After idle(1000) nothing has started yet, and after a further idle(600) the guide has,
        // so the splash delay falls between those two totals.
        assertEquals(null, Shadows.shadowOf(splash).peekNextStartedActivity());
        idle(600);
        LeadActivity lead = next(splash, LeadActivity.class);
        assertTrue(splash.isFinishing());
        // The guide shows its buttons on the first run, but hides them when it is opened from
        // settings.
        assertEquals(View.VISIBLE, lead.findViewById(R.id.lead_opera_layout).getVisibility());
    }

    @Test
    public void guideButtonsOpenSignUpSignInAndMap() {
        LeadActivity lead = launch(LeadActivity.class);
        click(lead, R.id.lead_register);
        next(lead, SignUpActivity.class);
        click(lead, R.id.lead_login);
        next(lead, SignInActivity.class);
        click(lead, R.id.lead_pass);
        next(lead, MapActivity.class);
        // Only the map button is followed by a finishing check; the other two buttons leave the
        // guide open for the next click.
        assertTrue(lead.isFinishing());
    }
}
