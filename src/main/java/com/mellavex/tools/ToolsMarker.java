/*
 * An empty public class in the tools package with no members.
 */
package com.mellavex.tools;

public class ToolsMarker {

}
