/*
 * Names the four states a check's status can take.
 */
package ar.zalvilin.tv.certificate;

public enum CheckStatus {
    pending, failed, success, skipped
}
