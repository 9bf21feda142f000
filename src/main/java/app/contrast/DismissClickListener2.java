/*
 * Stateless singleton dialog listener that dismisses the dialog for any button, ignoring which one
 * was pressed.
 */
package app.contrast;

import android.content.DialogInterface;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
   public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
