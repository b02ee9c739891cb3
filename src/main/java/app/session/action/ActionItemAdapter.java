/*
 * Supplies the cells of one page of the action grid: each cell shows an action's icon and title
 * string, and a recycled view passed back by the grid is refilled instead of inflated again. Each
 * cell's height is set after layout to half the function panel height, so a page's two rows fill
 * the panel.
 */
package app.session.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.app.R;
import app.session.action.base.BaseAction;

import java.util.List;

public class ActionItemAdapter extends BaseAdapter {

    /**
     * Kept as given, not copied; ActionPagerAdapter passes a subList view of its own list, so
     * positions here count from the start of one page.
     */
    public final List<BaseAction> items;

    public ActionItemAdapter(List<BaseAction> items) {
        this.items = items;
    }


    @Override
    public BaseAction getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the view has no layout params until the grid adds it;
            // the resize below is posted so it runs after that.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.actions_item_layout, null);
        }

        final View itemView = convertView;
        parent.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                params.height = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.function_panel_height) / 2;
                itemView.setLayoutParams(params);
            }
        });

        BaseAction action = items.get(position);
        ((ImageView)convertView.findViewById(R.id.imageView)).setImageResource(action.iconRes);
        ((TextView)convertView.findViewById(R.id.textView)).setText(parent.getContext().getString(action.titleRes));
        return convertView;
    }
}
