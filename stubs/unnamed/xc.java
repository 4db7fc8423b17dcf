// Stand-in for a crash-reporting kit passed to Fabric.with. There is no crash server here: it is
// empty.
package unnamed;

public class xc {
}
