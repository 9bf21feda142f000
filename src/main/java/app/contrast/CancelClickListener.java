/*
 * Shared stateless listener that dismisses whichever dialog it is attached to, no matter which
 * button was pressed.
 */
package app.contrast;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
   public static final CancelClickListener INSTANCE = new CancelClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
