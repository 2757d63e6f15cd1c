/*
 * An immutable bundle of three references set once by the constructor. The secondary reference is
 * typed as Object, so readers must cast it.
 */
package shared;

/**
 * Three services handed out together.
 */
public final class ServiceGroup {
    public final PrimaryService primary;
    public final Object secondary;
    public final TertiaryService tertiary;

    public ServiceGroup(PrimaryService primary, Object secondary, TertiaryService tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
