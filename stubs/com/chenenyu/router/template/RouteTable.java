// Stand-in for the Router library (com.chenenyu.router), which no registry serves: a table of routes to fill.
package com.chenenyu.router.template;

import java.util.Map;

public interface RouteTable {
    void handle(Map<String, Class<?>> routeMap);
}
