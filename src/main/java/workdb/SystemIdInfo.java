/*
 * An immutable row value whose constructor takes systemId first, the reverse of the table's column
 * order.
 */
package workdb;

/**
 * The system id given to a work spec.
 */
public final class SystemIdInfo {
    public final int systemId;
    public final String workSpecId;

    public SystemIdInfo(int systemId, String workSpecId) {
        this.systemId = systemId;
        this.workSpecId = workSpecId;
    }
}
