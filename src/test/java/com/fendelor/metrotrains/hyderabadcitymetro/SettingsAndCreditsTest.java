/*
 * Drives the settings and credits screens under Robolectric. The settings test checks the
 * first-open state, taps the nearby switch, the retro map style and Hindi, then reads the stored
 * preference values. It then builds a second AppSettings to prove the choices come back on
 * reopening and that the app-wide language constant follows the pick. The credits test checks that
 * each of three credit texts holds exactly one https link that a tap can follow.
 */
package com.fendelor.metrotrains.hyderabadcitymetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fendelor.metrotrains.hyderabadcitymetro.Utils.AppConstants;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.UtilSharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsAndCreditsTest extends AppTestSupport {

    /**
     * Casts to CompoundButton so switches and check boxes are read the same way; a view of any
     * other type fails with ClassCastException.
     */
    private static boolean checked(AppSettings settings, int viewId) {
        return ((CompoundButton) settings.findViewById(viewId)).isChecked();
    }

    @Test
    public void settingsAreStoredAndShownAgainOnReopening() {
        AppSettings settings = openFromLauncher(R.id.btn_settings, AppSettings.class);
        // The expected state when nothing is stored yet: nearby off with its label OFF, and the
        // default style and Telugu already checked.
        assertFalse(checked(settings, R.id.switch_nearest));
        assertEquals("OFF", text(settings, R.id.textView));
        assertTrue(checked(settings, R.id.cb_default));
        assertTrue(checked(settings, R.id.cb_telugu));

        settings.findViewById(R.id.switch_nearest).performClick();
        assertEquals("ON", text(settings, R.id.textView));
        settings.findViewById(R.id.cb_retro).performClick();
        settings.findViewById(R.id.cb_hindi).performClick();
        // Each tap writes its choice at once, before the screen closes: "1" for the switch, "R"
        // for retro and "H" for Hindi.
        assertEquals("1", UtilSharedPreferences.getPreferenceValue(settings, "nearby_switch"));
        assertEquals("R", UtilSharedPreferences.getPreferenceValue(settings, "map_style_view"));
        assertEquals("H", UtilSharedPreferences.getPreferenceValue(settings, "sub_language"));

        // A new instance must show the same choices. The fast searching switch was never touched,
        // so it must still be off.
        AppSettings reopened = Robolectric.buildActivity(AppSettings.class).setup().get();
        assertTrue(checked(reopened, R.id.switch_nearest));
        assertEquals("ON", text(reopened, R.id.textView));
        assertFalse(checked(reopened, R.id.switch_fast_searching));
        assertEquals("OFF", text(reopened, R.id.txt_fast_switch));
        assertTrue(checked(reopened, R.id.cb_retro));
        // Retro and default exclude each other: checking retro left default unchecked.
        assertFalse(checked(reopened, R.id.cb_default));
        assertTrue(checked(reopened, R.id.cb_hindi));
        // APP_LANGUAGE is static, so the Hindi pick reaches the whole app and not only the
        // preference.
        assertEquals("H", AppConstants.APP_LANGUAGE);
    }

    @Test
    public void creditTextsCarryTappableLinks() {
        Credits credits = openFromLauncher(R.id.btn_credits, Credits.class);
        for (int id : new int[]{R.id.author_credit_one, R.id.author_credit_two, R.id.author_credit_three}) {
            TextView credit = credits.findViewById(id);
            Spanned text = (Spanned) credit.getText();
            URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
            assertEquals(1, links.length);
            assertTrue(links[0].getURL().startsWith("https://"));
            // Without LinkMovementMethod the link span is still drawn, but a tap on it does
            // nothing.
            assertTrue(credit.getMovementMethod() instanceof LinkMovementMethod);
        }
    }
}
