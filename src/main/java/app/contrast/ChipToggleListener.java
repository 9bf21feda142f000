/*
 * Reacts to a chip click by flipping the matching InputTypeFragment option. It then recomputes the
 * summary text and the input type from every selected option, so the field reflects the whole
 * selection, not just the last click.
 */
package app.contrast;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.vallevex.developertools.R;

import java.util.ArrayList;

public final class ChipToggleListener implements View.OnClickListener {
   public final InputTypeFragment fragment;

   @Override
   public final void onClick(View view) {
      ArrayList<String> labels = new ArrayList<>();
      // The chip's tag is its index into chipOptions, set by addChips; a missing or non-numeric
      // tag would throw here.
      InputTypeFragment.ChipOption toggled = fragment.chipOptions.get(Integer.parseInt(view.getTag().toString()));
      toggled.selected = !toggled.selected;

      // Combine the labels and flags of all selected options
      int flags = 0;
      // Flags are ORed: text (0x1) plus textCapWords (0x2000) gives 0x2001 and the label "text |
      // textCapWords". With nothing selected, flags stay 0 and the label is empty.
      for (InputTypeFragment.ChipOption option : fragment.chipOptions) {
         if (option.selected) {
            labels.add(option.label);
            flags |= option.flags;
         }
      }

      MaterialTextView flagsText = fragment.rootView.findViewById(R.id.txtFlags);
      flagsText.setText(TextUtils.join(" | ", labels));
      fragment.inputField.setInputType(flags);
      fragment.inputField.requestFocus();
   }

   public ChipToggleListener(InputTypeFragment fragment) {
      this.fragment = fragment;
   }
}
