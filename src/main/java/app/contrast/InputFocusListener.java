/*
 * While the focused input has focus, it carries the host's hex watcher, and the host's hex field
 * gets a length limit plus the host's hex filter. The limit is 8 characters when the host's
 * selectedTab is 0 and 6 otherwise. On focus loss, the watcher is removed and the filters are
 * cleared.
 */
package app.contrast;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final ContrastPickerFragment host;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText inputView = (EditText) view;
        if (hasFocus) {
            inputView.addTextChangedListener(host.hexTextWatcher);
            host.hexEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(host.selectedTab == 0 ? 8 : 6), host.hexInputFilter});
        } else {
            inputView.removeTextChangedListener(host.hexTextWatcher);
            // Clearing the filters means that text set while the field is unfocused is not limited
            // or filtered.
            host.hexEditText.setFilters(new InputFilter[]{});
        }

    }

    public InputFocusListener(ContrastPickerFragment host) {
        this.host = host;
    }
}
