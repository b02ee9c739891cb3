package app.payload;

import android.content.Context;

/**
 * Caches a single string value behind abstract read and validation hooks, with both accessors
 * synchronized on the instance. setValue stores every non-null value but marks it usable only when
 * validate accepts it. Until then, getValue falls through to readValue.
 */
public abstract class CachedStringStore implements StringStore {
    public Context context;
    public volatile String cachedValue = null;
    public volatile boolean valid = false;

    public abstract String readValue(String str);

    public abstract boolean validate(String str, String str2);

    public CachedStringStore(Context context) {
        this.context = context;
    }

    @Override // app.payload.StringStore
    public synchronized String getValue(String key) {
        if (!this.valid) {
            return readValue(key);
        }
        return this.cachedValue;
    }

    @Override // app.payload.StringStore
    public synchronized void setValue(String key, String value) {
        if (value != null) {
            // A value equal to an already validated cache skips revalidation.
            if (!this.valid || !value.equals(this.cachedValue)) {
                boolean isvalid = validate(key, value);
                if (isvalid) {
                    this.valid = true;
                } else {
                    this.valid = false;
                }
                this.cachedValue = value;
            }
        }
    }
}
