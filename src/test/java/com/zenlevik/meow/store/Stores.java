package com.zenlevik.meow.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.store.view.impl.StoreAppsFragment;
import com.zenlevik.meow.store.view.impl.StoreFragment;
import com.zenlevik.meow.store.view.impl.StoreMainFragment;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * Store, plugin and developer-menu test helpers: the Store tab's lists, views by their text, list
 * rows' install states, pagers let settle, and the pushes the stand-in keeps.
 */
public final class Stores {

    private Stores() {
    }

    /** On the Store tab: opens the page of all apps and returns its list. */
    public static RecyclerView allApps(AppRun run) {
        View strip = run.view(StoreFragment.class, R.id.indicator_store);
        run.click(withText(strip, "全部应用"));
        settle(run.view(StoreFragment.class, R.id.viewpager_store));
        RecyclerView list = run.view(StoreAppsFragment.class, R.id.recycler_store);
        AppRun.waitFor("the store's apps", () -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 6);
        return list;
    }

    /** On the Store tab: the featured page's list of recommended apps, once loaded. */
    public static RecyclerView recommended(AppRun run) {
        RecyclerView list = run.view(StoreMainFragment.class, R.id.recycler_recommend);
        AppRun.waitFor("the featured apps", () -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 4);
        return list;
    }

    /** The shown view under root whose text is this, or an AssertionError. */
    public static View withText(View root, String text) {
        View found = findText(root, text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        return found;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets a pager's scroll run to its end, as the frames drawn on a phone do. */
    public static void settle(View pager) {
        AppRun.pass(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    /** The label of the install button in each row from position 'from'. */
    public static List<String> states(RecyclerView list, int from) {
        return AppRun.texts(list, from, R.id.cb_install);
    }

    /** Waits until the stand-in has a push with this order and package for this install. */
    public static void awaitPush(int order, String packageName) {
        String to = "phone:" + JPushInterface.getRegistrationID(AppRun.app());
        AppRun.waitFor("push " + order + " " + packageName, () -> {
            for (JsonElement push : JsonParser.parseString(AppRun.server().pushes()).getAsJsonArray()) {
                JsonObject message = push.getAsJsonObject().getAsJsonObject("message");
                if (to.equals(push.getAsJsonObject().get("to").getAsString())
                        && message.get("order").getAsInt() == order
                        && packageName.equals(message.get("packageName").getAsString())) {
                    return true;
                }
            }
            return false;
        });
    }
}
