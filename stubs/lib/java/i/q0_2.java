// Stand-in for androidx @Nullable under its R8 name.
package i;

public @interface q0_2 {
}
