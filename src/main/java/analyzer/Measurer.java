/*
 * Answers by filling the given Measure in place, since measure returns nothing.
 */
package analyzer;

import widgets.ConstraintWidget;

/** Measures one widget, answering in the given Measure. */
public interface Measurer {
    void measure(ConstraintWidget widget, Measure measure);
}
