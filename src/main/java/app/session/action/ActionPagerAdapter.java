/*
 * Splits a list of actions into pages of up to eight, each shown as a four-column grid built fresh
 * in instantiateItem and backed by an ActionItemAdapter over that page's slice. Tapping a cell
 * runs the action's perform only when the socket hub reports a connection; otherwise the network
 * switch check runs instead.
 */
package app.session.action;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.chat.app.R;
import app.gateway.NetworkSwitchMonitor;
import app.session.action.base.BaseAction;
import im.socket.AppHub;

import java.util.ArrayList;
import java.util.List;

public class ActionPagerAdapter extends PagerAdapter {
    public final List<BaseAction> actions;

    public ActionPagerAdapter(List<BaseAction> actions) {
        // Copied, so later changes to the caller's list do not alter the page count or slices.
        this.actions = new ArrayList<BaseAction>(actions);
    }

    @Override
    public int getCount() {
        // Eight actions per page, rounded up: 10 actions give ceil(1.25) = 2 pages.
        return (int)Math.ceil(actions.size() / 8d);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For page 1 of 10 actions this takes indices 8 up to 10, two items; the min keeps the
        // last page from running past the end.
        List<BaseAction> _actions = this.actions.subList(position * 8, Math.min((position + 1) * 8, actions.size()));
        GridView gridView = new GridView(container.getContext());
        gridView.setSelector(R.color.transparent);
        gridView.setGravity(Gravity.CENTER);
        gridView.setNumColumns(4);
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(0);
        final ActionItemAdapter adapter = new ActionItemAdapter(_actions);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!AppHub.getInstance().isConnected()) {
                    NetworkSwitchMonitor.checkSwitch();
                }else {
                    adapter.getItem(position).perform();
                }
            }
        });
        container.addView(gridView);
        return gridView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild its grids after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
