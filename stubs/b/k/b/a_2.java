// Stand-in for the fragment transaction (back stack record): the framework's FragmentTransaction
// does the work.
package b.k.b;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public class a_2 extends y {
  public final FragmentTransaction a;

  public a_2(q manager) {
    a = manager.a.beginTransaction();
  }

  @Override
  public y e(int containerId, Fragment fragment) {
    a.replace(containerId, fragment);
    return this;
  }

  @Override
  public int c() {
    return a.commit();
  }
}
