package unnamed;

/**
 * Names of the stream link types that MediaSourceParser tells apart (ParsedUrl.type), for
 * ParsedUrl's toString.
 */
public final class UrlTypeNames {
    private UrlTypeNames() {
    }

    public static String nameOf(int type) {
        switch (type) {
            case 1:
                return "PLAIN";
            case 2:
                return "LOCAL";
            case 3:
                return "SPECIAL";
            case 4:
                return "HTTP";
            case 5:
                return "UDP";
            case 6:
                return "OTHER";
            default:
                return "null";
        }
    }
}
