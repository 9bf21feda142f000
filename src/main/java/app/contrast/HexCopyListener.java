/*
 * Copies the picker's hex text to the clipboard and shows exactly one message. The message says
 * whether the clipboard was missing, the text was empty or the copy succeeded. All lookups go
 * through fragment.context, which BaseFragment.J stores.
 */
package app.contrast;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.vallevex.developertools.R;

import app.util.Utils;

public final class HexCopyListener implements View.OnClickListener {
   public final ContrastPickerFragment fragment;

   @Override
   public final void onClick(View view) {
      ClipboardManager clipboard = (ClipboardManager)this.fragment.context.getSystemService(Context.CLIPBOARD_SERVICE);
      int messageId;
      if (clipboard == null) {
         messageId = R.string.clipboard_not_found;
      } else {
         Editable text = this.fragment.hexEditText.getText();
         if (text.length() == 0) {
            messageId = R.string.nothing_to_copy;
         } else {
            // A "#" is prepended, so FF8000 is copied as #FF8000; the clip label is the app name
            // string.
            ClipData clip = ClipData.newPlainText(this.fragment.context.getString(R.string.app_name), "#" + text);
            clipboard.setPrimaryClip(clip);
            messageId = R.string.hex_copied;
         }
      }

      Utils.showMessage(this.fragment.context, this.fragment.context.getString(messageId));
   }

   public HexCopyListener(ContrastPickerFragment fragment) {
      this.fragment = fragment;
   }
}
