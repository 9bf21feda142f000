/*
 * Edits a color through three hue, saturation and lightness bars and hides the fourth bar. The hsl
 * array holds the current components. A bar change updates one component, converts all three to
 * RGB, stores the result and reports it to the listener. setColor runs the other way, converting
 * RGB to HSL and pushing the rounded values back into the bars. Type codes 7, 8 and 9 link each
 * bar to its component.
 */
package app.contrast;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallevex.developertools.ColorBar;

public class HslColorFragment extends ColorBarFragment implements ColorBar.ValueChangeListener {
    public int selectedColor = 0;
    /**
     * Hue is stored in degrees from 0 to 360, and saturation and lightness as fractions from 0 to
     * 1. The bars show the last two as percentages.
     */
    public final float[] hsl = new float[3];

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);

        if (f != null) {
            selectedColor = f.getInt("extra_color_id");
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onValueChanged(int colorType, int value) {
        // Hue arrives as degrees, and saturation and lightness as percentages divided by 100. For
        // example, 50 becomes 0.5.
        switch (colorType) {
            case 7:
                this.hsl[0] = value;
                break;
            case 8:
                this.hsl[1] = value / 100.0F;
                break;
            case 9:
                this.hsl[2] = value / 100.0F;
        }

        // HSL to RGB conversion
        float hue = hsl[0];
        float saturation = hsl[1];
        float lightness = hsl[2];
        // For s = 1 and l = 0.5, chroma is 1 and base is 0. At hue 90, secondary is (1 - |1.5 -
        // 1|) × 1 = 0.5.
        float chroma = (1.0F - Math.abs(lightness * 2.0F - 1.0F)) * saturation;
        float base = lightness - 0.5F * chroma;
        float secondary = (1.0F - Math.abs(hue / 60.0F % 2.0F - 1.0F)) * chroma;
        int blue;
        int red;
        int green;
        // The sector is the hue divided by 60, in whole numbers. Hue 90 is sector 1, where
        // secondary feeds red and chroma feeds green. Hue 360 gives 6, which shares sector 5's
        // branch. Any other sector gives 0, 0, 0.
        switch ((int) hue / 60) {
            case 0:
                red = c.a.b.a.a_2.b(chroma, base, 255.0F);
                green = c.a.b.a.a_2.b(secondary, base, 255.0F);
                blue = Math.round(base * 255.0F);
                break;
            case 1:
                red = c.a.b.a.a_2.b(secondary, base, 255.0F);
                green = c.a.b.a.a_2.b(chroma, base, 255.0F);
                blue = Math.round(base * 255.0F);
                break;
            case 2:
                red = Math.round(base * 255.0F);
                green = c.a.b.a.a_2.b(chroma, base, 255.0F);
                blue = c.a.b.a.a_2.b(secondary, base, 255.0F);
                break;
            case 3:
                red = Math.round(base * 255.0F);
                green = c.a.b.a.a_2.b(secondary, base, 255.0F);
                blue = c.a.b.a.a_2.b(chroma, base, 255.0F);
                break;
            case 4:
                red = c.a.b.a.a_2.b(secondary, base, 255.0F);
                green = Math.round(base * 255.0F);
                blue = c.a.b.a.a_2.b(chroma, base, 255.0F);
                break;
            case 5:
            case 6:
                red = c.a.b.a.a_2.b(chroma, base, 255.0F);
                green = Math.round(base * 255.0F);
                blue = c.a.b.a.a_2.b(secondary, base, 255.0F);
                break;
            default:
                blue = 0;
                red = 0;
                green = 0;
                break;
        }
        selectedColor = Color.rgb(b.h.d.a_2.e(red, 0, 255), b.h.d.a_2.e(green, 0, 255), b.h.d.a_2.e(blue, 0, 255));

        listener.onColorChanged(selectedColor);
    }

    /**
     * Converts an RGB color to HSL. Pure red (255, 0, 0) gives max 1, min 0, lightness 0.5, hue 0
     * and saturation 1, so the bars show 0, 100 and 50. Any gray has max equal to min, which sets
     * hue and saturation to 0. Alpha is not read.
     */
    public void setColor(int color) {
        // RGB to HSL conversion
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        float redPart = red / 255.0F;
        float greenPart = green / 255.0F;
        float bluePart = blue / 255.0F;
        float max = Math.max(redPart, Math.max(greenPart, bluePart));
        float min = Math.min(redPart, Math.min(greenPart, bluePart));
        float delta = max - min;
        float lightness = (max + min) / 2.0F;
        float hue;
        float saturation;
        if (max == min) {
            hue = 0.0F;
            saturation = 0.0F;
        } else {
            // Java's % keeps the sign of the dividend, so this can be negative. For (255, 0, 128),
            // the red branch gives about -0.502.
            hue = max == redPart ? (greenPart - bluePart) / delta % 6.0F : max == greenPart ? (bluePart - redPart) / delta + 2.0F : (redPart - greenPart) / delta + 4.0F;
            saturation = delta / (1.0F - Math.abs(2.0F * lightness - 1.0F));
        }
        float degrees = hue * 60.0F % 360.0F;
        // That -0.502 becomes about -30.1 degrees, and adding 360 moves it to about 329.9.
        hsl[0] = b.h.d.a_2.d(degrees < 0.0F ? degrees + 360.0F : degrees, 0.0F, 360.0F);
        hsl[1] = b.h.d.a_2.d(saturation, 0.0F, 1.0F);
        hsl[2] = b.h.d.a_2.d(lightness, 0.0F, 1.0F);

        for (int i = 0; i < 3; i++) {
            // Hue is rounded to whole degrees, and saturation and lightness to whole percent, so a
            // color set here may not convert back exactly.
            int value = Math.round(i == 0 ? hsl[i] : hsl[i] * 100f);
            colorBars[i].setValue(value);
        }
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.P(inflater, container, savedInstanceState);

        // These codes must match the cases in onValueChanged, or a bar's changes would update no
        // component.
        int HUE = 7;
        int SATURATION = 8;
        int LIGHTNESS = 9;

        colorBars[0].setColorType(HUE);
        colorBars[1].setColorType(SATURATION);
        colorBars[2].setColorType(LIGHTNESS);
        colorBars[3].setVisibility(View.GONE);
        setColor(selectedColor);

        for (int i = 0; i < 3; i++) {
            colorBars[i].setCallbacks(this);
        }

        return view;
    }
}
