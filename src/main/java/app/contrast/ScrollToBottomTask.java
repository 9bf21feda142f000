package app.contrast;

import android.widget.ScrollView;

/**
 * When run, scrolls the held ScrollView to its bottom.
 */
public final class ScrollToBottomTask implements Runnable {
   public final ScrollView scrollView;

   @Override
   public final void run() {
      ScrollView target = this.scrollView;
      int none = DateFlagsFragment.NONE;
      // 130 = View.FOCUS_DOWN
      target.fullScroll(130);
   }

   public ScrollToBottomTask(ScrollView scrollView) {
      this.scrollView = scrollView;
   }
}
