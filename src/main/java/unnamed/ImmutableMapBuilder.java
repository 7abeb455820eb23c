/*
 * Builds two shared MapBase instances at class load: an empty one, and one whose parent is that
 * empty map holding Boolean.TRUE under trueKey.
 */
package unnamed;

public final class ImmutableMapBuilder extends MapBase {
    public static final MapBase EMPTY;
    public static final MapBase TRUE_MAP;

    static {
        // 使用 MapStorage 创建空的构建器，并立即 build() 得到 MapBase 实例
        MapBase emptyBuilder = new ImmutableMapBuilder(null, new MapStorage(0));
        EMPTY = emptyBuilder.build();

        // 创建一个新的构建器，其 parent 是 EMPTY
        MapBase trueBuilder = new ImmutableMapBuilder(EMPTY, new MapStorage(0));
        boolean mutable = !trueBuilder.frozen;
        // The builder must not be frozen and hasKey must report false, or checkState fails and
        // class initialisation fails with it.
        Checks.checkState("Can't mutate after handing to trace", mutable);
        Checks.checkState("Key already present", !trueBuilder.hasKey());
        // put 一个 true 标志位（Boolean.TRUE）
        trueBuilder.entries.put(trueKey, Boolean.TRUE);
        TRUE_MAP = trueBuilder.build();
    }

    public ImmutableMapBuilder(MapBase parent, MapStorage storage) {
        super(parent, storage);
    }

}
