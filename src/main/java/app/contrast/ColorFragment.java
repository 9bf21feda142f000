/*
 * Red, green and blue editor in which each of three ColorBar sliders holds one channel, and every
 * slider change rebuilds an opaque color and reports it to the listener. The start color arrives
 * through the argument bundle and is split into channels by setColor, and channels stays the
 * shared state that callbacks update.
 */
package app.contrast;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallevex.developertools.ColorBar;

public class ColorFragment extends ColorBarFragment implements ColorBar.ValueChangeListener
{
    /**
     * Start color read from the arguments in M; it stays 0 when f is null.
     */
    public int color = 0;

    public int[] channels;

    @Override
    public void M(Bundle savedInstanceState)
    {
        super.M(savedInstanceState);

        if (f != null) {
            color = f.getInt("extra_color_id");
        }
    }

    /**
     * Puts startColor under extra_color_id, the key M reads back from f, and hands the bundle to
     * n0.
     */
    public static ColorFragment newInstance(int startColor) {
        final Bundle args = new Bundle();
        args.putInt("extra_color_id", startColor);

        final ColorFragment fragment = new ColorFragment();
        fragment.n0(args);

        return fragment;
    }

    @Override
    public View P(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final View v = super.P(inflater, container, savedInstanceState);

        // Set color types: red, green, blue; the fourth bar is not used
        colorBars[0].setColorType(0);
        colorBars[1].setColorType(1);
        colorBars[2].setColorType(2);
        colorBars[3].setVisibility(View.GONE);

        // Runs after super.P has filled colorBars and before the callbacks are set, so channels
        // exists before any onValueChanged call can index it.
        setColor(color);

        for (int i = 0; i < 3; i++) {
            colorBars[i].setCallbacks(this);
        }

        return v;
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void onValueChanged(int type, int value) {
        // Types 0 to 2 match the types given in P; any other type leaves channels unchanged but
        // still reports the color.
        switch (type) {
            case 0:
                channels[0] = value;
                break;
            case 1:
                channels[1] = value;
                break;
            case 2:
                channels[2] = value;
                break;
        }

        // Alpha is always 255. For example, channels {255, 0, 0} after type 1 with value 128 give
        // Color.rgb(255, 128, 0) = 0xFFFF8000.
        color = Color.rgb(channels[0], channels[1], channels[2]);

        listener.onColorChanged(color);
    }

    public void setColor(int newColor) {
        // The alpha of newColor is dropped and a fresh array replaces channels, so 0x80FF8000
        // becomes {255, 128, 0}.
        channels = new int[] {
                Color.red(newColor),
                Color.green(newColor),
                Color.blue(newColor)
        };

        for (int i = 0; i < 3; i++) {
            colorBars[i].setValue(channels[i]);
        }
    }
}
