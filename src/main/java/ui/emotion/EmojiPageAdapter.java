/*
 * Grid adapter for the emoji page: the count and drawables come from EmojiManager, item ids equal
 * positions, and each cell's height is set to a quarter of a dimension resource.
 */
package ui.emotion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.G0kCu.qUvcv.R;

import app.download.EmojiManager;

/**
 * 表情Adapter
 **/
public class EmojiPageAdapter extends BaseAdapter {

    public final Context context;
    public final int offset;

    public EmojiPageAdapter(Context context, int index) {
        this.context = context;
        this.offset = 0;
    }

    @Override
    public Drawable getItem(int position) {
        return EmojiManager.getDrawableAt(context, position);
    }

    @Override
    public int getCount() {
        return EmojiManager.getEmojiCount();
    }

    @Override
    public long getItemId(int position) {
        return offset + position;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // Inflated without a parent, so a new view carries no layout params until the GridView
        // adds it; recycled views skip the inflate.
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_item, null);
        final View itemView = convertView;
        // Posted so the params are read after the GridView has attached the view. Example: if
        // dp_200 resolves to 600 px, each cell is 150 px tall, and integer division drops any
        // remainder.
        parent.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_200) / 4;
                itemView.setLayoutParams(layoutParams);
            }
        });
        ((ImageView) convertView.findViewById(R.id.imgEmoji)).setBackgroundDrawable(getItem(position));
        return convertView;
    }
}
