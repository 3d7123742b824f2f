/*
 * Drives the household customization screens through AppRun and checks each choice in two places:
 * the list rows and the account's customization as the app's HTTP API returns it. pick and confirm
 * chain the row tap, the option tap and the title button. confirm blocks until the picker fragment
 * is gone, so every later step sees the list again. The first test walks all five pickers from the
 * profile detail screen, then clears the plate number. The second binds another device through the
 * whole bind flow and then answers the first-run steps that follow it.
 */
package com.zenlevik.meow.profile;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.bind.PhoneRadios;
import com.zenlevik.meow.bind.view.BindRootActivity;
import com.zenlevik.meow.bind.view.DeviceGuideActivity;
import com.zenlevik.meow.profile.customization.CustomizationFragment;
import com.zenlevik.meow.profile.customization.view.CustomizationRootActivity;
import com.zenlevik.meow.profile.customization.view.FillAgeFragment;
import com.zenlevik.meow.profile.customization.view.FillChildFragment;
import com.zenlevik.meow.profile.customization.view.FillLocationFragment;
import com.zenlevik.meow.profile.customization.view.FillPlateNoFragment;
import com.zenlevik.meow.profile.customization.view.FillSexFragment;
import com.zenlevik.meow.profile.view.impl.ProfileDetailFragment;
import com.zenlevik.meow.widget.TitleView;
import com.zenlevik.stub.DeviceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The household customization, edited from the profile detail screen, and asked for after a
 * device is bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneRadios.Wifi.class)
public class CustomizationTest {

    /**
     * Reads the saved customization with the account token and returns its data object, whose
     * integer fields the tests compare with the picked option indexes.
     */
    private static JsonObject customization(String token) {
        return AppRun.call("GET", "prod/mobile/customization", null, token).getAsJsonObject("data");
    }

    /** Opens a picker from its row, picks a value and confirms it with the title's button. */
    private static void pick(AppRun run, int row, Class<? extends Fragment> picker, int choice) {
        // The row tap opens the picker fragment, so the option click and confirm below can only
        // find their target after this step.
        run.row(CustomizationFragment.class, row);
        run.click(picker, choice);
        confirm(run, picker);
    }

    /** The picker's title button saves its value; back on the list. */
    private static void confirm(AppRun run, Class<? extends Fragment> picker) {
        TitleView title = run.view(picker, R.id.base_title_view);
        // Looking tv_right up through the title view limits the search to this picker's own title.
        title.findViewById(R.id.tv_right).performClick();
        // Saving answers asynchronously; without this wait the caller's next row lookup could run
        // while the picker still covers the list.
        AppRun.waitFor(picker.getSimpleName() + " to save", () -> !run.has(picker));
    }

    /** Each of the five pickers saves its value on the stand-in and shows it on the list. */
    @Test
    public void pickersSaveEachValue() {
        String phone = AppRun.newPhone();
        // The device uuid is built from the phone number, so each run gets its own account and
        // device; the last argument becomes the device's name.
        String token = AppRun.account(phone, "uuid-d10-" + phone, "客厅");
        AppRun run = Profiles.openDetail(phone);
        run.row(ProfileDetailFragment.class, R.id.set_up_personal_info);
        // Before any pick the location row shows the unset text, the same text the plate row shows
        // again at the end.
        assertEquals("未设置", run.rowText(CustomizationFragment.class, R.id.set_up_location));

        // The saved integers checked below match the layout suffixes: layout_location_3 saves
        // location 3, layout_sex_1 saves sex 1, layout_age_2 saves age 2 and layout_child_1 saves
        // haveChildren 1.
        pick(run, R.id.set_up_location, FillLocationFragment.class, R.id.layout_location_3);
        pick(run, R.id.set_up_sex, FillSexFragment.class, R.id.layout_sex_1);
        pick(run, R.id.set_up_age, FillAgeFragment.class, R.id.layout_age_2);
        pick(run, R.id.set_up_child, FillChildFragment.class, R.id.layout_child_1);
        // The plate number is typed, not picked from rows, so its row, typing and confirm are done
        // separately instead of through pick.
        run.row(CustomizationFragment.class, R.id.set_up_plate_no);
        run.type(FillPlateNoFragment.class, R.id.et_plate_no, "7");
        confirm(run, FillPlateNoFragment.class);

        assertEquals("厨房", run.rowText(CustomizationFragment.class, R.id.set_up_location));
        assertEquals("女", run.rowText(CustomizationFragment.class, R.id.set_up_sex));
        assertEquals("26-30岁", run.rowText(CustomizationFragment.class, R.id.set_up_age));
        assertEquals("有孩子", run.rowText(CustomizationFragment.class, R.id.set_up_child));
        assertEquals("7", run.rowText(CustomizationFragment.class, R.id.set_up_plate_no));
        // One server read after all five confirms shows that each picker saved its own field, not
        // only the last one changed.
        JsonObject saved = customization(token);
        assertEquals(3, saved.get("location").getAsInt());
        assertEquals(1, saved.get("sex").getAsInt());
        assertEquals(2, saved.get("age").getAsInt());
        assertEquals(1, saved.get("haveChildren").getAsInt());
        assertEquals(7, saved.get("tailPlateNumber").getAsInt());

        // The plate picker opens with the kept number; an emptied field saves "none".
        run.row(CustomizationFragment.class, R.id.set_up_plate_no);
        // Reopening the picker shows the field prefilled with the kept number.
        assertEquals("7", run.text(FillPlateNoFragment.class, R.id.et_plate_no));
        run.type(FillPlateNoFragment.class, R.id.et_plate_no, "");
        confirm(run, FillPlateNoFragment.class);
        assertEquals("未设置", run.rowText(CustomizationFragment.class, R.id.set_up_plate_no));
        // The emptied field is stored as -1, and the row renders it as the unset text.
        assertEquals(-1, customization(token).get("tailPlateNumber").getAsInt());
    }

    /**
     * Adding a device from the profile's device list: once it is bound, the first-run steps ask
     * for the location, children (skipped here) and plate number, then the new device's guide.
     */
    @Test
    public void firstRunAfterBindingAnotherDevice() throws Exception {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "uuid-d10b-" + phone, "客厅");
        // The device server gets an id, a name, a base URL for the API and one network with its
        // password. start() runs it so the bind steps can reach it, and the finally block stops it
        // whatever the outcome.
        DeviceServer device = new DeviceServer("dev-d10-" + phone, "卧室的设备", "http://127.0.0.1:8300/prod/")
                .addNetwork("HomeNet", "homepass").start();
        try {
            // Prepares the radio state that the PhoneRadios.Wifi shadow from the class's @Config
            // reports, naming HomeNet and this device, before the bind flow looks for them.
            PhoneRadios.setUp("HomeNet", device, true);
            AppRun run = Profiles.openDetail(phone);
            TitleView title = run.view(ProfileDetailFragment.class, R.id.base_title_view);
            title.getIvRight().performClick();
            // The title icon opens a popup window; Robolectric's shadow application keeps the
            // latest one, and its content view is the device list.
            PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
            ListView list = (ListView) popup.getContentView();
            // The add row is the adapter's last position, so its index is the count minus one; for
            // example, a count of 2 gives position 1.
            int add = list.getAdapter().getCount() - 1;
            // performItemClick needs a row view, so one is built from the adapter for that
            // position.
            list.performItemClick(list.getAdapter().getView(add, null, list), add, 0);

            run.waitForTop(BindRootActivity.class);
            run.click(R.id.btn_next);
            // After the first next, discoveryFinds makes discovery report the device; the next
            // button only enables once the hotspot link is up.
            PhoneRadios.discoveryFinds();
            AppRun.waitFor("the device's hotspot link", () -> run.view(R.id.btn_next).isEnabled());
            run.click(R.id.btn_next);
            run.type(R.id.et_password, "homepass");
            run.click(R.id.btn_next);
            // Idles the main looper through one second of scheduled time, so delayed posts in the
            // bind step run before the result is polled.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            AppRun.waitFor("the bind result", () -> run.view(R.id.btn_bottom).isShown());
            run.click(R.id.btn_bottom);

            // After the bind result the first-run customization activity must be on top; the
            // clicks below name no fragment and act inside it.
            run.top(CustomizationRootActivity.class);
            run.click(R.id.layout_location_5);
            // Skipping the children step leaves haveChildren at -1, the same value an emptied
            // plate field saves.
            run.click(R.id.tv_skip);
            run.type(R.id.et_plate_no, "4");
            run.click(R.id.tv_finish);
            // The customization is read only once the new device's guide is on top, after
            // tv_finish has moved on from the first-run steps.
            run.waitForTop(DeviceGuideActivity.class);
            JsonObject saved = customization(token);
            assertEquals(5, saved.get("location").getAsInt());
            assertEquals(-1, saved.get("haveChildren").getAsInt());
            assertEquals(4, saved.get("tailPlateNumber").getAsInt());
        } finally {
            // Stops the device server even when a step above fails.
            device.stop();
        }
    }
}
