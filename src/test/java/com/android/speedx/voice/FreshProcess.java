package com.android.speedx.voice;

import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.utils.SpHelper;
import com.free.common.utils.ActivityStack;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * All test classes run in one JVM and Robolectric sandbox: each test gets a new MainApplication, but the app's
 * singletons keep what the tests before left (SpHelper's store, cached from the first application, whose keys are all
 * the hidden "": a value of one type left there breaks the next start that reads another; the data manager's user and
 * voice lists; the activity stack). Call in @After so the next test starts as a new install in a new process.
 */
public final class FreshProcess {

    public static void reset() throws Exception {
        SpHelper.getInstance(RuntimeEnvironment.getApplication()).clear();
        renew(AppDataManager.getInstance(), new AppDataManager());
        renew(ActivityStack.getInstance(), new ActivityStack());
    }

    /** Gives the singleton the fields of a newly made one. */
    private static void renew(Object live, Object fresh) throws Exception {
        for (Field field : live.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            field.set(live, field.get(fresh));
        }
    }
}
