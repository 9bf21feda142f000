/*
 * Calls the host's hideKeyboard on every touch of the view. Only ACTION_UP triggers performClick
 * and returns true; every other action returns false.
 */
package app.contrast;

import android.view.MotionEvent;
import android.view.View;

public final class PickerTouchListener implements View.OnTouchListener {
    public final ContrastPickerFragment host;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.host.hideKeyboard();
        int action = event.getAction();
        boolean handled = false;
        if (action == MotionEvent.ACTION_UP) {
            v.performClick();
            handled = true;
        }

        return handled;
    }

    public PickerTouchListener(ContrastPickerFragment host) {
        this.host = host;
    }
}
