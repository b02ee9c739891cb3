package app.shared.core;

import com.chat.app.R;

/** The styleable attributes of the shared widgets. */
public class StyleIds {
    public static final int[] TmdRecyclerView = R.styleable.TmdRecyclerView;
    /**
     * This is the index of maxHeight inside the TmdRecyclerView attribute array.
     */
    public static final int TmdRecyclerView_maxHeight = R.styleable.TmdRecyclerView_maxHeight;
}
