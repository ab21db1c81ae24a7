// Stand-in for Honor push's HonorPushDataMsg under its R8 name; messages only come from Honor's servers.
package sd;

public class d_2 {
}
