package shared;

/**
 * The primary service of a ServiceGroup.
 */
public interface PrimaryService {
}
