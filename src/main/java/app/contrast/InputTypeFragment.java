/*
 * Lets the user build an EditText input type from chips. P creates four chip groups (classes, text
 * flags, text variations and number flags) through addChips. addChips appends every option to the
 * single chipOptions list and tags each chip with its index there. ChipToggleListener uses that
 * index to flip an option, then ORs the flags of all selected options into inputField. Title,
 * subtitle and expand-button clicks come back to onClick, which shows or hides the matching group
 * via toggleGroup.
 */
package app.contrast;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.vallevex.developertools.R;

import java.util.ArrayList;
import java.util.List;

public class InputTypeFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Options of all four groups, in the order addChips was called: indices 0-6 are classes, 7-14
     * text flags, 15-28 text variations and 29-31 number flags. Chip tags point into this list, so
     * entries must not be reordered or removed.
     */
    public final List<ChipOption> chipOptions = new ArrayList<>();

    /**
     * Its input type is recomputed on every chip toggle, and ChipToggleListener also requests
     * focus on it.
     */
    public EditText inputField;

    /**
     * Kept so ChipToggleListener and onClick can look up views after P returns.
     */
    public View rootView;

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_input_type, container, false);

        inputField = rootView.findViewById(R.id.txtInput);
        // Starts as the text class, matching the text chip that is preselected below.
        inputField.setInputType(InputType.TYPE_CLASS_TEXT);

        // This order defines tags 0-6. "none" has flags 0, so selecting it adds a label but no
        // bits.
        final List<ChipOption> cOptions = new ArrayList<>();
        cOptions.add(new ChipOption("none", InputType.TYPE_NULL));
        cOptions.add(new ChipOption("text", InputType.TYPE_CLASS_TEXT));
        cOptions.add(new ChipOption("number", InputType.TYPE_CLASS_NUMBER));
        cOptions.add(new ChipOption("phone", InputType.TYPE_CLASS_PHONE));
        cOptions.add(new ChipOption("datetime", InputType.TYPE_CLASS_DATETIME));
        // Date and time each carry the datetime class plus their own variation, so either works
        // without the datetime chip.
        cOptions.add(new ChipOption("date", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE));
        cOptions.add(new ChipOption("time", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME));
        final ChipGroup classesGroup = rootView.findViewById(R.id.chipGroupClasses);

        // Classes must be added first, because addChips tags from chipOptions.size(), which is 0
        // here. The preselection below relies on index 1 of both cOptions and the group's children
        // being the text chip.
        addChips(cOptions, classesGroup);

        // Preselect the text class
        cOptions.get(1).selected = !cOptions.get(1).selected;
        ((Chip)classesGroup.getChildAt(1)).setChecked(true);

        // Text flags get tags 7-14. These values carry no class bits, so the class comes from
        // whatever class chip is also selected.
        final List<ChipOption> tfOptions = new ArrayList<>();
        tfOptions.add(new ChipOption("textCapCharacters", InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS));
        tfOptions.add(new ChipOption("textCapWords", InputType.TYPE_TEXT_FLAG_CAP_WORDS));
        tfOptions.add(new ChipOption("textCapSentences", InputType.TYPE_TEXT_FLAG_CAP_SENTENCES));
        tfOptions.add(new ChipOption("textAutoCorrect", InputType.TYPE_TEXT_FLAG_AUTO_CORRECT));
        tfOptions.add(new ChipOption("textAutoComplete", InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE));
        tfOptions.add(new ChipOption("textMultiLine", InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        tfOptions.add(new ChipOption("textImeMultiLine", InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE));
        tfOptions.add(new ChipOption("textNoSuggestions", InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS));
        addChips(tfOptions, rootView.findViewById(R.id.chipGroupTextFlags));

        // Tags 15-28, and each variation includes the text class bit. Variations share one bit
        // field rather than separate bits, so ORing two can give a third: textUri (0x11) with
        // textEmailAddress (0x21) yields 0x31, the value of textEmailSubject.
        final List<ChipOption> tvOptions = new ArrayList<>();
        tvOptions.add(new ChipOption("textUri", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI));
        tvOptions.add(new ChipOption("textEmailAddress", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));
        tvOptions.add(new ChipOption("textEmailSubject", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT));
        tvOptions.add(new ChipOption("textShortMessage", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE));
        tvOptions.add(new ChipOption("textLongMessage", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE));
        tvOptions.add(new ChipOption("textPersonName", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME));
        tvOptions.add(new ChipOption("textPostalAddress", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS));
        tvOptions.add(new ChipOption("textPassword", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
        tvOptions.add(new ChipOption("textVisiblePassword", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
        tvOptions.add(new ChipOption("textWebEditText", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT));
        tvOptions.add(new ChipOption("textFilter", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_FILTER));
        tvOptions.add(new ChipOption("textPhonetic", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC));
        tvOptions.add(new ChipOption("textWebEmailAddress", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS));
        tvOptions.add(new ChipOption("textWebPassword", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD));
        addChips(tvOptions, rootView.findViewById(R.id.chipGroupTextVariations));

        // Tags 29-31; each includes the number class, so it works without the number chip.
        final List<ChipOption> nfOptions = new ArrayList<>();
        nfOptions.add(new ChipOption("numberSigned", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED));
        nfOptions.add(new ChipOption("numberDecimal", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
        nfOptions.add(new ChipOption("numberPassword", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD));
        addChips(nfOptions, rootView.findViewById(R.id.chipGroupNumberFlags));

        // Titles, subtitles and expand buttons toggle their chip groups
        rootView.findViewById(R.id.txtTitleTextFlags).setOnClickListener(this);
        // All nine views share this fragment as listener, and onClick picks the group from the
        // clicked view's id.
        rootView.findViewById(R.id.txtSubTitleTextFlags).setOnClickListener(this);
        rootView.findViewById(R.id.btnExpandTextFlags).setOnClickListener(this);
        rootView.findViewById(R.id.txtTitleTextVariations).setOnClickListener(this);
        rootView.findViewById(R.id.txtSubTitleTextVariations).setOnClickListener(this);
        rootView.findViewById(R.id.btnExpandTextVariations).setOnClickListener(this);
        rootView.findViewById(R.id.txtTitleNumberFlags).setOnClickListener(this);
        rootView.findViewById(R.id.txtSubTitleNumberFlags).setOnClickListener(this);
        rootView.findViewById(R.id.btnExpandNumberFlags).setOnClickListener(this);

        return rootView;
    }

    /**
     * Inflates one chip per option with L, or with g0(null) when L is null. Tags are computed from
     * chipOptions.size() before the options are appended at the end. So a call with 8 options when
     * 7 are stored tags them 7 to 14; appending the options anywhere else would misalign tags and
     * options.
     */
    public final void addChips(final List<ChipOption> options, final ChipGroup group)
    {
        for (int i = 0; i < options.size(); i++)
        {
            final Chip chip = (Chip) (L != null ? L : g0(null)).inflate(R.layout.input_type_chip, group, false);
            chip.setText(options.get(i).label);
            // The tag is the option's index in chipOptions
            chip.setTag(chipOptions.size() + i);
            // Every chip gets its own listener, but all of them read and write this fragment's
            // chipOptions.
            chip.setOnClickListener(new ChipToggleListener(this));
            group.addView(chip);
        }

        chipOptions.addAll(options);
    }

    @Override
    public void onClick(final View v)
    {
        // Ids not listed below are ignored, including chips, which have their own listener.
        final int id = v.getId();

        if (id == R.id.txtTitleTextFlags || id == R.id.txtSubTitleTextFlags || id == R.id.btnExpandTextFlags)
        {
            toggleGroup(rootView.findViewById(R.id.btnExpandTextFlags), rootView.findViewById(R.id.chipGroupTextFlags));
        }
        else if (id == R.id.txtTitleTextVariations || id == R.id.txtSubTitleTextVariations || id == R.id.btnExpandTextVariations)
        {
            toggleGroup(rootView.findViewById(R.id.btnExpandTextVariations), rootView.findViewById(R.id.chipGroupTextVariations));
        }
        else if (id == R.id.txtTitleNumberFlags || id == R.id.txtSubTitleNumberFlags || id == R.id.btnExpandNumberFlags)
        {
            toggleGroup(rootView.findViewById(R.id.btnExpandNumberFlags), rootView.findViewById(R.id.chipGroupNumberFlags));
        }
    }

    /**
     * Rotation is animated to an absolute angle, so the button ends at 180 degrees when collapsed
     * and 0 when expanded however often it is toggled. Any visibility other than VISIBLE, such as
     * INVISIBLE, counts as hidden and is made visible.
     */
    public final void toggleGroup(final ImageView expandButton, final ChipGroup group)
    {
        if (group.getVisibility() == View.VISIBLE)
        {
            group.setVisibility(View.GONE);
            expandButton.animate().rotation(180f);
        }
        else
        {
            group.setVisibility(View.VISIBLE);
            expandButton.animate().rotation(0f);
        }
    }

    /**
     * One chip's state: the label is shown on the chip and joined into the summary, flags are ORed
     * into the input type, and ChipToggleListener flips selected on each click.
     */
    public static class ChipOption
    {
        public final String label;
        public final int flags;
        /**
         * Starts unselected; the text class is the only option preselected, set directly in P.
         */
        public boolean selected = false;

        public ChipOption(String label, int flags)
        {
            this.label = label;
            this.flags = flags;
        }
    }
}
