/*
 * Robolectric tests that start the app's launcher screen over faked file-system figures and
 * storage state, then read its four size labels as one string. Every test goes through launch,
 * which sets the stats and state before the activity is built, so the screen's first read already
 * sees them. Later changes only appear after a restart or a menu refresh. The menu tests pick
 * items by the activity's public ids and check toasts, started intents and the About screen's
 * links.
 */
package net.aldato.android.storageinfo;

import static android.os.Environment.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.provider.Settings;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StorageInfoTest {

    // Starts the launcher activity that the manifest names, as Android does.
    ActivityController<? extends Activity> launch(String externalState) throws Exception {
        // The counts are total, free and available blocks, and the shown free figures follow the
        // third one: 300 × 4096 = 1,228,800 bytes shows as 1.23 MB.
        ShadowStatFs.registerStats(getDataDirectory(), 1000, 400, 300);
        ShadowStatFs.registerStats(getExternalStorageDirectory(), 2000, 900, 800);
        ShadowEnvironment.setExternalStorageState(externalState);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() drives the activity through create, start and resume, so the labels are filled
        // before any test reads them.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    // The internal total and free, then the external ones.
    String labels(Activity activity) {
        String shown = "";
        for (int id : new int[] {R.id.lbl_internal_total, R.id.lbl_internal_free, R.id.lbl_external_total, R.id.lbl_external_free})
            shown += ((TextView) activity.findViewById(id)).getText() + "|";
        return shown;
    }

    @Test
    public void showsInternalAndMountedExternalStorage() throws Exception {
        // With 4096-byte blocks, 1000 blocks give 4,096,000 bytes, shown as 4.10 MB, and 2000 give
        // 8.19 MB, so sizes are shown in units of 1000, not 1024.
        assertEquals("Total: 4.10 MB|Free: 1.23 MB|Total: 8.19 MB|Free: 3.28 MB|", labels(launch(MEDIA_MOUNTED).get()));
    }

    @Test
    public void showingAgainReadsFreshFiguresOfReadOnlyStorage() throws Exception {
        // The screen first comes up with no external storage, and the stats and state only change
        // while it is stopped, so the new figures must be read again on restart rather than kept
        // from creation.
        ActivityController<? extends Activity> controller = launch(MEDIA_REMOVED).pause().stop();
        ShadowStatFs.registerStats(getExternalStorageDirectory(), 2000, 600, 500);
        ShadowEnvironment.setExternalStorageState(MEDIA_MOUNTED_READ_ONLY);
        controller.restart().start();
        // 500 available blocks × 4096 = 2,048,000 bytes, shown as 2.05 MB, so storage mounted
        // read-only is still read.
        assertEquals("Total: 4.10 MB|Free: 1.23 MB|Total: 8.19 MB|Free: 2.05 MB|", labels(controller.get()));
    }

    @Test
    public void refreshReadsAgainAndClearsFreeOnceExternalIsGone() throws Exception {
        Activity activity = launch(MEDIA_MOUNTED).get();
        ShadowStatFs.registerStats(getDataDirectory(), 1000, 200, 100);
        ShadowEnvironment.setExternalStorageState(MEDIA_REMOVED);
        shadowOf(activity).clickMenuItem(StorageInfo.MENU_REFRESH);
        assertEquals("Info refreshed", ShadowToast.getTextOfLatestToast());
        // 100 × 4096 = 409,600 bytes shows as 410 kB. With external storage gone, its total label
        // carries the message and its free label is empty, which leaves the blank field before the
        // last separator.
        assertEquals("Total: 4.10 MB|Free: 410 kB|Unable to read external storage||", labels(activity));
    }

    @Test
    public void manageApplicationsStartsTheSystemSettings() throws Exception {
        Activity activity = launch(MEDIA_MOUNTED).get();
        shadowOf(activity).clickMenuItem(StorageInfo.MENU_MANAGE_APPS);
        assertEquals("Loading your apps. This may take a bit", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, started.getAction());
        // The flags must equal the new-task flag exactly, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    @Test
    public void menuHoldsThreeItemsAndLeavesUnknownOnes() throws Exception {
        Activity activity = launch(MEDIA_MOUNTED).get();
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(3, menu.size());
        assertEquals("Refresh", menu.findItem(StorageInfo.MENU_REFRESH).getTitle());
        assertEquals("Manage Applications", menu.findItem(StorageInfo.MENU_MANAGE_APPS).getTitle());
        assertEquals("About", menu.findItem(StorageInfo.MENU_ABOUT).getTitle());
        assertTrue(activity.onOptionsItemSelected(menu.findItem(StorageInfo.MENU_REFRESH)));
        // An id just past the About item stands for an item the activity does not handle, which it
        // must report as unhandled by returning false.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(StorageInfo.MENU_ABOUT + 1)));
    }

    @Test
    public void aboutOpensFromTheMenuAndItsButtonsOpenTheirPages() throws Exception {
        Activity activity = launch(MEDIA_MOUNTED).get();
        shadowOf(activity).clickMenuItem(StorageInfo.MENU_ABOUT);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(About.class.getName(), started.getComponent().getClassName());
        Activity about = Robolectric.buildActivity(About.class, started).setup().get();
        about.findViewById(R.id.about_btn_website).performClick();
        // The website button opens the address held in the string resource.
        assertEquals("http://www.aldato.net", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.about_btn_market).performClick();
        Intent market = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=net.aldato.android.storageinfo", market.getDataString());
    }
}
