/*
 * Checks two AppUtils helpers. appendViewState writes a RecyclerView's own text, its adapter,
 * layout manager and context after the builder's prefix. createRemoteException returns an
 * exception that carries no message while logging the message and cause under the "Ads" tag.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.RemoteException;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelor.metrotrains.hyderabadcitymetro.Adapters.JourneyAdapter;
import com.fendelor.metrotrains.hyderabadcitymetro.AppTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

public class AppUtilsTest extends AppTestSupport {

    @Test
    public void viewStateNamesTheListsPartsAndRemoteExceptionLogsItsMessage() {
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        JourneyAdapter adapter = new JourneyAdapter(new ArrayList<>());
        LinearLayoutManager layout = new LinearLayoutManager(RuntimeEnvironment.getApplication());
        view.setAdapter(adapter);
        view.setLayoutManager(layout);
        // The expected text puts a space after the "state:" prefix but none after "adapter:",
        // "layout:" or "context:".
        assertEquals("state: " + view + ", adapter:" + adapter + ", layout:" + layout + ", context:" + RuntimeEnvironment.getApplication(),
                AppUtils.appendViewState(view, new StringBuilder("state:")));

        Exception cause = new IllegalStateException();
        RemoteException exception = AppUtils.createRemoteException("binder died", cause);
        // The text passed in is not the exception's message; it appears only in the first log
        // entry for "Ads", together with the cause.
        assertNull(exception.getMessage());
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("Ads").get(0);
        assertEquals("binder died", logged.msg);
        assertEquals(cause, logged.throwable);
    }
}
