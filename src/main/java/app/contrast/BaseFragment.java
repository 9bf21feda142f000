package app.contrast;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Fragment that keeps a reference to its context while attached and drops it when detached.
 */
public abstract class BaseFragment extends Fragment
{
    public Context context;

    @Override
    public void R()
    {
        C = true;
        // Null from here on, so code that can run after detach must check it before use.
        context = null;
    }

    @Override
    public void J(final Context context)
    {
        super.J(context);

        this.context = context;
    }
}
