package widget.indicator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One title of a pager's indicator row. */
public class IndicatorViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adds nothing to the base holder; convert reaches the views through itemView.
     */
    public IndicatorViewHolder(View itemView) {
        super(itemView);
    }
}
