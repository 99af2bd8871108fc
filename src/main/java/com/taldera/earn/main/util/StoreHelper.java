package com.taldera.earn.main.util;

import com.taldera.earn.app.EarnState;
import com.taldera.earn.common.prefs.SharedPrefsHelper;

public class StoreHelper {

	public static final String KEY = "n_t_e_e_n_s_p";

	public static void put(String key, Object value) {
		// All entries share one preferences file named by KEY. Changing KEY hides every value
		// stored before.
		SharedPrefsHelper.getInstance().put(EarnState.context, KEY, key, value);
	}

	public static <T> T get(String key, T def) {
		return SharedPrefsHelper.getInstance().get(EarnState.context, KEY, key, def);
	}

}
