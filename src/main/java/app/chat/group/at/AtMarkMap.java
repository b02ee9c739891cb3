/*
 * Keeps one mark per user id and passes every text edit on to all marks, pruning a mark as soon as
 * it has no active range left. Lookup by position and the list of ids to send both walk the same
 * map, so a mention that was edited away stops counting at once.
 */
package app.chat.group.at;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AtMarkMap {
    public final Map<String, AtMark> marks = new HashMap<>();

    public void clear() {
        marks.clear();
    }

    /**
     * A repeated user id reuses the existing mark, keeping its first nickname and position value,
     * and only adds another range.
     */
    public void addMark(String userId, String nick, int p, int insertPosition) {
        AtMark mark = marks.get(userId);
        if (mark == null) {
            mark = new AtMark(nick, p);
            marks.put(userId, mark);
        }
        mark.addRange(insertPosition);
    }

    public void onTextDeleted(int end, int count) {
        Iterator<String> iterator = marks.keySet().iterator();
        while (iterator.hasNext()) {
            String id = iterator.next();
            AtMark mark = marks.get(id);
            mark.onTextDeleted(end, count);
            if (!mark.hasActiveRange()) {
                iterator.remove();
            }
        }
    }

    public void onTextInserted(int start, String text) {
        Iterator<String> iterator = marks.keySet().iterator();
        while (iterator.hasNext()) {
            String id = iterator.next();
            AtMark mark = marks.get(id);
            mark.onTextInserted(start, text);
            if (!mark.hasActiveRange()) {
                iterator.remove();
            }
        }
    }

    /**
     * Map iteration order decides which match wins if ranges of several users end at the same
     * place.
     */
    public AtMark.AtRange findRangeAt(int position) {
        for (String key : marks.keySet()) {
            AtMark mark = marks.get(key);
            AtMark.AtRange foundRange = mark.findRange(position);
            if (foundRange != null) {
                return foundRange;
            }
        }
        return null;
    }

    public List<String> getActiveKeys() {
        List<String> list = new ArrayList<>();
        for (String key : marks.keySet()) {
            AtMark mark = marks.get(key);
            // Only marks created with position value 2 count; both insert paths in the watcher
            // pass 2.
            if (mark.position == 2 && mark.hasActiveRange()) {
                list.add(key);
            }
        }
        return list;
    }
}
