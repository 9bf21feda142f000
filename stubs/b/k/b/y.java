// Stand-in for the fragment transaction.
package b.k.b;

import androidx.fragment.app.Fragment;

public abstract class y {
  /** Replaces the fragment in the container with the given id. */
  public abstract y e(int containerId, Fragment fragment);

  /** Commits the transaction. */
  public abstract int c();
}
