/*
 * Builds the list of stream extractors for a numeric type code, configured by the instance's
 * mutable fields. addForType switches on the code and appends zero, one or two extractors to the
 * caller's list; codes 4 and 15 first try the static loaders, and 13 or any unlisted code adds
 * nothing. setEntries and useLargeByteLimit are synchronized, while addForType reads entries and
 * byteLimit without locking, so these should be set before building.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MenuItemFactory {
    public Defaults3 entries;
    public int payloadFlags;
    public int positionFlags;
    public int titleSubLayoutMarginHorizontal;
    /**
     * Passed to the type 11 extractor; useLargeByteLimit raises it to 1880000.
     */
    public int byteLimit = 112800;
    public EncoderContext msgErrorDuration = new EncoderContext();
    /**
     * When false, several extractors get an extra flag: 2 for type 6, 32 for type 8, 16 on the
     * type 8 secondary, and 1 for types 11 and 16.
     */
    public boolean useDefaults = true;
    public int handledErrorMsg = 3;

    public static final int[] TYPE_ORDER;
    public static final MultiTypeWrapper LOADER_FOR_TYPE_4;
    public static final MultiTypeWrapper LOADER_FOR_TYPE_15;

    static {
        // Holds each code addForType handles, 0 to 21 without 13, once each and in a fixed order.
        TYPE_ORDER = new int[]{5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};
        LOADER_FOR_TYPE_4 = new MultiTypeWrapper(new SettingKey(26));
        LOADER_FOR_TYPE_15 = new MultiTypeWrapper(new SettingKey(27));
    }

    public final synchronized void useLargeByteLimit() {
        byteLimit = 1880000;
    }

    public final synchronized void setEntries(List list) {
        // Replaces entries with Defaults3.copyOf of the list; addForType hands whatever entries
        // holds at that moment to the type 11 extractor.
        entries = Defaults3.copyOf(list);
    }

    public final void addForType(int type, ArrayList list) {
        StreamExtractor streamExtractor;
        switch (type) {
            case 0: {
                list.add(new Type0Extractor());
                break;
            }
            case 1: {
                list.add(new Type1Extractor());
                break;
            }
            case 2: {
                list.add(new Type2Extractor(0));
                break;
            }
            case 3: {
                list.add(new Type3Extractor());
                break;
            }
            case 4: {
                streamExtractor = LOADER_FOR_TYPE_4.createExtractor(0);
                if (streamExtractor != null) {
                    list.add(streamExtractor);
                } else {
                    // Code 4 always yields one extractor, using the fallback when the loader
                    // returns null; code 15 instead adds nothing in that case.
                    list.add(new Type4FallbackExtractor());
                }
                break;
            }
            case 5: {
                list.add(new Type5Extractor());
                break;
            }
            case 6: {
                list.add(new Type6Extractor(msgErrorDuration, useDefaults ? 0 : 2));
                break;
            }
            case 7: {
                list.add(new Type7Extractor(0));
                break;
            }
            case 8: {
                int flags = Type8Extractor.flagsFor(handledErrorMsg) | (useDefaults ? 0 : 32);
                list.add(new Type8Extractor(msgErrorDuration, flags, null, null, ImmutableArrayList.EMPTY, null));
                // Worked example with the defaults handledErrorMsg 3 and useDefaults true: the low
                // bit gives 32, the next bit adds 0x80, and no 16 is added, so secondaryFlags is
                // 160.
                int secondaryFlags = (handledErrorMsg & 1) != 0 ? 32 : 0;
                if ((handledErrorMsg & 2) != 0) {
                    secondaryFlags |= 0x80;
                }
                if (!useDefaults) {
                    secondaryFlags |= 16;
                }
                list.add(new Type8SecondaryExtractor(msgErrorDuration, secondaryFlags));
                break;
            }
            case 9: {
                list.add(new Type9Extractor());
                break;
            }
            case 10: {
                list.add(new Type10Extractor());
                break;
            }
            case 11: {
                // A null entries field is replaced by the empty list and stays written, so later
                // calls reuse that list.
                if (entries == null) {
                    entries = ImmutableArrayList.EMPTY;
                }
                list.add(new Type11Extractor(1, !useDefaults ? 1 : 0, msgErrorDuration, new Type11Offset(0L), new Type11Config(payloadFlags, entries), byteLimit));
                break;
            }
            case 12: {
                Type12Extractor extractor = new Type12Extractor();
                extractor.state = 0;
                extractor.startOffset = -1L;
                extractor.index = -1;
                extractor.endOffset = -1L;
                list.add(extractor);
                break;
            }
            case 14: {
                list.add(new SharedTypeExtractor(titleSubLayoutMarginHorizontal));
                break;
            }
            case 15: {
                streamExtractor = LOADER_FOR_TYPE_15.createExtractor();
                if (streamExtractor != null) {
                    list.add(streamExtractor);
                }
                break;
            }
            case 16: {
                list.add(new Type16Extractor(!useDefaults ? 1 : 0, msgErrorDuration));
                break;
            }
            case 17: {
                list.add(new SharedTypeExtractor((byte) 0, 1));
                break;
            }
            case 18: {
                list.add(new FlaggedExtractor(1));
                break;
            }
            case 19: {
                list.add(new SharedTypeExtractor((byte) 0, 0));
                break;
            }
            case 20: {
                list.add(new Type20Extractor(positionFlags));
                break;
            }
            case 21: {
                list.add(new FlaggedExtractor(0));
                break;
            }
            // Code 13 and any code outside 0 to 21 fall here and leave the list unchanged.
            default:
                break;
        }
    }
}
