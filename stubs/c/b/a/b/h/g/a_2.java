// Stand-in for the billing library's helper: logging, and the code and message in a response.
package c.b.a.b.h.g;

import android.os.Bundle;
import android.util.Log;

public final class a_2 {
  /** Logs at info level. */
  public static void a(String tag, String message) {
    Log.i(tag, message);
  }

  /** Logs a warning. */
  public static void b(String tag, String message) {
    Log.w(tag, message);
  }

  /** The response code in the bundle: 6 without a bundle, 0 when it holds none. */
  public static int d(Bundle bundle, String tag) {
    if (bundle == null) {
      b(tag, "No response bundle: taken as error 6.");
      return 6;
    }
    Object code = bundle.get("RESPONSE_CODE");
    return code instanceof Integer ? (Integer) code : 0;
  }

  /** The debug message in the bundle, or "". */
  public static String e(Bundle bundle, String tag) {
    Object message = bundle == null ? null : bundle.get("DEBUG_MESSAGE");
    return message instanceof String ? (String) message : "";
  }
}
