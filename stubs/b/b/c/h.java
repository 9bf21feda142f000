// Stand-in for the app-compat activity base: the framework's Activity does the work.
package b.b.c;

import android.app.Activity;

import b.k.b.q;

public class h extends Activity {
  /** The fragment manager. */
  public q k() {
    return new q(getFragmentManager());
  }
}
