/*
 * Drives the wallpaper screen under Robolectric. The first test reaches ImageActivity from the
 * page-1 tab and checks three things: the grid has 99 items, it lays them out three per row, and
 * tapping an item shows a full-screen preview of that row's picture. The other two tests start
 * ImageActivity directly with the all-files-access app-op denied, then follow the asking dialog.
 * Answering 是 leads to the settings intent, a grant, the result and the preview; answering 否, or
 * cancelling, leads to nothing. Tests find dialogs only through ShadowDialog's latest-dialog list,
 * so each one reads the latest dialog right after the tap that opens it.
 */
package com.talbetro.thric;

import static com.talbetro.thric.AppTest.click;
import static com.talbetro.thric.AppTest.idle;
import static com.talbetro.thric.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.talbetro.thric.ui.second.ImageActivity;
import com.talbetro.thric.util.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import wudong.small.inn.one.R;

/**
 * Wallpapers: the grid, and the preview that needs all-files access first.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void page1OpensGridAndTapShowsRowsPictureFullScreen() throws Exception {
        Activity main = AppTest.launch(R.id.tab_page1);
        click(main.findViewById(R.id.qib2));
        ImageActivity images = AppTest.next(main, ImageActivity.class);
        RecyclerView rv = grid(images);
        // Children 0 and 2 share a top while child 3 sits lower, which means three columns per
        // row.
        assertEquals(99, rv.getAdapter().getItemCount());
        assertEquals(rv.getChildAt(0).getTop(), rv.getChildAt(2).getTop());
        assertTrue(rv.getChildAt(3).getTop() > rv.getChildAt(2).getTop());

        // A child's index equals its item position in this grid, so tapping child 5 must preview
        // row 5.
        click(rv.getChildAt(5));
        assertPreviewOf(5);

        // Only the finishing flag is checked; the controller is never driven to destroy.
        click(((ViewGroup) images.findViewById(R.id.topBar)).getChildAt(1)); // the back button
        assertTrue(images.isFinishing());
    }

    @Test
    public void yesAsksThroughSettingsAndOpensPreviewOnceGranted() throws Exception {
        // Access is denied before any tap, so a grid tap must ask before it previews.
        ActivityController<ImageActivity> c = withoutAllFilesAccess();
        ImageActivity images = c.get();
        click(grid(images).getChildAt(6));
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's first text is its title, which must begin with 授权提醒.
        assertTrue(AppTest.texts(ask.getWindow().getDecorView()).get(0).startsWith("授权提醒"));

        answer(ask, "是");
        // Tapping 是 must open the system all-files-access settings screen for this very package,
        // with request code 1025.
        ShadowActivity.IntentForResult settings = shadowOf(images).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        assertEquals("package:" + images.getPackageName(), settings.intent.getDataString());
        assertEquals(1025, settings.requestCode);

        // The app-op is switched to allowed before the result is delivered, as if the user granted
        // access in settings.
        setMode(images, AppOpsManager.MODE_ALLOWED);
        shadowOf(images).receiveResult(settings.intent, Activity.RESULT_OK, null);
        c.pause().resume(); // where the stand-in hands back the answer
        idle();
        assertPreviewOf(6);
    }

    @Test
    public void noAndRefusalOpenNothing() {
        ActivityController<ImageActivity> c = withoutAllFilesAccess();
        ImageActivity images = c.get();
        RecyclerView rv = grid(images);

        click(rv.getChildAt(1));
        // Answering 否 must start no activity at all.
        answer(ShadowDialog.getLatestDialog(), "否");
        assertNull(shadowOf(images).getNextStartedActivityForResult());

        click(rv.getChildAt(1));
        answer(ShadowDialog.getLatestDialog(), "是");
        ShadowActivity.IntentForResult settings = shadowOf(images).getNextStartedActivityForResult();
        // A cancelled result, with access still denied, must not open a preview.
        shadowOf(images).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        c.pause().resume();
        idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size()); // the two asking dialogs only
    }

    /**
     * setup() takes the activity through create, start and resume, and the mode is denied only
     * afterwards, so just the later taps meet the denial.
     */
    private static ActivityController<ImageActivity> withoutAllFilesAccess() {
        ActivityController<ImageActivity> c = Robolectric.buildActivity(ImageActivity.class).setup().visible();
        setMode(c.get(), AppOpsManager.MODE_ERRORED);
        return c;
    }

    /**
     * The mode is set for the activity's own uid and package name.
     */
    private static void setMode(Activity a, int mode) {
        shadowOf(a.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, a.getApplicationInfo().uid, a.getPackageName(), mode);
    }

    /**
     * Waits until the adapter's items exist as children, because callers then index the children
     * by position.
     */
    private static RecyclerView grid(ImageActivity images) {
        RecyclerView rv = images.findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() > 0);
        return rv;
    }

    /**
     * Taps the asking dialog's button; it closes.
     */
    private static void answer(Dialog ask, String button) {
        // findViewsWithText also matches views whose text merely contains the label, so the first
        // match is the one tapped.
        ArrayList<View> found = new ArrayList<>();
        ask.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
        assertFalse(ask.isShowing());
    }

    private static int colour(int row) throws Exception {
        // Turns a row's content path into an asset path by replacing DataManager.PIC with pic/. It
        // then reads the pixel at (5, 5) of the decoded asset as a fingerprint of that picture.
        String file = DataManager.queryImageData().get(row).content.replace(DataManager.PIC, "pic/");
        return BitmapFactory.decodeStream(App.getContext().getAssets().open(file)).getPixel(5, 5);
    }

    /**
     * The latest dialog is a full-screen preview that comes to show the row's content picture.
     */
    private static void assertPreviewOf(int row) throws Exception {
        int want = colour(row);
        // The next row must differ at that pixel; otherwise the check could pass while the
        // neighbouring picture is shown.
        assertTrue(want != colour(row + 1));
        Dialog preview = ShadowDialog.getLatestDialog();
        // A QMUIDialog here would be the asking dialog, not the preview.
        assertTrue(preview.isShowing() && !(preview instanceof QMUIDialog));
        // The preview's ImageView is the only child of the dialog's content frame.
        ImageView image = (ImageView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        // The wait polls because the picture is decoded on a worker thread and posted later.
        // Matching the pixel, not just the drawable type, keeps a placeholder from passing.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5) == want);
    }
}
