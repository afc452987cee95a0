// Stand-in for the kankan Android-Wheel widget (AbstractWheelTextAdapter), which no registry serves: wheel items that show a text, either in a
// plain TextView or in a TextView inside an item layout.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /** No item layout or no text view id: the item is (or the text goes to) a plain TextView. */
    public static final int NO_RESOURCE = 0;

    protected final Context context;
    private final int itemResource;
    private int itemTextResource;
    private int textSize = 16;

    protected AbstractWheelTextAdapter(Context context) {
        this(context, NO_RESOURCE, NO_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    /** The id of the TextView inside the item layout that shows the text. */
    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    /** The size of the text of plain TextView items, in sp. */
    public void setTextSize(int size) {
        textSize = size;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            if (itemResource == NO_RESOURCE) {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(textSize);
                text.setTextColor(0xFF333333);
                int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
                text.setPadding(0, pad, 0, pad);
                view = text;
            } else {
                view = LayoutInflater.from(context).inflate(itemResource, parent, false);
            }
        }
        TextView text = itemTextResource == NO_RESOURCE ? (view instanceof TextView ? (TextView) view : null)
                : (TextView) view.findViewById(itemTextResource);
        if (text != null) {
            text.setText(getItemText(index));
        }
        return view;
    }
}
