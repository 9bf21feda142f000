// Stand-in for the app-compat Toolbar: the framework's Toolbar does the work.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
  public Toolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Menu-item click listener. */
  public interface f_2 extends android.widget.Toolbar.OnMenuItemClickListener {
  }
}
