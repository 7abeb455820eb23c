package unnamed;

/**
 * Common type of the rankers a type registry hands out; RankingSource adds the ranking itself.
 */
public interface BaseRanking {
}
