/*
 * Checks the newcomer package popup and its small entry on the home tab in two cases. For a
 * logged-out launch the popup opens by itself. A logged-in user whom the server already marks as
 * done sees only the entry. Both views are looked up with Windows.find, so a hidden or removed
 * view reads as null, and the tests wait on those changes.
 */
package com.jalnolix.jalnolix.main;

import android.app.Activity;
import android.content.Intent;

import com.jalnolix.jalnolix.AppTestCase;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.web.WebBannerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The newcomer package popup and its entry on the home tab. */
public class NewcomerPackageTest extends AppTestCase {

    /** Until AppTestCase resets the user store (it does on main), each test starts logged out here. */
    @Test
    public void newcomerPackageOpensByItselfAndLeadsToItsPage() {
        Activity main = launchApp();
        // The popup opens without any tap, once the home data has arrived.
        waitFor("newcomer popup", () -> Windows.find(R.id.newcomer_icon) != null);
        shadowOf(main).clearNextStartedActivities();

        Windows.find(R.id.newcomer_icon).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        // The popup's icon starts the web page screen, with the package page's address in the
        // "Data" extra.
        assertEquals(WebBannerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5-api.app.example/app-h5/newcomer/index.html", page.getStringExtra("Data"));
        // The popup closes by itself after the icon is tapped.
        waitFor("popup closed", () -> Windows.find(R.id.newcomer_icon) == null);
        // Lets ButterKnife's click debounce (a static flag) turn on again before the test ends.
        idle(100);
        // Once the popup is gone, the home tab's entry shows in its place.
        assertNotNull(Windows.find(R.id.frag_home_newcomer_package));
    }

    @Test
    public void finishedNewcomerKeepsOnlyTheEntryWhichOpensAndCloses() {
        loginAs("13800138000");
        // Marking the server's user as done keeps the popup from opening on its own.
        server.state().users.get("13800138000").newcomerDone = true;
        launchApp();
        waitFor("newcomer entry", () -> Windows.find(R.id.frag_home_newcomer_package) != null);
        assertNull(Windows.find(R.id.newcomer_icon));

        // The entry opens the popup and hides itself while the popup is up.
        Windows.find(R.id.frag_home_newcomer_package).performClick();
        waitFor("newcomer popup", () -> Windows.find(R.id.newcomer_icon) != null);
        assertNull(Windows.find(R.id.frag_home_newcomer_package));
        // Closing the popup brings the entry back without opening the package page.
        Windows.find(R.id.newcomer_close).performClick();
        waitFor("entry back", () -> Windows.find(R.id.frag_home_newcomer_package) != null);
        assertNull(Windows.find(R.id.newcomer_icon));

        // The entry's own close button removes the entry, with nothing shown in its place.
        Windows.find(R.id.frag_home_newcomer_package_close).performClick();
        assertNull(Windows.find(R.id.frag_home_newcomer_package));
    }
}
