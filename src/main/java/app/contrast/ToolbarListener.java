/*
 * Matches the clicked menu item's id and starts the chosen activity with an explicit Intent built
 * from the held MainActivity.
 */
package app.contrast;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.vallevex.developertools.AboutActivity;
import com.vallevex.developertools.MainActivity;
import com.vallevex.developertools.R;
import com.vallevex.developertools.TipJarActivity;

/**
 * Holds the activity given at construction; its menu items open the tip jar and the about screen.
 */
public final class ToolbarListener implements Toolbar.f_2 {
   public final MainActivity activity;

   public ToolbarListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      int id = item.getItemId();
      if (id == R.id.action_tip_jar) {
         activity.startActivity(new Intent(activity, TipJarActivity.class));
      } else if (id == R.id.action_about) {
         activity.startActivity(new Intent(activity, AboutActivity.class));
      } else {
         // Ids other than the two items return false to report the click as unhandled; both
         // launches fall through to return true.
         return false;
      }
      return true;
   }
}
