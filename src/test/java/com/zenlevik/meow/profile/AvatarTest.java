/*
 * Goes through the avatar change twice, once from the camera and once from the album, and answers
 * the activity results the app waits for in place of those outside apps. Each picture leads into
 * the crop step of the dialog, which cropAndUpload finishes. It then signs in again to read the
 * avatar URL the server stored, checks that the app saved the same URL, and checks that the image
 * at that URL is 200 by 200 pixels. The Profile tab header is checked as well, and the second
 * avatar must be a different object from the first.
 */
package com.zenlevik.meow.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.profile.view.impl.ProfileDetailFragment;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new avatar from the camera or the album, cropped, shrunk and uploaded through qiniu's
 * UploadManager to the API stand-in with the token it hands out.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    /**
     * Tag of the avatar dialog, used to find it, to click inside it and to tell whether it is
     * still showing.
     */
    private static final String DIALOG = "EditAvatarFragment";

    @Test
    public void cameraAndAlbumPicturesBecomeTheAvatar() throws IOException {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "uuid-d11-" + phone, "客厅");
        // The camera permission is granted beforehand, so the camera choice does not stop at a
        // permission request.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.CAMERA);
        AppRun run = Profiles.openProfile(phone);
        // The new account starts with no avatar in the header, so a non-null avatar later comes
        // from this test's upload.
        assertNull(Profiles.headerAvatar(run));
        run.click(ProfileFragment.class, R.id.layout_account);
        run.click(ProfileDetailFragment.class, R.id.layout_avatar);

        // Backing out of the album brings the choice back.
        run.dialogClick(DIALOG, R.id.tv_to_album);
        // The next activity started for a result is the album's pick intent, which the test
        // answers itself.
        ShadowActivity.IntentForResult album = shadowOf(run.top()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // A cancelled result with no data must leave the choice layout showing, checked next.
        shadowOf(run.top()).receiveResult(album.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, run.dialog(DIALOG).getView().findViewById(R.id.layout_select).getVisibility());

        // The camera writes its photo where the app asked: the file behind the address the app's
        // FileProvider gave (root "external").
        run.dialogClick(DIALOG, R.id.tv_to_camera);
        ShadowActivity.IntentForResult camera = shadowOf(run.top()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The photo's destination is taken from the app's own intent; its path must begin with the
        // "/external/" root.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(output.getPath().startsWith("/external/"));
        // The path after the root is resolved under external storage, so "/external/a/b.jpg"
        // becomes a/b.jpg there, and a 640×480 JPEG is written to it.
        Files.write(new File(Environment.getExternalStorageDirectory(),
                output.getPath().substring("/external/".length())).toPath(), Profiles.jpeg(640, 480));
        // RESULT_OK with no data intent, because the photo is read from the file written above.
        shadowOf(run.top()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        String first = cropAndUpload(run, phone);
        // The Profile tab's header loads it too.
        AppRun.waitWithClock("the header's avatar", () -> Profiles.headerAvatar(run) != null);
        // The object itself is kept, so the later check can compare by reference with !=.
        Object firstShown = Profiles.headerAvatar(run);

        // The album hands back a picture's address.
        run.click(ProfileDetailFragment.class, R.id.layout_avatar);
        run.dialogClick(DIALOG, R.id.tv_to_album);
        album = shadowOf(run.top()).getNextStartedActivityForResult();
        // The content resolver's shadow is told to answer this address with a 300×500 JPEG, which
        // the app then reads as the album picture.
        Uri picture = Uri.parse("content://media/external/images/media/42");
        shadowOf(AppRun.app().getContentResolver()).registerInputStream(picture,
                new ByteArrayInputStream(Profiles.jpeg(300, 500)));
        // Unlike the camera, the album result carries the picture's address in its data.
        shadowOf(run.top()).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture));
        String second = cropAndUpload(run, phone);
        // Each upload must give a new address, or the second avatar could not be told apart from
        // the first.
        assertNotEquals(first, second);
        AppRun.waitWithClock("the header's new avatar", () -> Profiles.headerAvatar(run) != null
                && Profiles.headerAvatar(run) != firstShown);
    }

    /**
     * Crops what the crop view shows and waits for the upload: the stand-in keeps a 200 px square
     * JPEG and gives its address, which the app keeps. Returns the address.
     */
    private static String cropAndUpload(AppRun run, String phone) throws IOException {
        // A visible crop layout shows that the picture reached the crop step.
        assertEquals(View.VISIBLE, run.dialog(DIALOG).getView().findViewById(R.id.layout_crop).getVisibility());
        View crop = run.dialog(DIALOG).getView().findViewById(R.id.crop_view);
        // The crop view has no size until it is laid out, so confirming earlier would crop an
        // empty area.
        AppRun.waitWithClock("the crop view on screen", () -> crop.getWidth() > 0);
        run.dialogClick(DIALOG, R.id.tv_crop_ok);
        // The dialog closing is taken as the end of the upload.
        AppRun.waitWithClock("the upload", () -> !run.showing(DIALOG));
        // Signing in again reads the user as the server now holds it, not as the app has it.
        JsonObject user = Profiles.signIn(phone, AppRun.PASSWORD).getAsJsonObject("data").getAsJsonObject("user");
        String url = user.get("avatarUrl").getAsString();
        UserPreference preference = new PreferenceFactory(AppRun.app()).create(UserPreference.class);
        assertEquals(url, preference.getUserAvatar());
        // The image is fetched from its URL; it must be 200×200 whether it came from 640×480 or
        // from 300×500.
        BufferedImage avatar = ImageIO.read(new URL(url));
        assertEquals(200, avatar.getWidth());
        assertEquals(200, avatar.getHeight());
        return url;
    }
}
