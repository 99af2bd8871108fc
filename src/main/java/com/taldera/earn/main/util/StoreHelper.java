/*
 * Forwards each put and get to the PrefsManager singleton, passing EarnState.context and the fixed
 * KEY constant ahead of the caller's key.
 */
package com.taldera.earn.main.util;

import com.taldera.earn.app.EarnState;
import com.free.common.utils.PrefsManager;

public class StoreHelper {

	public static final String KEY = "n_t_e_e_n_s_p";

	public static void put(String key, Object value) {
		PrefsManager.getInstance().put(EarnState.context, KEY, key, value);
	}

	public static <T> T get(String key, T def) {
		return PrefsManager.getInstance().get(EarnState.context, KEY, key, def);
	}

}
