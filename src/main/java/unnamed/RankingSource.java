/*
 * Adds to BaseRanking a method giving an int rank for LoadOptions.
 */
package unnamed;

public interface RankingSource extends BaseRanking {
    int rankOf(LoadOptions reasons);

}
