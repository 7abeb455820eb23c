package ar.zalvilin.core.domain;

/**
 * Player features that the stream parser consults: with advanced parsing, a source's options
 * after '|' (headers, user agent, manifest type) and its UDP/RTP forms are read apart. Nothing in
 * the tree sets it, so it keeps its default.
 */
public final class PlayerFeatures {
    public static boolean advancedParsing;

    private PlayerFeatures() {}
}
