/*
 * Opens the feedback form from the Profile tab and checks what it refuses and what it sends. An
 * empty submit and text containing quotes are each refused with a toast and nothing is sent.
 * Typing 401 characters leaves 400, with the counter at its limit. A valid submit closes the form
 * with a success toast. The server's feedback list then holds exactly one entry for this phone
 * number, with the content and contact typed.
 */
package com.zenlevik.meow.feedback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.profile.Profiles;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The Profile tab's feedback row opens the feedback form, which sends to the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackReachesTheServer() {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "uuid-d3-" + phone, "客厅");
        AppRun run = Profiles.openProfile(phone);
        run.row(ProfileFragment.class, R.id.set_up_feedback);

        // Nothing written yet, then a quote the form refuses: nothing is sent.
        run.click(FeedbackFragment.class, R.id.btn_feedback_submit);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // The single quotes around the phrase are what the form refuses; the text later accepted
        // is the same without them.
        run.type(FeedbackFragment.class, R.id.et_feedback, "夜间模式的'开始时间'改不了");
        run.click(FeedbackFragment.class, R.id.btn_feedback_submit);
        assertEquals("反馈内容含有非法字符", ShadowToast.getTextOfLatestToast());

        // Text beyond 400 characters is cut as it is typed.
        run.type(FeedbackFragment.class, R.id.et_feedback, String.join("", Collections.nCopies(401, "好")));
        assertEquals(400, run.text(FeedbackFragment.class, R.id.et_feedback).length());
        assertEquals("400/400", run.text(FeedbackFragment.class, R.id.tv_content_count));

        // Typing replaces the field's text, as the exact content sent shows.
        run.type(FeedbackFragment.class, R.id.et_feedback, "夜间模式的开始时间改不了");
        run.type(FeedbackFragment.class, R.id.et_contact, "meow@example.com");
        run.click(FeedbackFragment.class, R.id.btn_feedback_submit);
        // The submit completes asynchronously, so the test waits for the form to close before
        // reading the toast.
        AppRun.waitFor("the form to close", () -> !run.has(FeedbackFragment.class));
        assertEquals("反馈提交成功，感谢您的支持", ShadowToast.getTextOfLatestToast());

        JsonObject kept = null;
        // The server holds feedback from every test, so entries are filtered by this test's new
        // phone number.
        for (com.google.gson.JsonElement e : JsonParser.parseString(AppRun.server().feedback()).getAsJsonArray()) {
            if (phone.equals(e.getAsJsonObject().get("phoneNumber").getAsString())) {
                // A second match for the phone would mean the form sent twice.
                assertFalse("sent once", kept != null);
                kept = e.getAsJsonObject();
            }
        }
        assertEquals("夜间模式的开始时间改不了", kept.get("content").getAsString());
        assertEquals("meow@example.com", kept.get("contact").getAsString());
    }
}
