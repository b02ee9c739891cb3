/*
 * Mirrors a ViewPager as a horizontal RecyclerView of titles. attachToPager copies the pager
 * adapter's titles into data and redraws the row whenever a page is selected, and tapping a row
 * moves the pager. Subclasses supply the row layout and bind each title in convert, using
 * getSelectedPosition to mark the current one.
 */
package widget.indicator;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of page titles over a ViewPager: the titles come from the pager's adapter, a tap selects
 * its page, and the selected title follows the pager.
 */
public abstract class IndicatorAdapter extends RecyclerView.Adapter<IndicatorViewHolder> {
    private final List<Object> data = new ArrayList<>();
    private ViewPager pager;

    public IndicatorAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(this);
    }

    public List<Object> getData() {
        return data;
    }

    public int getSelectedPosition() {
        // Until a pager is attached, the first title counts as selected.
        return pager == null ? 0 : pager.getCurrentItem();
    }

    public void attachToPager(ViewPager viewPager) {
        pager = viewPager;
        data.clear();
        // The loop condition stops at once when the pager has no adapter, which leaves data empty.
        // A null title is stored as the string "null" by String.valueOf.
        for (int i = 0; viewPager.getAdapter() != null && i < viewPager.getAdapter().getCount(); i++) {
            data.add(String.valueOf(viewPager.getAdapter().getPageTitle(i)));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyDataSetChanged();
            }
        });
        notifyDataSetChanged();
    }

    public abstract void convert(IndicatorViewHolder viewHolder, int position);

    public abstract int getLayoutId();

    @NonNull
    @Override
    public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IndicatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The holder's position is read when the tap happens, so it stays correct after rows
            // move.
            if (pager != null) pager.setCurrentItem(holder.getAdapterPosition());
        });
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
