/*
 * Shared stateless dialog listener that only dismisses the dialog, whichever button was pressed.
 */
package app.contrast;

import android.content.DialogInterface;

public final class TipJarDismissListener implements DialogInterface.OnClickListener {
   public static final TipJarDismissListener INSTANCE = new TipJarDismissListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
