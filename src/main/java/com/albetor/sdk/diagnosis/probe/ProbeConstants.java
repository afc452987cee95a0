/*
 * Declares an empty package-private final class with no members.
 */
package com.albetor.sdk.diagnosis.probe;

final class ProbeConstants {
}
