/*
 * Holds one shared AnimationResult named "Phenotype.API", built from fixed helper objects.
 */
package unnamed;

public abstract class PhenotypeApiHolder {
    public static final AnimationResult PHENOTYPE_API =
            new AnimationResult(
                    "Phenotype.API",
                    new AnimationHolder(3),
                    new ApiClientKey(10));
}
