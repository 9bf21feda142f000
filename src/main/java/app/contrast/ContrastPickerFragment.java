/*
 * Edits a foreground and a background color on two tabs and keeps a live contrast ratio between
 * them. selectedTab decides which color, spinner position and child picker every handler works on.
 * The spinner swaps the child fragment for that tab, child callbacks arrive through onColorChanged
 * or onMaterialSelected, and the hex watcher parses typed text and pushes it back to the child
 * through notifyColorFragment. Each color change runs updatePreview, which repaints the changed
 * side and then calls updateContrastRatio, and that method requires an opaque background. P must
 * run first, since every handler uses the views and fragments it sets up.
 */
package app.contrast;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.vallevex.developertools.ColorBar;
import com.vallevex.developertools.R;

import app.util.Utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Fragment for picking foreground and background colors and showing their contrast ratio.
 */
public class ContrastPickerFragment extends BaseFragment implements ColorBarFragment.OnColorChangedListener, MaterialFragment.OnMaterialSelectedListener {

/* Constants ===============================================================================================*/

    // Constants
    public static final int DEFAULT_TAB = 0;

/* Fields ==================================================================================================*/

    // Primitives
    public int foregroundSpinnerPosition;
    /**
     * Spinner positions per tab select the child picker kind: 0 ColorFragment, 1
     * ColorPickerFragment, 2 HslColorFragment, 3 HsvColorFragment, 4 MaterialFragment. These match
     * the cases in onItemSelected and notifyColorFragment.
     */
    public int backgroundSpinnerPosition;
    public int foregroundColor;
    public int backgroundColor;
    /**
     * Tab 0 is the foreground. Every handler treats any other value as the background.
     */
    public int selectedTab = DEFAULT_TAB;

    /**
     * The starting value only matters for the first updateContrastRatio call. If the initial
     * colors also format to "4.5", the ratio text and tint are left as inflated.
     */
    public double contrastRatio = 4.5d;

    /**
     * Paired in P with an 8-character length filter, so the field holds at most an alpha plus RGB
     * hex string.
     */
    public final InputFilter hexInputFilter = HexInputFilter.INSTANCE;

    // Fragments
    public BaseFragment foregroundFragment;
    public BaseFragment backgroundFragment;

    // Objects
    public MaterialTextView contrastRatioText;
    public MaterialTextView previewText;
    public View previewBackground;
    public ColorBar alphaBar;
    public EditText hexEditText;

    public final TextWatcher hexTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Unused
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Color.parseColor accepts only 6 or 8 hex digits after the hash. A partial entry
                // such as "FF00" throws and is skipped by the catch. Six digits give alpha 255, so
                // typing "3F51B5" on the foreground moves the alpha bar to 255.
                int newColor = Color.parseColor("#"+s.toString());
                if(selectedTab == 0) {
                    foregroundColor = newColor;
                    alphaBar.setValue(Color.alpha(foregroundColor));
                } else {
                    // The background has no alpha control and is kept opaque, e.g. "80FF0000"
                    // stores 0xFFFF0000.
                    backgroundColor = ColorUtils.setAlphaComponent(newColor, 255);
                }
                // The catch also covers updatePreview and notifyColorFragment. An
                // IllegalArgumentException from either ends this update after the color field has
                // already been set.
                updatePreview();
                // Pushes the typed color into the current tab's child picker so its controls match
                // the hex field.
                notifyColorFragment(ContrastPickerFragment.this);
            } catch(IllegalArgumentException e) {
                /* Do nothing for an incorrectly parsed color.  User is still typing */
            }

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Unused
        }
    };

/* Class Methods ===========================================================================================*/

    public static void notifyColorFragment(ContrastPickerFragment fragment) {
        // All three values come from the current tab, so the color is delivered to that tab's
        // child fragment.
        int dropDownSelection = fragment.selectedTab == 0 ? fragment.foregroundSpinnerPosition : fragment.backgroundSpinnerPosition;
        int color = fragment.selectedTab == 0 ? fragment.foregroundColor : fragment.backgroundColor;
        BaseFragment frag = fragment.selectedTab == 0 ? fragment.foregroundFragment : fragment.backgroundFragment;
        // Each cast relies on the tab's fragment matching its stored position, which
        // onItemSelected keeps by updating both together. Position 4, the material list, takes no
        // color and falls to default.
        switch (dropDownSelection) {
            case 0:
                ColorFragment colorFragment = (ColorFragment) frag;
                colorFragment.setColor(color);
                break;
            case 1:
                ColorPickerFragment colorPickerFragment = (ColorPickerFragment) frag;
                colorPickerFragment.setColor(color);
                break;
            case 2:
                HslColorFragment hslColorFragment = (HslColorFragment) frag;
                hslColorFragment.setColor(color);
                break;
            case 3:
                HsvColorFragment hsvColorFragment = (HsvColorFragment) frag;
                hsvColorFragment.setColor(color);
                break;
            default:
                break;
        }
    }

/* Fragment Lifecycle Methods ===============================================================================*/

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // Inflate the view for this fragment
        View view = inflater.inflate(R.layout.fragment_contrast, container, false);

        previewText = view.findViewById(R.id.txtPreview);
        previewBackground = view.findViewById(R.id.vwPreviewBackground);

        contrastRatioText = view.findViewById(R.id.txtContrastRatio);

        // The ratio text doubles as a button that gets this fragment through
        // ContrastClickListener.
        contrastRatioText.setOnClickListener(new ContrastClickListener(this));

        alphaBar = view.findViewById(R.id.colorBarAlpha);
        alphaBar.setColorType(11);
        alphaBar.setValue(255);
        alphaBar.setCallbacks(new ColorDetailListener(this));

        // The foreground starts as the app's primary color and the background as opaque white,
        // which satisfies updateContrastRatio's opaque-background rule.
        foregroundColor = ContextCompat.getColor(context, R.color.colorPrimary);
        backgroundColor = Color.WHITE;

        foregroundSpinnerPosition = 0;
        backgroundSpinnerPosition = 0;

        // Both tabs start on position 0, so each begins with a ColorFragment seeded with its own
        // color.
        foregroundFragment = ColorFragment.newInstance(foregroundColor);
        backgroundFragment = ColorFragment.newInstance(backgroundColor);

        final Spinner spinColorGroup = view.findViewById(R.id.spinColorGroup);
        spinColorGroup.setOnTouchListener(new PickerTouchListener(this));
        spinColorGroup.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reselecting the stored position does nothing. The setSelection calls on tab
                // switch therefore restore the spinner without recreating the child or losing its
                // state.
                if((selectedTab == 0 && foregroundSpinnerPosition != position) ||
                        (selectedTab == 1 && backgroundSpinnerPosition != position)) {
                    BaseFragment frag;
                    int initialColor;
                    if(selectedTab == 0) {
                        foregroundSpinnerPosition = position;
                        initialColor = foregroundColor;
                        frag = foregroundFragment;
                    } else {
                        backgroundSpinnerPosition = position;
                        initialColor = backgroundColor;
                        frag = backgroundFragment;
                    }

                    // Each new child is seeded with the tab's current color, passed through the
                    // "extra_color_id" argument for positions 1 to 3. Position 4 gets no color.
                    // Any other position keeps the existing fragment, which is then put back into
                    // the frame.
                    switch (position) {
                        case 0:
                            frag = ColorFragment.newInstance(initialColor);
                            break;
                        case 4:
                            frag = new MaterialFragment();
                            break;
                        case 1:
                            Bundle colorBundle = new Bundle();
                            colorBundle.putInt("extra_color_id", initialColor);
                            frag = new ColorPickerFragment();
                            frag.n0(colorBundle);
                            break;
                        case 2:
                            Bundle hslColorBundle = new Bundle();
                            hslColorBundle.putInt("extra_color_id", initialColor);
                            frag = new HslColorFragment();
                            frag.n0(hslColorBundle);
                            break;
                        case 3:
                            Bundle hsvColorBundle = new Bundle();
                            hsvColorBundle.putInt("extra_color_id", initialColor);
                            frag = new HsvColorFragment();
                            frag.n0(hsvColorBundle);
                            break;
                    }
                    // The transaction targets the frame of the current tab, and the new fragment
                    // is then stored as that tab's fragment, so notifyColorFragment's casts see
                    // the same object.
                    b.k.b.q fm = m();
                    b.k.b.y ft = new b.k.b.a_2(fm);
                    ft.e(selectedTab == 0 ? R.id.fragmentFrameForeground : R.id.fragmentFrameBackground, frag);
                    ft.c();
                    if(selectedTab == 0) {
                        foregroundFragment = frag;
                    } else if(selectedTab == 1) {
                        backgroundFragment = frag;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Unused
            }
        });

        hexEditText = view.findViewById(R.id.txtHex);
        hexEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8), hexInputFilter});
        hexEditText.setOnFocusChangeListener(new InputFocusListener(this));

        view.findViewById(R.id.btnCopyHex)
                .setOnClickListener(new HexCopyListener(this));

        TabLayout tabLayout = view.findViewById(R.id.tabs);

        // Only callback b reacts. It reads the tab's index from tab.d and reconfigures the shared
        // controls for that side.
        TabLayout.d_2 listener = new TabLayout.d_2() {
            @Override
            public void c(TabLayout.g tab) {
                // Unused
            }
            @Override
            public void a(TabLayout.g tab) {
                // Unused
            }
            @Override
            public void b(TabLayout.g tab) {
                // hideKeyboard clears focus only if the hex field has it, while the next call
                // hides the keyboard on every tab switch.
                hideKeyboard();

                selectedTab = tab.d;
                Utils.hideSoftKeyboard((Activity) context, hexEditText);

                // Only the chosen tab's frame is visible. The other frame is made invisible rather
                // than removed, so its child fragment keeps its state.
                if(selectedTab == 0) {
                    view.findViewById(R.id.fragmentFrameForeground).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.fragmentFrameBackground).setVisibility(View.INVISIBLE);
                    spinColorGroup.setSelection(foregroundSpinnerPosition);
                    alphaBar.setVisibility(View.VISIBLE);
                    hexEditText.setHint(B(R.string.hint_a_hex));
                    updateHexText(foregroundColor);
                } else {
                    view.findViewById(R.id.fragmentFrameBackground).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.fragmentFrameForeground).setVisibility(View.INVISIBLE);
                    spinColorGroup.setSelection(backgroundSpinnerPosition);
                    // The background has no alpha control, and its hint and hex text drop to six
                    // digits.
                    alphaBar.setVisibility(View.GONE);
                    hexEditText.setHint(B(R.string.hint_hex));
                    updateHexText(backgroundColor);
                }
            }
        };

        // Checking the listener list keeps one copy of this tab listener registered in F.
        if(!tabLayout.F.contains(listener)) {
            tabLayout.F.add(listener);
        }

        // Initial hex updates
        updateHexText(foregroundColor);
        // Fills the ratio text from the starting colors before any user input.
        updateContrastRatio();

        // Both children are added in one transaction, one per frame, so each tab already has a
        // picker before its first selection.
        b.k.b.q fm = m();
        b.k.b.a_2 fragT = new b.k.b.a_2(fm);
        fragT.e(R.id.fragmentFrameForeground, foregroundFragment);
        fragT.e(R.id.fragmentFrameBackground, backgroundFragment);
        fragT.c();

        return view;
    }

/* Click Handling and Callbacks =============================================================================*/

    @Override
    public void onColorChanged(int color) {
        // Hide the keyboard
        hideKeyboard();

        if(selectedTab == 0) {
            // The foreground keeps its own alpha and ignores the incoming one, e.g. a stored
            // 0x80112233 and an incoming 0xFF00FF00 give 0x8000FF00.
            foregroundColor = ColorUtils.setAlphaComponent(color, Color.alpha(foregroundColor));
        } else {
            // The background takes the color as given, and updateContrastRatio requires it to be
            // opaque.
            backgroundColor = color;
        }
        // Shows the stored color, so the foreground's kept alpha appears in the hex field.
        updateHexText(selectedTab == 0 ? foregroundColor : backgroundColor);
        updatePreview();
    }

    // Update the contrast ratio
    public final void updateContrastRatio() {
        // Pattern "0.0" with rounding DOWN truncates to one decimal, e.g. 4.49 shows "4.4" and 21
        // shows "21.0". The decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("0.0");
        df.setRoundingMode(RoundingMode.DOWN);
        int foreground = foregroundColor;
        int background = backgroundColor;
        // The background has to be opaque; a translucent foreground is composited onto it
        if(Color.alpha(background) != 255) {
            throw new IllegalArgumentException("background can not be translucent: #"
                    + Integer.toHexString(background));
        }
        // This is the WCAG ratio (L1 + 0.05) / (L2 + 0.05) on relative luminance. Taking max over
        // min makes the order irrelevant and limits the result to 1 through 21, e.g. black on
        // white gives 1.05 / 0.05 = 21. A translucent foreground is first blended onto the
        // background.
        double foregroundLuminance = ColorUtils.calculateLuminance(Color.alpha(foreground) < 255
                ? ColorUtils.compositeColors(foreground, background) : foreground) + 0.05;
        double backgroundLuminance = ColorUtils.calculateLuminance(background) + 0.05;
        final double ratio = Math.max(foregroundLuminance, backgroundLuminance)
                / Math.min(foregroundLuminance, backgroundLuminance);

        // The view changes only when the one-decimal text changes. contrastRatio always takes the
        // latest exact value, which the details dialog shows.
        if(!(df.format(contrastRatio).equals(df.format(ratio)))) {
            // The tier uses the ratio rounded down to hundredths, like the text, e.g. 4.5 gives 450,
            // the pass tier, and 4.496 gives 449, the partial tier, so the tint follows the text.
            long r = (long) Math.floor(ratio * 100);
            int colorId;

            // The tier boundaries 300, 450 and 700 are 3.0, 4.5 and 7.0, the same cut points the
            // details dialog uses.
            if(r < 300) {
                colorId = R.color.colorContrastFail;
            } else if(r < 450) {
                colorId = R.color.colorContrastPartial;
            } else if(r < 700) {
                colorId = R.color.colorContrastPass;
            } else {
                colorId = R.color.colorContrastPerfect;
            }

            // Display ratio with one decimal place.  Round down.
            contrastRatioText.setText(df.format(ratio));
            // Tints the ratio text to the tier color, resolved through the fragment's context.
            contrastRatioText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, colorId)));
        }
        contrastRatio = ratio;

    }

    @Override
    public void onMaterialSelected(int color) {
        // A material swatch is handled like any other child color change, including the foreground
        // keeping its alpha.
        onColorChanged(color);
    }

/* Private Methods =========================================================================================*/

    public final void hideKeyboard() {
        // Only a focused hex field is cleared, so picker callbacks do not toggle the keyboard when
        // nobody is typing.
        if(hexEditText.hasFocus()) {
            // Clear focus on Hex EditText
            hexEditText.clearFocus();
            Utils.hideSoftKeyboard((Activity) context, hexEditText);
        }
    }
    public final void updateHexText(int color) {
        if(selectedTab == 0) {
            // The foreground shows all eight digits with alpha first, e.g. 0xFF3F51B5 gives
            // "FF3F51B5". The background masks to the low 24 bits and gives "3F51B5".
            hexEditText.setText(String.format("%08X", color));
        } else {
            hexEditText.setText(String.format("%06X", color & 0xFFFFFF));
        }
    }

    public final void updatePreview() {
        // Only the side being edited is repainted, but the ratio is recomputed from both stored
        // colors every time.
        if(selectedTab == 0) {
            previewText.setTextColor(foregroundColor);
        } else {
            previewBackground.setBackgroundColor(backgroundColor);
        }
        updateContrastRatio();
    }
}
