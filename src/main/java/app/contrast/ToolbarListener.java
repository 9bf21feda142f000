package app.contrast;

import androidx.appcompat.widget.Toolbar;

import com.vallevex.developertools.MainActivity;

/**
 * Holds the activity given at construction.
 */
public final class ToolbarListener implements Toolbar.f_2 {
   public final MainActivity activity;

   public ToolbarListener(MainActivity activity) {
      this.activity = activity;
   }
}
