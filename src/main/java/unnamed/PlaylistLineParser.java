/*
 * Serves two roles picked by the constructor: collecting text lines into blocks, and holding back
 * retries after failed response codes. For parsing, readLine takes one CR LF-terminated line of
 * bytes from a stream, and parseLine strips the CR LF, keeps the text in the lines list and
 * returns the block once a blank line closes it. For retrying, onResponseCode either resets or
 * counts a failure and sets retryAtMillis, which isReady then checks. Both roles use the same
 * state and retryAtMillis fields.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PlaylistLineParser {
    public Object lines;
    /**
     * Parsing uses 1 to wait for a section line, 2 inside a section and 3 after a blank line with
     * a positive retry value; retrying counts failures since the last reset.
     */
    public int state;
    public long retryAtMillis;

    public PlaylistLineParser() {
    }

    public PlaylistLineParser(int state, URL url, long retryAtMillis) {
        this.state = state;
        this.lines = url;
        this.retryAtMillis = retryAtMillis;
    }

    public PlaylistLineParser(int id) {
        switch (id) {
            case 3:
                lines = new ArrayList();
                state = 1;
                return;
            default:
                if (FlagProvider.instance == null) {
                    Pattern tokenPattern = AuthTokenValidator.TOKEN_PATTERN;
                    FlagProvider.instance = new FlagProvider(10);
                }
                FlagProvider flagProvider = FlagProvider.instance;
                if (AuthTokenValidator.sharedInstance == null) {
                    AuthTokenValidator.sharedInstance = new AuthTokenValidator(flagProvider);
                }
                this.lines = AuthTokenValidator.sharedInstance;
                return;
        }
    }

    /**
     * Returns the bytes up to and including the first CR LF, starting with nextByte: for 'A'
     * followed by B, CR, LF it returns A B CR LF. readByte throws EOFException if the stream ends
     * first.
     */
    public static byte[] readLine(byte nextByte, DataInputStream input) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] pair = new byte[]{nextByte, input.readByte()};
        buffer.write(pair);

        while (!(pair[0] == '\r' && pair[1] == '\n')) {
            pair[0] = pair[1];
            byte value = input.readByte();
            pair[1] = value;
            buffer.write(value);
        }

        return buffer.toByteArray();
    }

    public synchronized long computeBackoffMs(int statusCode) {
        boolean retryableServerError = statusCode == 429 || (statusCode >= 500 && statusCode < 600);
        if (!retryableServerError) {
            // Codes other than 429 and 5xx wait a full day, 86,400,000 ms.
            return 24L * 60L * 60L * 1000L;
        }

        // With state 3 the delay is 8 ms plus 0 to 999 ms of jitter; the 1,800,000 ms cap is
        // reached from state 21.
        double exponentialDelay = Math.pow(2.0D, this.state);
        long jitterMillis = (long) (Math.random() * 1000.0D);
        return (long) Math.min(exponentialDelay + jitterMillis, 18.0E5D);
    }

    public synchronized boolean isReady() {
        if (this.state == 0) {
            return true;
        }

        return System.currentTimeMillis() > this.retryAtMillis;
    }

    public synchronized void reset() {
        this.state = 0;
    }

    public Defaults3 parseLine(byte[] rawLine) throws ParserException {
        ArrayList playlist = (ArrayList) this.lines;
        MediaChecks.checkStateValid(
                rawLine.length >= 2 && rawLine[rawLine.length - 2] == '\r' && rawLine[rawLine.length - 1] == '\n'
        );

        String line = new String(rawLine, 0, rawLine.length - 2, StandardCharsets.UTF_8);
        playlist.add(line);

        int currentState = this.state;
        if (currentState == 1) {
            if (LinePatterns.sectionPattern.matcher(line).matches()
                    || LinePatterns.altSectionPattern.matcher(line).matches()) {
                this.state = 2;
            }
            return null;
        }

        // State 3, and any state other than 1 or 2, ends in the illegal-state helper.
        if (currentState != 2) {
            Preconditions2.throwEmptyIllegalState();
            return null;
        }

        long retryAfterMs;
        try {
            Matcher retryMatcher = LinePatterns.retryAfterPattern.matcher(line);
            if (retryMatcher.find()) {
                String value = retryMatcher.group(1);
                value.getClass();
                retryAfterMs = Long.parseLong(value);
            } else {
                retryAfterMs = -1L;
            }
        } catch (NumberFormatException exception) {
            throw ParserException.createForMalformedManifest(line, exception);
        }

        if (retryAfterMs != -1L) {
            this.retryAtMillis = retryAfterMs;
        }

        // A blank line ends the block: with no positive retry value the lines, blank one included,
        // are returned and the parser goes back to state 1.
        if (line.isEmpty()) {
            if (this.retryAtMillis <= 0L) {
                Defaults3 playlistLines = Defaults3.of(playlist);
                playlist.clear();
                this.state = 1;
                this.retryAtMillis = 0L;
                return playlistLines;
            }

            this.state = 3;
        }

        return null;
    }

    public synchronized void onResponseCode(int statusCode) {
        // Any other code bumps state before the delay is computed, so the first failure uses 2^1.
        if ((statusCode >= 200 && statusCode < 300) || statusCode == 401 || statusCode == 404) {
            reset();
        } else {
            this.state++;
            long delayMs = computeBackoffMs(statusCode);
            this.retryAtMillis = System.currentTimeMillis() + delayMs;
        }
    }
}
