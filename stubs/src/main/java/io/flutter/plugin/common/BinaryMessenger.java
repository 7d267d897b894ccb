// Stand-in for the Flutter embedding's BinaryMessenger: the link a MethodChannel is made on. No Dart
// side runs here, so it carries nothing; MethodChannel keeps its handlers itself.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
