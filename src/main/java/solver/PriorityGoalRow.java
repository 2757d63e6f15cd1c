package solver;

/** A goal row of the solver, ordered by priority. */
public class PriorityGoalRow {
}
