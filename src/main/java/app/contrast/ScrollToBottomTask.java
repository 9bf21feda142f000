/*
 * Runnable that scrolls the held ScrollView to its bottom with fullScroll(FOCUS_DOWN) each time it
 * is run.
 */
package app.contrast;

import android.view.View;
import android.widget.ScrollView;

public final class ScrollToBottomTask implements Runnable {
   public final ScrollView scrollView;

   @Override
   public final void run() {
      scrollView.fullScroll(View.FOCUS_DOWN);
   }

   public ScrollToBottomTask(ScrollView scrollView) {
      this.scrollView = scrollView;
   }
}
