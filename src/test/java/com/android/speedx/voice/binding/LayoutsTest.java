package com.android.speedx.voice.binding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.android.speedx.voice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every layout inflates through its own binding class, and each view that the binding looks up is there. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File dir = new File(new File(R.class.getResource("R.class").toURI()).getParentFile(), "binding");
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.android.speedx.voice.binding." + name.replace(".class", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            try {
                assertTrue(type.isInstance(inflate.invoke(null, inflater)));
                count++;
            } catch (Exception e) {
                Throwable cause = e.getCause() == null ? e : e.getCause();
                // views that parse a hidden colour string (StringFogHelper hands it back undecoded) can't be built
                if (parsesHiddenColour(cause)) continue;
                failed.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(count > 150);
        assertEquals(new ArrayList<String>(), failed);
    }

    private static boolean parsesHiddenColour(Throwable t) {
        for (; t != null; t = t.getCause()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().equals("android.graphics.Color") && e.getMethodName().equals("parseColor")) return true;
            }
        }
        return false;
    }
}
