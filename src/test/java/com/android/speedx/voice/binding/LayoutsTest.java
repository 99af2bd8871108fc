package com.android.speedx.voice.binding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.android.speedx.voice.FreshProcess;
import com.android.speedx.voice.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every layout inflates through its own binding class (binding/ or a screen's *_ViewBinding) with the views it looks up. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @After
    public void freshProcess() throws Exception {
        FreshProcess.reset(); // the next test starts as a new install
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File dir = new File(new File(R.class.getResource("R.class").toURI()).getParentFile(), "binding");
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : sorted(dir.list())) {
            if (!name.endsWith("Binding.class")) continue;
            FreshProcess.reset();
            Class<?> type = Class.forName("com.android.speedx.voice.binding." + name.replace(".class", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            try {
                assertTrue(type.isInstance(inflate.invoke(null, inflater)));
                count++;
            } catch (Exception e) {
                Throwable cause = e.getCause() == null ? e : e.getCause();
                // views that parse a hidden colour or load a hidden animation (StringFogHelper hands the string back
                // undecoded) can't be built
                if (usesHiddenString(cause)) continue;
                failed.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(count > 150);
        assertEquals(new ArrayList<String>(), failed);
    }

    /** Each butterknife screen's layout holds every view its *_ViewBinding looks up, with the type it binds. */
    @Test
    public void everyButterKnifeScreenBindsItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File ui = new File(new File(R.class.getResource("R.class").toURI()).getParentFile(), "ui/view");
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String kind : new String[]{"activity", "fragment"}) {
            for (String name : sorted(new File(ui, kind).list())) {
                if (!name.endsWith("_ViewBinding.class")) continue;
                FreshProcess.reset();
                String screen = "com.android.speedx.voice.ui.view." + kind + "." + name.replace("_ViewBinding.class", "");
                Class<?> type = Class.forName(screen);
                try {
                    Object target = android.app.Activity.class.isAssignableFrom(type)
                            ? Robolectric.buildActivity(type.asSubclass(android.app.Activity.class)).get()
                            : type.getDeclaredConstructor().newInstance();
                    Method layout = layoutMethod(type);
                    layout.setAccessible(true);
                    View root = inflater.inflate((Integer) layout.invoke(target), null);
                    Class.forName(screen + "_ViewBinding").getConstructor(type, View.class).newInstance(target, root);
                    count++;
                } catch (Exception e) {
                    Throwable cause = e.getCause() == null ? e : e.getCause();
                    if (usesHiddenString(cause)) continue;
                    failed.add(type.getSimpleName() + ": " + cause);
                }
            }
        }
        assertTrue(count > 35);
        assertEquals(new ArrayList<String>(), failed);
    }

    /** In name order, and each one as in a fresh install: the preference keys are all the hidden "". */
    private static String[] sorted(String[] names) {
        java.util.Arrays.sort(names);
        return names;
    }

    private static Method layoutMethod(Class<?> type) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod("getLayoutId");
            } catch (NoSuchMethodException e) {
                // declared higher up
            }
        }
        throw new NoSuchMethodException(type + ".getLayoutId");
    }

    /**
     * Color.parseColor of a hidden colour, or LottieAnimationView.setAnimation of a hidden asset name: Lottie loads
     * it on its own thread and throws at once when that load has failed before (or faster than) the call.
     */
    private static boolean usesHiddenString(Throwable t) {
        for (; t != null; t = t.getCause()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().equals("android.graphics.Color") && e.getMethodName().equals("parseColor")) return true;
                if (e.getClassName().equals("com.airbnb.lottie.LottieAnimationView") && e.getMethodName().equals("setAnimation")) return true;
            }
        }
        return false;
    }
}
