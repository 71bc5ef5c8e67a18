/*
 * Builds Home and prints its visible text tree. When the tap property is set, it clicks each
 * touchable TextView whose text matches it, ignoring case. It then takes the intent Home started
 * from Robolectric's shadow and builds that screen from the same intent to print it as well.
 */
package com.fendelor.metrotrains.hyderabadcitymetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app in Robolectric, its host here: the process start runs AppStartup, then the
 * launcher screen opens and what it shows is printed. With -Dtap=<button's word> that button is
 * tapped and the screen it opens is printed too. Not a test; run it with -Dtest=StartApp.
 */
public class StartApp extends AppTestSupport {

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped together with all its
     * children. Buttons are TextViews, so their labels print too.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Switches and check boxes get " [on]" or " [off]"; other texts get no suffix.
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [on]" : " [off]") : "";
            System.out.println("  " + ((TextView) view).getText() + state);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void show(Activity screen) {
        // getTitle gives the activity's label unless the screen sets its own title.
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        print(screen.findViewById(android.R.id.content));
    }

    @Test
    public void start() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        show(home);
        String tap = System.getProperty("tap");
        if (tap == null) {
            return;
        }
        // getTouchables holds only views that can be tapped, so a plain label with the same word
        // is never clicked. If two buttons match, each one is tapped and its screen printed.
        for (View button : home.findViewById(android.R.id.content).getTouchables()) {
            if (button instanceof TextView && ((TextView) button).getText().toString().equalsIgnoreCase(tap)) {
                button.performClick();
                // The intent is null when the tap started no activity, and the next line then
                // throws NullPointerException.
                Intent started = shadowOf(home).getNextStartedActivity();
                Class<? extends Activity> screen;
                try {
                    // The class name is turned back into an Activity class so Robolectric can
                    // build the screen with the same intent and its extras.
                    screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                show(Robolectric.buildActivity(screen, started).setup().get());
            }
        }
    }
}
