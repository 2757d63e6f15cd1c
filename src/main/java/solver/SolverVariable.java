/*
 * Holds a nine-slot strength array that starts at zero, and prints as the name it was given.
 */
package solver;

/** A named solver variable with its goal strength per priority level. */
public class SolverVariable {
    public final float[] goalStrengthVector = new float[9];
    private final String name;

    public SolverVariable(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
