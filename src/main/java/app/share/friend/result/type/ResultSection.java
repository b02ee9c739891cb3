/*
 * A search-result row: either a section header with a ResultType, index, count and id, or an item
 * row wrapping a ResultItem of a given kind.
 */
package app.share.friend.result.type;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class ResultSection extends SectionMultiEntity<ResultItem> {
    public ResultType type;
    public int index;
    public int count;
    public int id;

    public ResultType itemType;

    public ResultSection(ResultType type, int index, int count, int id) {
        super(true, type.text);

        this.type = type;
        this.index = index;
        this.count = count;
        this.id = id;
    }

    public ResultSection(ResultItem item, ResultType itemType) {
        super(item);

        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        // Header rows leave itemType null and report 0, while item rows report 1 or 2.
        return itemType != null ? itemType.value : 0;
    }
}
