/*
 * Edits a color through hue, saturation and value bars with the same layout as the HSL variant,
 * but converts with Color.HSVToColor and Color.colorToHSV. The hsv array holds the current
 * components. Bar changes rebuild the color and report it, and setColor pushes a color's rounded
 * components back into the bars.
 */
package app.contrast;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallevex.developertools.ColorBar;

public class HsvColorFragment extends ColorBarFragment implements ColorBar.ValueChangeListener {
    public int selectedColor = 0;
    public final float[] hsv = new float[3];

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);

        if (f != null) {
            selectedColor = f.getInt("extra_color_id");
        }
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.P(inflater, container, savedInstanceState);

        int HUE = 7;
        int SATURATION = 8;
        // Code 10 must match the value case in onValueChanged.
        int VALUE = 10;

        colorBars[0].setColorType(HUE);
        colorBars[1].setColorType(SATURATION);
        colorBars[2].setColorType(VALUE);
        colorBars[3].setVisibility(View.GONE);
        setColor(selectedColor);

        for (int i = 0; i < 3; i++) {
            colorBars[i].setCallbacks(this);
        }

        return view;
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onValueChanged(int type, int value) {
        // Hue is kept in degrees, while saturation and value arrive as percentages and are divided
        // by 100. For example, 75 becomes 0.75.
        switch (type) {
            case 7:
                hsv[0] = value;
                break;
            case 8:
                hsv[1] = value / 100f;
                break;
            case 10:
                hsv[2] = value / 100f;
                break;
        }

        // HSVToColor with no alpha argument returns a fully opaque color.
        selectedColor = Color.HSVToColor(hsv);

        listener.onColorChanged(selectedColor);
    }

    /**
     * colorToHSV ignores alpha, so a color's transparency is not carried into the bars.
     */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);

        for (int i = 0; i < 3; i++) {
            int value = Math.round(i == 0 ? hsv[i] : hsv[i] * 100f);
            colorBars[i].setValue(value);
        }
    }
}
