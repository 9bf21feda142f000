// Stand-in for the fragment manager: the framework's FragmentManager does the work.
package b.k.b;

import android.app.FragmentManager;

public class q {
  public final FragmentManager a;

  public q(FragmentManager manager) {
    a = manager;
  }
}
