/*
 * Pairs a class with its RankingSource; both fields are fixed at construction.
 */
package unnamed;

public final class FactoryEntry {
  public final Class type;

  public final RankingSource ranking;

  public FactoryEntry(final Class cls, final RankingSource rankingSource) {
    type = cls;
    ranking = rankingSource;
  }
}
