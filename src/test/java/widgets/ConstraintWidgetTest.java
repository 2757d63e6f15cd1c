/*
 * Tests DataHolder over constraint layout objects. It prints a goal row's strength vector,
 * measures a child through a Measurer and copies the results back, lays out a container within
 * minimum sizes, and collects match-constraint children for barriers. The holder and container are
 * instance fields, so each test starts fresh, but calls within a test share them.
 */
package widgets;

import static org.junit.Assert.*;

import analyzer.Measurer;
import app.holder.DataHolder;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import solver.PriorityGoalRow;
import solver.SolverVariable;

@RunWith(RobolectricTestRunner.class)
public class ConstraintWidgetTest {
    private final ConstraintWidgetContainer container = new ConstraintWidgetContainer();
    private final DataHolder holder = new DataHolder(container);

    @Test
    public void goalRowPrintsNineStrengths() {
        DataHolder row = new DataHolder(new PriorityGoalRow(), new PriorityGoalRow());
        // With no variable, the vector prints empty and the name prints as null.
        assertEquals("[ ] null", row.toString());
        SolverVariable variable = new SolverVariable("x");
        variable.goalStrengthVector[8] = 2.5f;
        row.first = variable;
        // All nine strengths are printed in order, so index 8's value appears last, followed by
        // the variable name.
        assertEquals("[ 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 2.5 ] x", row.toString());
    }

    @Test
    public void measureChildHandsRatioSideAsFixedAndKeepsPositiveBaseline() {
        ConstraintWidget widget = new ConstraintWidget();
        widget.listDimensionBehaviors = new int[] {3, 3};
        widget.resolvedMatchConstraintDefault = new int[] {4, 0};
        widget.dimensionRatio = 2f;
        widget.setWidth(10);
        widget.setHeight(20);
        int[][] asked = {null};
        int[] baseline = {0};
        // Records what it was asked, then returns fixed sizes and a baseline taken from
        // baseline[0]. It asks for a solver pass only when that baseline is positive.
        Measurer measurer = (w, m) -> {
            asked[0] = new int[] {m.horizontalBehavior, m.verticalBehavior, m.horizontalDimension,
                    m.verticalDimension, m.measureStrategy};
            m.measuredWidth = 30;
            m.measuredHeight = 15;
            m.measuredHasBaseline = true;
            m.measuredBaseline = baseline[0];
            m.measuredNeedsSolverPass = baseline[0] > 0;
        };
        assertFalse(holder.measureChild(2, widget, measurer));
        // The horizontal side has its match-constraint default set alongside the ratio, so it is
        // handed over as behavior 1 at its current width of 10. Vertical keeps 3 at 20, and the
        // strategy is the first argument.
        assertArrayEquals(new int[] {1, 3, 10, 20, 2}, asked[0]);
        assertEquals(30, widget.getWidth());
        assertEquals(15, widget.getHeight());
        // The measurer reports a baseline of 0, which is dropped; only a positive baseline is
        // kept.
        assertFalse(widget.hasBaseline);

        widget.resolvedMatchConstraintDefault[0] = 0;
        baseline[0] = 7;
        assertTrue(holder.measureChild(1, widget, measurer));
        // With the default cleared, both sides go over as 3, now at 30 and 15 from the previous
        // measure. The return value follows measuredNeedsSolverPass.
        assertArrayEquals(new int[] {3, 3, 30, 15, 1}, asked[0]);
        assertTrue(widget.hasBaseline);
        assertEquals(7, widget.baselineDistance);
    }

    @Test
    public void layoutWidgetRaisesNegativeMinimumsAndRunsLayout() {
        container.minWidth = -5;
        container.minHeight = 40;
        holder.layoutWidget(container, 3, 100, 20);
        assertEquals(0, container.minWidth);
        assertEquals(3, container.pass);
        assertEquals(100, container.getWidth());
        // Each size is the larger of the given size and the minimum: width is max(100, 0) = 100
        // and height is max(20, 40) = 40. The negative minimum was raised to 0 first.
        assertEquals(40, container.getHeight());

        container.minWidth = 120;
        container.minHeight = -7;
        holder.layoutWidget(container, 4, 100, 20);
        assertEquals(0, container.minHeight);
        assertEquals(120, container.getWidth());
        // Here width is max(100, 120) = 120 and height is max(20, 0) = 20.
        assertEquals(20, container.getHeight());
    }

    @Test
    public void collectBarrierMembersKeepsMatchConstraintChildren() {
        ConstraintWidget wide = new ConstraintWidget();
        ConstraintWidget tall = new ConstraintWidget();
        wide.listDimensionBehaviors[0] = 3;
        tall.listDimensionBehaviors[1] = 3;
        container.children.addAll(List.of(new ConstraintWidget(), wide, tall));
        holder.collectBarrierMembers(container);
        // Children with behavior 3 in either dimension are kept in child order, and the plain
        // widget is left out.
        assertEquals(List.of(wide, tall), holder.first);
        assertTrue(container.dependencyGraph.needBuildGraph);

        container.children.remove(wide);
        holder.collectBarrierMembers(container);
        // A second call replaces the list instead of appending to it.
        assertEquals(List.of(tall), holder.first);
    }
}
