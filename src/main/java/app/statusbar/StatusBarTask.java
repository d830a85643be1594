/*
 * Combines StatusBarCallback with Runnable so one object serves as both.
 */
package app.statusbar;

interface StatusBarTask extends StatusBarCallback, Runnable
{
}
