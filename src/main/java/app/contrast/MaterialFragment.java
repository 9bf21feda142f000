/*
 * Palette chooser in which a spinner picks which palette MaterialColorAdapter displays in a
 * five-column grid. A tapped color travels through MaterialAdapterBridge to the listener that M
 * obtains by casting u.
 */
package app.contrast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevex.developertools.R;

public class MaterialFragment extends BaseFragment
{
    public OnMaterialSelectedListener listener;
    public MaterialColorAdapter adapter;

    @Override
    public void M(Bundle savedInstanceState)
    {
        super.M(savedInstanceState);

        // Throws ClassCastException if u does not implement OnMaterialSelectedListener.
        this.listener = (OnMaterialSelectedListener) u;
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedState)
    {
        final View v = inflater.inflate(R.layout.fragment_material, container, false);

        ((Spinner) v.findViewById(R.id.spinMaterial)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                // The spinner position is passed straight through as the palette index. The
                // adapter field is read when the event fires, so it sees the adapter assigned
                // further down.
                adapter.setPalette(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        final RecyclerView colorList = v.findViewById(R.id.rvColors);

        colorList.setLayoutManager(new GridLayoutManager(context, 5));
        // The field is assigned before setPalette(0), so palette 0 is shown until the spinner
        // reports a selection.
        colorList.setAdapter(adapter = new MaterialColorAdapter(new MaterialAdapterBridge(this)));
        adapter.setPalette(0);

        return v;
    }

    public interface OnMaterialSelectedListener
    {
        void onMaterialSelected(int color);
    }
}
