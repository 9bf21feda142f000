// Stand-in for the preference manager of the preference library.
package b.q;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class a_2 {
  /** The default shared preferences. */
  public static SharedPreferences a(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }
}
