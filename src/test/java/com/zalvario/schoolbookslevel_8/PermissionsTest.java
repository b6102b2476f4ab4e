/*
 * Checks what MainActivity does when storage permissions are refused at launch. refuse first
 * checks that both storage permissions were asked for, then answers the activity's last permission
 * request with DENIED for each one. With a rationale due for read access, the activity shows a
 * toast. Without one, it shows a snackbar whose action opens the app's system settings page.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.zalvario.schoolbookslevel_8.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class PermissionsTest extends AppTestBase {
    private static void refuse(MainActivity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)));
        // One result per requested permission, all denied, in the same shape Android passes back.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void refusedWithARationaleShowsAToast() throws Exception {
        // Making the rationale due for read storage is what selects the toast path.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE, true);
        MainActivity activity = launch();

        refuse(activity);

        assertEquals(activity.getString(R.string.text_permissions), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedForGoodShowsASnackbarWhoseSettingsOpensTheAppSettings() throws Exception {
        MainActivity activity = launch();

        refuse(activity);
        assertEquals(activity.getString(R.string.permissions_not_granted), snackbar(activity));
        // Clicks the snackbar's action button.
        click(activity.findViewById(com.google.android.material.R.id.snackbar_action));

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI names this package, so the settings page opened is the app's own.
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
    }
}
