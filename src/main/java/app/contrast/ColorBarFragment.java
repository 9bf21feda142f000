/*
 * Base for screens that show up to four ColorBar sliders. M casts u to OnColorChangedListener, and
 * P inflates the shared layout and collects the bars so subclasses can configure them after
 * calling super.P.
 */
package app.contrast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallevex.developertools.ColorBar;
import com.vallevex.developertools.R;

/**
 * A {@link BaseFragment} subclass holding four color bars.
 */
public abstract class ColorBarFragment extends BaseFragment
{
    /**
     * Indices 0 to 3 map to colorBar1 to colorBar4, and subclasses address bars by these indices;
     * the array stays null until P has run.
     */
    public ColorBar[] colorBars;

    public OnColorChangedListener listener;

    @Override
    public void M(Bundle savedInstanceState)
    {
        super.M(savedInstanceState);

        // Throws ClassCastException if u does not implement OnColorChangedListener.
        listener = (OnColorChangedListener) u;
    }

    @Override
    public View P(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final View v = inflater.inflate(R.layout.fragment_color_bars, container, false);

        colorBars = new ColorBar[] {
                v.findViewById(R.id.colorBar1),
                v.findViewById(R.id.colorBar2),
                v.findViewById(R.id.colorBar3),
                v.findViewById(R.id.colorBar4)
        };

        return v;
    }

    public interface OnColorChangedListener {
        void onColorChanged(final int color);
    }
}
