/*
 * Empty final class with no members, fields or behaviour of its own.
 */
package ch.quadevel.android;

public final class LandiWetterApplication_ComponentTreeDeps {
}
