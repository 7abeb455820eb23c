package unnamed;

public interface Candidate {
    boolean test(Candidate2 candidate2);
}
