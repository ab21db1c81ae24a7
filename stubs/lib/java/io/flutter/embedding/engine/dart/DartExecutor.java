// Stand-in for Flutter's Dart executor (R8-named o(); not served); it is its own binary messenger.
package io.flutter.embedding.engine.dart;

public class DartExecutor implements sh.e_2 {
    /** getBinaryMessenger() */
    public sh.e_2 o() {
        return this;
    }
}
