// Stand-in for FlutterBoost 3.x's ListenerRemover: removes a listener added with addEventListener.
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
