package shared;

/**
 * The tertiary service of a ServiceGroup.
 */
public interface TertiaryService {
}
