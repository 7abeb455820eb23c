/*
 * Wraps one item record as a key object whose equality, hash and text all come from that item.
 */
package unnamed;

public final class SeriesPosterGlideModel {
    public final ItemData posterData;

    public SeriesPosterGlideModel(ItemData item) {
        this.posterData = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SeriesPosterGlideModel) && ObjectChecks.areEqual(this.posterData, ((SeriesPosterGlideModel) obj).posterData);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // There is no null check here, so a null posterData throws NullPointerException from
        // hashCode.
        return this.posterData.hashCode();
    }

    @Override
    public final String toString() {
        return "SeriesPosterGlideModel(posterData=" + this.posterData + ")";
    }
}
