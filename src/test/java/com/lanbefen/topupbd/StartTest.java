package com.lanbefen.topupbd;

import com.lanbefen.topupbd.LoginSignUp.Signuplogin;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app starts: the splash screen with no saved account ends on the login screen. */
public class StartTest extends AppTestBase {

    @Test
    public void splashWithoutAccountOpensLogin() {
        Spalsh splash = Robolectric.buildActivity(Spalsh.class).setup().get();
        follow(splash, Signuplogin.class);
    }
}
