package com.zenlevik.meow.store;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.store.view.impl.AddCommentFragment;
import com.zenlevik.meow.store.view.impl.AppDetailFragment;
import com.zenlevik.meow.store.view.impl.StoreMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The store tab from the app's start: the featured page and the list of all apps, as the API
 * stand-in's catalogue and the device's installed apps give them.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /** Banners, ranking and recommendations on the featured page; every app on the other. */
    @Test
    public void featuredAndAllApps() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun run = AppRun.home(phone).openTab(R.id.rb_store);
        JsonObject selected = AppRun.call("GET", "prod/mobile/store/selected", null, token).getAsJsonObject("data");

        RecyclerView recommended = Stores.recommended(run);
        BGABanner banner = run.view(StoreMainFragment.class, R.id.viewpager_banner);
        assertEquals(2, banner.getItemCount());
        RecyclerView ranking = run.view(StoreMainFragment.class, R.id.recycler_app);
        assertEquals(names(selected, "ranking"), AppRun.texts(ranking, 0, R.id.tv_app_name));
        assertEquals(states(selected, "ranking"), Stores.states(ranking, 0));
        assertEquals(asList("天气", "音乐", "新闻", "故事"), AppRun.texts(recommended, 1, R.id.tv_app_name));
        assertEquals(asList("已安装", "已安装", "安装", "安装"), Stores.states(recommended, 1));

        // The tab strip's second title opens the list of all apps.
        RecyclerView all = Stores.allApps(run);
        assertEquals(asList("时钟", "天气", "音乐", "电台", "新闻", "故事"), AppRun.texts(all, 0, R.id.tv_app_name));
        assertEquals(asList("已安装", "已安装", "已安装", "安装", "安装", "安装"), Stores.states(all, 0));
    }

    /** An app's detail with its comments, ten a page; scrolling to the end loads the rest. */
    @Test
    public void detailWithCommentsAndMore() {
        // Eleven other users comment on the story app (id 6).
        for (int i = 1; i <= 11; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("star", i % 5 + 1);
            comment.addProperty("content", "第" + i + "条评论");
            JsonObject body = new JsonObject();
            body.add("comment", comment);
            AppRun.call("PUT", "prod/mobile/store/apps/6/comments/mine", body,
                    AppRun.register(AppRun.newPhone(), "other1234"));
        }
        String phone = AppRun.newPhone();
        AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun run = AppRun.home(phone).openTab(R.id.rb_store);
        RecyclerView all = Stores.allApps(run);
        run.tap(AppRun.itemView(all, 5)).follow();

        AppDetailFragment detail = run.fragment(AppDetailFragment.class);
        RecyclerView comments = detail.getView().findViewById(R.id.recycler_app_detail);
        AppRun.waitFor("the detail and comments", () -> text(detail, R.id.tv_comment_count).equals("评论（11）")
                && comments.getAdapter().getItemCount() > 2);
        assertEquals("故事", text(detail, R.id.tv_app_name));
        assertEquals("儿童睡前故事与童谣。", text(detail, R.id.tv_app_desc));
        List<String> shown = AppRun.texts(comments, 1, R.id.tv_content);
        assertEquals(10, shown.size());
        assertEquals("第11条评论", shown.get(0));

        // The load-more row at the end asks for the next page.
        AppRun.itemView(comments, comments.getAdapter().getItemCount() - 1);
        AppRun.pass(Duration.ofMillis(200));
        AppRun.waitFor("the second page", () -> AppRun.texts(comments, 1, R.id.tv_content).size() == 11);
        assertEquals("第1条评论", AppRun.texts(comments, 1, R.id.tv_content).get(10));
    }

    /**
     * A comment with a rating on an installed app, then edited; an app not installed and a
     * comment without stars are refused.
     */
    @Test
    public void commentOnInstalledApp() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun run = AppRun.home(phone).openTab(R.id.rb_store);
        RecyclerView all = Stores.allApps(run);

        // The radio (id 4) is not on the device.
        run.tap(AppRun.itemView(all, 3)).follow();
        run.click(AppDetailFragment.class, R.id.tv_add_comment);
        assertEquals("安装应用后才能评论", ShadowToast.getTextOfLatestToast());
        assertFalse(run.has(AddCommentFragment.class));
        run.back();

        // The clock (id 1) is. The comment screen first loads any earlier comment of the user.
        run.tap(AppRun.itemView(all, 0)).follow();
        run.click(AppDetailFragment.class, R.id.tv_add_comment);
        AppRun.waitAnswered("the comment screen", () -> run.has(AddCommentFragment.class));
        ((EditText) run.view(AddCommentFragment.class, R.id.et_comment)).setText("走时很准，声音好听");
        View submit = run.view(AddCommentFragment.class, R.id.tv_right);
        run.click(submit);
        assertEquals("请先给应用评分", ShadowToast.getTextOfLatestToast());
        // The middle of the five stars.
        run.tap(run.view(AddCommentFragment.class, R.id.rating_bar)).follow();
        run.click(submit);
        AppRun.waitFor("back on the detail", () -> !run.has(AddCommentFragment.class));
        AppDetailFragment detail = run.fragment(AppDetailFragment.class);
        RecyclerView comments = detail.getView().findViewById(R.id.recycler_app_detail);
        AppRun.waitFor("my comment", () -> comments.getAdapter().getItemCount() > 1
                && AppRun.texts(comments, 1, R.id.tv_content).equals(asList("走时很准，声音好听")));
        assertEquals("评论（1）", text(detail, R.id.tv_comment_count));
        assertEquals(asList("用户" + phone.substring(7)), AppRun.texts(comments, 1, R.id.tv_user_name));

        // Editing shows the comment as it was; the count stays.
        run.click(AppDetailFragment.class, R.id.tv_add_comment);
        EditText content = run.view(AddCommentFragment.class, R.id.et_comment);
        AppRun.waitFor("my comment loaded", () -> content.getText().toString().equals("走时很准，声音好听"));
        content.setText("走时很准，闹钟有点小声");
        run.click(AddCommentFragment.class, R.id.tv_right);
        AppRun.waitFor("the edited comment", () -> !run.has(AddCommentFragment.class)
                && AppRun.texts(comments, 1, R.id.tv_content).equals(asList("走时很准，闹钟有点小声")));
        assertEquals("评论（1）", text(detail, R.id.tv_comment_count));
        JsonObject mine = AppRun.call("GET", "prod/mobile/store/apps/1/comments/mine", null, token).getAsJsonObject("data");
        assertEquals(3, mine.get("star").getAsInt());
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static List<String> names(JsonObject selected, String list) {
        List<String> names = new ArrayList<>();
        for (JsonElement app : selected.getAsJsonArray(list)) {
            names.add(app.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    private static List<String> states(JsonObject selected, String list) {
        List<String> states = new ArrayList<>();
        for (JsonElement app : selected.getAsJsonArray(list)) {
            states.add(app.getAsJsonObject().get("installed").getAsBoolean() ? "已安装" : "安装");
        }
        return states;
    }
}
