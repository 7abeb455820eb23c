/*
 * Holds static int arrays of ids, one array per named group, with no behavior of its own. The
 * entries of every array are in ascending order, and several groups share values, so an edit to
 * one group may also be needed in another.
 */
package unnamed;

public abstract class StyleableIds2 {
    public static final int[] buttonAttrs = {0x0101030e, 0x7f04056d};
    /**
     * Every value here also appears in switchAttrs and textAttrs, which add four more.
     */
    public static final int[] checkboxAttrs = {0x010101ef, 0x010101f0, 0x010101f1, 0x7f0401fb, 0x7f0405f6, 0x7f0405f7};
    public static final int[] dialogAttrs = {0x010101f2, 0x010101f3, 0x010101f4, 0x010101f5, 0x010101f6, 0x010101f7, 0x7f0401f4, 0x7f0401f5, 0x7f0401f6, 0x7f0401fa, 0x7f04049b, 0x7f040508};
    public static final int[] dividerAttrs = {0x7f0406e2};
    public static final int[] fontAttrs = {0x010100b2, 0x010101f8, 0x7f04023a, 0x7f04023b, 0x7f0406e2};
    /**
     * Matches the first four entries of fontAttrs. fontAttrs adds one more value, which is also
     * the only entry of dividerAttrs.
     */
    public static final int[] fontFamilyAttrs = {0x010100b2, 0x010101f8, 0x7f04023a, 0x7f04023b};
    public static final int[] viewAttrs = {0x01010002, 0x0101000d, 0x0101000e, 0x010100f2, 0x010101e1, 0x010101e6, 0x010101e8, 0x010101e9, 0x010101ea, 0x010101eb, 0x010101ec, 0x010101ed, 0x010101ee, 0x010102e3, 0x0101055c, 0x01010561, 0x7f040034, 0x7f040036, 0x7f0401e9, 0x7f0401ed, 0x7f04022a, 0x7f04022c, 0x7f0402c0, 0x7f040328, 0x7f04032e, 0x7f040359, 0x7f04037c, 0x7f04038a, 0x7f0404b6, 0x7f0404dc, 0x7f04056c, 0x7f04058b, 0x7f0405ad, 0x7f0405f5, 0x7f040699, 0x7f0406ff};
    public static final int[] imageAttrs = {0x010100f2, 0x01010129, 0x0101012a, 0x7f040035};
    public static final int[] lineAttrs = {0x010101e7, 0x7f040351, 0x7f0404b7};
    public static final int[] pickerAttrs = {0x0101011f, 0x01010120, 0x7f040447, 0x7f04044c};
    public static final int[] scrollAttrs = {0x010100f2, 0x01010136, 0x7f04002f, 0x7f040453, 0x7f040569, 0x7f040594, 0x7f0406dd};
    /**
     * switchAttrs and textAttrs hold identical values, but they are separate array objects, so
     * changing an element in one does not change the other.
     */
    public static final int[] switchAttrs = {0x010101ef, 0x010101f0, 0x010101f1, 0x0101036b, 0x0101036c, 0x7f0401fb, 0x7f0405f6, 0x7f0405f7, 0x7f040600, 0x7f040601};
    public static final int[] textAttrs = {0x010101ef, 0x010101f0, 0x010101f1, 0x0101036b, 0x0101036c, 0x7f0401fb, 0x7f0405f6, 0x7f0405f7, 0x7f040600, 0x7f040601};
}
