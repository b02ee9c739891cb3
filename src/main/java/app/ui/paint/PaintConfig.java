/*
 * Shared paint settings for drawing a filled shape with centered text. It is a lazily created
 * singleton, and its red fill paint and white, centered 12 sp text paint are each built on first
 * request. It also carries selection state, and setSelected notifies an optional listener.
 */
package app.ui.paint;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import app.download.DensityUtils;

/**
 * 通用画笔配置
 */
public class PaintConfig {

    public static final int TEXT_SIZE = DensityUtils.spToPx(12);
    public static final int PADDING = DensityUtils.dpToPx(10);
    public static PaintConfig instance;
    public Paint bgPaint;
    public TextPaint textPaint;
    public Object tag;
    public SelectionListener listener;
    public float textBaseline;
    public boolean selected;
    public boolean enabled;
    public static synchronized PaintConfig getInstance() {
        if(instance == null) {
            instance = new PaintConfig();
        }
        return instance;
    }

    public Paint getBgPaint() {
        if(bgPaint == null) {
            bgPaint = new Paint();
            bgPaint.setColor(Color.RED);
            bgPaint.setAntiAlias(true);
        }
        return bgPaint;
    }
    public Object getTag() {
        return tag;
    }
    public TextPaint getTextPaint() {
        if(textPaint == null) {
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TEXT_SIZE);

            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Offset from the vertical middle of the text to its baseline, equal to (-ascent -
            // descent) / 2. With ascent -12 and descent 4 it is 4, so drawing at centerY +
            // textBaseline centers the glyph box.
            textBaseline = -fm.ascent - (-fm.ascent + fm.descent) / 2.0F;
        }
        return textPaint;
    }
    public float getTextBaseline() {
        // Builds the text paint first, because textBaseline is computed only there and stays 0
        // until then.
        getTextPaint();
        return textBaseline;
    }
    public void initPaints() {
        getBgPaint();
        getTextPaint();
    }
    public boolean isEnabled() {
        return enabled;
    }
    public boolean isActive() {
        // When not enabled this always returns true; when enabled it follows selected.
        return !enabled ? true : selected;
    }
    public void setSelected(boolean selection) {
        this.selected = selection;
        if(null == listener) return;
        // The listener fires on every call, even when the value does not change.
        if(!selection) {
            listener.onUnselected();
        } else {
            listener.onSelected();
        }
    }

    public interface SelectionListener {
        void onSelected();
        void onUnselected();
    }
}
