/*
 * Renders one tab title in the indicator strip and highlights the selected tab.
 */
package search.tab.pager;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.app.R;

import widget.indicator.IndicatorAdapter;
import widget.indicator.IndicatorViewHolder;

/**
 * 设置标题UI
 */
public class TabItemAdapter extends IndicatorAdapter {

    public TabItemAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public void convert(IndicatorViewHolder viewHolder, int position) {
        String title = (String) getData().get(position);
        // Each bind compares its own position with the adapter's selected position, so only one
        // title is drawn in the selected style at a time.
        int currentPosition = getSelectedPosition();
        // 是否选中该标题
        boolean selected = position == currentPosition;
        TextView tvTitle = viewHolder.itemView.findViewById(R.id.tv_txt);
        View divider = viewHolder.itemView.findViewById(R.id.v_line);
        tvTitle.setText(String.valueOf(title));
        int colorTxt = selected ? Color.parseColor("#FF4C94FF") : Color.parseColor("#FF888888");
        tvTitle.setTextColor(colorTxt);
        // INVISIBLE rather than GONE keeps the underline's space, so titles do not shift when the
        // selection moves.
        divider.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tmd_search_tab_item_view;
    }
}
