package mediation;

/**
 * The mediation listener that kind 19 holds.
 */
public interface MediationListener {
}
