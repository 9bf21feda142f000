/*
 * Fills a RecyclerView with one tappable row per colour shade and reports the tapped row's colour
 * to a listener. setPalette picks a fixed set of swatches by an integer index and writes it into
 * the shared swatches list. It then tells the view to rebuild; getItemCount and onBindViewHolder
 * read that same list by position, so list order is on-screen order. Each row is inflated once,
 * wrapped in a ColorViewHolder that caches its label, and rebound to a ColorSwatch whenever it is
 * reused. A tap goes from the holder's onClick through the adapter's listener, and the constructor
 * loads palette 0, so a new adapter already holds 14 entries.
 */
package app.contrast;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.vallevex.developertools.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Has a single view type: every item is a ColorViewHolder. The generic parameter is the base
 * ViewHolder type, so onBindViewHolder has to cast to reach the label and swatch fields.
 */
public class MaterialColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is kept only to be reached from ColorViewHolder.onClick.
     */
    public final ColorSelectionListener listener;

    /**
     * Backing list shared by setPalette, which writes it, and by getItemCount and
     * onBindViewHolder, which read it. Position n on screen is element n here. It is public and
     * mutable, so any change made to it without a notify call leaves the RecyclerView working from
     * the count it last read.
     */
    public final List<ColorSwatch> swatches = new ArrayList<>();

    /**
     * Stores the click listener, then loads palette 0. A new adapter therefore starts with 14
     * entries: shades 50 through 900 plus A100, A200, A400 and A700.
     */
    public MaterialColorAdapter(ColorSelectionListener listener) {
        this.listener = listener;
        // The notifyDataSetChanged inside setPalette runs here before any RecyclerView has this
        // adapter, so it has nothing to refresh yet. The first count is read once the adapter is
        // set on a view.
        setPalette(0);
    }

    /**
     * viewType is ignored because the adapter does not override getItemViewType; every call builds
     * the same row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false lets the inflater apply the parent's layout
        // params while leaving attaching to RecyclerView, which adds and removes item views
        // itself.
        View itemView = inflater.inflate(R.layout.item_material_color, parent, false);
        // The holder caches the label and registers its own click handling here, once per created
        // row, so binding only has to swap data.
        return new ColorViewHolder(itemView);
    }

    /**
     * Called again each time a recycled row is reused for another position. Every property that
     * varies by swatch must therefore be set here; a property left unset would keep the value from
     * the row's previous swatch.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only source of holders for this adapter
        // and it returns a ColorViewHolder every time.
        ColorViewHolder h = (ColorViewHolder) holder;
        ColorSwatch swatch = swatches.get(position);
        // onClick reads this field later. It must be updated on every bind, or a reused row would
        // report the colour of the item it showed before.
        h.swatch = swatch;

        // The colour is painted on the label view, not the whole item view. The text colour is the
        // swatch's stored value, not a result computed from the background. For example, in
        // palette 5, position 6 binds "600" with black text and position 7 binds "700" with white
        // text.
        h.label.setBackgroundColor(swatch.background);
        h.label.setText(swatch.shade);
        h.label.setTextColor(swatch.textColor);
    }

    @Override
    public int getItemCount() {
        // Returns the current list size: 14 for palettes 0 to 15, 10 for palettes 16 to 18 (no
        // A-shades), and 0 after setPalette receives any other value.
        return swatches.size();
    }


    /**
     * Replaces the items with the shades of the Material palette at the given index (0 to 18).
     */
    public void setPalette(int palette) {
        // Clearing first makes each call replace rather than append, so calling setPalette twice
        // with the same index still yields one copy of each shade. If the index matches no branch,
        // the list stays empty and the view is still told to refresh, so it shows no rows.
        swatches.clear();

        // Entries are added in display order: numbered shades 50 to 900 first, then the A-shades.
        // Each row's text colour is fixed per entry as Color.BLACK or Color.WHITE; in every
        // palette, once white appears among the numbered shades it stays white up to 900.
        // Color.parseColor throws IllegalArgumentException for a malformed string, so a bad
        // literal fails the call after the list has already been cleared.
        if (palette == 0) { // red
            swatches.add(new ColorSwatch("50", Color.parseColor("#FFEBEE"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#FFCDD2"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#EF9A9A"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#E57373"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#EF5350"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#F44336"), Color.BLACK));
            swatches.add(new ColorSwatch("600", Color.parseColor("#E53935"), Color.BLACK));
            // From 700 the numbered shades switch to white text. A100 to A400 return to black, and
            // A700 is white again.
            swatches.add(new ColorSwatch("700", Color.parseColor("#D32F2F"), Color.WHITE));
            swatches.add(new ColorSwatch("800", Color.parseColor("#C62828"), Color.WHITE));
            swatches.add(new ColorSwatch("900", Color.parseColor("#B71C1C"), Color.WHITE));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#FF8A80"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#FF5252"), Color.BLACK));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#FF1744"), Color.BLACK));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#D50000"), Color.WHITE));
        } else if (palette == 1) { // pink
            swatches.add(new ColorSwatch("50", Color.parseColor("#FCE4EC"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#F8BBD0"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#F48FB1"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#F06292"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#EC407A"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#E91E63"), Color.BLACK));
            // Pink switches to white text one step earlier than red, at 600; its accents follow
            // red's pattern.
            swatches.add(new ColorSwatch("600", Color.parseColor("#D81B60"), Color.WHITE));
            swatches.add(new ColorSwatch("700", Color.parseColor("#C2185B"), Color.WHITE));
            swatches.add(new ColorSwatch("800", Color.parseColor("#AD1457"), Color.WHITE));
            swatches.add(new ColorSwatch("900", Color.parseColor("#880E4F"), Color.WHITE));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#FF80AB"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#FF4081"), Color.BLACK));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#F50057"), Color.BLACK));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#C51162"), Color.WHITE));
        } else if (palette == 2) { // purple
            swatches.add(new ColorSwatch("50", Color.parseColor("#F3E5F5"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#E1BEE7"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#CE93D8"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#BA68C8"), Color.BLACK));
            // Purple switches to white at 400, and A700 is its only accent with white text.
            swatches.add(new ColorSwatch("400", Color.parseColor("#AB47BC"), Color.WHITE));
            swatches.add(new ColorSwatch("500", Color.parseColor("#9C27B0"), Color.WHITE));
            swatches.add(new ColorSwatch("600", Color.parseColor("#8E24AA"), Color.WHITE));
            swatches.add(new ColorSwatch("700", Color.parseColor("#7B1FA2"), Color.WHITE));
            swatches.add(new ColorSwatch("800", Color.parseColor("#6A1B9A"), Color.WHITE));
            swatches.add(new ColorSwatch("900", Color.parseColor("#4A148C"), Color.WHITE));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#EA80FC"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#E040FB"), Color.BLACK));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#D500F9"), Color.BLACK));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#AA00FF"), Color.WHITE));
        } else if (palette == 3) { // deep purple
            swatches.add(new ColorSwatch("50", Color.parseColor("#EDE7F6"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#D1C4E9"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#B39DDB"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#9575CD"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#7E57C2"), Color.WHITE));
            swatches.add(new ColorSwatch("500", Color.parseColor("#673AB7"), Color.WHITE));
            swatches.add(new ColorSwatch("600", Color.parseColor("#5E35B1"), Color.WHITE));
            swatches.add(new ColorSwatch("700", Color.parseColor("#512DA8"), Color.WHITE));
            swatches.add(new ColorSwatch("800", Color.parseColor("#4527A0"), Color.WHITE));
            swatches.add(new ColorSwatch("900", Color.parseColor("#311B92"), Color.WHITE));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#B388FF"), Color.BLACK));
            // From A200 onward every accent of this palette uses white text, unlike palette 2
            // where only A700 does. A100 is its only black accent.
            swatches.add(new ColorSwatch("A200", Color.parseColor("#7C4DFF"), Color.WHITE));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#651FFF"), Color.WHITE));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#6200EA"), Color.WHITE));
        } else if (palette == 4) { // indigo
            swatches.add(new ColorSwatch("50", Color.parseColor("#E8EAF6"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#C5CAE9"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#9FA8DA"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#7986CB"), Color.BLACK));
            // Indigo switches to white at 400, like palettes 2 and 3.
            swatches.add(new ColorSwatch("400", Color.parseColor("#5C6BC0"), Color.WHITE));
            swatches.add(new ColorSwatch("500", Color.parseColor("#3F51B5"), Color.WHITE));
            swatches.add(new ColorSwatch("600", Color.parseColor("#3949AB"), Color.WHITE));
            swatches.add(new ColorSwatch("700", Color.parseColor("#303F9F"), Color.WHITE));
            swatches.add(new ColorSwatch("800", Color.parseColor("#283593"), Color.WHITE));
            swatches.add(new ColorSwatch("900", Color.parseColor("#1A237E"), Color.WHITE));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#8C9EFF"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#536DFE"), Color.BLACK));
            // Among indigo's accents, A100 and A200 keep black text, while A400 and A700 are
            // white.
            swatches.add(new ColorSwatch("A400", Color.parseColor("#3D5AFE"), Color.WHITE));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#304FFE"), Color.WHITE));
        } else if (palette == 5) { // blue
            swatches.add(new ColorSwatch("50", Color.parseColor("#E3F2FD"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#BBDEFB"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#90CAF9"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#64B5F6"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#42A5F5"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#2196F3"), Color.BLACK));
            swatches.add(new ColorSwatch("600", Color.parseColor("#1E88E5"), Color.BLACK));
            // Blue follows the same text-colour pattern as red: white for 700 to 900, and for A700
            // only among the accents.
            swatches.add(new ColorSwatch("700", Color.parseColor("#1976D2"), Color.WHITE));
            swatches.add(new ColorSwatch("800", Color.parseColor("#1565C0"), Color.WHITE));
            swatches.add(new ColorSwatch("900", Color.parseColor("#0D47A1"), Color.WHITE));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#82B1FF"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#448AFF"), Color.BLACK));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#2979FF"), Color.BLACK));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#2962FF"), Color.WHITE));
        } else if (palette == 6) { // light blue
            swatches.add(new ColorSwatch("50", Color.parseColor("#E1F5FE"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#B3E5FC"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#81D4FA"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#4FC3F7"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#29B6F6"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#03A9F4"), Color.BLACK));
            swatches.add(new ColorSwatch("600", Color.parseColor("#039BE5"), Color.BLACK));
            swatches.add(new ColorSwatch("700", Color.parseColor("#0288D1"), Color.BLACK));
            // Light blue keeps black text through 700; only 800 and 900 are white, and all four
            // accents stay black.
            swatches.add(new ColorSwatch("800", Color.parseColor("#0277BD"), Color.WHITE));
            swatches.add(new ColorSwatch("900", Color.parseColor("#01579B"), Color.WHITE));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#80D8FF"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#40C4FF"), Color.BLACK));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#00B0FF"), Color.BLACK));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#0091EA"), Color.BLACK));
        } else if (palette == 7) { // cyan
            swatches.add(new ColorSwatch("50", Color.parseColor("#E0F7FA"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#B2EBF2"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#80DEEA"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#4DD0E1"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#26C6DA"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#00BCD4"), Color.BLACK));
            swatches.add(new ColorSwatch("600", Color.parseColor("#00ACC1"), Color.BLACK));
            swatches.add(new ColorSwatch("700", Color.parseColor("#0097A7"), Color.BLACK));
            // Cyan has the same split as light blue: white only for 800 and 900, with black on
            // every accent.
            swatches.add(new ColorSwatch("800", Color.parseColor("#00838F"), Color.WHITE));
            swatches.add(new ColorSwatch("900", Color.parseColor("#006064"), Color.WHITE));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#84FFFF"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#18FFFF"), Color.BLACK));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#00E5FF"), Color.BLACK));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#00B8D4"), Color.BLACK));
        } else if (palette == 8) { // teal
            swatches.add(new ColorSwatch("50", Color.parseColor("#E0F2F1"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#B2DFDB"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#80CBC4"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#4DB6AC"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#26A69A"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#009688"), Color.BLACK));
            swatches.add(new ColorSwatch("600", Color.parseColor("#00897B"), Color.BLACK));
            // Teal turns white at 700 but, unlike red and blue, keeps black text on A700.
            swatches.add(new ColorSwatch("700", Color.parseColor("#00796B"), Color.WHITE));
            swatches.add(new ColorSwatch("800", Color.parseColor("#00695C"), Color.WHITE));
            swatches.add(new ColorSwatch("900", Color.parseColor("#004D40"), Color.WHITE));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#A7FFEB"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#64FFDA"), Color.BLACK));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#1DE9B6"), Color.BLACK));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#00BFA5"), Color.BLACK));
        } else if (palette == 9) { // green
            swatches.add(new ColorSwatch("50", Color.parseColor("#E8F5E9"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#C8E6C9"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#A5D6A7"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#81C784"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#66BB6A"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#4CAF50"), Color.BLACK));
            swatches.add(new ColorSwatch("600", Color.parseColor("#43A047"), Color.BLACK));
            swatches.add(new ColorSwatch("700", Color.parseColor("#388E3C"), Color.BLACK));
            // Green keeps black through 700, uses white for 800 and 900, and black on every
            // accent.
            swatches.add(new ColorSwatch("800", Color.parseColor("#2E7D32"), Color.WHITE));
            swatches.add(new ColorSwatch("900", Color.parseColor("#1B5E20"), Color.WHITE));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#B9F6CA"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#69F0AE"), Color.BLACK));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#00E676"), Color.BLACK));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#00C853"), Color.BLACK));
        } else if (palette == 10) { // light green
            swatches.add(new ColorSwatch("50", Color.parseColor("#F1F8E9"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#DCEDC8"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#C5E1A5"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#AED581"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#9CCC65"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#8BC34A"), Color.BLACK));
            swatches.add(new ColorSwatch("600", Color.parseColor("#7CB342"), Color.BLACK));
            swatches.add(new ColorSwatch("700", Color.parseColor("#689F38"), Color.BLACK));
            swatches.add(new ColorSwatch("800", Color.parseColor("#558B2F"), Color.BLACK));
            // In light green only shade 900 uses white text.
            swatches.add(new ColorSwatch("900", Color.parseColor("#33691E"), Color.WHITE));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#CCFF90"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#B2FF59"), Color.BLACK));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#76FF03"), Color.BLACK));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#64DD17"), Color.BLACK));
        } else if (palette == 11) { // lime
            swatches.add(new ColorSwatch("50", Color.parseColor("#F9FBE7"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#F0F4C3"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#E6EE9C"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#DCE775"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#D4E157"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#CDDC39"), Color.BLACK));
            swatches.add(new ColorSwatch("600", Color.parseColor("#C0CA33"), Color.BLACK));
            swatches.add(new ColorSwatch("700", Color.parseColor("#AFB42B"), Color.BLACK));
            swatches.add(new ColorSwatch("800", Color.parseColor("#9E9D24"), Color.BLACK));
            // Lime matches light green: 900 is its only white-text entry.
            swatches.add(new ColorSwatch("900", Color.parseColor("#827717"), Color.WHITE));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#F4FF81"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#EEFF41"), Color.BLACK));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#C6FF00"), Color.BLACK));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#AEEA00"), Color.BLACK));
        } else if (palette == 12) { // yellow
            // Yellow, amber and orange (palettes 12 to 14) use black text on all 14 of their
            // entries.
            swatches.add(new ColorSwatch("50", Color.parseColor("#FFFDE7"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#FFF9C4"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#FFF59D"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#FFF176"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#FFEE58"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#FFEB3B"), Color.BLACK));
            swatches.add(new ColorSwatch("600", Color.parseColor("#FDD835"), Color.BLACK));
            swatches.add(new ColorSwatch("700", Color.parseColor("#FBC02D"), Color.BLACK));
            swatches.add(new ColorSwatch("800", Color.parseColor("#F9A825"), Color.BLACK));
            swatches.add(new ColorSwatch("900", Color.parseColor("#F57F17"), Color.BLACK));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#FFFF8D"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#FFFF00"), Color.BLACK));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#FFEA00"), Color.BLACK));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#FFD600"), Color.BLACK));
        } else if (palette == 13) { // amber
            swatches.add(new ColorSwatch("50", Color.parseColor("#FFF8E1"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#FFECB3"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#FFE082"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#FFD54F"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#FFCA28"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#FFC107"), Color.BLACK));
            swatches.add(new ColorSwatch("600", Color.parseColor("#FFB300"), Color.BLACK));
            swatches.add(new ColorSwatch("700", Color.parseColor("#FFA000"), Color.BLACK));
            swatches.add(new ColorSwatch("800", Color.parseColor("#FF8F00"), Color.BLACK));
            swatches.add(new ColorSwatch("900", Color.parseColor("#FF6F00"), Color.BLACK));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#FFE57F"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#FFD740"), Color.BLACK));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#FFC400"), Color.BLACK));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#FFAB00"), Color.BLACK));
        } else if (palette == 14) { // orange
            swatches.add(new ColorSwatch("50", Color.parseColor("#FFF3E0"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#FFE0B2"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#FFCC80"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#FFB74D"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#FFA726"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#FF9800"), Color.BLACK));
            swatches.add(new ColorSwatch("600", Color.parseColor("#FB8C00"), Color.BLACK));
            swatches.add(new ColorSwatch("700", Color.parseColor("#F57C00"), Color.BLACK));
            swatches.add(new ColorSwatch("800", Color.parseColor("#EF6C00"), Color.BLACK));
            swatches.add(new ColorSwatch("900", Color.parseColor("#E65100"), Color.BLACK));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#FFD180"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#FFAB40"), Color.BLACK));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#FF9100"), Color.BLACK));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#FF6D00"), Color.BLACK));
        } else if (palette == 15) { // deep orange
            swatches.add(new ColorSwatch("50", Color.parseColor("#FBE9E7"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#FFCCBC"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#FFAB91"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#FF8A65"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#FF7043"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#FF5722"), Color.BLACK));
            swatches.add(new ColorSwatch("600", Color.parseColor("#F4511E"), Color.BLACK));
            swatches.add(new ColorSwatch("700", Color.parseColor("#E64A19"), Color.BLACK));
            swatches.add(new ColorSwatch("800", Color.parseColor("#D84315"), Color.BLACK));
            // Deep orange has white text on exactly two entries: 900 and A700.
            swatches.add(new ColorSwatch("900", Color.parseColor("#BF360C"), Color.WHITE));
            swatches.add(new ColorSwatch("A100", Color.parseColor("#FF9E80"), Color.BLACK));
            swatches.add(new ColorSwatch("A200", Color.parseColor("#FF6E40"), Color.BLACK));
            swatches.add(new ColorSwatch("A400", Color.parseColor("#FF3D00"), Color.BLACK));
            swatches.add(new ColorSwatch("A700", Color.parseColor("#DD2C00"), Color.WHITE));
        } else if (palette == 16) { // brown
            // Brown, grey and blue grey add no A-shades, so these three palettes give 10 rows and
            // the last position is 9 instead of 13.
            swatches.add(new ColorSwatch("50", Color.parseColor("#EFEBE9"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#D7CCC8"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#BCAAA4"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#A1887F"), Color.BLACK));
            // Brown switches to white text at 400 and keeps it through 900.
            swatches.add(new ColorSwatch("400", Color.parseColor("#8D6E63"), Color.WHITE));
            swatches.add(new ColorSwatch("500", Color.parseColor("#795548"), Color.WHITE));
            swatches.add(new ColorSwatch("600", Color.parseColor("#6D4C41"), Color.WHITE));
            swatches.add(new ColorSwatch("700", Color.parseColor("#5D4037"), Color.WHITE));
            swatches.add(new ColorSwatch("800", Color.parseColor("#4E342E"), Color.WHITE));
            swatches.add(new ColorSwatch("900", Color.parseColor("#3E2723"), Color.WHITE));
        } else if (palette == 17) { // grey
            swatches.add(new ColorSwatch("50", Color.parseColor("#FAFAFA"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#F5F5F5"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#EEEEEE"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#E0E0E0"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#BDBDBD"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#9E9E9E"), Color.BLACK));
            // Grey and blue grey both switch to white text at 600.
            swatches.add(new ColorSwatch("600", Color.parseColor("#757575"), Color.WHITE));
            swatches.add(new ColorSwatch("700", Color.parseColor("#616161"), Color.WHITE));
            swatches.add(new ColorSwatch("800", Color.parseColor("#424242"), Color.WHITE));
            swatches.add(new ColorSwatch("900", Color.parseColor("#212121"), Color.WHITE));
        } else if (palette == 18) { // blue grey
            swatches.add(new ColorSwatch("50", Color.parseColor("#ECEFF1"), Color.BLACK));
            swatches.add(new ColorSwatch("100", Color.parseColor("#CFD8DC"), Color.BLACK));
            swatches.add(new ColorSwatch("200", Color.parseColor("#B0BEC5"), Color.BLACK));
            swatches.add(new ColorSwatch("300", Color.parseColor("#90A4AE"), Color.BLACK));
            swatches.add(new ColorSwatch("400", Color.parseColor("#78909C"), Color.BLACK));
            swatches.add(new ColorSwatch("500", Color.parseColor("#607D8B"), Color.BLACK));
            swatches.add(new ColorSwatch("600", Color.parseColor("#546E7A"), Color.WHITE));
            swatches.add(new ColorSwatch("700", Color.parseColor("#455A64"), Color.WHITE));
            swatches.add(new ColorSwatch("800", Color.parseColor("#37474F"), Color.WHITE));
            swatches.add(new ColorSwatch("900", Color.parseColor("#263238"), Color.WHITE));
        }
        // Sends one full refresh after all adds instead of per-item notifications. RecyclerView
        // then re-reads getItemCount and rebinds visible rows, which matters because old and new
        // lists can differ in size, for example 14 versus 10.
        notifyDataSetChanged();
    }




    /**
     * Listener of item clicks
     */
    public interface ColorSelectionListener {
        /**
         * Receives the packed ARGB int that Color.parseColor produced, the same value used as the
         * row's background.
         */
        void onColorSelected(int color);
    }


    /**
     * Declared as an inner, non-static class so each holder can reach the enclosing adapter's
     * listener field. Every holder therefore keeps a reference to the adapter that created it.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Cached once in the constructor so that each bind avoids a findViewById lookup.
         */
        public final MaterialTextView label;
        /**
         * Set by onBindViewHolder and replaced on each rebind; it is null until the first bind.
         */
        public ColorSwatch swatch;

        ColorViewHolder(View itemView) {
            super(itemView);
            // Finds the row's text view by id inside the inflated item layout. That one view both
            // shows the shade name and carries the background colour.
            label = itemView.findViewById(R.id.colorItem);
            // The whole item view is the click target, not only the label. The holder handles the
            // click itself, so no listener object is created per bind.
            itemView.setOnClickListener(this);
        }

        /**
         * Only the swatch's background colour is reported, never its text colour or shade name.
         */
        @Override
        public void onClick(View v) {
            // Reads the swatch at click time, so the value reported belongs to the position most
            // recently bound to this row.
            listener.onColorSelected(swatch.background);
        }
    }


    /**
     * Value holder for one row: label text, background colour and text colour. It is static
     * because it needs nothing from an adapter instance.
     */
    public static class ColorSwatch {
        /**
         * Shade label exactly as shown on the row, such as "500" or "A100". It is plain text and
         * nothing here parses it.
         */
        public final String shade;
        /**
         * Packed ARGB int as returned by Color.parseColor. It is painted behind the label and is
         * also the value passed to the listener on a tap.
         */
        public final int background;
        /**
         * Either Color.BLACK or Color.WHITE in every entry that setPalette creates.
         */
        public final int textColor;

        /**
         * All three fields are final, so a swatch can be held by both the list and a holder
         * without either one altering it.
         */
        public ColorSwatch(String shade, int background, int textColor) {
            this.shade = shade;
            this.background = background;
            this.textColor = textColor;
        }
    }

}
