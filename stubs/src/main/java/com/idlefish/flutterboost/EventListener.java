// Stand-in for FlutterBoost 3.x's EventListener: receives an event Flutter sends to native.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<Object, Object> args);
}
