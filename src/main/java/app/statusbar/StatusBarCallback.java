/*
 * An empty package-private interface with no methods.
 */
package app.statusbar;

interface StatusBarCallback {
}
