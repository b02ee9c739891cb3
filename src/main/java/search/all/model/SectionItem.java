/*
 * A row in the combined result list, either a section header or a friend or group entry.
 */
package search.all.model;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

/**
 * 搜索结果列表中的分组标题或好友/群聊条目
 */
public class SectionItem extends SectionMultiEntity<ResultItem> {

    public int sectionId;
    public ResultType type;
    public boolean showMore;

    public SectionItem (String header, int sectionId, boolean showMore) {
        // The header constructor leaves type null, so getItemType gives 0 for headers.
        super(true, header);
        this.sectionId = sectionId;
        this.showMore = showMore;
    }

    /**
     * Entries keep sectionId 0 and showMore false; only headers use those fields.
     */
    public SectionItem(ResultItem item, ResultType type) {
        super(item);
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type != null ? type.value : 0;
    }
}
