/*
 * Shows one contrast ratio in a dialog and grades it against fixed thresholds. M reads the ratio
 * from the bundle in f, or shows an error and calls s0 when f is null. d0 then formats the number,
 * colors the ratio box and the four compatibility labels for one of four tiers, and sets the
 * matching explanation text. J keeps the context that every color lookup in d0 uses, and R clears
 * it again. b0 resizes the dialog window after the parent call.
 */
package app.contrast;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textview.MaterialTextView;
import com.vallevex.developertools.R;

import app.util.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Dialog fragment for displaying contrast ratio details.  Displays a contrast ratio and
 * compatibility labels based on WCAG contrast ratio guidelines.
 */
public class ContrastDetailsFragment extends b.k.b.c_2 {

/* Fields ==================================================================================================*/

    // Primitives
    public double contrastRatio;

    // Objects
    public Context context;

/* Activity/Fragment Lifecycle Methods ======================================================================*/

    @Override
    public void J(Context context) {
        // The context is kept because d0 resolves every color through it, so d0 relies on J having
        // run and R not having run yet.
        super.J(context);
        this.context = context;
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // Inflate the view for this fragment
        return inflater.inflate(R.layout.dialog_fragment_contrast_details, container, false);
    }

    @Override
    public void R() {
        super.R();
        // Once cleared, any later color lookup through this field gets null instead of a context.
        context = null;
    }

    @Override
    public void d0(View view, Bundle savedState) {
        // Initialize view display
        MaterialTextView txtContrastRatio = view.findViewById(R.id.txtContrastRatio);

        // The number instance uses the default locale's decimal separator and grouping. Raising
        // the fraction limit to 12 shows nearly the full double, e.g. a ratio of 1/3 reads
        // 0.333333333333 while 4.5 stays 4.5 and 21 stays 21.
        NumberFormat df = DecimalFormat.getNumberInstance();
        df.setMaximumFractionDigits(12);
        // Display rounded contrast ratio
        txtContrastRatio.setText(df.format(contrastRatio));

        // Compatibility labels
        MaterialTextView lblNormalAA = view.findViewById(R.id.lblNormalAA);
        MaterialTextView lblNormalAAA = view.findViewById(R.id.lblNormalAAA);
        MaterialTextView lblLargeAA = view.findViewById(R.id.lblLargeAA);
        MaterialTextView lblLargeAAA = view.findViewById(R.id.lblLargeAAA);
        // The array order fixes the indices the tier loops test: 0 normal AA, 1 normal AAA, 2
        // large AA, 3 large AAA.
        MaterialTextView[] lblContrastCompatibility = {lblNormalAA, lblNormalAAA, lblLargeAA, lblLargeAAA};

        // Tie in with W3 AA AAA Support levels based on a text scale.
        if(contrastRatio < 3.0d) {
            // Tiers are half-open ranges on the exact double: below 3 fails all four labels, 3 up
            // to 4.5 passes only large AA, 4.5 up to 7 fails only normal AAA, and 7 or more passes
            // all four. For example, exactly 4.5 lands in the third tier and 2.999 in the first.
            txtContrastRatio.setBackgroundColor(ContextCompat.getColor(context, R.color.colorContrastFail));
            // One tint list and one text color are built per tier and shared by every label that
            // gets that state.
            ColorStateList lbl_color_ss = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.wcagFailBackground));
            int lbl_text_color = ContextCompat.getColor(context, R.color.wcagFailTextColor);
            for (MaterialTextView label : lblContrastCompatibility) {
                label.setBackgroundTintList(lbl_color_ss);
                label.setTextColor(lbl_text_color);
            }
            TextView txtContrastDetails = view.findViewById(R.id.txtContrastDetails);
            // Each tier writes its own explanation string into the same details view, so the text
            // always matches the ratio box color.
            txtContrastDetails.setText(B(R.string.contrast_details_fail));
        } else if (contrastRatio < 4.5d) {
            txtContrastRatio.setBackgroundColor(ContextCompat.getColor(context, R.color.colorContrastPartial));
            ColorStateList lbl_color_ss = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.wcagFailBackground));
            int lbl_text_color = ContextCompat.getColor(context, R.color.wcagFailTextColor);
            for(int i = 0; i < lblContrastCompatibility.length; i++) {
                MaterialTextView txt = lblContrastCompatibility[i];
                // In this tier only index 2 of the label array (large text AA) gets pass colors,
                // and the other three get fail colors.
                if(i == 2) {
                    txt.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.wcagPassBackground)));
                    txt.setTextColor(ContextCompat.getColor(context, R.color.wcagPassTextColor));
                } else {
                    txt.setBackgroundTintList(lbl_color_ss);
                    txt.setTextColor(lbl_text_color);
                }
            }
            TextView txtContrastDetails = view.findViewById(R.id.txtContrastDetails);
            txtContrastDetails.setText(B(R.string.contrast_details_partial));
        } else if (contrastRatio < 7.0d) {
            txtContrastRatio.setBackgroundColor(ContextCompat.getColor(context, R.color.colorContrastPass));
            ColorStateList lbl_color_ss = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.wcagPassBackground));
            int lbl_text_color = ContextCompat.getColor(context, R.color.wcagPassTextColor);
            for(int i = 0; i < lblContrastCompatibility.length; i++) {
                MaterialTextView txt = lblContrastCompatibility[i];
                // In this tier index 1 of the label array (normal text AAA) gets fail colors,
                // and the other three get pass colors.
                if(i == 1) {
                    txt.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.wcagFailBackground)));
                    txt.setTextColor(ContextCompat.getColor(context, R.color.wcagFailTextColor));
                } else {
                    txt.setBackgroundTintList(lbl_color_ss);
                    txt.setTextColor(lbl_text_color);
                }
            }
            TextView txtContrastDetails = view.findViewById(R.id.txtContrastDetails);
            txtContrastDetails.setText(B(R.string.contrast_details_pass));
        } else {
            txtContrastRatio.setBackgroundColor(ContextCompat.getColor(context, R.color.colorContrastPerfect));
            ColorStateList lbl_color_ss = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.wcagPassBackground));
            int lbl_text_color = ContextCompat.getColor(context, R.color.wcagPassTextColor);
            for (MaterialTextView label : lblContrastCompatibility) {
                label.setBackgroundTintList(lbl_color_ss);
                label.setTextColor(lbl_text_color);
            }
            TextView txtContrastDetails = view.findViewById(R.id.txtContrastDetails);
            txtContrastDetails.setText(B(R.string.contrast_details_perfect));
        }

        // Dialog fragment dismiss button listener
        view.findViewById(R.id.btnDismiss).setOnClickListener(
                new DismissClickListener(this));
    }

    @Override
    public void b0() {
        super.b0();
        Dialog dialog = this.d0;
        // Without a dialog or its window there is nothing to size, and the layout is left as
        // inflated.
        if (dialog != null) {
            Window w = dialog.getWindow();
            if(w != null) {
                // The width is 95 percent of the reported display width, truncated to an int, e.g.
                // 1080 pixels gives 1026. The height wraps the content.
                int width = (int) (w().getDisplayMetrics().widthPixels * 0.95f);
                w.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void M(Bundle savedState) {
        super.M(savedState);

        // Bundle.getDouble returns 0.0 when the key is absent, so a bundle without
        // extra_contrast_ratio gives a ratio of 0, which d0 places in the fail tier.
        Bundle info = f;

        // If no information was passed to the fragment, show an error and dismiss the fragment.
        if(info == null) {
            Utils.showMessage(context, "Error displaying details");
            // contrastRatio is not set on this path and stays 0.0, the fail tier, if d0 still
            // runs.
            s0(false, false);
        } else {
            // Read the contrast ratio to display
            contrastRatio = info.getDouble("extra_contrast_ratio");
        }
    }
}
