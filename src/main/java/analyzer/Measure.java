/*
 * Carries plain public fields with no logic: Measurer.measure gets one instance beside the widget
 * and writes its answer back into that same object.
 */
package analyzer;

/** What a measurer is asked (behaviours, dimensions, strategy) and what it answers. */
public class Measure {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public int measureStrategy;
    public boolean measuredNeedsSolverPass;
    public boolean measuredHasBaseline;
}
