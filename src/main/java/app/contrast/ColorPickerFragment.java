/*
 * Shows a colour field where a touch sets hue from the horizontal position and saturation from the
 * vertical one, while the value component stays whatever the last colour set had. The touch
 * handler and setColor both fill the shared hsv array and then call moveMark, which redraws the
 * dark overlay and places the mark from that array. Only touches notify the listener; setColor
 * just moves the mark.
 */
package app.contrast;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallevex.developertools.R;

/**
 * Picks a color on one field: hue across, saturation down, with the value kept from the color
 * set last. Each pick is reported to the listener; setColor only moves the mark.
 */
public class ColorPickerFragment extends BaseFragment {
    public int color = 0;
    /**
     * hsv[0] is hue from 0 to 360, hsv[1] is saturation from 0 to 1 and hsv[2] is value from 0 to
     * 1. A touch overwrites only the first two.
     */
    public final float[] hsv = new float[3];
    public ColorBarFragment.OnColorChangedListener listener;
    public View field;
    public View mark;

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);

        listener = (ColorBarFragment.OnColorChangedListener) u;
        if (f != null) {
            color = f.getInt("extra_color_id");
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_color_picker, container, false);
        field = v.findViewById(R.id.colorPickerField);
        mark = v.findViewById(R.id.colorPickerMark);

        // Hue across, white over the bottom for saturation, black on top for the value.
        field.setBackground(new LayerDrawable(new Drawable[] {
                new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {
                        Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}),
                new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                        Color.TRANSPARENT, Color.WHITE}),
                new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                        Color.BLACK, Color.BLACK})}));
        field.setOnTouchListener((view, event) -> {
            // Clamping keeps a drag that leaves the view pinned to its edge. For example, on a
            // field 300 wide, a touch at x 150 and y 0 gives hue 180 and saturation 1.
            float x = Math.max(0, Math.min(event.getX(), view.getWidth()));
            float y = Math.max(0, Math.min(event.getY(), view.getHeight()));
            hsv[0] = 360f * x / view.getWidth();
            hsv[1] = 1f - y / view.getHeight();
            color = Color.HSVToColor(hsv);
            moveMark();
            listener.onColorChanged(color);
            return true;
        });
        // A layout change gives the field a new size, so the mark is placed again. Before the
        // first layout the width is 0, and the mark sits at minus half its own size.
        field.addOnLayoutChangeListener((view, l, t, r, b, ol, ot, or, ob) -> moveMark());
        setColor(color);

        return v;
    }

    /**
     * Moves the mark to the color without reporting it.
     */
    public void setColor(int newColor) {
        color = newColor;
        Color.colorToHSV(newColor, hsv);
        moveMark();
    }

    public final void moveMark() {
        ((LayerDrawable) field.getBackground()).getDrawable(2).setAlpha(Math.round(255 * (1 - hsv[2])));
        // The translation centres the mark on the point. For example, hue 120 on a field 300 wide
        // puts the centre at 100, so the mark shifts by 100 minus half its width.
        mark.setTranslationX(hsv[0] / 360f * field.getWidth() - mark.getWidth() / 2f);
        mark.setTranslationY((1 - hsv[1]) * field.getHeight() - mark.getHeight() / 2f);
    }
}
