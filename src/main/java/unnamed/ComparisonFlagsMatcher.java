/*
 * Checks an item's start and end against a bound's start and end. The checks use a packed mask
 * that lists, for each of four edge pairs, which outcomes are allowed. Callers set the five public
 * fields and then call matches. A check runs only when its 3-bit group in flags is non-zero, so a
 * mask of 0 accepts every input.
 */
package unnamed;

public final class ComparisonFlagsMatcher {

    public int boundStart;

    public int boundEnd;

    public int itemEnd;

    public int flags;

    public int itemStart;

    /**
     * Each 3-bit group of the flags lists the accepted outcomes (1 greater, 2 equal, 4 less)
     * of one comparison between an item edge and a bound edge.
     */
    public final boolean matches() {
        int flags = this.flags;
        // Starts as 2 (equal) because the last check overwrites it only for greater or less.
        int indexB = 2;

        if ((flags & 7) != 0) {
            int itemStart = this.itemStart;
            int boundStart = this.boundStart;
            // For example, itemStart 3 and boundStart 5 give 4 (less), which passes when flags has
            // bit 2 set.
            int indexA = (itemStart > boundStart ? 1 : (itemStart == boundStart ? 2 : 4));
            if ((indexA & flags) == 0) {
                return false;
            }
        }
        if ((flags & 112) != 0) {
            int itemStart = this.itemStart;
            int boundEnd = this.boundEnd;
            int indexA = (itemStart > boundEnd ? 1 : (itemStart == boundEnd ? 2 : 4));
            // Shifting by 4 moves the outcome into bits 4 to 6, so equal (2) is tested against
            // 0x20.
            if ((indexA << 4 & flags) == 0) {
                return false;
            }
        }
        if ((flags & 1792) != 0) {
            int itemEnd = this.itemEnd;
            int boundStart = this.boundStart;
            int indexA = (itemEnd > boundStart ? 1 : (itemEnd == boundStart ? 2 : 4));
            if ((indexA << 8 & flags) == 0) {
                return false;
            }
        }
        // 28672 is 0x7000, the group in bits 12 to 14 for itemEnd against boundEnd.
        if ((flags & 28672) != 0) {
            int itemEnd = this.itemEnd;
            int boundEnd = this.boundEnd;
            if (itemEnd > boundEnd) {
                indexB = 1;
            } else if (itemEnd != boundEnd) {
                indexB = 4;
            }
            if ((indexB << 12 & flags) == 0) {
                return false;
            }
        }
        return true;
    }
}
