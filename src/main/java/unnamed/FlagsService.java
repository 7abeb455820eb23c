package unnamed;

/**
 * The flags service that FlagsServiceHolder falls back to when no other one is registered. The
 * holder only creates and keeps it; no caller asks it anything yet.
 */
public class FlagsService {
}
