/*
 * Extends a widget with public layout inputs and a child list, of which layout reads only minWidth
 * and minHeight.
 */
package widgets;

import java.util.ArrayList;

/** A widget holding child widgets, with minimum size, current pass and dependency graph. */
public class ConstraintWidgetContainer extends ConstraintWidget {
    public int minWidth;
    public int minHeight;
    public int pass;
    public final ArrayList<ConstraintWidget> children = new ArrayList<>();
    public final DependencyGraph dependencyGraph = new DependencyGraph();

    /** Whether the widgets' dependency graph must be rebuilt. */
    public static class DependencyGraph {
        public boolean needBuildGraph;
    }

    /**
     * Plain stand-in for the constraint solver's pass, which is not rebuilt here: it only grows
     * the container to its minimum size.
     */
    public void layout() {
        // The size only grows: a width of 50 with minWidth 80 becomes 80, while 120 stays 120, and
        // the children are not laid out.
        setWidth(Math.max(getWidth(), minWidth));
        setHeight(Math.max(getHeight(), minHeight));
    }
}
