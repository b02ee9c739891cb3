package app.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A list that grows at both ends: new rows are appended at the bottom; when the first row shows,
 * the page before it is asked for and put on top, until a fetch says there is nothing older.
 */
public abstract class BaseFetchAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /** Asked for the page before the first row. */
    public interface FetchMoreListener {
        void onFetchMoreRequested();
    }

    public FetchMoreListener fetchMoreListener;
    /** False once a fetch said there is nothing older. */
    public boolean fetchMoreEnabled = true;
    /** A fetch is under way. */
    public boolean fetching;

    public BaseFetchAdapter(RecyclerView listView, int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setOnFetchMoreListener(FetchMoreListener listener) {
        this.fetchMoreListener = listener;
    }

    /** Asks the listener for the older page, unless the end was reached or one is coming. */
    public boolean fetchMore() {
        // One fetch at a time. If the listener never calls fetchMoreComplete, fetching stays true
        // and no older page is asked for again.
        if (!fetchMoreEnabled || fetching || fetchMoreListener == null) {
            return false;
        }
        // Set before the call, so a listener that answers at once clears it again through
        // fetchMoreComplete.
        fetching = true;
        fetchMoreListener.onFetchMoreRequested();
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The first row comes after any header views. An empty list asks for nothing.
        if (position == getHeaderLayoutCount() && !getData().isEmpty()) {
            fetchMore();
        }
    }

    /** An older page: its rows go on top. */
    public void fetchMoreComplete(List<T> older) {
        fetching = false;
        if (older != null && !older.isEmpty()) {
            // Older rows go ahead of the current ones, in the order given. Every position shifts,
            // so the whole list is redrawn.
            getData().addAll(0, older);
            notifyDataSetChanged();
        }
    }

    /** The last older page: its rows go on top and no more are asked for. */
    public void fetchMoreEnd(List<T> older, boolean end) {
        fetchMoreComplete(older);
        // end false turns fetching back on, even after an earlier end.
        fetchMoreEnabled = !end;
    }

    public void appendData(T item) {
        addData(item);
    }

    public void clearData() {
        getData().clear();
        // A cleared list may fetch older pages again, and any fetch under way is forgotten.
        fetchMoreEnabled = true;
        fetching = false;
        notifyDataSetChanged();
    }

    /** The adapter position of the last row. */
    public int getBottomDataPosition() {
        // Gives 0 rather than -1 when the adapter has no rows.
        return Math.max(0, getItemCount() - 1);
    }
}
