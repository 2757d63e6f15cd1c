/*
 * Plain mutable state: width and height go through accessors, the rest are public fields, and both
 * two-slot int arrays start zeroed.
 */
package widgets;

/** A laid-out element: size, dimension behaviours (3 = match constraint), ratio and baseline. */
public class ConstraintWidget {
    public int[] listDimensionBehaviors = new int[2];
    public int[] resolvedMatchConstraintDefault = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
