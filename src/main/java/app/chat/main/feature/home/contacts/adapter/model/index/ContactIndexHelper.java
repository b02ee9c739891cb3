package app.chat.main.feature.home.contacts.adapter.model.index;

/**
 * Order and headings of the contacts sections: letters A to Z, then "#", then the rows without a
 * section (null), which get no heading.
 */
public class ContactIndexHelper {

    public int compare(String section1, String section2) {
        // "B" sorts before "#", which sorts before null. Two letters compare as strings, and two
        // nulls are equal.
        return Integer.compare(rank(section1), rank(section2)) != 0
                ? Integer.compare(rank(section1), rank(section2))
                : (section1 == null ? 0 : section1.compareTo(section2));
    }

    private static int rank(String section) {
        if (section == null) {
            // Rows with no section sort last.
            return 2;
        }
        return "#".equals(section) ? 1 : 0;
    }

    /** The heading of a section: its letter, none for the rows without a section. */
    public String getIndex(String section) {
        return section;
    }
}
