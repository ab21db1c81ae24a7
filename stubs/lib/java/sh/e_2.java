// Stand-in for Flutter's BinaryMessenger under its R8 name (not served).
package sh;

public interface e_2 {
}
