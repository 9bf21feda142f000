/*
 * Forwards each click to the dialog given at construction, calling its s0 with both arguments
 * false.
 */
package app.contrast;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ContrastDetailsFragment dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.s0(false, false);
    }

    public DismissClickListener(ContrastDetailsFragment dialog) {
        this.dialog = dialog;
    }
}
