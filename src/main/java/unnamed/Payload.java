package unnamed;

/** A value carried as a host's payload. */
public class Payload {
}
