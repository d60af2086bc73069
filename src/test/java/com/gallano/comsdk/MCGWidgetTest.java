/*
 * Checks that MCGWidget, once MainActivity has started, shows an error as a toast and shows a
 * loading ProgressDialog with the given message, and that disLoading dismisses it.
 */
package com.gallano.comsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import com.gallano.comsdk.JoinPlatform.MCGWidget;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MCGWidgetTest extends AppTestCase {

    @Test
    public void widgetShowsErrorsAndTheLoadingDialogOnTheMainActivity() {
        startMain();
        MCGWidget widget = MCGWidget.getInstance();

        widget.showError("network down");
        // idle runs the queued UI work before the toast and dialog are checked; the dismissal is
        // asserted with no idle.
        idle();
        assertEquals("network down", ShadowToast.getTextOfLatestToast());

        widget.showLoading("Loading");
        idle();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading", shadowOf(dialog).getMessage());

        widget.disLoading();
        assertFalse(dialog.isShowing());
    }
}
