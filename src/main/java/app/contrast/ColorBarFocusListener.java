/*
 * Keeps the bar's text watcher attached to its value field only between a focus gain and the next
 * focus loss, so typing into the field is watched only while it is being edited.
 */
package app.contrast;

import android.view.View;

import com.vallevex.developertools.ColorBar;

public final class ColorBarFocusListener implements View.OnFocusChangeListener {
    public final ColorBar bar;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The view argument is not used; the watcher always goes on bar.valueField, whichever view
        // reports the change.
        if (hasFocus) {
            this.bar.valueField.addTextChangedListener(this.bar.textWatcher);
        } else {
            this.bar.valueField.removeTextChangedListener(this.bar.textWatcher);
        }

    }

    public ColorBarFocusListener(ColorBar bar) {
        this.bar = bar;
    }
    
}
