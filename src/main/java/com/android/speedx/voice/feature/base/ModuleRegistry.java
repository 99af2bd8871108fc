/*
 * Static registry that, on the first init call only, constructs one UserRegressModule and stores
 * it under moduleId; later calls do nothing.
 */
package com.android.speedx.voice.feature.base;

import android.content.Context;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.feature.popup.UserRegressModule;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {
    public static final String moduleId = StringFogHelper.encode("");
    public static final Map<String, BaseModule> modules = new HashMap<>();
    public static boolean initialized = false;

    public static void init(Context context) {
        if (!initialized) {
            initialized = true;
            // Constructing the module runs its onReset, which installs its lifecycle callbacks.
            register(moduleId, new UserRegressModule(context, moduleId));
        }
    }

    private static void register(String moduleName, BaseModule module) {
        modules.put(moduleName, module);
    }
}
