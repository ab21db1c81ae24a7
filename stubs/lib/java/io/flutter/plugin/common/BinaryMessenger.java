// Stand-in for Flutter's BinaryMessenger (not served).
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
