// Stand-in for the support library's RecyclerView: the framework's GridView shows the adapter's
// items in the layout manager's columns, grown to show every row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class RecyclerView extends GridView {
  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setLayoutManager(GridLayoutManager layout) {
    setNumColumns(layout.spanCount);
  }

  public void setAdapter(Adapter adapter) {
    setAdapter(adapter.items);
  }

  /**
   * The height is given as AT_MOST a huge size, so this stub grows the grid to show every row
   * instead of scrolling. The library's RecyclerView scrolls within the bounds it is given.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
        MeasureSpec.AT_MOST));
  }

  public abstract static class Adapter<VH extends ViewHolder> {
    /** The items as the grid reads them. */
    public final BaseAdapter items = new BaseAdapter() {
      @Override
      public int getCount() {
        return getItemCount();
      }

      @Override
      public Object getItem(int position) {
        return position;
      }

      @Override
      public long getItemId(int position) {
        return position;
      }

      @Override
      @SuppressWarnings("unchecked")
      public View getView(int position, View convertView, ViewGroup parent) {
        VH holder = convertView == null ? onCreateViewHolder(parent, 0)
            : (VH) convertView.getTag();
        holder.itemView.setTag(holder);
        onBindViewHolder(holder, position);
        return holder.itemView;
      }
    };

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public final void notifyDataSetChanged() {
      items.notifyDataSetChanged();
    }
  }

  public abstract static class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }
}
