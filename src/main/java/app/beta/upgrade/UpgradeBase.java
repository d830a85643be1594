/*
 * Abstract base type with public desc and name string fields, extended by UpgradeController.
 */
package app.beta.upgrade;

public abstract class UpgradeBase {
    public String desc;
    public String name;
}
