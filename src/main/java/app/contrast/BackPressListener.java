package app.contrast;

import android.view.View;

import com.vallevex.developertools.AboutActivity;

/**
 * Click listener that performs the activity's Back operation.
 */
public final class BackPressListener implements View.OnClickListener {

    // The activity to perform the Back operation
    public final AboutActivity activity;

    /**
     * Constructor.  Initialize the activity.
     *
     * @param activity The activity
     */
    public BackPressListener(AboutActivity activity) {
        // Initialize activity
        this.activity = activity;
    }

    /**
     * Routes the click through onBackPressed, so this button follows whatever Back handling the
     * activity defines.
     */
    @Override
    public final void onClick(View v) {
        // Call the activity's onBackPressed method
        activity.onBackPressed();
    }
}
