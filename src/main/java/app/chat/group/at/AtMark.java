/*
 * Records each spot where one member's mention sits in the input as an inclusive range, and shifts
 * those ranges as text is inserted or deleted. An edit landing inside a range marks it completed,
 * and the mark counts as active only while some range is not completed.
 */
package app.chat.group.at;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AtMark {
    public String mention;
    public int position;

    public List<AtRange> atRanges = new ArrayList<>();


    /**
     * The stored mention is "@" plus the given nickname, so its length fixes the size of every
     * range added later.
     */
    public AtMark(String nickname, int p) {
        this.mention = "@" + nickname;
        position = p;
    }

    public void addRange(int insertPosition) {
        int endPosition = insertPosition + mention.length() - 1;
        AtRange range = new AtRange(insertPosition, endPosition);
        atRanges.add(range);
    }

    /**
     * Returns the first active range ending at position - 1, or null; for a one-character delete
     * ending at 8, a range [3, 7] matches.
     */
    public AtRange findRange(int position) {
        int lastDeletePosition = position - 1;
        for (AtRange r : atRanges) {
            if (!r.completed && r.end == lastDeletePosition) {
                return r;
            }
        }
        return null;
    }

    public void onTextDeleted(int end, int count) {
        int start = end - count;
        Iterator<AtRange> iterator = atRanges.listIterator();
        while (iterator.hasNext()) {
            AtRange range = iterator.next();
            // A deletion that only overlaps the head, such as removing just the '@' at 3 from [3,
            // 7], also drops the whole range.
            if (end > range.start) {
                if (start <= range.start) {
                    // delete whole range
                    iterator.remove();
                } else if (start <= range.end) {
                    // delete character(s) inside range, not include first one
                    range.completed = true;
                    range.end -= count;
                }
            } else if (end <= range.start) {
                // update range[start, end]
                range.start -= count;
                range.end -= count;
            }
        }
    }

    public void onTextInserted(int start, String text) {
        if (text == null) return;
        int insertCount = text.length();
        for (AtRange range : atRanges) {
            if (start > range.start && start <= range.end) {
                range.end += insertCount;
                range.completed = true;
            } else if (start <= range.start) {
                range.start += insertCount;
                range.end += insertCount;
            }
        }
    }

    public boolean hasActiveRange() {
        if (atRanges.size() == 0) return false;
        for (AtRange range : atRanges) {
            if (!range.completed) {
                return true;
            }
        }
        return false;
    }

    public static class AtRange {
        public int start;
        public int end;
        public boolean completed; // text insert or delete

        public AtRange(int start, int end) {
            this.completed = false;
            this.start = start;
            this.end = end;
        }
    }

}
