/*
 * Value key pairing a series id with a position inside a category. Both fields take part in
 * equality and hashing, so keys that differ in either field are distinct.
 */
package unnamed;

public final class SeriesPositionKey {

    public final long seriesId;
    public final int positionInCategory;

    public SeriesPositionKey(long seriesId, int positionInCategory) {
        this.seriesId = seriesId;
        this.positionInCategory = positionInCategory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SeriesPositionKey)) {
            return false;
        } else {
            SeriesPositionKey seriesPositionKey = (SeriesPositionKey) obj;

            if (seriesId != seriesPositionKey.seriesId) {
                return false;
            } else {
                return positionInCategory == seriesPositionKey.positionInCategory;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the long id to 32 bits as Long.hashCode does, then mixes in the position. For
        // example, id 5 and position 2 give 5 * 31 + 2 = 157.
        int i = (int) (seriesId ^ (seriesId >>> 32));
        return (i * 31) + positionInCategory;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The printed label is not the class name, so logs show SeriesForUpdatingPosition.
        sb.append("SeriesForUpdatingPosition(id=");
        sb.append(seriesId);
        sb.append(", positionInCategory=");
        sb.append(positionInCategory);
        sb.append(')');

        return sb.toString();
    }
}
