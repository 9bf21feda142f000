/*
 * Click listener for the tip jar screen that routes every click to the activity's onBackPressed,
 * so it behaves like the system back action.
 */
package app.contrast;

import android.view.View;

import com.vallevex.developertools.TipJarActivity;

public final class TipJarBackListener implements View.OnClickListener {
   public final TipJarActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }

   public TipJarBackListener(TipJarActivity activity) {
      this.activity = activity;
   }
}
