// Stand-in for the recycler view's grid layout manager: it holds the column count.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
  public final int spanCount;

  public GridLayoutManager(Context context, int spanCount) {
    this.spanCount = spanCount;
  }
}
