/*
 * Contract for reporting analytics events, with either fixed string fields or a parameter map.
 */
package mobi.melvono.ads;

import java.util.Map;

public interface StatsReporter {
   void report(String category, String action, String label, String value, String extra, String source);

   void reportWithParams(String category, String action, String label, Map<String, String> params, String source);
}
